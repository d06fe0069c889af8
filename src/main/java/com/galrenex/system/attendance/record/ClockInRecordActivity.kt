/*
 * Shows the clock-in records for one day, taken from an intent extra or today, with left and right
 * arrows stepping one day back or forward. dayOffset counts days before today; each step rebuilds
 * the date string from it and reloads through ClockInRecordPresenter. The presenter is attached on
 * demand before each load and detached in onDestroy. Each result replaces the list wholesale and
 * switches between the list and an empty view whose image and text depend on network state. A
 * loading dialog is shown for each load and dismissed on result, on error, or on a local parse
 * failure.
 */
package com.galrenex.system.attendance.record

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ClockRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ClockInRecordBinding
import kotlin.math.floor

class ClockInRecordActivity : BaseActivity(), ClockRecordView {
    /**
     *1为前一天、0为当前日期
     */
    private var dayOffset=0
    private val binding by lazy { ClockInRecordBinding.inflate(layoutInflater) }
    private val records by lazy { mutableListOf<ClockRecordBean.DataBean>() }
    private val adapter by lazy { ClockInRecordAdapter() }
    /**
     * Selected day as yyyy.MM.dd; it is shown in the title and converted to epoch seconds for the
     * request.
     */
    private var date=""
    private val presenter by lazy { ClockInRecordPresenter(mDataManager, mEventBus) }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_clockin_record
    }

    override fun initViews() {
        // Must run before the date text is set below, because it fills date.
        initDayOffset()
        ///设置透明度状态栏
        StatusBarLayout.applyStatusBarHeight(binding.clockInRecoedTilteGroup.nativeTitleBarLayout, this)
        binding.clockInRecoedTilteGroup.nativeTitleBarBack.visibility = View.VISIBLE
        binding.clockInRecoedTilteGroup.nativeTitleBarText.setText(getString(R.string.clock_in_record))
        binding.clockInRecoedTilteGroup.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()){
                finish()
            }
        }
        binding.clockInRecoedTimeLeft.setOnClickListener {
            changeDate(true)
        }
        binding.clockInRecoedTimeRight.setOnClickListener {
            changeDate(false)
        }
        binding.clockInRecoedTime.setText(date)
        setupRecyclerView()
        loadRecords()
    }

    override fun onFinish() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching this destroyed activity.
        presenter.detachView()
    }

    override fun showClockRecords(datas: List<ClockRecordBean.DataBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // The old day's records are cleared first, so an empty result empties the list.
        records.clear()
        if (datas.size>0){
            records.addAll(datas)
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this,msg)
        // On error the records are not cleared, so a previous day's list stays visible.
        updateEmptyView()
    }

    private fun initDayOffset(){
        var selectCalendar=0L
        var todayCalendar=0L
        try {
            // With no extra, today is used, which gives offset 0.
            date=intent.getStringExtra("recordTime") ?: DateUtils.getCurrentTime("yyyy.MM.dd")
            // 将所选日期字符串转换为毫秒
            selectCalendar = DateUtils.dateToMillis(date, "yyyy.MM.dd")
            // 当前日期的毫秒
            todayCalendar = DateUtils.dateToMillis(DateUtils.getCurrentTime("yyyy.MM.dd"), "yyyy.MM.dd")
            // 计算所选日期与当前日期之间的时间差
            val diffInMillis = todayCalendar - selectCalendar
            // 将毫秒数转换为天数（向下取整）
            dayOffset= floor(diffInMillis.toDouble() / 86400000).toInt()
        } catch (e: Exception) {
            Logger.debug(e.message)
        }
    }

    /**
     * Left increments the offset and moves one day further into the past; right decrements it.
     */
    private fun changeDate(isLeft:Boolean){
        if (isLeft){
            dayOffset++
        } else{
            dayOffset--
        }
        // The date is rebuilt from the offset rather than from the previous date string.
        date=DateUtils.getLastDays(dayOffset,"yyyy.MM.dd")
        binding.clockInRecoedTime.setText(date)
        loadRecords()
    }

    private fun setupRecyclerView(){
        // The adapter is given this same records list, so later clear and addAll calls plus a
        // notify refresh the rows without calling setNewData again.
        adapter.setNewData(records)
        binding.clockInRecoedList.layoutManager=LinearLayoutManager(this)
        binding.clockInRecoedList.adapter=adapter
        adapter.notifyDataSetChanged()
    }

    private fun loadRecords(){
        // Attaching here also covers reloads after the presenter has been detached.
        if(!presenter.isViewAttached){
            presenter.attachView(this)
        }
        PortalLoadingDialog.getInstance().showLoading(this)
        try {
            val millis = DateUtils.dateToMillis(date,"yyyy.MM.dd")
            // The request takes the day's epoch seconds as a string, e.g. 1700000000000 ms becomes
            // "1700000000".
            presenter.loadClockRecords((millis/1000).toString())
        }catch (e:Exception){
            // No presenter callback will come, so the dialog is dismissed here.
            PortalLoadingDialog.getInstance().dismissDialog()
            Logger.debug(e.message)
        }

    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {

    }

    override fun onDataLoadFailed() {

    }

    private fun updateEmptyView(){
        if (records.size>0){
            binding.clockInRecoedNoData.universalDefaultPagerParent.visibility=View.GONE
            binding.clockInRecoedList.visibility=View.VISIBLE
        } else{
            binding.clockInRecoedNoData.universalDefaultPagerParent.visibility=View.VISIBLE
            // The network state picks between the no-records visuals and the no-network visuals.
            binding.clockInRecoedNoData.universalDefaultPagerImage.setImageResource(if (NetworkUtil.isNetworkConnected(this)) R.mipmap.no_records else R.mipmap.no_net)
            binding.clockInRecoedNoData.universalDefaultPagerText.setText(getString(if (NetworkUtil.isNetworkConnected(this)) R.string.today_no_clock_in_record else R.string.network_wrong_empt))
            binding.clockInRecoedList.visibility=View.GONE
        }
    }

    companion object Launcher {
        /**
         * recordTime is expected as yyyy.MM.dd; other formats fail to parse, and the error is only
         * logged.
         */
        fun start(context: Context, recordTime: String) {
            val intent = Intent(context, ClockInRecordActivity::class.java)
            intent.putExtra("recordTime", recordTime)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
