/*
 * Turns an app code into navigation. After a network check, codes starting with "http" open a web
 * page with session parameters appended, known codes start native screens, and any other code
 * shows a not-yet-available message. Most branches pass through ClickFilter so that repeated taps
 * are dropped, but the two Q-HEALTH codes do not. appendToken changes a URL only when it is https,
 * points to a listed host and carries no tk= parameter yet.
 */
package com.galrenex.system.portal.ui.allApps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarUtil
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.system.attendance.apply.AttendanceApplyActivity
import com.galrenex.system.attendance.main.AttendanceMainActivity
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.portal.ui.allApps.manager.AppManagerActivity
import com.galrenex.system.portal.ui.password.admin.ChangAdPasswordActivity
import com.galrenex.system.training.ui.main.MainActivity
import com.galrenex.system.training.ui.web.CommonWebActivity

object AppLauncher {
    /**
     * Lets Java callers read AppLauncher.instance as a plain static field; it is the object
     * itself.
     */
    @JvmField
    val instance = this

    fun openAppByCode(
        mContext: Context, appCode: String, useNativeHeader: Boolean, allowScreenshot: String,
        healthRecordPresenter: CheckRecordPresenter
    ) {
        // The code is trimmed so that surrounding spaces do not break the prefix test or the exact
        // matches below.
        var code = appCode.trim()
        if (!checkNetwork(mContext)) {
            return
        }
        // The prefix covers both http and https; appendToken then returns a plain http address
        // unchanged. The last argument is true only when allowScreenshot is exactly "N".
        if (code.startsWith("http")) {
            if (ClickFilter.isValidClick()) {
                mContext.startActivity(CommonWebActivity.createSecureIntent(mContext, appendToken(mContext, code),
                    "", true, useNativeHeader, TextUtils.equals("N", allowScreenshot)))
            }
            return
        } else {

            when (code) {
                "GALRENEX_APP_WORKBENCH_APPROVAL" -> {
                    if (ClickFilter.isValidClick()) {
                        // The permission string is split on commas and each part must match
                        // exactly. For example, "X,GALRENEX_APP_WORKBENCH_APPROVAL" matches at
                        // index 1, but a part with a trailing space does not, because parts are
                        // not trimmed. An empty string or no match falls through to the
                        // function_development message.
                        val permissionResource = SharePreferenceUtil.getInstance().permissionResource
                        if (permissionResource.isNotEmpty()) {
                            val resource =
                                permissionResource.split(",")
                            val size = resource.size
                            for (i in 0 until size) {
                                if (TextUtils.equals("GALRENEX_APP_WORKBENCH_APPROVAL",
                                        resource[i])
                                ) {
                                    AttendanceApplyActivity.launch(mContext)
                                    return
                                }
                            }
                        }
                        b_2.d(mContext, mContext.getString(R.string.function_development))
                    }
                    return
                }
                "Q-HEALTH" -> {
                    HealthMainActivity.launch(mContext, false)
                    return
                }
                "Q-HEALTH-CODE" -> {
                    // The loading dialog is shown first, then the presenter's request starts; this
                    // branch has no click filter.
                    PortalLoadingDialog.getInstance().showLoading(mContext)
                    healthRecordPresenter.getHealthCheckRecord()
                    return
                }
                "Q-LEARNING" -> {
                    if (ClickFilter.isValidClick()) {
                        mContext.startActivity(Intent(mContext, MainActivity::class.java))
                    }
                    return
                }
                "ATTENDANCE_APP" -> {
                    if (ClickFilter.isValidClick()) {
                        AttendanceMainActivity.start(mContext)
                    }
                    return
                }
                "AD_PASSWORD" -> {
                    if (ClickFilter.isValidClick()) {
                        ChangAdPasswordActivity.start(mContext)
                    }
                    return
                }
                "AddApp" -> { //待添加的
                    if (ClickFilter.isValidClick()) {
                        AppManagerActivity.start(mContext)
                    }
                    return
                }
                else -> {
                    // Unknown codes pass the function_development string to b_2.d.
                    if (ClickFilter.isValidClick()) {
                        b_2.d(mContext, mContext.getString(R.string.function_development))
                    }
                    return
                }
            }
        }
    }

    /**
     * Returns the connectivity result and passes the network_disconnected string to b_2.d when it
     * is false.
     */
    private fun checkNetwork(context: Context): Boolean {
        val isAvailable = NetworkUtil.isNetworkConnected(context)
        if (!isAvailable) {
            b_2.d(context, context.getString(R.string.network_disconnected))
        }
        return isAvailable
    }

    /**
     * 向webview加载的地址后面拼接token，刘海高度参数
     * The token goes only over https to the portal's own hosts and to the invite page that the
     * scanner opens; any other address is returned as given.
     */
    fun appendToken(mContext: Context, url: String, isOperate: Boolean = false): String {
        // A URL with no host gives "", which fails every host test. "a.portal.example" passes
        // through the suffix test, but "xportal.example" does not, because the suffix needs the
        // leading dot.
        val host = Uri.parse(url).host ?: ""
        val trusted = host == "portal.example" || host.endsWith(".portal.example") || host == "recruitment.company.example"
        // An existing tk= keeps the URL unchanged, so a URL that already has a token does not get
        // a second one.
        return if (url.contains("tk=") || !url.startsWith("https://") || !trusted) {
            url
        } else {
            var top = 0
            // Below KITKAT the height parameter stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                top = StatusBarUtil.getStatusBarHeight(mContext)
            }
            StringBuilder(url).append(if (url.contains("?")) "&" else "?")
                .append("tk=")
                .append(SharePreferenceUtil.getInstance().tokenType)
                .append(SharePreferenceUtil.getInstance().token)
                .append("&lang=")
                .append(if (SharePreferenceUtil.getInstance().getSaveLanguage() == 1) "en" else "cn")
                .append("&statusBarHeight=")
                .append(top)
                .append("&time=")
                .append(System.currentTimeMillis())
                .append(if (isOperate) "&operate=N" else "")
                .toString()
        }
    }
}
