/*
 * Shows the user's own applications as a paged list with pull-to-refresh and load-more, driven by
 * MyApplyPresenter. initViews creates and attaches the presenter, then wires the refresh layout so
 * refresh asks for page one and load-more asks for the next page. The presenter answers through
 * showRecords or showError, which end the layout's loading state and switch between the list and
 * an empty placeholder. records is the one list the adapter displays, and it is changed in place.
 */
package com.galrenex.system.portal.ui.apply

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalMyapplyListBinding

/**
 * 我申请的列表界面
 */
class MyApplyListActivity : BaseActivity(), MyApplyView {
    private var _binding: ActivityPortalMyapplyListBinding? = null
    /**
     * Throws if read before getLayoutView has inflated the layout or after onDestroy has cleared
     * it.
     */
    private val binding get() = _binding!!
    private var presenter: MyApplyPresenter? = null
    /**
     * Given to the adapter in setupViews and then changed in place, so adapter changes need
     * notifyDataSetChanged.
     */
    private val records = arrayListOf<MyApplyCompanyListBean.DataBean.RecordsBean>()
    private val adapter by lazy { MyApplyAdapter() }

    override fun onFinish() {
    }

    override fun onDataUpdated(updateTypes: List<UpdateType>) {
    }

    override fun onDataSaved(saveTypes: List<SaveType>) {
    }

    override fun onDataLoadFailed() {
    }
    override fun showError(msg: String) {
        // Ignores callbacks that arrive before initViews has created the presenter.
        if (presenter == null)
            return
        if (binding.portalMyapplySmartlayout.J())
            binding.portalMyapplySmartlayout.B(false)
        else
            binding.portalMyapplySmartlayout.x(false)
        // After a failed load with no records, the no-records or no-network placeholder is shown.
        updateEmptyState()
        com.maning.mndialoglibrary.b_2.d(this, msg)

    }

    override fun showRecords(applys: List<MyApplyCompanyListBean.DataBean.RecordsBean>, haveNextPager: Boolean) {
        if (presenter == null)
            return
        if (binding.portalMyapplySmartlayout.J()) {
            records.clear()
        }
        // A refresh result replaces the list, while a load-more result is appended after the rows
        // already shown.
        records.addAll(applys)
        adapter.notifyDataSetChanged()
        if (binding.portalMyapplySmartlayout.J()) {
            binding.portalMyapplySmartlayout.A(0, true)
            binding.portalMyapplySmartlayout.T(!haveNextPager)
        } else {
            // The third argument marks that there is no more data when haveNextPager is false, so
            // further load-more stops.
            binding.portalMyapplySmartlayout.finishLoadMore(0, true, !haveNextPager)
        }
        updateEmptyState()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Detaching cancels the presenter's pending request, so no result arrives after the
        // binding is cleared.
        presenter?.detachView()
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.portalMyapplyTitle.nativeTitleBarLayout, this)
        binding.portalMyapplyTitle.nativeTitleBarBack.run {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        binding.portalMyapplyTitle.nativeTitleBarText.text = getString(R.string.apply_list)
        // The null checks in showError and showRecords depend on this assignment.
        presenter = MyApplyPresenter(mDataManager, mEventBus)
        presenter?.attachView(this)

        setupViews()
    }

    private fun setupViews() {
        adapter.setNewData(records)
        binding.portalMyapplyList.layoutManager = LinearLayoutManager(this)
        binding.portalMyapplyList.adapter = adapter

        // Refresh resets to page one, and load-more moves on to the next page.
        binding.portalMyapplySmartlayout.setOnRefreshListener { loadApplys(true) }
        binding.portalMyapplySmartlayout.setOnLoadMoreListener { loadApplys(false) }
        binding.portalMyapplySmartlayout.s()
    }

    private fun loadApplys(isFresh: Boolean) {
        presenter?.loadApplys(isFresh)
    }

    /**
     * The placeholder depends on connectivity at the moment of the call: online with zero records
     * shows no_records and no_apply_company, offline shows no_net and network_wrong_empt.
     */
    private fun updateEmptyState() {
        if (records.size > 0) {
            binding.portalMyapplyList.visibility = View.VISIBLE
            binding.portalMyapplyListDefault.universalDefaultPagerParent.visibility = View.GONE
        } else {
            binding.portalMyapplyList.visibility = View.GONE
            binding.portalMyapplyListDefault.universalDefaultPagerParent.visibility = View.VISIBLE
            binding.portalMyapplyListDefault.universalDefaultPagerImage.setImageResource( if (NetworkUtil.isNetworkConnected(this))
                R.mipmap.no_records
            else
                R.mipmap.no_net)

            binding.portalMyapplyListDefault.universalDefaultPagerText.text = if (NetworkUtil.isNetworkConnected(this))
                getString(R.string.no_apply_company)
            else
                getString(R.string.network_wrong_empt)
        }
    }

    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyApplyListActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_myapply_list
    }

    override fun getLayoutView(): View {
        _binding = ActivityPortalMyapplyListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
