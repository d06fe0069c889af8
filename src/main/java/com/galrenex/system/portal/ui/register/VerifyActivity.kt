/*
 * Runs a one-time-code verification screen for several account flows, chosen by a VerifyType
 * extra. On start it reads the extras, attaches a VerifyPresenter, titles the screen for the flow
 * and requests a code. The presenter answers through onTokenReceived, which stores a token and
 * starts the resend countdown. When all six code boxes are filled, the code is sent with that
 * token, and onVerifySuccess either closes with RESULT_OK or opens the next screen for a result,
 * which onActivityResult passes back up. Every presenter callback returns early once onDestroy has
 * cleared the presenter.
 */
package com.galrenex.system.portal.ui.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.account.verify.VerifyCodeInput
import app.account.verify.VerifyPresenter
import app.account.verify.VerifyView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.ReacquireCountDownTimer
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.VerifyBinding
import com.galrenex.system.portal.ui.changgebind.BindingReplaceEmailPhoneActivity
import com.galrenex.system.portal.ui.password.SetChangeForgotPwdActivity
import com.galrenex.system.portal.ui.verity.verifyPassword.VerifyPasswordActivity

class VerifyActivity : BaseActivity(), View.OnClickListener, VerifyView {

    /**
     * Builds the launch Intent. The extra keys here must match those read in readIntentExtras, and
     * oldToken is an empty string when the caller passes none.
     */
    companion object IntentLauncher {
        fun createIntent(
            context: Context,
            verifyType: VerifyType,
            account: String,
            oldToken: String = ""
        ): Intent {
            return Intent(context, VerifyActivity::class.java).apply {
                putExtra("isphoneVerify", verifyType)
                putExtra("account", account)
                putExtra("oldToken", oldToken)
            }
        }
    }

    private var binding: VerifyBinding? = null
    /**
     * Throws if called before getLayoutView stores the binding or after onDestroy clears it.
     */
    private fun requireBinding(): VerifyBinding = binding!!
    private var presenter: VerifyPresenter? = null
    private var account = ""
    private var oldToken = ""
    private var verifyType = VerifyType.PHONEREGISTER

    /**
     * Lazy, so it is built only after the binding exists. It is first touched in onTokenReceived
     * or, if no token ever arrived, in onDestroy.
     */
    private val countdownTimer by lazy {
        ReacquireCountDownTimer(this, 60000L, 100L, requireBinding().portalVerifyTime, false)
    }

    /**
     * Token returned by the send-code request. It must accompany the submitted code and is handed
     * to the next screen on success.
     */
    private var verifyToken = ""


    override fun useEventBus(): Boolean  = false

    override fun onDataUpdated(types: MutableList<UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<SaveType>?) {
    }

    override fun onDataLoadFailed() {

    }

    override fun onFinish() {

    }

    override fun getLayoutId(): Int  = R.layout.activity_portal_verify

    override fun getLayoutView(): View = VerifyBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun initViews() {
        // Extras must be read first, because the title switch below and the code request both
        // depend on verifyType and account.
        readIntentExtras()
        // The presenter has to exist before requestVerifyCode, which does nothing while it is
        // null.
        presenter = VerifyPresenter(mDataManager, mEventBus).also { it.attachView(this) }

        StatusBarLayout.applyStatusBarHeight(requireBinding().portalVerifyTitleParent.nativeTitleBarLayout, this)
        requireBinding().portalVerifyTitleParent.nativeTitleBarBack.visibility = View.VISIBLE
        requireBinding().portalVerifyTitleParent.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }

        // Only CHANGEPHONE and CHANGEEMAIL show the link for a code that never arrived. The two
        // registration flows leave the title bar text as the layout set it.
        when (verifyType) {
            VerifyType.PHONEREGISTER -> {
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.input_verity_code)
            }

            VerifyType.EMAILREGISTER -> {
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.input_verity_code)
            }

            VerifyType.BINDPHONE -> {
                requireBinding().portalVerifyTitleParent.nativeTitleBarText.text =
                    getString(R.string.bind_phone_number)
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.input_verity_code)
            }

            VerifyType.BINDEMAIL -> {
                requireBinding().portalVerifyTitleParent.nativeTitleBarText.text =
                    getString(R.string.bind_mailbox)
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.input_verity_code)
            }

            VerifyType.CHANGEPHONE -> {
                requireBinding().portalVerifyTitleParent.nativeTitleBarText.text =
                    getString(R.string.change_phone_number)
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.verify_current_phone_number)
                requireBinding().portalVerifyUnreceviCode.visibility = View.VISIBLE
                requireBinding().portalVerifyUnreceviCode.setOnClickListener(this@VerifyActivity)
            }

            VerifyType.CHANGEEMAIL -> {
                requireBinding().portalVerifyTitleParent.nativeTitleBarText.text =
                    getString(R.string.change_mailbox)
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.verify_current_email)
                requireBinding().portalVerifyUnreceviCode.visibility = View.VISIBLE
                requireBinding().portalVerifyUnreceviCode.setOnClickListener(this@VerifyActivity)
            }

            VerifyType.CHANGEPHONENEW -> {
                requireBinding().portalVerifyTitleParent.nativeTitleBarText.text =
                    getString(R.string.change_phone_number)
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.input_verity_code)
            }

            VerifyType.CHANGEEMAILNEW -> {
                requireBinding().portalVerifyTitleParent.nativeTitleBarText.text =
                    getString(R.string.change_mailbox)
                requireBinding().portalVerifyTitle.text =
                    getString(R.string.input_verity_code)
            }
            else -> {

            }
        }
        
        // The code is requested as soon as the screen opens. The countdown starts only when the
        // token comes back.
        requestVerifyCode()

        // Phone accounts come as "countryCode-phoneNumber"; show them as "+countryCode phoneNumber"
        var showAccount = account
        // Example: "86-13800000000" becomes "86 13800000000" and then "+86 13800000000". An
        // account that already contains "+" keeps it, and one without "-" is shown unchanged.
        if (showAccount.contains("-")) {
            showAccount = showAccount.replace("-", " ")
            if (!showAccount.contains("+")) {
                showAccount = "+$showAccount"
            }
        }
        val accountHint = getString(R.string.verify_phone_hint)
        // The text "countryCode phoneNumber" in the hint resource is replaced by the formatted
        // account, which showAccountHint then highlights.
        showAccountHint(accountHint.replace("countryCode phoneNumber", showAccount), showAccount)
        setupCodeInput()
        requireBinding().portalVerifyTime.setOnClickListener(this)
    }

    private fun readIntentExtras() {
        // The cast throws if the extra is missing, so every launch must supply a VerifyType.
        // Absent strings become empty.
        verifyType = intent.getSerializableExtra("isphoneVerify") as VerifyType
        account = intent.getStringExtra("account").orEmpty()
        oldToken = intent.getStringExtra("oldToken").orEmpty()
    }

    private fun setupCodeInput() {
        // Six input boxes are paired with six line views by list position. The code is submitted
        // only when the listener reports isComplete, and at that point code is asserted non-null.
        VerifyCodeInput(
            mutableListOf(
                requireBinding().verifyCodeGroup.codeInput1,
                requireBinding().verifyCodeGroup.codeInput2,
                requireBinding().verifyCodeGroup.codeInput3,
                requireBinding().verifyCodeGroup.codeInput4,
                requireBinding().verifyCodeGroup.codeInput5,
                requireBinding().verifyCodeGroup.codeInput6
            ), mutableListOf(
                requireBinding().verifyCodeGroup.codeLine1,
                requireBinding().verifyCodeGroup.codeLine2,
                requireBinding().verifyCodeGroup.codeLine3,
                requireBinding().verifyCodeGroup.codeLine4,
                requireBinding().verifyCodeGroup.codeLine5,
                requireBinding().verifyCodeGroup.codeLine6
            ),
            this
        ).setOnEditInputAllListener(object : VerifyCodeInput.OnInputCompleteListener {
            override fun onInputComplete(code: String?, isComplete: Boolean) {
                if (isComplete) {
                    submitVerifyCode(code!!)
                }
            }
        })
    }

    private fun showAccountHint(hint: String, account: String) {
        // Both spans cover exactly the account's characters, from its first occurrence in the hint
        // to that index plus its length.
        val accountIndex = hint.indexOf(account)
        val spannableString = SpannableString(hint)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.drak_1b)),
            accountIndex,
            accountIndex + account.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            accountIndex,
            accountIndex + account.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireBinding().hintText.text = spannableString
    }

    /**
     * Shows the loading dialog and asks for a code. The dialog is dismissed in onTokenReceived,
     * showError or onVerifyFailed.
     */
    private fun requestVerifyCode() {
        presenter?.let {
            PortalLoadingDialog.getInstance().showLoading(this)
            it.sendVcc(account, verifyType, oldToken)
        }
    }

    /**
     * Sends the entered code together with the token from the last send request and the current
     * verifyType.
     */
    private fun submitVerifyCode(code: String) {
        presenter?.let {
            PortalLoadingDialog.getInstance().showLoading(this)
            it.verifyVcc(verifyToken, code, verifyType)
        }
    }

    override fun onVerifySuccess() {
        // A null presenter means the activity has been destroyed, so late callbacks are ignored.
        presenter ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        // The registration flows hand the token to the password screen, and CHANGEPHONE and
        // CHANGEEMAIL hand it to the rebinding screen, both for a result. BINDPHONE, BINDEMAIL,
        // CHANGEPHONENEW and CHANGEEMAILNEW finish here with RESULT_OK.
        when (verifyType) {
            VerifyType.PHONEREGISTER -> {
                startActivityForResult(SetChangeForgotPwdActivity.LAUNCHER.createIntent(
                     this, 1, verifyToken),8241)


            }

            VerifyType.EMAILREGISTER -> {
                startActivityForResult(SetChangeForgotPwdActivity.LAUNCHER.createIntent(
                     this, 1, verifyToken),8241)

            }

            VerifyType.BINDPHONE -> {
                b_2.d(this, getString(R.string.bind_success))
                setResult(RESULT_OK)
                finish()
            }

            VerifyType.BINDEMAIL -> {
                b_2.d(this, getString(R.string.bind_success))
                setResult(RESULT_OK)
                finish()
            }

            VerifyType.CHANGEPHONE -> {
                // The first boolean is false here and true in the CHANGEEMAIL branch below.
                // Request code 8261 is matched in onActivityResult.
                startActivityForResult(BindingReplaceEmailPhoneActivity.createIntent(
                    this,
                    false,
                    false,
                    verifyToken
                ),8261)
            }

            VerifyType.CHANGEEMAIL -> {
                startActivityForResult(BindingReplaceEmailPhoneActivity.createIntent(
                    this,
                    true,
                    false,
                    verifyToken
                ),8261
                )
            }

            VerifyType.CHANGEPHONENEW -> {
                b_2.d(this, getString(R.string.bind_success))
                setResult(RESULT_OK)
                finish()
            }

            VerifyType.CHANGEEMAILNEW -> {
                b_2.d(this, getString(R.string.bind_success))
                setResult(RESULT_OK)
                finish()
            }

            else -> {

            }
        }
    }

    override fun onVerifyFailed(msg: String) {
        presenter ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        // A message of exactly "false" is replaced by the localized verification-failed string.
        // Any other message is shown as is.
        if (TextUtils.equals("false", msg)) {
            b_2.d(this, getString(R.string.verification_failed))
        } else {
            b_2.d(this, msg)
        }
    }

    override fun showError(msg: String) {
        presenter ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        // An empty message only dismisses the dialog.
        if (!TextUtils.isEmpty(msg)) {
            b_2.d(this, msg)
        }
    }

    override fun onTokenReceived(token: String) {
        presenter ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        verifyToken = token
        // The countdown is started each time a token arrives, so a resend through the timer view
        // starts it again.
        countdownTimer.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For 8241 the result data is required and forwarded to this activity's caller. For 8261
        // only RESULT_OK is passed on. Any other result leaves this screen open.
        if (requestCode == 8241 && resultCode == RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (requestCode ==8261 && resultCode== Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.portal_verify_time -> {
                // Taps rejected by ClickFilter do not trigger another code request.
                if (!ClickFilter.isValidClick()) {
                    return
                }
                requestVerifyCode()
            }

            R.id.portal_verify_unrecevi_code -> {
                if (ClickFilter.isValidClick()) {
                    // The flag is true only in the CHANGEEMAIL flow. The result returns under 8261
                    // and closes this screen with RESULT_OK.
                    val intent = VerifyPasswordActivity.createIntent(
                        this@VerifyActivity,
                        VerifyType.CHANGEEMAIL == verifyType
                    )
                    startActivityForResult(intent,


                        8261)
                }
            }

            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the binding is cleared, because its lazy creation reads
        // the binding and would throw once it is null.
        countdownTimer.cancel()
        presenter?.detachView()
        // Clearing the presenter makes later callbacks return early.
        presenter = null
        this.binding = null
    }

}
