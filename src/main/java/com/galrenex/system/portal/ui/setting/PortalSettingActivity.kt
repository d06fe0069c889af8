/*
 * Shows a settings screen with the bound phone, email and password state, plus a logout action.
 * initViews creates and attaches the presenter, then requests account info behind a loading
 * dialog. The presenter answers through onRegisterInfo or showError; both dismiss the dialog.
 * onRegisterInfo writes the values to AppPreferences and to fields that onClick later passes to
 * the change screens. The password, phone and email rows only get click listeners when their
 * config keys are listed. A RESULT_OK from request 8252 or 8261 triggers a fresh fetch.
 */
package com.galrenex.system.portal.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.FrameApplication
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.RegisterInforBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.files.AppPreferences
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalSettingBinding
import com.galrenex.system.portal.ui.aboutus.LoginEmailPhoneActivity
import com.galrenex.system.portal.ui.login.LoginDomainActivity
import com.galrenex.system.portal.ui.password.SetChangeForgotPwdActivity
import app.ui.common.UiHelper

class PortalSettingActivity : BaseActivity(), View.OnClickListener, PortalSettingView {

    companion object {
        /**
         * Launcher's constructor is internal, so other modules start this screen through this
         * shared instance.
         */
        val LAUNCHER = Launcher()
    }

    private lateinit var binding: PortalSettingBinding

    private var presenter: PortalSettingPresenter? = null

    /**
     * These fields cache the last fetched account state, and onClick reads them to build intents.
     * Before any response arrives they hold their defaults.
     */
    private var phoneBound = false
    private var emailBound = false
    private var phoneAreaCode = ""
    private var phoneNumber = ""
    private var email = ""
    /**
     * Defaults to true, so a click before the first response takes the change-password branch.
     */
    private var passwordSet = true

    private var logoutDialog: ConfirmDialog? = null

    /**
     * The loading dialog is only shown when a presenter exists; onRegisterInfo or showError
     * dismisses it.
     */
    private fun refreshAccountInfo() {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().showLoading(this@PortalSettingActivity)
            presenter?.fetchRegisterInfo()
        }
    }

    /**
     * emailBound is always updated, but the email field is only overwritten when an email is
     * bound. An unbound response therefore leaves the earlier value in place for onClick.
     */
    private fun updateEmailView(haveEmail: Boolean, email: String) {
        emailBound = haveEmail
        if (haveEmail) {
            this.email = email
            binding.emailText.text = email
            binding.emailText.setTextColor(ContextCompat.getColor(this@PortalSettingActivity, R.color.gray_color_9b))
        } else {
            binding.emailText.text = getString(R.string.unbound)
            binding.emailText.setTextColor(ContextCompat.getColor(this@PortalSettingActivity, R.color.blue_466bff))
        }
    }

    /**
     * Works like updateEmailView: phoneNumber is kept when unbound, and the text switches between
     * the gray number and a blue "unbound" label.
     */
    private fun updatePhoneView(havePhone: Boolean, phone: String) {
        phoneBound = havePhone
        if (havePhone) {
            binding.phoneText.text = phone
            phoneNumber = phone
            binding.phoneText.setTextColor(ContextCompat.getColor(this@PortalSettingActivity, R.color.gray_color_9b))
        } else {
            binding.phoneText.text = getString(R.string.unbound)
            binding.phoneText.setTextColor(ContextCompat.getColor(this@PortalSettingActivity, R.color.blue_466bff))
        }
    }

    /**
     * Shows no label when a password exists and the set-password prompt otherwise. passwordSet
     * also decides which branch onClick takes.
     */
    private fun updatePasswordView(havePWD: Boolean) {
        passwordSet = havePWD
        binding.changePwdText.text = if (passwordSet) {
            ""
        } else {
            getString(R.string.set_password)
        }
    }

    /**
     * The dialog is built once and then reused; its listeners refer to the stored instance.
     */
    private fun showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = ConfirmDialog(this, false)
            logoutDialog?.setMessage(getString(R.string.loginout_tv))
            logoutDialog?.setYesButton(getString(R.string.sure), object : ConfirmDialog.YesListener {
                override fun onClick() {
                    logoutDialog?.dismiss()
                    (application as FrameApplication).finishActivitiesExcept(this@PortalSettingActivity)
                    AppPreferences.getInstance()
                            .clear()
                    openActivity(LoginDomainActivity::class.java)
                    finish()
                }
            })
            logoutDialog!!.setNoButton(getString(R.string.cancel), object : ConfirmDialog.NoListener {
                override fun onClick() {
                    logoutDialog?.dismiss()
                }
            })
        }
        logoutDialog?.show()
    }

    override fun onRegisterInfo(registerInforBean: RegisterInforBean) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            val data = registerInforBean.data
            updatePasswordView(data.initPwd)
            // Both phone preferences are cleared to "" when no phone is set. The phoneAreaCode
            // field is only replaced when a phone is set.
            if (data.phoneIsSet) {
                phoneAreaCode = data.phoneAreaCode
                AppPreferences.getInstance().bindPhone = data.phone
                AppPreferences.getInstance().phoneAreaCode = data.phoneAreaCode
            } else {
                AppPreferences.getInstance().bindPhone = ""
                AppPreferences.getInstance().phoneAreaCode = ""
            }
            if (data.emailIsSet) {
                AppPreferences.getInstance().bindEmail = data.email
            } else {
                AppPreferences.getInstance().bindEmail = ""
            }
            AppPreferences.getInstance().phone
            // A null phone or email becomes "" before the views are updated.
            updatePhoneView(data.phoneIsSet, data.phone ?: "")
            updateEmailView(data.emailIsSet, data.email ?: "")
        }
    }

    class Launcher internal constructor() {

        fun launch(content: Context) {
            val intent = Intent(content, PortalSettingActivity::class.java)
            content.startActivity(intent)
        }

    }

    /**
     * 8252 comes from the set-password flow and 8261 from phone or email binding. Only RESULT_OK
     * causes a refetch; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8252 && resultCode == Activity.RESULT_OK) {
            refreshAccountInfo()
        } else if (requestCode == 8261 && resultCode == Activity.RESULT_OK) {
            refreshAccountInfo()
        }
    }

    /**
     * Each branch passes through ClickFilter.isValidClick, so rapid repeat taps do not launch a
     * screen twice.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.portal_setting_change_pwd_group -> {
                if (ClickFilter.isValidClick()) {
                    // With a password set, SetChangeForgotPwdActivity starts with 3 and no result
                    // is awaited. Otherwise it starts with 6 under request 8252, so a successful
                    // result refreshes this screen.
                    if (passwordSet) {
                        SetChangeForgotPwdActivity.LAUNCHER.start(this@PortalSettingActivity, 3, "", true)
                    } else {
                        startActivityForResult(SetChangeForgotPwdActivity.LAUNCHER.createIntent(this@PortalSettingActivity, 6), 8252)
                    }
                }
            }
            R.id.portal_setting_phone_group -> {
                if (ClickFilter.isValidClick()) {
                    // The area code and number are joined with "-". Area "86" and number "123"
                    // give "86-123"; before any data arrives the value is just "-".
                    startActivityForResult(LoginEmailPhoneActivity.createIntent(this@PortalSettingActivity, false, phoneBound, phoneAreaCode + "-" + phoneNumber), 8261)
                }
            }
            R.id.portal_setting_email_group -> {
                if (ClickFilter.isValidClick()) {
                    // The true flag selects the email variant, which gets the cached email and its
                    // bound state.
                    startActivityForResult(LoginEmailPhoneActivity.createIntent(this@PortalSettingActivity, true, emailBound, email), 8261)
                }
            }
            R.id.portal_setting_loginout -> {
                if (ClickFilter.isValidClick()) {
                    showLogoutDialog()
                }
            }
        }
    }

    /**
     * binding is lateinit, so initViews and the update methods depend on this inflation having run
     * first.
     */
    override fun getLayoutView(): View {
        binding = PortalSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_setting
    }

    override fun initViews() {
        // The view must be attached before refreshAccountInfo, because fetchRegisterInfo returns
        // early when no view is attached.
        presenter = PortalSettingPresenter(model, rxBus)
        presenter?.attachView(this)
        refreshAccountInfo()
        StatusBarLayout.applyStatusBarHeight(binding.titleBar.nativeTitleBarLayout, this)
        binding.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        binding.titleBar.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        })
        binding.titleBar.nativeTitleBarText.text = getString(R.string.setting)
        // Each row is only made interactive when its config key is in the list; without the key,
        // the row gets no click listener.
        if(UiHelper.isInConfigList("GALRENEX_APP_MINE_SETTINGS_UPDATE_PASSWORD")){
            binding.changePwdGroup.visibility = View.VISIBLE
            binding.changePwdGroupLine.visibility = View.VISIBLE
            binding.changePwdGroup.setOnClickListener(this)
        }

        if(UiHelper.isInConfigList("GALRENEX_APP_MINE_SETTINGS_UPDATE_PHONE")){
            binding.phoneArrow.visibility = View.VISIBLE
            binding.phoneGroup.setOnClickListener(this)
        }

        if(UiHelper.isInConfigList("GALRENEX_APP_MINE_SETTINGS_UPDATE_EMAIL")){
            binding.emailArrow.visibility = View.VISIBLE
            binding.emailGroup.setOnClickListener(this)
        }
        binding.logoutText.setOnClickListener(this)
    }

    override fun onFinish() {

    }

    override fun onDataUpdated(types: MutableList<UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<SaveType>?) {

    }

    override fun onDataLoadFailed() {

    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * The presenter's detachView also cancels a pending request, so no callback reaches the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * The loading dialog is dismissed before msg is handed to b_2.d with this activity.
     */
    override fun showError(msg: String) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            com.maning.mndialoglibrary.b_2.d(this@PortalSettingActivity, msg)
        }
    }

}
