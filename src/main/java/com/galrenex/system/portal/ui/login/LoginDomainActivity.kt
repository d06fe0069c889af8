/*
 * Runs the domain login screen: it sends the entered username and password to LoginPresenter and,
 * once login succeeds, loads the permission resource tree before leaving the screen. initViews
 * attaches the presenters, restores saved credentials for some login types and wires text watchers
 * that keep mUsername, mPassword and the login button state in step with the fields. A button tap
 * goes through attemptLogin. onLoginSuccess then records whether a password must be set and asks
 * AddressBookPresenter for the resource tree. showResourceTree stores the permission codes and
 * calls navigateAfterLogin, which reads the mNeedInitPWD value that onLoginSuccess set.
 */
package com.galrenex.system.portal.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.databinding.PortalDomainLoginBinding
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.main.addressbook.AddressBookPresenter
import com.galrenex.system.portal.ui.main.addressbook.AddressBookView
import com.galrenex.system.portal.ui.password.SetChangeForgotPwdActivity
import com.galrenex.system.training.MyApplication
import com.galrenex.system.training.ui.login.LoginAssistPresenter
import com.galrenex.system.training.ui.login.LoginCallback
import com.galrenex.system.training.ui.login.LoginPresenter
import com.galrenex.system.training.ui.login.LoginView
import com.tencent.smtt.sdk.QbSdk

/**
 * 登录页
 */
class LoginDomainActivity : BaseActivity(), View.OnClickListener, LoginView,
        AddressBookView, LoginCallback {

    companion object {
        /**
         * Callers put isFromLogin here; readIntentFlags reads it back under the same key, and when
         * it is true navigateAfterLogin sets RESULT_OK before leaving.
         */
        fun createIntent(context: Context, isFromLogin: Boolean): Intent {
            return Intent(context, LoginDomainActivity::class.java).apply {
                putExtra("isFromLogin", isFromLogin)
            }
        }
    }

    private var mIsFromLogin: Boolean = false //是否来自登录页

    private var mLoginPresenter: LoginPresenter? = null
    private var mUsername = ""//登录用户名称
    private var mPassword = ""//登录用户密码
    /**
     * Written in onLoginSuccess and read by navigateAfterLogin to choose between the
     * password-setting screen and the main screen.
     */
    private var mNeedInitPWD = false//是否初始化密码
    /**
     * Sent with every login request. It stays "area1" unless attemptLogin clears it; "area1" logins are checked for a password still to be set.
     */
    private var loginArea = "area1"
    private val mAddressBookPresenter by lazy {
        AddressBookPresenter(mDataManager, mEventBus)
    }
    private val mLoginViewModel by lazy {
        LoginAssistPresenter(mDataManager, mEventBus)
    }

    private var binding: PortalDomainLoginBinding? = null
    /**
     * Valid only between getLayoutView and onDestroy; onDestroy sets binding to null, so any
     * access after that throws.
     */
    private val getBinding: PortalDomainLoginBinding
        get() = binding!!

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_domain_login
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutView(): View {
        binding = PortalDomainLoginBinding.inflate(layoutInflater)
        return getBinding.root
    }

    override fun initViews() {
        (application as MyApplication).addActivity(this)
        //token失效时提示用户
        val intent = intent
        if (null != intent) {
            // A true isInvalid extra makes the screen pass the token_expired string to b_2.d
            // before the form is set up.
            val isTokenInvalid = intent.getBooleanExtra("isInvalid", false)
            if (isTokenInvalid) {
                b_2.d(this, getString(R.string.token_expired))
            }
        }
        readIntentFlags()

        getBinding.portalDomainLoginBt.setOnClickListener(this)
        getBinding.root.findViewById<View>(R.id.portal_domain_login_forgot_password).setOnClickListener(this)
        getBinding.portalDomainLoginPwd.typeface = Typeface.DEFAULT
        mLoginViewModel.attachView(this)
        mLoginViewModel.loadConfig()
        mLoginPresenter = LoginPresenter(mDataManager, mEventBus)
        mLoginPresenter?.attachView(this)

        val appPreferences = SharePreferenceUtil.getInstance()
        val loginType = appPreferences.loginType
        // Saved credentials are restored only for login types 3 and 4; for other types both fields
        // start empty and the button stays disabled.
        if (loginType == 3 || loginType == 4) {
            val appPreferences = SharePreferenceUtil.getInstance()
            val username = appPreferences.loginName
            if (!TextUtils.isEmpty(username)) {
                // The watchers are not attached yet, so these setText calls do not update the
                // fields' backing values and they are assigned directly here.
                mUsername = username
                getBinding.portalDomainLoginUsername.setText(mUsername)
            }

            val appPreferences2 = SharePreferenceUtil.getInstance()
            val password = appPreferences2.loginPsw
            if (!TextUtils.isEmpty(password)) {
                mPassword = password
                getBinding.portalDomainLoginPwd.setText(mPassword)
            }
        }
        // Run once by hand so the button matches any restored values, since no watcher has fired
        // yet.
        updateLoginButton()
        DateUtils.bindPasswordToggle(
            getBinding.portalDomainLoginPwdToggle,
            getBinding.portalDomainLoginPwd
        )
        DateUtils.addInputFilter(getBinding.portalDomainLoginUsername)
        DateUtils.addInputFilter(getBinding.portalDomainLoginPwd)
        // Attached last so that the restored text above does not pass through the watchers.
        addTextWatchers()
    }

    /**
     * 读取登录页面入参内容
     */
    private fun readIntentFlags() {
        mIsFromLogin = intent.getBooleanExtra("isFromLogin", false)
    }

    /**
     * 登录成功后调用此方法进行页面跳转
     */
    private fun navigateAfterLogin() {
        if (mIsFromLogin) {
            setResult(RESULT_OK)
        }
        // Either branch ends this activity, through finish here or through openActivityAndFinish
        // below; the password screen is started with code 2 and an empty string.
        if (mNeedInitPWD) {//需要重置密码
            SetChangeForgotPwdActivity.LAUNCHER.start(
                this,
                2,
                ""
            )
            finish()
        } else {//密码已重置
            openActivityAndFinish(PortalMainActivity::class.java)
        }

    }

    private fun addTextWatchers() {
        getBinding.portalDomainLoginUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Values are trimmed, so input made only of spaces counts as empty and keeps the
            // button disabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkUsernameLength(s)
                mUsername = s.toString().trim()
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        getBinding.portalDomainLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkUsernameLength(s)
                mPassword = s.toString().trim()
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Checks run in order: empty username, empty password, then network. Only when all three pass
     * is the loading dialog shown and login sent with an empty second argument and the current
     * loginArea.
     */
    private fun attemptLogin() {
        if (TextUtils.isEmpty(mUsername)) {
            b_2.d(this, getString(R.string.input_username))
        } else if (TextUtils.isEmpty(mPassword)) {
            b_2.d(this, getString(R.string.input_password))
        } else if (NetworkUtil.isNetworkConnected(this)) {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading))
            //非prd环境且账号不含@时不传登录区域
            if (!TextUtils.equals("prd", "prd") && !mUsername.contains("@")) {
                loginArea = ""
            }
            mLoginPresenter!!.login(this, "", mUsername, mPassword, loginArea)
        } else {
            b_2.d(this, getString(R.string.no_network))
        }
    }

    private fun checkUsernameLength(s: CharSequence?) {
        // Warns once the text reaches 50 characters, for example at exactly 50; it does not
        // shorten the input.
        if (s != null && s.toString().length >= 50) {
            b_2.d(this, getString(R.string.username_psw_50maxlength))
        }
    }

    /**
     * 更新登录按钮的状态
     */
    private fun updateLoginButton() {
        // Both trimmed values must be non-empty; for example, a filled username with an empty
        // password leaves the button disabled and unclickable.
        if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mPassword)) {
            getBinding.portalDomainLoginBt.isEnabled = true
            getBinding.portalDomainLoginBt.isClickable = true
        } else {
            getBinding.portalDomainLoginBt.isEnabled = false
            getBinding.portalDomainLoginBt.isClickable = false
        }
    }

    //////////////////////////////登录逻辑///////////////////////////////
    /**
     * 登录成功回调
     */
    override fun onLoginSuccess(needInitPWD: Boolean) {
        // mLoginPresenter is only assigned in initViews, so a null value means a callback arrived
        // before setup and is ignored.
        if (mLoginPresenter == null) {
            return
        }
        // 清除app所有H5缓存
        QbSdk.clearAllWebViewCache(this, true)
        // The login flag is stored here, but the screen only moves on after the resource tree
        // arrives in showResourceTree.
        SharePreferenceUtil.getInstance().isLogin = true
        // The address-book presenter is attached only at this point, after login has succeeded.
        mAddressBookPresenter.attachView(this)
        mAddressBookPresenter.loadResourceTree()
        // Kept for navigateAfterLogin, which runs from showResourceTree.
        mNeedInitPWD = needInitPWD
    }

    /**
     * 成功得到资源树,拿到了permission code
     * @param permissionCodeList
     */
    override fun showResourceTree(permissionCodeList: List<String>) {
        if (mLoginPresenter == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, getString(R.string.login_succeed))
        //store permission code
        if (permissionCodeList.size > 0) {
            // Codes are joined with commas and no spaces, e.g. [A, B, C] becomes "A,B,C"; an empty
            // list stores an empty string instead.
            val permissionCode = StringBuffer()
            for (i in permissionCodeList.indices) {
                val pCode = permissionCodeList[i]
                if (i != 0) {
                    permissionCode.append(",")
                }
                permissionCode.append(pCode)
            }

            val appPreferences = SharePreferenceUtil.getInstance()
            appPreferences.permissionResource = permissionCode.toString()
        } else {
            val appPreferences = SharePreferenceUtil.getInstance()
            appPreferences.permissionResource = ""
        }
        // Called after the permission codes are saved, so they are already stored when the next
        // screen opens.
        navigateAfterLogin()
    }

    override fun onLoginError(error: String?) {
        if (mLoginPresenter == null) {
            return
        }
        // The loading dialog shown by attemptLogin is dismissed before the error text is passed
        // on.
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, error!!)
    }

    /**
     * 返回错误信息
     * @param msg
     */
    override fun showError(msg: String) {
        if (mLoginPresenter == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        navigateAfterLogin()
    }

    //////////////////////////////end 登录逻辑///////////////////////////////

    //////////////////////////////生命周期///////////////////////////////
    override fun onLoginInitFailed(msg: String) {

    }

    override fun onLoginInitSuccess() {

    }

    override fun onDataLoadFailed() {

    }

    override fun onDataUpdated(types: List<UpdateType>) {

    }

    override fun onDataSaved(types: List<SaveType>) {

    }

    override fun onFinish() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each action runs only when ClickFilter.isValidClick returns true; the
            // forgot-password screen is started with code 4, unlike code 2 after login.
            R.id.portal_domain_login_bt -> if (ClickFilter.isValidClick()) attemptLogin()

            R.id.portal_domain_login_forgot_password -> if (ClickFilter.isValidClick()) {
                SetChangeForgotPwdActivity.LAUNCHER.start(
                    this,
                    4
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is cleared first, so getBinding must not be used after this line; each of the
        // three presenters attached by this activity is then detached.
        binding = null
        mLoginPresenter?.detachView()
        mAddressBookPresenter.detachView()
        mLoginViewModel.detachView()
    }

    //////////////////////////////end 生命周期///////////////////////////////
}
