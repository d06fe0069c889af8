/*
 * Drives one screen that sets, changes or recovers an account password, with the mode chosen by an
 * integer read from the launching intent. The mode decides which of two presenters is attached,
 * which input rows are shown and which filled inputs enable the finish button. Text watchers copy
 * the typed values into fields that submit and the presenter callbacks later read. Recovery modes
 * first request a verification code and keep the returned token, then send token, code and new
 * password together; on success the preferences are cleared and refilled before the login page
 * opens. Callbacks from both view interfaces act only when their own presenter exists, and the
 * companion object builds intents whose extra keys match the ones read at start.
 */
package com.galrenex.system.portal.ui.password

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.account.verify.VerifyPresenter
import app.account.verify.VerifyView
import com.cysator.riverchief.framework.FrameApplication
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.files.AppPreferences
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.ReacquireCountDownTimer
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalSettingChangePwdBinding
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.register.VerifyType
import com.galrenex.system.training.ui.login.LoginActivity

// Function of the class: the setting password page(change/forget/set)
class SetChangeForgotPwdActivity :
        BaseActivity(), View.OnClickListener, PasswordView, VerifyView {

    /**
     * Created only for modes other than 4 and 5, so onSuccess and showError8 use its null check to
     * tell which family of pages is active.
     */
    private var changePresenter: PasswordPresenter? = null
    /**
     * Set in getLayoutView and cleared in onDestroy; the binding getter throws once it is null, so
     * no view access may follow onDestroy.
     */
    private var _binding: PortalSettingChangePwdBinding? = null
    private val binding: PortalSettingChangePwdBinding
        get() = _binding!!
    /**
     * Created only for modes 4 and 5, so a non-null value marks a recovery page for the click
     * handler and the verify callbacks.
     */
    private var forgotPresenter: VerifyPresenter? = null
    /**
     * Each of these four flags is true while its matching trimmed input is non-empty;
     * initButtonState combines them per mode.
     */
    private var accountFilleds = false
    private var changeFilleds = false
    private var passwordFilleds = false
    private var confirmFilleds = false
    /**
     * Token handed over by the launching intent
     */
    private var exPwd = ""
    /**
     * Page mode: 1 and 6 set a password, 2 sets one that may be skipped, 3 changes it, 4 recovers
     * by phone and 5 by e-mail. Other values get no layout branch, and submit sends them to the
     * login page.
     */
    private var passwadType = 1

    private var account = ""
    /**
     * Set only by initForgot, which runs only in mode 3: 1 means only a phone is bound, 2 only an
     * e-mail, 3 both; it stays 0 in every other mode.
     */
    private var forgotType = 0
    /**
     * Holds the old password in mode 3 and the verification code in modes 4 and 5, because both
     * are typed into the same input.
     */
    private var change = ""
    private var passwod = ""
    private var confirm = ""
    // Token returned after the verification code was sent
    private var token = ""
    /**
     * Built on the first showConfirmDialog call and reused for later calls.
     */
    private var confirmDiag: ConfirmDialog? = null
    private var fromSetting = false
    private var isOnlyBind = false
    /**
     * Prefixed to the account only when a phone verification code is requested.
     */
    private var countryCode = "86-"

    // Reads the page type and options from the launching intent
    private fun initIntentData() {
        // A missing extra falls back to mode 1.
        passwadType = intent.getIntExtra("passwadType", 1)
        // A missing extra becomes an empty string; setPassword in mode 1 receives it as given.
        exPwd = intent.getStringExtra("token") ?: ""
        fromSetting = intent.getBooleanExtra("fromSetting", false)
        isOnlyBind = intent.getBooleanExtra("isOnlyBind", false)
    }

    override fun getLayoutId(): Int = R.layout.activity_portal_setting_change_pwd

    override fun useEventBus(): Boolean = false

    override fun getLayoutView(): View {
        // The binding is created here, so every later use of binding depends on the base class
        // calling this before initViews.
        _binding = PortalSettingChangePwdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // Must run first, since the presenter choice and every layout branch read passwadType.
        initIntentData()
        // The retrieve pages (4, 5) work with the verification presenter, all others with the password presenter
        if (passwadType != 4 && passwadType != 5) {
            changePresenter = PasswordPresenter(mDataManager, mEventBus)
            changePresenter?.attachView(this)
        } else {
            forgotPresenter = VerifyPresenter(mDataManager, mEventBus)
            forgotPresenter?.attachView(this)
        }

        StatusBarLayout.applyStatusBarHeight(binding.titleBar.nativeTitleBarLayout, this)
        initTitleBar()

        binding.portalSettingpwdOldpwdInput.typeface = Typeface.DEFAULT
        binding.portalSettingpwdNewpswInput.typeface = Typeface.DEFAULT
        binding.portalSettingpwdRepeatpswInput.typeface = Typeface.DEFAULT

        initViews2()
    }

    override fun onFinish() {}

    private fun initViews2() {
        // Edit text change listener
        changeListener()
        // The watchers are attached before this branch, so the setText calls in modes 4 and 5 pass
        // through them and fill account and the code button state at once.
        when (passwadType) {
            // @ Set Password
            1, 6 -> {
                // Modes 1 and 6 hide the old-password row and both links, leaving only the new
                // password and its repeat.
                binding.portalSettingpwdTitle.visibility = View.VISIBLE
                binding.portalSettingpwdTitle.text = getString(R.string.set_password)
                binding.portalSettingpwdOldpwd.visibility = View.GONE
                binding.portalSettingpwdOldpwdInput.visibility = View.GONE
                binding.portalSettingpwdOldpwdInputChebox.visibility = View.GONE
                binding.portalSettingpwdOldpwdInputLine.visibility = View.GONE
                binding.portalSettingpwdNewpsw.text = getString(R.string.password)
                binding.portalSettingpwdNewpswInput.hint = getString(R.string.input_password)

                binding.portalSettingpwdChageToforgot.visibility = View.GONE
                binding.portalSettingpwdChageContact.visibility = View.GONE
            }
            // @ Set Password, may be skipped
            2 -> {
                // Mode 2 swaps the back arrow for a skip label wired to onClick, which asks for
                // confirmation before leaving.
                binding.titleBar.nativeTitleBarBack.visibility = View.GONE
                binding.titleBar.nativeTitleRigthTv.visibility = View.VISIBLE
                binding.titleBar.nativeTitleRigthTv.text = getString(R.string.jump_over)
                binding.titleBar.nativeTitleRigthTv.setTextColor(ContextCompat.getColor(this, R.color.gray_b6b7b8))
                binding.titleBar.nativeTitleRigthTv.textSize = 16f
                binding.titleBar.nativeTitleRigthTv.setOnClickListener(this)

                binding.portalSettingpwdTitle.visibility = View.VISIBLE
                binding.noPwdHint.visibility = View.VISIBLE
                binding.portalSettingpwdTitle.text = getString(R.string.set_password)
                binding.portalSettingpwdOldpwd.visibility = View.GONE
                binding.portalSettingpwdOldpwdInput.visibility = View.GONE
                binding.portalSettingpwdOldpwdInputChebox.visibility = View.GONE
                binding.portalSettingpwdOldpwdInputLine.visibility = View.GONE
                binding.portalSettingpwdNewpsw.text = getString(R.string.password)
                binding.portalSettingpwdNewpswInput.hint = getString(R.string.input_password)

                binding.portalSettingpwdChageToforgot.visibility = View.GONE
                binding.portalSettingpwdChageContact.visibility = View.GONE
            }
            3 -> {
                // @ Change Password
                binding.titleBar.nativeTitleBarText.text = getString(R.string.change_pwd)

                binding.changeHint.visibility = View.VISIBLE
                binding.portalSettingpwdNewpsw.text = getString(R.string.new_pwd)
                binding.portalSettingpwdNewpswInput.hint = getString(R.string.please_input_new_pwd)

                binding.portalSettingpwdChageToforgot.text = getString(R.string.phone_retry_pwd)
                binding.portalSettingpwdChageContact.visibility = View.GONE
                // initForgot decides whether the recovery link stays visible and what it says,
                // based on the bound phone and e-mail.
                initForgot()
            }
            4 -> {
                // @ Forget Password (phone)
                binding.titleBar.nativeTitleBarText.text = getString(R.string.retrieve_password)

                binding.portalSettingpwdChangeType.visibility = View.VISIBLE
                binding.portalSettingpwdChangeAccountGroup.visibility = View.VISIBLE
                binding.portalSettingpwdChangeAccountLine.visibility = View.VISIBLE

                binding.portalSettingpwdNewpsw.text = getString(R.string.new_pwd)
                binding.portalSettingpwdNewpswInput.hint = getString(R.string.please_input_new_pwd)

                binding.portalSettingpwdOldpwd.text = getString(R.string.verity_code)

                binding.portalSettingpwdOldpwdInput.hint = getString(R.string.please_input_verity_code)
                binding.portalSettingpwdChangeAccountInput.inputType = 2
                binding.portalSettingpwdOldpwdInput.inputType = 2

                binding.portalSettingpwdOldpwdInputChebox.visibility = View.GONE
                // When opened from settings, the bound phone is filled in and the field locked;
                // the watcher still records it as the account.
                if (fromSetting) {
                    binding.portalSettingpwdChangeAccountInput.setText(AppPreferences.getInstance().getBindPhone())
                    binding.portalSettingpwdChangeAccountInput.isEnabled = false
                }
                // INVISIBLE keeps the link's space in the layout, while disabling stops a switch
                // to the other recovery channel.
                if (isOnlyBind) {
                    binding.portalSettingpwdChageToforgot.visibility = View.INVISIBLE
                    binding.portalSettingpwdChageToforgot.isEnabled = false
                }
            }
            5 -> {

                // @ Forget Password (e-mail)
                binding.titleBar.nativeTitleBarText.text = getString(R.string.retrieve_password)
                binding.portalSettingpwdChangeType.visibility = View.VISIBLE
                binding.portalSettingpwdChangeAccountGroup.visibility = View.VISIBLE
                // The country code prefix only applies to phone numbers, so the e-mail page hides
                // it.
                binding.countryCodeText.visibility = View.GONE
                binding.portalSettingpwdChangeAccountLine.visibility = View.VISIBLE

                binding.portalSettingpwdNewpsw.text = getString(R.string.new_pwd)
                binding.portalSettingpwdNewpswInput.hint = getString(R.string.please_input_new_pwd)
                binding.portalSettingpwdChangeType.text = getString(R.string.e_mail)
                binding.portalSettingpwdOldpwd.text = getString(R.string.verity_code)

                binding.portalSettingpwdOldpwdInput.hint = getString(R.string.please_input_verity_code)
                binding.portalSettingpwdChangeAccountInput.hint = getString(R.string.please_input_your_email)
                binding.portalSettingpwdChageToforgot.text = getString(R.string.phone_retry_pwd)
                if (fromSetting) {
                    binding.portalSettingpwdChangeAccountInput.setText(AppPreferences.getInstance().getBindEmail())
                    binding.portalSettingpwdChangeAccountInput.isEnabled = false
                }
                if (isOnlyBind) {
                    binding.portalSettingpwdChageToforgot.visibility = View.INVISIBLE
                    binding.portalSettingpwdChageToforgot.isEnabled = false
                }
                binding.portalSettingpwdOldpwdInput.inputType = 2
                binding.portalSettingpwdOldpwdInputChebox.visibility = View.GONE
            }
        }
        // Each check box is paired with its input; the old-password check box is hidden in every
        // mode except 3.
        DateUtils.bindPasswordToggle(binding.portalSettingpwdOldpwdInputChebox, binding.portalSettingpwdOldpwdInput)
        DateUtils.bindPasswordToggle(binding.newPswCheckBox, binding.portalSettingpwdNewpswInput)
        DateUtils.bindPasswordToggle(binding.repeatPswCheckBox, binding.portalSettingpwdRepeatpswInput)

        binding.portalSettingpwdFinish.setOnClickListener(this)
        binding.portalSettingpwdChageToforgot.setOnClickListener(this)
        binding.portalSettingpwdChangeVerifyTime.setOnClickListener(this)
    }

    private fun changeListener() {
        // Trimming means an input of only spaces counts as empty. This watcher also enables the
        // code button, so a code cannot be requested without an account.
        binding.portalSettingpwdChangeAccountInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                account = s.toString().trim()
                accountFilleds = !TextUtils.isEmpty(account)
                binding.portalSettingpwdChangeVerifyTime.isEnabled = !TextUtils.isEmpty(account)
                initButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // This one input carries the old password in mode 3 and the verification code in modes 4
        // and 5.
        binding.portalSettingpwdOldpwdInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                change = s.toString().trim()
                changeFilleds = !TextUtils.isEmpty(change)
                initButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.portalSettingpwdNewpswInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                passwod = s.toString().trim()
                passwordFilleds = !TextUtils.isEmpty(passwod)
                initButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.portalSettingpwdRepeatpswInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                confirm = s.toString().trim()
                confirmFilleds = !TextUtils.isEmpty(confirm)
                initButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * With nothing bound, the link is hidden and forgotType stays 0; a phone alone gives 1, an
     * e-mail alone 2, both 3. Each case that returns sets the link text.
     */
    private fun initForgot() {
        val phone = AppPreferences.getInstance().getBindPhone()
        val email = AppPreferences.getInstance().getBindEmail()

        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            binding.portalSettingpwdChageToforgot.visibility = View.INVISIBLE
            binding.portalSettingpwdChageToforgot.isClickable = false
            return
        }

        if (TextUtils.isEmpty(email)) {
            forgotType = 1
            binding.portalSettingpwdChageToforgot.text = getString(R.string.phone_retry_pwd)
            return
        }

        if (TextUtils.isEmpty(phone)) {
            forgotType = 2
            binding.portalSettingpwdChageToforgot.text = getString(R.string.unbind_phone_use_email)
            return
        }

        // With both bound, the link keeps the text set just before this call.
        forgotType = 3
    }

    private fun initTitleBar() {
        binding.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        binding.titleBar.nativeTitleBarBack.setOnClickListener(this)
    }

    // Countdown shown on the verification code button
    private val timer: ReacquireCountDownTimer by lazy {
        // Runs for 60000 ms with 100 ms ticks on the code button; it is started only after
        // onTokenReceived stores a token.
        ReacquireCountDownTimer(this, 60000L, 100L, binding.portalSettingpwdChangeVerifyTime, true)
    }

    /**
     * Example: in mode 3 with the old password and new password typed but the repeat empty,
     * confirmFilleds is false, so the finish button stays disabled.
     */
    private fun initButtonState() {
        when (passwadType) {
            1, 2, 6 -> binding.portalSettingpwdFinish.isEnabled =
                passwordFilleds && confirmFilleds
            3 -> binding.portalSettingpwdFinish.isEnabled =
                changeFilleds && passwordFilleds && confirmFilleds
            4, 5 -> binding.portalSettingpwdFinish.isEnabled =
                accountFilleds && changeFilleds && passwordFilleds && confirmFilleds
        }
    }

    override fun onClick(v: View?) {
        // A null view has no id, so it matches no branch and the click is ignored.
        when (v?.id) {
            // @ Return or skip
            R.id.native_title_bar_back, R.id.native_title_rigth_tv -> if (passwadType == 2) {
                val dialogMsg = getString(R.string.sure_jump_seting_pwd)
                val dialogTrue = getString(R.string.sure)
                val dialogFalse = getString(R.string.cancel)
                showConfirmDialog(dialogMsg, dialogTrue, dialogFalse)
            } else {
                finish()
            }
            // @ Finished
            R.id.portal_settingpwd_finish -> if (ClickFilter.isValidClick()) {
                submit()
            }
            // @ Forget
            R.id.portal_settingpwd_chage_toforgot -> if (ClickFilter.isValidClick()) {
                // Example: mode 3 from settings with only a phone bound (forgotType 1) opens mode
                // 4 with onlyBind set, so the new page cannot switch channels; forgotType 0 or 2
                // opens mode 5 instead.
                if (fromSetting && forgotType != 3 && passwadType != 4 && passwadType != 5) {
                    start(
                        this,
                        if (forgotType == 1) {
                            4
                        } else {
                            5
                        }, fromSetting = fromSetting, onlyBind = true
                    )
                } else {
                    // Otherwise the link toggles channels: mode 4 opens 5, and any other mode,
                    // including 3 with both bound, opens 4. No token is passed, so the new page's
                    // exPwd is empty.
                    start(
                        this,
                        if (passwadType != 4) {
                            4
                        } else {
                            5
                        }, fromSetting = fromSetting
                    )
                }
                // The current page always finishes, so the new page replaces it instead of
                // stacking on top.
                finish()
            }
            // @ Check Code
            R.id.portal_settingpwd_change_verify_time -> {
                if (!ClickFilter.isValidClick()) {
                    return
                }
                // Only recovery pages own forgotPresenter, so elsewhere the tap does nothing.
                // Example: account 12345 on the phone page is sent as 86-12345, while an e-mail
                // page sends the address unchanged with the e-mail verify type.
                if (forgotPresenter != null) {
                    PortalLoadingDialog.getInstance().showLoading(this)
                    var acc = account
                    var verifyType = VerifyType.RETRIEVEPWDPHONE
                    if (passwadType == 4) {
                        acc = countryCode + acc
                    } else {
                        verifyType = VerifyType.RETRIEVEPWDEMAIL
                    }
                    forgotPresenter!!.sendVcc(acc, verifyType)
                }
            }
        }
    }

    // @ Submit operation
    private fun submit() {
        // Every mode compares the trimmed new password with its trimmed repeat before any call, so
        // a mismatch never reaches a presenter.
        when (passwadType) {
            1 -> {
                // @ Set the password
                if (TextUtils.equals(passwod, confirm)) {
                    if (changePresenter != null) {
                        PortalLoadingDialog.getInstance().showLoading(this)
                        // The intent token is sent along with the new password.
                        changePresenter!!.setPassword(passwod, exPwd)
                    }
                } else {
                    b_2.c(this, getString(R.string.pwd_not_equals))
                }
            }
            3 -> {
                // @ Change Password
                if (TextUtils.equals(passwod, confirm)) {
                    if (changePresenter != null) {
                        PortalLoadingDialog.getInstance().showLoading(this)
                        // change holds the old password here, since the old-password row is shown
                        // in mode 3.
                        changePresenter!!.changePassword(change, passwod)
                    }
                } else {
                    b_2.c(this, getString(R.string.pwd_not_equals))
                }
            }
            2, 6 -> {
                // @ After successfully logging in, initialize the password
                if (TextUtils.equals(passwod, confirm)) {
                    if (changePresenter != null) {
                        PortalLoadingDialog.getInstance().showLoading(this)
                        // Modes 2 and 6 send only the new password, with no old password or token.
                        changePresenter!!.initPassword(passwod)
                    }
                } else {
                    b_2.c(this, getString(R.string.pwd_not_equals))
                }
            }
            4, 5 -> {
                // @ Find the Password
                if (TextUtils.isEmpty(token)) {
                    b_2.c(this, getString(R.string.get_verfycode_first))
                    return
                }
                if (TextUtils.equals(passwod, confirm)) {
                    if (forgotPresenter != null) {
                        PortalLoadingDialog.getInstance().showLoading(this)
                        // change here is the verification code typed into the reused old-password
                        // input.
                        forgotPresenter!!.verifyVcc(
                            token,
                            change,
                            if (passwadType == 4) VerifyType.RETRIEVEPWDPHONE else VerifyType.RETRIEVEPWDEMAIL,
                            passwod
                        )
                    }
                } else {
                    b_2.c(this, getString(R.string.pwd_not_equals))
                }
            }
            else -> {
                //@ Return to login and jump out of the current login page
                openActivityAndFinish(LoginActivity::class.java)
            }
        }
    }
    /**
     * Exit the current login page and jump to the login page. keep runs after the preferences are
     * cleared, so what it saves reaches the login page.
     */
    private fun exitToLogin(keep: () -> Unit = {}) {
        (application as FrameApplication).finishActivitiesExcept(this)
        // finishActivitiesExcept leaves this page as the only one still open, then the stored
        // preferences are wiped.
        AppPreferences.getInstance().clear()
        keep()
        // The login page is opened before this page finishes, since every other activity was
        // already closed above.
        openActivity(LoginActivity::class.java)
        finish()
    }

    private fun showConfirmDialog(message: String, sure: String, cancel: String) {
        // The dialog's listeners are attached only on the first build; later calls just refresh
        // its texts through updateContent.
        if (confirmDiag == null) {
            confirmDiag = ConfirmDialog(this, false)
            confirmDiag!!.setMessage(message)
            confirmDiag!!.setYesButton(sure, object : ConfirmDialog.YesListener {
                override fun onClick() {
                    confirmDiag!!.dismiss()
                    // Confirming skips setting a password and goes straight to the main page,
                    // finishing this one.
                    openActivityAndFinish(PortalMainActivity::class.java)
                }
            })
            confirmDiag!!.setNoButton(cancel, object : ConfirmDialog.NoListener {
                override fun onClick() {
                    confirmDiag!!.dismiss()
                }
            })
        } else {
            confirmDiag!!.updateContent(message, cancel, sure)
        }
        confirmDiag!!.show()
    }

    /**
     * The token is kept for submit and the countdown starts; the guard ties this callback to the
     * recovery pages.
     */
    override fun onTokenReceived(token: String) {
        if (forgotPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            this@SetChangeForgotPwdActivity.token = token
            timer.start()
        }
    }

    /**
     * The presenter null check ties this callback to the password pages; modes 4 and 5 report
     * through onVerifySuccess instead.
     */
    override fun onSuccess() {
        if (changePresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, getString(R.string.setting_succeed))

            when (passwadType) {
                3 -> {
                    AppPreferences.getInstance().setPassword(passwod)
                    // After a change, every other page is closed and the preferences cleared
                    // before the login page opens.
                    exitToLogin()
                }
                // A successful mode 2 continues to the main page.
                2 -> openActivityAndFinish(PortalMainActivity::class.java)
                1, 6 -> {
                    // Modes 1 and 6 hand the new password back to the caller under the pwd extra
                    // instead of opening another page.
                    setResult(RESULT_OK, Intent().putExtra("pwd", passwod))
                    finish()
                }
            }
        }
    }

    /**
     * After recovery, the login type is set to 1 for the phone page and 2 for e-mail, and the
     * typed account and new password are stored through the keep callback.
     */
    override fun onVerifySuccess() {
        if (forgotPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            exitToLogin {
                AppPreferences.getInstance()
                    .setLoginType(if (passwadType == 4) 1 else 2)
                AppPreferences.getInstance().setUsername(account)
                AppPreferences.getInstance().setPassword(passwod)
            }
        }
    }

    /**
     * Only password pages react here; the recovery pages report errors through showError and
     * onVerifyFailed.
     */
    override fun showError8(error: String) {
        if (changePresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, error)
        }
    }

    /**
     * Only recovery pages react here, mirroring showError8 for the password presenter.
     */
    override fun showError(error: String) {
        if (forgotPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, error)
        }
    }

    /**
     * timer.cancel runs before _binding is cleared because the lazy timer reads binding when first
     * touched, which happens here if no code was ever requested.
     */
    override fun onDestroy() {
        super.onDestroy()

        timer.cancel()
        _binding = null
        // Only one presenter exists per page, so each detach is guarded by its own null check.
        if (changePresenter != null) {
            changePresenter!!.detachView()
        }
        if (forgotPresenter != null) {
            forgotPresenter!!.detachView()
        }
    }

    override fun onDataLoadFailed() {}

    override fun onDataSaved(types: List<SaveType>) {}

    override fun onDataUpdated(types: List<UpdateType>) {}

    /**
     * An error text of exactly "false" is replaced by the generic failure message; any other text
     * is shown as it came.
     */
    override fun onVerifyFailed(error: String) {
        if (forgotPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            if (TextUtils.equals("false", error)) {
                b_2.d(this, getString(R.string.verification_failed))
            } else {
                b_2.d(this, error)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so mode 2 cannot be left by back without the
        // confirmation dialog.
        if (passwadType == 2 && KeyEvent.KEYCODE_BACK == keyCode) {
            val dialogMsg = getString(R.string.sure_jump_seting_pwd)
            val dialogTrue = getString(R.string.sure)
            val dialogFalse = getString(R.string.cancel)
            showConfirmDialog(dialogMsg, dialogTrue, dialogFalse)

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Entry points for SetChangeForgotPwdActivity
     */
    companion object LAUNCHER {
        /**
         * Starts the page from any context, using the same defaults as createIntent.
         */
        fun start(
                context: Context,
                passwordType: Int,
                token: String = "",
                fromSetting: Boolean = false,
                onlyBind: Boolean = false
        ) {
            context.startActivity(
                    createIntent(
                            context,
                            passwordType,
                            token,
                            fromSetting,
                            onlyBind
                    )
            )
        }

        /**
         * The extra keys, including the spelling passwadType, must match those read in
         * initIntentData; token becomes exPwd on the new page.
         */
        fun createIntent(
                context: Context,
                passwordType: Int,
                token: String = "",
                fromSetting: Boolean = false,
                onlyBind: Boolean = false
        ): Intent = Intent(context, SetChangeForgotPwdActivity::class.java).apply {
            putExtra("passwadType", passwordType)
            putExtra("token", token)
            putExtra("fromSetting", fromSetting)
            putExtra("isOnlyBind", onlyBind)
        }
    }
}
