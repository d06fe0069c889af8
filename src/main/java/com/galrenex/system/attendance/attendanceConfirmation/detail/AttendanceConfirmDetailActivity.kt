/*
 * Shows one attendance record's detail rows and lets the user confirm the record. initViews reads
 * the "title" and "id" extras that start() puts into the Intent, connects the list to the adapter,
 * attaches this screen to the presenter and asks it to load the detail while a loading dialog is
 * shown. The presenter answers through the AttendanceConfirmDetailView callbacks. showDetail fills
 * the shared row list and shows or hides the confirm button. A tap on that button sends a confirm
 * request, and success posts an event and closes the screen. Each callback dismisses the loading
 * dialog first, and onDestroy detaches the presenter.
 */
package com.galrenex.system.attendance.attendanceConfirmation.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AttendanceDetailBean.DataBean
import com.cysator.riverchief.framework.bean.AttendanceDetailBean.DataBean.DataSonBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityAttendanceConfirmDetailBinding
import org.greenrobot.eventbus.EventBus

class AttendanceConfirmDetailActivity : BaseActivity(), AttendanceConfirmDetailView {

    private val presenter: AttendanceConfirmDetailPresenter by lazy {
        AttendanceConfirmDetailPresenter(mDataManager, mEventBus)
    }

    private val adapter: AttendanceConfirmDetailAdapter by lazy {
        AttendanceConfirmDetailAdapter()
    }

    /**
     * Row list handed to the adapter in initViews; showDetail appends to this same instance rather
     * than passing the adapter a new list.
     */
    private val dataList = ArrayList<DataSonBean>()

    private var title: String = ""

    private var attendanceId: String = ""

    /**
     * Result of loadDetail. The confirm button appears only when status is 1, so status 0 or 2
     * hides it. Rows are added only when the returned list is non-null and non-empty, so an empty
     * result leaves the list as it was.
     */
    override fun showDetail(data: DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (data.status == 1) {
            binding.attendanceConifrmDetailBt.visibility = View.VISIBLE
        } else {
            binding.attendanceConifrmDetailBt.visibility = View.GONE
        }
        val dataList: MutableList<DataSonBean>? = data.data
        if (dataList != null && dataList.size > 0) {
            this.dataList.addAll(dataList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onConfirmSuccess() {
        PortalLoadingDialog.getInstance().dismissDialog()
        // Posts an EventCenter carrying code 21111602 on the default EventBus before the screen
        // closes, for subscribers elsewhere to receive.
        EventBus.getDefault().post(EventCenter(21111602))
        finish()
    }

    override fun showConfirmError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun showLoadError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView cancels both pending requests, so their results no longer
        // reach this finished screen.
        presenter.detachView()
    }


    private var _binding: ActivityAttendanceConfirmDetailBinding? = null

    /**
     * Valid only after getLayoutView has inflated _binding; reading it earlier throws a
     * NullPointerException because of the !! operator.
     */
    private val binding: ActivityAttendanceConfirmDetailBinding
        get() = _binding!!

    override fun getLayoutView(): View {
        _binding = ActivityAttendanceConfirmDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.attendanceConifrmDetailTitle.nativeTitleBarLayout, this)
        val nativeTitleBarBack: ImageView = binding.attendanceConifrmDetailTitle.nativeTitleBarBack
        val nativeTitleBarText: TextView = binding.attendanceConifrmDetailTitle.nativeTitleBarText
        nativeTitleBarBack.visibility = View.VISIBLE
        nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        binding.attendanceConifrmDetailBt.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                confirmAttendance()
            }
        }
        // Missing extras fall back to empty strings, so the title shows blank and loadDetail still
        // runs with an empty id.
        title = intent.getStringExtra("title") ?: ""
        attendanceId = intent.getStringExtra("id") ?: ""
        nativeTitleBarText.text = title
        // The adapter gets dataList itself, which is why showDetail can append to it and then call
        // only notifyDataSetChanged.
        adapter.setNewData(dataList)
        binding.attendanceConifrmDetailList.layoutManager = LinearLayoutManager(this)
        binding.attendanceConifrmDetailList.adapter = adapter
        // attachView has to come before loadDetail, which returns without loading when
        // isViewAttached is false.
        presenter.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadDetail(attendanceId)
    }

    /**
     * Shows the dialog that onConfirmSuccess or showConfirmError dismisses once the presenter
     * answers.
     */
    private fun confirmAttendance() {
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.confirm(attendanceId)
    }

    override fun onFinish() {

    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {

    }

    override fun onDataLoadFailed() {

    }

    override fun useEventBus(): Boolean
        = false
    override fun getLayoutId(): Int
        = R.layout.activity_attendance_confirm_detail

    companion object {

        /**
         * The "title" and "id" keys written here are the ones initViews reads back.
         */
        fun start(context: Context, title: String, id: String) {
            val intent = Intent(context, AttendanceConfirmDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
