/*
 * Shows the attendance clock-in rule screen. The presenter fetches the rule and calls back into
 * showClockInRule or onGetClockInRuleError, which fill in or hide the machine, area and Wi-Fi
 * groups. Once location permission is granted, the connected Wi-Fi name and a single AMap location
 * fix also fill the current Wi-Fi and current address rows. Work starts from initViews, and only
 * when the network is connected; the loading dialog shown then is dismissed by either presenter
 * callback.
 */
package com.galrenex.system.attendance.clockInRule

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ClockInRuleBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ClockInRuleBinding

class ClockInRuleActivity : BaseActivity(), ClockInRuleView, AMapLocationListener {
    /**
     * Created on first use in initData, where attachView lets its callbacks reach this activity.
     */
    private val presenter by lazy { ClockInRulePresenter(mDataManager, mEventBus) }
    /**
     * Stays null unless location permission was granted, which is why onDestroy and
     * onLocationChanged null-check it.
     */
    private var locationClient: AMapLocationClient? = null
    private var viewBinding: ClockInRuleBinding? = null
    /**
     * Throws if read before getLayoutView has assigned viewBinding.
     */
    private val binding: ClockInRuleBinding
        get() = viewBinding!!

    private fun initData() {
        presenter.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadClockInRule()
        // The Wi-Fi name is read only on a granted result; startLocation then requests the same
        // permission again for its own callback.
        PermissionHelper.requestLocationPermissions(this, false, object : PermissionHelper.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    showCurrentWifi()
                }
            }
        })
        startLocation()
    }

    @SuppressLint("MissingPermission")
    private fun showCurrentWifi() {
        val isWifi = NetworkUtil.isWifiConnected(this)
        if (isWifi) {
            val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wm.connectionInfo
            val wifiName = wifiInfo.ssid
            try {
                // the SSID is reported wrapped in quotes
                binding.clockInRuleCurrentWifiContext.text = wifiName.replace("\"", "")
            } catch (e: Exception) {
                Logger.debug("Exception  e==" + e.message)
            }
        }
    }

    private fun startLocation() {
        PermissionHelper.requestLocationPermissions(this, false, object : PermissionHelper.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    locationClient = AMapLocationClient(this@ClockInRuleActivity)
                    val client = locationClient
                    client?.run {
                        setLocationListener(this@ClockInRuleActivity)
                        val option = AMapLocationClientOption()
                        // With a 2000 ms interval and the cache off, the client asks for fresh
                        // fixes, but onLocationChanged stops it at the first callback, so each
                        // start yields one reading.
                        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //高精度定位模式
                        option.interval = 2000
                        option.isLocationCacheEnable = false
                        // A saved language value of 2 selects Chinese for the returned address
                        // text; any other value gives English.
                        option.geoLanguage = if (SharePreferenceUtil.getInstance().saveLanguage == 2) AMapLocationClientOption.GeoLanguage.ZH else AMapLocationClientOption.GeoLanguage.EN
                        setLocationOption(option)
                        // Inside run the receiver is the client, so these are AMapLocationClient's
                        // own stop and start calls, not this activity's startLocation.
                        stopLocation()
                        startLocation()
                    }
                }
            }
        })

    }

    override fun onGetClockInRuleError(msg: String) {
        // Only dismisses the dialog and logs; the rule rows keep whatever the layout shows by
        // default.
        PortalLoadingDialog.getInstance().dismissDialog()
        Logger.debug("getClockInRuleError msg=" + msg)
    }

    override fun showClockInRule(clockInRuleData: ClockInRuleBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // A null field counts as empty, and an empty field hides its group. For example, clockArea
        // = null hides both the rule address row and the current address row, so a later location
        // fix is written into a hidden view.
        val machines = clockInRuleData.attendanceMachine?:""
        if (TextUtils.isEmpty(machines)) {
            binding.clockInRuleMachineGroup.visibility = View.GONE
        } else {
            binding.clockInRuleMachines.text = machines
        }
        val area = clockInRuleData.clockArea?:""
        if (TextUtils.isEmpty(area)) {
            binding.clockInRuleAddressGroup.visibility = View.GONE
            binding.clockInRuleCurrentAddressGroup.visibility = View.GONE
        } else {
            binding.clockInRuleAddressContent.text = area
        }
        val wifi = clockInRuleData.clockWifi?:""
        if (TextUtils.isEmpty(wifi)) {
            binding.clockInRuleWifiGroup.visibility = View.GONE
            binding.clockInRuleCurrentWifiGroup.visibility = View.GONE
        } else {
            binding.clockInRuleWifiContext.text = wifi
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the client only if one was created after a permission grant.
        locationClient?.run {
            stopLocation()
            onDestroy()
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Stopping on every callback, success or error, limits each start to a single fix.
        locationClient?.stopLocation()
        location?.let {
            // An errorCode of 0 marks a successful fix; other codes are only logged, and the
            // address row stays unchanged.
            if (it.errorCode == 0) {
                binding.clockInRuleCurrentAddressContent.text = it.address
            } else {
                Logger.error("onLocationChanged", "location Error, ErrCode:"
                        + it.errorCode + ", errInfo:"
                        + it.errorInfo)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_clock_in_rule
    }

    override fun onDataUpdated(result: MutableList<BusEvent.UpdateType>?) {}

    override fun onDataSaved(result: MutableList<BusEvent.SaveType>?) {}

    companion object Launcher {
        /**
         * Launches the screen with no extras; all data is fetched after it opens.
         */
        fun start(context: Context) {
            val intent = Intent(context, ClockInRuleActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean = false

    override fun onDataLoadFailed() {}

    override fun onFinish() {}

    override fun getLayoutView(): View {
        // Stored in viewBinding so the non-null binding getter works from here on.
        viewBinding = ClockInRuleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.clockInTitleGroup.nativeTitleBarLayout, this)
        binding.clockInTitleGroup.nativeTitleBarText.text = getString(R.string.clock_in_rule)
        binding.clockInTitleGroup.nativeTitleBarBack.visibility = View.VISIBLE
        binding.clockInTitleGroup.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Finishes only when ClickFilter reports a valid click.
                if (ClickFilter.isValidClick()) {
                    this@ClockInRuleActivity.finish()
                }
            }
        })
        // Without a network nothing is loaded: the presenter is not attached, no dialog is shown
        // and no location is requested.
        if (NetworkUtil.isNetworkConnected(this)) {
            initData()
        } else {
            b_2.d(this, getString(R.string.please_open_net))
        }
    }
}
