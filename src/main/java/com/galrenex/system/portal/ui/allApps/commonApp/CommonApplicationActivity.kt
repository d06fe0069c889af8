/*
 * Shows the user's common apps in a draggable grid, where tapping an item deletes it and dragging
 * an item reorders the list. Loading goes through MyCommonAppsPresenter into showMyApps, which
 * refills myAppsData and records the loaded id order. Deletes and reorders go through
 * AppsChangePresenter, and each success triggers a fresh load that resets that record. Every
 * request needs this activity attached to its presenter first. Once a change has been requested,
 * closing the screen posts an event on the default EventBus.
 */
package com.galrenex.system.portal.ui.allApps.commonApp

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.view.DragGridView.DragGridView
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.CommonAppBinding
import com.galrenex.system.portal.ui.allApps.manager.AppManagerActivity

class CommonApplicationActivity : BaseActivity(), View.OnClickListener, MyCommonAppsView, AppsChangeView {
    private var binding: CommonAppBinding? = null
    /**
     * The adapter is built with myAppsData itself, and showMyApps refills that same list in place
     * before calling notifyDataSetChanged.
     */
    private val adapter: CommonAppAdapter by lazy { CommonAppAdapter(this, myAppsData) }
    private val presenter: AppsChangePresenter by lazy { AppsChangePresenter(mDataManager, mEventBus) }
    private val myAppsPresenter: MyCommonAppsPresenter by lazy { MyCommonAppsPresenter(mDataManager, mEventBus) }
    private val myAppsData: ArrayList<AppsMyCommon.DataBean> by lazy { ArrayList<AppsMyCommon.DataBean>() }
    /**
     * Ids in the order last returned by the server, compared with myAppsData after a drag to
     * decide whether a sort request is needed.
     */
    private val originalIdOrder = java.util.ArrayList<String>()
    /**
     * Set as soon as a delete or reorder is requested, whether or not it succeeds, and read in
     * finish.
     */
    private var appsChanged = false
    override fun getLayoutId(): Int {
        return R.layout.activity_portal_common_app
    }

    override fun useEventBus(): Boolean {
        return false
    }

    private fun isOrderChanged(): Boolean {
        val size = myAppsData.size
        // Compares position by position: loaded [a, b, c] and current [b, a, c] differ at index 0,
        // so this returns true; an empty list returns false.
        for (i in 0 until size) if (!TextUtils.equals(originalIdOrder[i], myAppsData[i].id)) return true
        return false
    }

    private fun deleteApp(appId: String) {
        if (ClickFilter.isValidClick()) {
            // AppsChangePresenter ignores calls while no view is attached, so attaching has to
            // come before deleteMyApp.
            presenter.attachView(this)
            PortalLoadingDialog.getInstance().showLoading(this)
            appsChanged = true
            presenter.deleteMyApp(appId)
        }
    }

    private fun loadMyApps() {
        myAppsPresenter.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        myAppsPresenter.loadMyApps()
    }

    private fun setupGrid() {
        binding!!.commonAppDraggrid.adapter = adapter
        adapter.setOnItemClickListener(object : CommonAppAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                deleteApp(myAppsData[position].id)
            }
        })
        binding!!.commonAppDraggrid.setDragCallback(object : DragGridView.OnDragStateListener {
            override fun onDragStart(position: Int) {
                binding!!.dragScroll.onDragStart(position)
            }

            override fun onDragEnd(position: Int) {
                binding!!.dragScroll.onDragEnd(position)
                // When a drag ends, the new order is sent only if it differs from the last loaded
                // order.
                saveOrder()
            }
        })
        // A long press starts the drag from that cell; returning false reports the long press as
        // not consumed.
        binding!!.commonAppDraggrid.onItemLongClickListener = AdapterView.OnItemLongClickListener { parent, view, position, id ->
            binding!!.commonAppDraggrid.startDrag(position)
            false
        }
    }

    private fun showMessageDialog(msg: String) {
        // Dismisses the loading dialog left by whichever request failed before handing the message
        // on.
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            com.maning.mndialoglibrary.b_2.d(this, msg)
        }
    }

    private fun saveOrder() {
        if (isOrderChanged()) {
            appsChanged = true
            val ss = adapter.idSort.toString()
            PortalLoadingDialog.getInstance().showLoading(this)
            presenter.attachView(this)
            // The order compared above comes from myAppsData, while the ids sent are whatever
            // adapter.idSort holds.
            presenter.sortMyApps(adapter.idSort)
            Logger.log("setDragCallback  ss==$ss")
        }
    }

    override fun onDeleteError(msg: String) {
        showMessageDialog(msg)
    }

    override fun onSortSuccess() {
        // Reloads without showing the loading dialog again; the dialog shown in saveOrder has not
        // been dismissed on this path, and showMyApps or onLoadError dismisses it.
        if (binding != null) myAppsPresenter.loadMyApps()
    }

    override fun onDeleteSuccess() {
        // Unlike a sort, a delete reloads through loadMyApps, which attaches the view and shows
        // the loading dialog again.
        if (binding != null) loadMyApps()
    }

    override fun onSortError(msg: String) {
        showMessageDialog(msg)
    }

    override fun finish() {
        super.finish()
        // Posted after super.finish(), and only when appsChanged is set.
        if (appsChanged) org.greenrobot.eventbus.EventBus.getDefault().post(EventCenter(21090202))
    }

    override fun onFinish() {}
    override fun onLoadError(msg: String) {
        showMessageDialog(msg)
    }

    override fun onDataUpdated(eventType: List<BusEvent.UpdateType?>) {}
    override fun onDataSaved(eventType: List<BusEvent.SaveType?>) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 21911 && resultCode == RESULT_OK) loadMyApps()
    }

    override fun onDataLoadFailed() {}
    override fun getLayoutView(): View {
        // binding is set here, and initViews dereferences it with !!, so initViews depends on this
        // running first.
        binding = CommonAppBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding!!.commonAppTitle.nativeTitleBarLayout, this)
        binding!!.commonAppTitle.nativeTitleBarBack.visibility = View.VISIBLE
        binding!!.commonAppTitle.nativeTitleBarBack.setOnClickListener(View.OnClickListener { finish() })
        binding!!.commonAppTitle.nativeTitleBarText.text = getString(R.string.my_applications)
        // The load runs asynchronously, so the grid wired up next shows data only once showMyApps
        // fills myAppsData.
        loadMyApps()
        setupGrid()
    }

    override fun onClick(v: View?) {
        if (v != null) when (v.id) {
            R.id.native_title_rigth_tv -> AppManagerActivity.start(this)
        }
    }

    override fun showMyApps(myApps: List<AppsMyCommon.DataBean>) {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            // Both lists are cleared and refilled together, so originalIdOrder matches the new
            // order and isOrderChanged stays false until the next drag.
            myAppsData.clear()
            originalIdOrder.clear()
            myAppsData.addAll(myApps)
            val size = myAppsData.size
            for (i in 0 until size) originalIdOrder.add(myAppsData[i].id)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, CommonApplicationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
