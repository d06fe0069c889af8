/*
 * Shows a paged list of join applications and opens the detail screen for a tapped one. initViews
 * attaches the activity to a lazily built NewEmployeePresenter and wires the list. The two
 * callback objects on refreshLayout ask the presenter for page one or for the next page, and the
 * presenter answers through showEmployees or showError. Loaded records collect in employees, each
 * new record gets a random background index, and the empty state replaces the list whenever
 * employees is empty.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.NewEmployeeListbaen
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.NewEmployeeListBinding
import com.galrenex.system.portal.ui.company.companyManager.newEmployee.applyDetail.NewEmployeeDetailActivity

class NewEmployeeListActivity : BaseActivity(), NewEmployeeView {
    /**
     * Set only in getLayoutView; requireBinding throws while it is still null, which is why the
     * presenter callbacks check binding first.
     */
    private var binding: NewEmployeeListBinding? = null
    private val requireBinding get():NewEmployeeListBinding{
        return binding!!
    }

    /**
     * Rows currently shown. showEmployees clears it or appends to it, and the click handler
     * indexes it by adapter position.
     */
    private val employees = ArrayList<NewEmployeeListbaen.DataBean.RecordsBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_newemployee_list
    }

    override fun getLayoutView(): View {
        binding = NewEmployeeListBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun initViews() {
        presenter.attachView(this)
        StatusBarLayout.applyStatusBarHeight(requireBinding.titleBar.nativeTitleBarLayout,this)
        requireBinding.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        requireBinding.titleBar.nativeTitleBarBack.setOnClickListener { finish() }
        requireBinding.titleBar.nativeTitleBarText.text = getString(R.string.new_member)
        initListView()
    }

    override fun onFinish() {
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {
    }


    /**
     * Built on first use from the BaseActivity model and rxBus; initViews attaches this view,
     * onDestroy detaches it, and loadEmployees does nothing while no view is attached.
     */
    private val presenter: NewEmployeePresenter by lazy {
        NewEmployeePresenter(
            model, rxBus
        )
    }
    /**
     * Runs after every load or error: a non-empty list hides the empty state. An empty one shows
     * the no-application image and text when the network is connected and the no-network pair
     * otherwise, checking connectivity separately for image and text.
     */
    private fun updateEmptyView() {
        if (employees.size > 0) {
            requireBinding.list.visibility = View.VISIBLE
            requireBinding.emptyState.universalDefaultPagerParent.visibility = View.GONE
        } else {
            requireBinding.list.visibility = View.GONE
            requireBinding.emptyState.universalDefaultPagerParent.visibility = View.VISIBLE
            requireBinding.emptyState.universalDefaultPagerImage.setImageResource(
                if (NetworkUtil.isNetworkConnected(this)) R.mipmap.no_apply_member else R.mipmap.no_net
            )
            requireBinding.emptyState.universalDefaultPagerText.text =
                getString(if (NetworkUtil.isNetworkConnected(this)) R.string.no_member_application else R.string.network_wrong_empt)
        }
    }

    private val adapter: NewEmployeeAdapter by lazy {
        NewEmployeeAdapter()
    }

    private fun initListView() {
        // The first callback reloads from page one with loadEmployees(true); the second,
        // registered through U, requests the page after the last one loaded.
        requireBinding.refreshLayout.V(object : com.scwang.smartrefresh.layout.d.c_2 {
            override fun f(refreshlayout: com.scwang.smartrefresh.layout.a.j) {
                presenter.loadEmployees(true)
            }
        })
        requireBinding.refreshLayout.U(object : com.scwang.smartrefresh.layout.d.a_2 {
            override fun b(refreshLayout: com.scwang.smartrefresh.layout.a.j) {
                presenter.loadEmployees(false)
            }
        })
        requireBinding.list.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(employees)
        // Clicks rejected by ClickFilter.isValidClick are dropped; otherwise the record's id, or
        // "" when null, and its bgIndex go to the detail screen.
        adapter.setOnItemClickListener { quickAdapter: BaseQuickAdapter<Any?, BaseViewHolder>?, view: View, position: Int ->
            if(!ClickFilter.isValidClick()) return@setOnItemClickListener
            val record: NewEmployeeListbaen.DataBean.RecordsBean? = employees.get(position)
            // The list is reloaded when the detail screen returns RESULT_OK for this request code
            startActivityForResult(NewEmployeeDetailActivity.createIntent(this,record?.id?:"",record!!.bgIndex),219201)
        }
        requireBinding.list.adapter = adapter
        requireBinding.refreshLayout.s()
    }

    /**
     * Gives each record a random bgIndex in 0..4 by mutating it in place and returns the same
     * list. Only the new page is touched, so earlier rows keep their colours, but a reload draws
     * new ones.
     */
    private fun assignRandomBgIndex(list: List<NewEmployeeListbaen.DataBean.RecordsBean>) : List<NewEmployeeListbaen.DataBean.RecordsBean> {
        for (i in list.indices) {
            list[i].bgIndex = (0..4).random()
        }
        return list
    }

    /**
     * With a binding, calls B(false) or x(false) depending on J(), then updates the empty state;
     * employees is left as it was. The message goes to b_2.d in every case.
     */
    override fun showError(msg: String) {
        if (null != binding) {
            if (requireBinding.refreshLayout.J()) {
                requireBinding.refreshLayout.B(false)
            } else {
                requireBinding.refreshLayout.x(false)
            }
            updateEmptyView()
        }
        com.maning.mndialoglibrary.b_2.d(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 219201 && resultCode == Activity.RESULT_OK) {
            if (null != binding) {
                requireBinding.refreshLayout.s()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * When J() returns true the page replaces the current rows, otherwise it is appended. Example:
     * a reload returning 15 records leaves 15 rows, and a following page of 15 gives 30.
     */
    override fun showEmployees(list: List<NewEmployeeListbaen.DataBean.RecordsBean>, isEnd: Boolean) {
        if (null != binding) {
            if (requireBinding.refreshLayout.J()) {
                employees.clear()
                requireBinding.refreshLayout.A(0, true)
                requireBinding.refreshLayout.T(isEnd)
            } else {
                requireBinding.refreshLayout.w(0, true, isEnd)
            }
            employees.addAll(assignRandomBgIndex(list))
            adapter.notifyDataSetChanged()

            updateEmptyView()
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }

    companion object Navigator {
        fun start(context: Context) {
            val intent = Intent(context, NewEmployeeListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
