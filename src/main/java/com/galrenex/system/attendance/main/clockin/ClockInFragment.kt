/*
 * Drives the attendance clock-in screen: it loads the rules and records for the selected day
 * through ClockInPresenter, then decides whether the user may clock in from the connected Wi-Fi
 * BSSID and a single AMap location fix. showBaseInfo handles each load result; applyClockInfo
 * stores the allowed Wi-Fi and areas and asks for location permission, and a grant leads to
 * startLocation and refreshWifiInfo. Their results feed checkWifiRange and checkAreaRange, which
 * set the shared clockState, and a change in clockState only shows on screen after
 * updateClockButton redraws the button. performClockAction reads the same clockState on tap.
 * initUserInfo has to run before loadClockInfo because it sets todayDate and selectedDate.
 */
package com.galrenex.system.attendance.main.clockin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.ClockInBaseInforBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.broadcastReceiver.NetworkChangeReceiver
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.portal.view.utils.view.popup.ClockInSucceedPopup
import com.galrenex.softweb.android.galrenex.portal.binding.AttendanceClockInBinding2
import com.galrenex.system.attendance.clockInRule.ClockInRuleActivity
import com.galrenex.system.attendance.main.AttendanceMainActivity
import app.ui.common.UiHelper
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 考勤打卡
 */
class ClockInFragment : LazyFragment(), ClockInView, AMapLocationListener, NetworkChangeReceiver.NetworkStateListener {

    /**
     * True only after checkWifiRange matched the current BSSID against allowedWifiList; with
     * isInAllowedArea it decides state 1 in updateStatusCode and is sent to the presenter on
     * clock-in.
     */
    private var isWifiInRange = false
    /**
     * Set by applyClockInfo when the server returns at least one allowed area; updateClockButton
     * uses it to pick the reason text and to decide whether the address row is shown.
     */
    private var hasAllowedArea = false
    /**
     * Set by checkAreaRange from the last location fix; it stays at its old value while no
     * coordinates are known.
     */
    private var isInAllowedArea = false
    /**
     * Server flag that makes state 2 (outside clock-in) the fallback in updateStatusCode when
     * neither Wi-Fi nor area matches.
     */
    private var allowedOutsideClock = false
    /**
     * Set by showBaseInfo when groupType is 5; updateClockButton then hides the timeline and the
     * reason group.
     */
    private var isRestDay = false
    /**
     * Set only when the user leaves for the location settings from showLocationDialog; onResume
     * clears it and retries startLocation once.
     */
    private var resumeLocate = false
    /**
     * Built on the first call to showLocationDialog and reused afterwards.
     */
    private var locationDialog: ConfirmDialog? = null
    /**
     * Label inside the picker's custom layout; it is null until that layout is inflated, and until
     * then refreshDateLabel does nothing.
     */
    private var dateLabel: TextView? = null
    /**
     * Assigned in createCustomView; all view access goes through viewBinding.
     */
    private var binding: AttendanceClockInBinding2? = null

    /**
     * Casts the host activity, so hosting this fragment in any other activity throws
     * ClassCastException on first use.
     */
    private val activityLazy: AttendanceMainActivity by lazy { activity as AttendanceMainActivity }
    /**
     * Created on first use with the activity's data manager and event bus; loadClockInfo attaches
     * this fragment as its view before each request.
     */
    private val presenterLazy: ClockInPresenter by lazy {
        ClockInPresenter(attendanceActivity.dataManager, attendanceActivity.exEventBus)
    }

    /**
     * Built on first access, either from a tap on the date or from the return-to-today path in
     * performClockAction; the picker's date callback forwards the chosen Date to applyPickedDate.
     */
    private val timePickerLazy: com.bigkoo.pickerview.f.b_2 by lazy {
        val endDate = Calendar.getInstance()
        // Calendar.set takes a zero-based month, so 11 is the twelfth month here and 1 below is
        // the second month of the start year.
        endDate[2055, 11] = 31
        val startDate = Calendar.getInstance()
        startDate[2010, 1] = 1
        val builder = com.bigkoo.pickerview.b.a_2(
            attendanceActivity,
            com.bigkoo.pickerview.d.e_2 { date: Date, v: View? -> applyPickedDate(date) })
        builder.g(Calendar.getInstance())
        builder.m(startDate, endDate)
        // The custom layout's finish and cancel views are wired here, and dateLabel is captured
        // and filled at once so the header shows selectedDate as soon as the picker first appears.
        builder.j(R.layout.pickerview_clock_in_ymd, com.bigkoo.pickerview.d.a_2 { v ->
            val tvFinish: TextView = v.findViewById(R.id.tv_finish)
            val ivCancel: ImageView = v.findViewById(R.id.iv_cancel)
            dateLabel = v.findViewById(R.id.iv_time)
            refreshDateLabel()
            tvFinish.setOnClickListener(View.OnClickListener {
                timePicker.A()
                timePicker.f()
            })
            ivCancel.setOnClickListener(View.OnClickListener { timePicker.f() })
        })
        builder.f(Gravity.CENTER)
        builder.r(booleanArrayOf(true, true, true, false, false, false))
        builder.i(
            getString(R.string.year),
            getString(R.string.month),
            getString(R.string.day),
            getString(R.string.hour),
            getString(R.string.minute),
            getString(R.string.second)
        )
        builder.b(false)
        builder.h(ContextCompat.getColor(mContext, R.color.gray_ebedf5))
        builder.k(2.5f)
        builder.a()
    }

    /**
     * Popup that showClockInSuccess fills with the clock time.
     */
    private val timeViewLazy: ClockInSucceedPopup by lazy { ClockInSucceedPopup(attendanceActivity) }

    private val attendanceActivity: AttendanceMainActivity
        get() = activityLazy

    private val presenter: ClockInPresenter
        get() = presenterLazy

    private val timePicker: com.bigkoo.pickerview.f.b_2
        get() = timePickerLazy

    private val timeView: ClockInSucceedPopup
        get() = timeViewLazy

    /**
     * The non-null assertion throws NullPointerException if any view is touched before
     * createCustomView has run.
     */
    private val viewBinding: AttendanceClockInBinding2
        get() = binding!!

    /**
     * Replaced on every startLocation and released in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null

    // 0: cannot clock in, 1: clock in, 2: outside clock in, 3: other day selected, 4: no need to clock in
    private var clockState = 0
    /**
     * True when the server returned allowed Wi-Fi; it gates the Wi-Fi reread in startLocation and
     * onWifiConnected and chooses the reason text for state 0.
     */
    private var hasWifiConfig = false
    private var groupTypeName = ""
    /**
     * Both dates use the pattern yyyy.MM.dd and are compared as plain strings in showBaseInfo, so
     * they must keep the same format.
     */
    private var todayDate = ""
    private var selectedDate = ""

    /**
     * Coordinates and address of the last successful fix, kept as strings; they stay empty until a
     * fix arrives, and checkAreaRange skips matching while they are empty.
     */
    private var longitude = ""
    private var latitude = ""
    private var address = ""
    /**
     * BSSID and quote-stripped SSID from refreshWifiInfo; an empty BSSID makes checkWifiRange skip
     * matching.
     */
    private var bssid = ""
    private var ssid = ""

    /**
     * Allowed BSSIDs, emptied and refilled by applyClockInfo on each load so repeated loads do not
     * pile up entries.
     */
    private var allowedWifiList: MutableList<String> = ArrayList()
    private var allowedAreaList =
        ArrayList<ClockInBaseInforBean.DataBean.AllowedAreaBean>()

    /**
     * No method in this class subscribes to events; posting through EventBus.getDefault() in the
     * clock-in callbacks works without registering.
     */
    override fun useEventBus(): Boolean {
        return false
    }

    override fun onMobileConnected() {
        Logger.debug("NetStateChangeObserver onMobileConnect")
    }

    /**
     * Inflates the binding and keeps it in binding so that viewBinding works for the rest of the
     * lifecycle.
     */
    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AttendanceClockInBinding2.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_attendance_clock_in
    }

    /**
     * Registers for network changes, wires the buttons, then fills the header and starts the first
     * load; the receiver registered here is unregistered in onDestroy.
     */
    override fun initData() {
        super.initData()
        NetworkChangeReceiver.register(mContext)
        NetworkChangeReceiver.addListener(this)
        // Each listener here first asks ClickFilter.isValidClick and drops the tap when it returns
        // false.
        viewBinding.clockInCantnotGoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val context: Context? = context
                if (context == null || !ClickFilter.isValidClick()) {
                    return
                }
                ClockInRuleActivity.start(context)
            }
        })
        // The main button defers to performClockAction, which acts on the current clockState.
        viewBinding.clockInBtGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!ClickFilter.isValidClick()) {
                    return
                }
                performClockAction()
            }
        })
        viewBinding.clockInDays.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!ClickFilter.isValidClick()) {
                    return
                }
                timePicker.u()
            }
        })
        viewBinding.clockInDelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!ClickFilter.isValidClick()) {
                    return
                }
                // This button closes the whole host activity, not just the fragment.
                attendanceActivity.finish()
            }
        })
        // initUserInfo sets selectedDate, which loadClockInfo sends to the presenter, so this
        // order must stay.
        initUserInfo()
        loadClockInfo()
    }

    /**
     * Maps one load result to a screen state. Example: a past date with groupType 5 first sets
     * clockState 0 and isRestDay, then the date check overwrites the state with 3 and skips
     * drawing records.
     */
    override fun showBaseInfo(data: ClockInBaseInforBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        val groupType = data.getGroupType()
        groupTypeName = data.getGroupTypeName() ?: ""
        // Visibility 0 is VISIBLE and 4 is INVISIBLE, so an empty shift type name hides the label
        // but keeps its space.
        if (!groupTypeName.isEmpty()) {
            viewBinding.clockInShiftsType.setVisibility(0)
        } else {
            viewBinding.clockInShiftsType.setVisibility(4)
        }
        viewBinding.clockInShiftsType.setText(groupTypeName)
        val shift = data.getShift()
        viewBinding.clockInShiftsTimes.setText(shift ?: "")
        // A null groupType counts as not a rest day.
        if (groupType != null && groupType == 5) {
            clockState = 0
            isRestDay = true
        } else {
            isRestDay = false
        }
        // For any day other than today, the state is 3 whatever groupType says; records are drawn
        // unless it is a rest day, and applyClockInfo is skipped, so no permission or location
        // request starts.
        if (!TextUtils.equals(selectedDate, todayDate)) {
            clockState = 3
            if (!isRestDay) {
                bindClockRecords(data)
            }
            updateClockButton()
        } else if (groupType == null || groupType != 4) {
            if (isRestDay) {
                updateClockButton()
            } else {
                bindClockRecords(data)
                applyClockInfo(data)
            }
        } else {
            // Today with groupType 4 gives state 4, a disabled button.
            clockState = 4
            updateClockButton()
        }
    }

    /**
     * Unlike showClockInError, this does not call loadClockInfo, so the screen keeps its previous
     * state until the user picks a date or taps again.
     */
    override fun showBaseInfoError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        com.maning.mndialoglibrary.b_2.d(attendanceActivity, msg)
    }

    override fun onNetworkDisconnected() {
        Logger.debug("NetStateChangeObserver onDisconnect")
    }

    /**
     * Stops and releases the location client and undoes the network registration made in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        val locationClient2 = locationClient
        if (locationClient2 != null) {
            locationClient2.stopLocation()
            locationClient2.onDestroy()
        }
        NetworkChangeReceiver.removeListener(this)
        NetworkChangeReceiver.unregister(mContext)
    }

    /**
     * Resumes locating only after a trip to the location settings started from showLocationDialog;
     * the flag is cleared first so this happens once per trip.
     */
    override fun onResume() {
        super.onResume()
        if (resumeLocate) {
            resumeLocate = false
            startLocation()
        }
    }

    /**
     * Handles a single fix: the client is stopped on the first callback, so each refresh or
     * startLocation gives one reading. An error code of 0 means success; on any other code only a
     * log is written, the earlier coordinates stay, and the area check is not repeated. The button
     * is redrawn in every case.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        setLocatingState(false)
        val locationClient2 = locationClient
        locationClient2?.stopLocation()
        if (location != null) {
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude().toString()
                longitude = location.getLongitude().toString()
                var address = location.getAddress()
                if (address == null) {
                    address = ""
                }
                this.address = address
                setAddressText(address)
                // Runs after latitude and longitude are stored, because checkAreaRange reads those
                // fields.
                checkAreaRange()
                Logger.debug(
                    "onLocationChanged   locationType==" + location.getLocationType()
                            + "  latitude==" + location.getLatitude()
                            + "  longitude==" + location.getLongitude()
                            + "   accuracy==" + location.getAccuracy()
                            + "  address=" + location.getAddress()
                )
            } else {
                Logger.logTagged(
                    "onLocationChanged", "location Error, ErrCode:" + location
                        .getErrorCode() + ", errInfo:" + location.getErrorInfo()
                )
            }
        }
        updateClockButton()
    }

    /**
     * clockTime is a count of seconds: "90" becomes 90000 milliseconds and is formatted as HH:mm.
     * A non-numeric value throws before the reload, so neither the reload nor the event post
     * happens then.
     */
    override fun showClockInSuccess(clockTime: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        try {
            val time = DateUtils.formatDate(clockTime.toLong() * 1000, "HH:mm")
            timeView.showWithText(viewBinding.clockInRoot, time)
            // The reload redraws the records with the new clock point; the posted EventCenter lets
            // other EventBus subscribers refresh too.
            loadClockInfo()
            EventBus.getDefault().post(EventCenter(21111601))
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Reloads and posts the same event as the success path, so the screen and subscribers refresh
     * whatever the outcome.
     */
    override fun showClockInError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        com.maning.mndialoglibrary.b_2.d(attendanceActivity, msg)
        loadClockInfo()
        EventBus.getDefault().post(EventCenter(21111601))
    }

    /**
     * Starts one high-accuracy fix if location services are on; otherwise it shows the dialog that
     * can lead back through onResume. Any exception while creating or starting the client is only
     * logged.
     */
    private fun startLocation() {
        if (DateUtils.isLocationEnabled(attendanceActivity)) {
            try {
                // Any earlier client is stopped and destroyed first, so only one client can call
                // back into onLocationChanged.
                locationClient?.stopLocation()
                locationClient?.onDestroy()
                locationClient = AMapLocationClient(attendanceActivity)
                val locationClient2 = locationClient
                if (locationClient2 != null) {
                    locationClient2.setLocationListener(this)
                    val locationOption = AMapLocationClientOption()
                    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    // A saved language of 2 asks for Chinese addresses; any other value asks for
                    // English.
                    locationOption.setGeoLanguage(
                        if (SharePreferenceUtil.getInstance().getSaveLanguage() == 2) AMapLocationClientOption.GeoLanguage.ZH else AMapLocationClientOption.GeoLanguage.EN)
                    locationClient2.setLocationOption(locationOption)
                    locationClient2.stopLocation()
                    locationClient2.startLocation()
                    // Shows the positioning state until onLocationChanged turns it off.
                    setLocatingState(true)
                }
                // Each location start also rereads Wi-Fi when Wi-Fi rules exist, so the address
                // refresh link updates both checks.
                if (hasWifiConfig) {
                    try {
                        refreshWifiInfo()
                    } catch (e: Exception) {
                        Logger.error("initWifiInfor    " + e.message)
                    }
                }
            } catch (e2: Exception) {
                Logger.error("initWifiInfor    " + e2.message)
            }
        } else {
            showLocationDialog()
        }
    }

    /**
     * The lint check is suppressed; the callers run this after a location-permission grant. When
     * Wi-Fi is off, a message built from please_open_wifi goes to the dialog library and the clock
     * state is not recomputed, but the button is still redrawn.
     */
    @SuppressLint("MissingPermission")
    private fun refreshWifiInfo() {
        if (NetworkUtil.isWifiEnabled(attendanceActivity)) {
            // The service name "wifi" is the value of Context.WIFI_SERVICE, read from the
            // application context.
            val connectionInfo =
                attendanceActivity.applicationContext.getSystemService("wifi") as WifiManager
            val connectionInfo2 = connectionInfo.getConnectionInfo()
            val macAddress = connectionInfo2.getMacAddress()
            var ssid2 = connectionInfo2.getSSID()
            if (ssid2 == null) {
                ssid2 = ""
            }
            bssid = connectionInfo2.getBSSID() ?: ""
            // The platform wraps SSIDs in double quotes, so "\"net\"" is stored as net for
            // display.
            ssid = ssid2.replace("\"", "")
            Logger.debug("getWifiInfor macAddress==$macAddress  bssid==$bssid  ssid==$ssid2")
            checkWifiRange()
        } else {
            com.maning.mndialoglibrary.b_2.d(attendanceActivity, getString(R.string.please_open_wifi))
        }
        updateClockButton()
    }

    /**
     * Renders clockState and the flags without changing clockState. Visibility 0 is VISIBLE, 4 is
     * INVISIBLE and 8 is GONE.
     */
    private fun updateClockButton() {
        when (clockState) {
            0 -> {
                viewBinding.clockInBtGroup.setBackgroundResource(R.mipmap.clock_in_status_cannot)
                viewBinding.clockInBtGroup.setEnabled(false)
                viewBinding.clockInBtTimeGroup.setVisibility(0)
                viewBinding.clockInBtContent.setText(getString(R.string.cannot_clock_in))
                viewBinding.clockInBtCannot.setVisibility(8)
                if (isRestDay) {
                    viewBinding.clockInTimeline.setVisibility(4)
                    viewBinding.clockInCantnotGroup.setVisibility(8)
                } else {
                    viewBinding.clockInTimeline.setVisibility(0)
                    viewBinding.clockInCantnotGroup.setVisibility(0)
                    // Reason text: only Wi-Fi configured gives the Wi-Fi text, only areas
                    // configured gives the range text, and both or neither give the generic rule
                    // text.
                    if (hasWifiConfig && !hasAllowedArea) {
                        viewBinding.clockInCantnotTv.setText(getString(R.string.not_cnnect_specified_wifi))
                        viewBinding.clockInCantnotImg.setImageResource(R.mipmap.not_connect_specified_wifi)
                    } else if (!hasWifiConfig && hasAllowedArea) {
                        viewBinding.clockInCantnotTv.setText(getString(R.string.no_attendance_range))
                        viewBinding.clockInCantnotImg.setImageResource(R.mipmap.no_attendance_range)
                    } else {
                        viewBinding.clockInCantnotTv.setText(getString(R.string.not_meet_clock_in_rule))
                        viewBinding.clockInCantnotImg.setImageResource(R.mipmap.not_meet_clock_in_rule)
                    }
                }
            }
            1 -> {
                viewBinding.clockInBtGroup.setBackgroundResource(R.mipmap.clock_in_status_nomal)
                viewBinding.clockInBtGroup.setEnabled(true)
                viewBinding.clockInBtCannot.setVisibility(8)
                viewBinding.clockInBtContent.setText(getString(R.string.attendance_clock))
                viewBinding.clockInBtTimeGroup.setVisibility(0)
                viewBinding.clockInTimeline.setVisibility(0)
                // State 1 with no configured area means a Wi-Fi match, so the address row is
                // hidden.
                if (!hasAllowedArea) {
                    viewBinding.clockInStatusAddressGroup.setVisibility(4)
                }
                viewBinding.clockInCantnotGroup.setVisibility(4)
            }
            2 -> {
                // State 2 with no configured area shows the address row so the located address is
                // on screen; the area match icon is hidden.
                if (!hasAllowedArea) {
                    viewBinding.clockInStatusAddressGroup.setVisibility(0)
                }
                viewBinding.clockInBtGroup.setBackgroundResource(R.mipmap.clock_in_status_outside)
                viewBinding.clockInBtGroup.setEnabled(true)
                viewBinding.clockInBtCannot.setVisibility(8)
                viewBinding.clockInBtContent.setText(getString(R.string.field_clock))
                viewBinding.clockInBtTimeGroup.setVisibility(0)
                viewBinding.clockInTimeline.setVisibility(0)
                viewBinding.clockInStatusAddressStatusImg.setVisibility(8)
                viewBinding.clockInCantnotGroup.setVisibility(4)
            }
            // State 3 keeps the button enabled and labels it back_to_today; a tap goes through
            // performClockAction's reset branch. The Wi-Fi and address rows are hidden because no
            // checks run for other days.
            3 -> {
                viewBinding.clockInBtGroup.setBackgroundResource(R.mipmap.clock_in_status_nomal)
                viewBinding.clockInBtGroup.setEnabled(true)
                viewBinding.clockInBtTimeGroup.setVisibility(8)
                viewBinding.clockInBtCannot.setText(getString(R.string.back_to_today))
                viewBinding.clockInBtCannot.setVisibility(0)
                if (isRestDay) {
                    viewBinding.clockInTimeline.setVisibility(4)
                } else {
                    viewBinding.clockInTimeline.setVisibility(0)
                }
                viewBinding.clockInStatusWifiGroup.setVisibility(4)
                viewBinding.clockInStatusAddressGroup.setVisibility(4)
                viewBinding.clockInCantnotGroup.setVisibility(4)
            }
            // State 4 disables the button and hides the timeline and all status rows.
            4 -> {
                viewBinding.clockInBtGroup.setBackgroundResource(R.mipmap.clock_in_status_cannot)
                viewBinding.clockInBtGroup.setEnabled(false)
                viewBinding.clockInBtTimeGroup.setVisibility(0)
                viewBinding.clockInBtContent.setText(getString(R.string.no_need_check_in))
                viewBinding.clockInBtCannot.setVisibility(8)
                viewBinding.clockInTimeline.setVisibility(4)
                viewBinding.clockInStatusWifiGroup.setVisibility(4)
                viewBinding.clockInStatusAddressGroup.setVisibility(4)
                viewBinding.clockInCantnotGroup.setVisibility(4)
            }
        }
    }

    /**
     * Fills the header from saved preferences and sets both dates to today.
     */
    private fun initUserInfo() {
        viewBinding.clockInCompanyName.setText(SharePreferenceUtil.getInstance().getTenantName())
        val name = SharePreferenceUtil.getInstance().getName()
        viewBinding.clockInName.setText(name)
        val headUrl = SharePreferenceUtil.getInstance().getHeadUrl()
        // Initials are shown only when there is no head URL and the name is non-empty; an empty
        // name goes down the image branch with the empty URL.
        if (TextUtils.isEmpty(headUrl) && name.isNotEmpty()) {
            viewBinding.clockInHead.setVisibility(4)
            viewBinding.clockInHeadTv.setVisibility(View.VISIBLE)
            UiHelper.setInitialsText(name, viewBinding.clockInHeadTv)
        } else {
            viewBinding.clockInHead.setVisibility(View.VISIBLE)
            viewBinding.clockInHeadTv.setVisibility(4)
            val imageLoader = GlideImageLoader()
            val context2: Context = attendanceActivity
            val viewImage: CircleImageView = viewBinding.clockInHead
            val errorMipmap =
                if (TextUtils.equals("FEMALE", SharePreferenceUtil.getInstance().getGender())) R.mipmap.my_head_female else R.mipmap.my_head_male
            imageLoader.displayImage(context2, headUrl, viewImage, errorMipmap)
        }
        // A saved language of 1 shows the English post name; any other value shows the default
        // one.
        val displayName =
            if (SharePreferenceUtil.getInstance().getSaveLanguage() == 1) SharePreferenceUtil.getInstance().getEnPostName() else SharePreferenceUtil.getInstance().getPostName()
        val userInfo = SharePreferenceUtil.getInstance().getDeptName() + "  " + displayName
        viewBinding.clockInDepartJob.setText(userInfo)
        todayDate = DateUtils.getCurrentTime("yyyy.MM.dd")
        selectedDate = todayDate
        viewBinding.clockInDays.setText(todayDate)
    }

    /**
     * Fits the address plus a clickable refresh suffix into two lines. Example: a 600 px row and a
     * 40 px icon give 560 px per line and a 1120 px limit; longer text is trimmed to 1120 px minus
     * the width of the ellipsis and suffix.
     */
    private fun setAddressText(tvContent: String) {
        val refresh = "  " + getString(R.string.refresh)
        val content = tvContent + refresh
        val measureText = viewBinding.clockInStatusAddress.getPaint().measureText(content)
        // Widths are read from laid-out views, so before layout they are 0, the limit is 0 and
        // every address goes through trimming.
        val width = viewBinding.clockInStatusAddressGroup.getWidth()
        val width1 = width - viewBinding.clockInStatusAddressStatusImg.getWidth()
        val maxContentWith = (width1 * 2).toFloat()
        var text = content
        if (measureText > maxContentWith) {
            val moreContent = "..." + refresh
            val maxContentWith2 = maxContentWith - viewBinding.clockInStatusAddress.getPaint()
                .measureText(moreContent)
            try {
                // If trimming throws, text keeps the untrimmed content.
                text = trimAddressToWidth(maxContentWith2, tvContent) + moreContent
                Logger.debug("measureText==" + measureText + "   width-width1=" + width1 + "  maxContentWith==" + maxContentWith2 + " tts=" + text)
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
        // The suffix is found by searching the final text, so the span always covers the refresh
        // word, whether or not the address was trimmed.
        val start = text.indexOf(refresh)
        val spanWifi = SpannableString(text)
        // Tapping refresh asks for the permission again, and a grant starts a new fix and a Wi-Fi
        // reread.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ClickFilter.isValidClick()) {
                    requestLocationPermission()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ContextCompat.getColor(attendanceActivity, R.color.blue_3e7))
                ds.setUnderlineText(false)
            }
        }
        spanWifi.setSpan(clickableSpan, start, refresh.length + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps in a TextView.
        viewBinding.clockInStatusAddress.setMovementMethod(LinkMovementMethod.getInstance())
        viewBinding.clockInStatusAddress.setText(spanWifi)
    }

    /**
     * Compares the BSSID with each allowed entry using exact, case-sensitive string equality. A
     * match sets state 1 and returns without updateStatusCode; no match can still give state 1
     * through an area match. An empty BSSID leaves isWifiInRange and the texts as they were.
     */
    private fun checkWifiRange() {
        if (!bssid.isEmpty()) {
            val size = allowedWifiList.size
            for (i in 0 until size) {
                if (TextUtils.equals(bssid, allowedWifiList[i])) {
                    val text = getString(R.string.enter_wifi_range) + ssid
                    viewBinding.clockInStatusTv.setText(text)
                    viewBinding.clockInStatusImg.setImageResource(R.mipmap.attendence_ok_white_ring)
                    viewBinding.clockInStatusSwitch.setVisibility(8)
                    isWifiInRange = true
                    clockState = 1
                    return
                }
            }
            viewBinding.clockInStatusTv.setText(getString(R.string.not_within_wifi_attendance_range))
            viewBinding.clockInStatusImg.setImageResource(R.mipmap.clock_hint)
            viewBinding.clockInStatusSwitch.setVisibility(View.VISIBLE)
            isWifiInRange = false
        }
        updateStatusCode()
    }

    /**
     * Priority is any match, then outside clock-in, then blocked. Example: no Wi-Fi match, no area
     * match and allowedOutsideClock true give 2.
     */
    private fun updateStatusCode() {
        clockState = if (isWifiInRange || isInAllowedArea) {
            1
        } else if (allowedOutsideClock) {
            2
        } else {
            0
        }
    }

    /**
     * Loads the rules for today and starts whichever checks they need; the results arrive later
     * through the permission callbacks.
     */
    private fun applyClockInfo(data: ClockInBaseInforBean.DataBean) {
        allowedWifiList.clear()
        allowedAreaList.clear()
        allowedOutsideClock = data.getAllowedOutsideClock()
        val allowedAreas = data.getAllowedArea()
        val allowedWifi = data.getAllowedWifi()
        // With neither Wi-Fi nor area rules, the state is fixed at once: 2 when outside clock-in
        // is allowed (and a fix is still requested to show the address), else 0.
        if ((allowedAreas == null || allowedAreas.size == 0)
            && (allowedWifi == null || allowedWifi.size == 0)
        ) {
            clockState = if (allowedOutsideClock) {
                viewBinding.clockInStatusAddressGroup.setVisibility(View.VISIBLE)
                requestLocationPermission()
                2
            } else {
                hasWifiConfig = false
                hasAllowedArea = false
                0
            }
            updateClockButton()
            return
        }
        // Wi-Fi rules show the Wi-Fi row and request permission; the switch opens the system Wi-Fi
        // settings.
        if (allowedWifi != null && allowedWifi.size > 0) {
            hasWifiConfig = true
            allowedWifiList.addAll(allowedWifi)
            requestWifiPermission()
            viewBinding.clockInStatusWifiGroup.setVisibility(View.VISIBLE)
            viewBinding.clockInStatusSwitch.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (ClickFilter.isValidClick()) {
                        openWifiSettings()
                    }
                }
            })
        } else {
            hasWifiConfig = false
            viewBinding.clockInStatusWifiGroup.setVisibility(4)
        }
        // Area rules request a location fix and return early; the match result comes later from
        // checkAreaRange.
        if (allowedAreas != null && allowedAreas.size > 0) {
            hasAllowedArea = true
            allowedAreaList.addAll(allowedAreas)
            requestLocationPermission()
            viewBinding.clockInStatusAddressGroup.setVisibility(0)
            return
        }
        // Without area rules but with outside clock-in allowed, a fix is still requested so the
        // address can be shown.
        if (allowedOutsideClock) {
            requestLocationPermission()
        }
        hasAllowedArea = false
        viewBinding.clockInStatusAddressGroup.setVisibility(4)
    }

    /**
     * The first allowed area that contains the fix wins, sets state 1 and returns. Without
     * coordinates the loop is skipped and the state is recomputed from the existing flags.
     */
    private fun checkAreaRange() {
        if (longitude.isNotEmpty() && latitude.isNotEmpty()) {
            val size = allowedAreaList.size
            for (i in 0 until size) {
                val bean = allowedAreaList[i]
                val allowLatitude = bean.getLatitude()
                val allowLongitude = bean.getLongitude()
                val radius = bean.getRadius()
                if (isWithinRadius(allowLatitude, allowLongitude, radius)) {
                    viewBinding.clockInStatusAddressStatusImg.setVisibility(View.VISIBLE)
                    viewBinding.clockInStatusAddressStatusImg.setImageResource(R.mipmap.attendence_ok_white_ring)
                    isInAllowedArea = true
                    clockState = 1
                    return
                }
            }

            isInAllowedArea = false
            viewBinding.clockInStatusAddressStatusImg.setVisibility(View.VISIBLE)
            viewBinding.clockInStatusAddressStatusImg.setImageResource(R.mipmap.clock_hint)
        }
        updateStatusCode()
    }

    /**
     * Returns true only when the fix lies strictly inside the radius. Example: radius "100" with a
     * distance of 99.5 gives true and 100.0 gives false. A non-integer radius such as "100.5" or
     * an unparsable coordinate is caught and gives false.
     */
    private fun isWithinRadius(allowLatitude: String, allowLongitude: String, radius: String): Boolean {
        Logger.debug("checkDistance  allowLatitude==" + allowLatitude + "  allowLongitude==" + allowLongitude + "  radius==" + radius)
        try {
            val dRadius = Integer.parseInt(radius)
            val dPoint = DPoint(latitude.toDouble(), longitude.toDouble())
            val dAllowPoint = DPoint(allowLatitude.toDouble(), allowLongitude.toDouble())
            CoordinateConverter.calculateLineDistance(dAllowPoint, dPoint)
            val distance = CoordinateConverter.calculateLineDistance(dAllowPoint, dPoint)
            Logger.debug("checkDistance  distance==$distance")
            if (dRadius > distance) {
                return true
            }
        } catch (e: Exception) {
            Logger.error("checkDistance Exception==" + e.message)
        }
        return false
    }

    /**
     * States 0 and 4 do nothing here; their button is also disabled.
     */
    private fun performClockAction() {
        when (clockState) {
            1 -> {
                PortalLoadingDialog.getInstance().showLoading(attendanceActivity)
                // The loading indicator is dismissed by showClockInSuccess or showClockInError.
                presenter.clockIn(isWifiInRange, isInAllowedArea, bssid, longitude, latitude, address)
            }
            // State 2 does not submit anything; it passes the function_development text to the
            // dialog library.
            2 -> com.maning.mndialoglibrary.b_2.d(attendanceActivity, getString(R.string.function_development))
            // Returns to today and reloads, which brings the state back through showBaseInfo.
            3 -> {
                selectedDate = todayDate
                viewBinding.clockInDays.setText(todayDate)
                refreshDateLabel()
                timePicker.B(Calendar.getInstance())
                loadClockInfo()
            }
        }
    }

    /**
     * Requests the same location permissions as requestLocationPermission, but a grant only
     * rereads Wi-Fi and starts no fix; a denial leaves the Wi-Fi flags unchanged.
     */
    private fun requestWifiPermission() {
        PermissionHelper.requestLocationPermissionsFromFragment(this, false, object : PermissionHelper.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    try {
                        refreshWifiInfo()
                    } catch (e: Exception) {
                        Logger.error("initWifiInfor    " + e.message)
                    }
                }
            }
        })
    }

    /**
     * A grant starts a fresh fix through startLocation; a denial leaves the coordinates and state
     * as they were.
     */
    private fun requestLocationPermission() {
        PermissionHelper.requestLocationPermissionsFromFragment(this, false, object : PermissionHelper.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    startLocation()
                }
            }
        })
    }

    /**
     * Reloads only when the picked day differs from selectedDate, so picking the same day again
     * sends no request.
     */
    private fun applyPickedDate(date: Date) {
        try {
            val currentDate = DateUtils.formatDate(date, "yyyy.MM.dd")
            if (!TextUtils.equals(selectedDate, currentDate)) {
                selectedDate = currentDate
                refreshDateLabel()
                viewBinding.clockInDays.setText(selectedDate)
                loadClockInfo()
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * A saved language of 1 keeps the dotted yyyy.MM.dd text; any other value converts it to the
     * pattern with year, month and day characters.
     */
    private fun refreshDateLabel() {
        try {
            dateLabel?.let {
                val dateText = if (SharePreferenceUtil.getInstance().getSaveLanguage() == 1) selectedDate else DateUtils.convertFormat(
                    selectedDate,
                    "yyyy.MM.dd",
                    "yyyy年MM月dd日"
                )
                it.text = dateText
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Record times are second counts; formatTime returns an empty string for a bad value, so such
     * a record adds an empty entry rather than being skipped. The timeline is updated only when
     * startTime is non-empty; otherwise it keeps its previous data.
     */
    private fun bindClockRecords(data: ClockInBaseInforBean.DataBean) {
        val clockPoints: MutableList<String> = ArrayList()
        val records = data.getRecords()
        if (records != null && records.size > 0) {
            val size = records.size
            for (i in 0 until size) {
                try {
                    clockPoints.add(formatTime(records[i]))
                } catch (e: Exception) {
                    Logger.debug(e.message)
                }
            }
        }
        val startTime = data.getStartTime() ?: ""
        val endTime = data.getEndTime() ?: ""
        val workTime = data.getWorkTime() ?: ""
        val offWorkTime = data.getOffWorkTime() ?: ""
        val startOvertime = data.getStartOvertime() ?: ""
        val endOvertime = data.getEndOvertime() ?: ""
        if (startTime.isNotEmpty()) {
            viewBinding.clockInTimeline.setTimeLineData(
                formatTime(startTime),
                formatTime(endTime),
                formatTime(workTime),
                formatTime(offWorkTime)
            )
            viewBinding.clockInTimeline.setClockInPoints(clockPoints)
            viewBinding.clockInTimeline.setOvertimeData(formatTime(startOvertime), formatTime(endOvertime))
            viewBinding.clockInTimeline.invalidate()
        }
    }

    /**
     * Swaps the button between the positioning text with a running radar scan and the normal clock
     * label.
     */
    private fun setLocatingState(isStart: Boolean) {
        if (isStart) {
            viewBinding.clockInBtTimeGroup.setVisibility(8)
            viewBinding.clockInBtCannot.setText(getString(R.string.positioning))
            viewBinding.clockInBtCannot.setVisibility(View.VISIBLE)
            viewBinding.clockInRadarview.startScan()
        } else {
            viewBinding.clockInRadarview.stopScan()
            viewBinding.clockInBtCannot.setVisibility(8)
            viewBinding.clockInBtContent.setText(getString(R.string.attendance_clock))
            viewBinding.clockInBtTimeGroup.setVisibility(0)
        }
    }

    /**
     * Attaches the view on first use, shows loading and requests data for selectedDate; the
     * loading indicator is dismissed in showBaseInfo or showBaseInfoError.
     */
    private fun loadClockInfo() {
        if (!presenter.isViewAttached()) {
            presenter.attachView(this)
        }
        PortalLoadingDialog.getInstance().showLoading(attendanceActivity)
        presenter.loadBaseInfo(selectedDate)
    }

    /**
     * Yes dismisses the dialog, sets resumeLocate and opens the location settings, so onResume
     * retries the fix; No only dismisses.
     */
    private fun showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = ConfirmDialog(attendanceActivity, false)
            locationDialog?.setMessage(getString(R.string.please_open_location))
            locationDialog?.setYesButton(
                getString(R.string.sure),
                object : ConfirmDialog.YesListener {
                    override fun onClick() {
                        locationDialog?.dismiss()
                        resumeLocate = true
                        DateUtils.openLocationSettings(attendanceActivity)
                    }
                })
            locationDialog!!.setNoButton(
                getString(R.string.cancel),
                object : ConfirmDialog.NoListener {
                    override fun onClick() {
                        locationDialog?.dismiss()
                    }
                })
        }
        locationDialog?.show()
    }

    /**
     * Any exception from starting the settings screen is caught and logged.
     */
    private fun openWifiSettings() {
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Exception) {
            Logger.debug(e.message)
        }
    }

    /**
     * Treats the input as seconds: "60" becomes 60000 milliseconds. isHHmm defaults to false, so
     * the calls in this class use yyyy-MM-dd HH:mm:ss. A non-numeric input is caught and gives an
     * empty string.
     */
    private fun formatTime(longTime: String, isHHmm: Boolean = false): String {
        var clockTime = ""
        try {
            clockTime = DateUtils.formatDate(
                longTime.toLong() * 1000,
                if (isHHmm) "HH:mm" else "yyyy-MM-dd HH:mm:ss"
            )
        } catch (e: Exception) {
            Logger.debug(e.message)
        }
        return clockTime
    }

    /**
     * Drops whole trailing words while the text has spaces, then single trailing characters.
     * Example: "A B C" becomes "A B", then "A" if still too wide, then shrinks one character at a
     * time until it fits.
     */
    private fun trimAddressToWidth(maxContentWith: Float, tvContent: String): String {
        if (tvContent.contains(" ")) {
            val strings = tvContent.split(" ")
            val sb = StringBuffer()
            for (j in 0 until strings.size - 1) {
                if (j > 0) {
                    sb.append(" ")
                }
                sb.append(strings[j])
            }
            val text = sb.toString()
            val width = viewBinding.clockInStatusAddress.getPaint().measureText(text)
            return if (width <= maxContentWith) {
                text
            } else trimAddressToWidth(maxContentWith, text)
        }
        val content = tvContent.substring(0, tvContent.length - 1)
        val text = if (viewBinding.clockInStatusAddress.getPaint().measureText(content) <= maxContentWith) {
            content
        } else {
            trimAddressToWidth(maxContentWith, content)
        }
        return text
    }

    /**
     * Reconnecting Wi-Fi re-requests permission, and a grant rereads the BSSID and updates the
     * state.
     */
    override fun onWifiConnected() {
        Logger.debug("NetStateChangeObserver onWifiConnect")
        if (hasWifiConfig && NetworkUtil.isWifiEnabled(mContext)) {
            requestWifiPermission()
        }
    }

    /**
     * These overrides have empty bodies, so these notifications leave the screen unchanged.
     */
    override fun onDataLoadFailed() {}
    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {}
    override fun onDataSaved(types: List<BusEvent.SaveType>) {}
    override fun onFinish() {}
}
