/*
 * Lets the user enter a phone number or email address, either to bind it for the first time or to
 * replace an existing one, as chosen by the launching intent. initViews reads the extras, sets the
 * texts for the chosen flow and wires up input and clicks. A click asks AccountCheckPresenter
 * whether the account can be registered, and the presenter replies through onAccountAvailable or
 * onAccountError. On success VerifyActivity is opened. Only an OK result from it updates local
 * storage, returns RESULT_OK and finishes this screen.
 */
package com.galrenex.system.portal.ui.changgebind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.BindPhoneEmailBinding
import com.galrenex.system.portal.ui.register.AccountCheckPresenter
import com.galrenex.system.portal.ui.register.AccountCheckView
import com.galrenex.system.portal.ui.register.VerifyActivity
import com.galrenex.system.portal.ui.register.VerifyType

class BindingReplaceEmailPhoneActivity : BaseActivity(), AccountCheckView {

    private var presenter: AccountCheckPresenter? = null
    private var binding: BindPhoneEmailBinding? = null
    /**
     * Throws NullPointerException if read before getLayoutView has inflated and stored binding.
     */
    private val getBinding: BindPhoneEmailBinding get() = binding!!
    private var isEmail: Boolean = false

    /** true = 首次绑定流程，false = 换绑流程 */
    private var isFromBind: Boolean = true

    /**
     * Trimmed copy of the input field, updated on every text change and read later by sendCode,
     * onAccountAvailable and saveContactIfChanged.
     */
    private var inputValue: String = ""

    /** 换绑流程传入的旧凭证，随验证页面一起传递 */
    private var oldToken: String = ""

    override fun getLayoutView(): View {
        binding = BindPhoneEmailBinding.inflate(layoutInflater)
        return getBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_bindphone_email
    }

    override fun initViews() {
        // The presenter reports back through the AccountCheckView callbacks of this activity, so
        // it is attached here and detached in onDestroy.
        presenter = AccountCheckPresenter(mDataManager, mEventBus)
        presenter?.attachView(this)

        isEmail = intent.getBooleanExtra("isEmail", false)
        // Defaults to true, so an intent without this extra runs the first-binding flow.
        isFromBind = intent.getBooleanExtra("isFromBind", true)
        oldToken = intent.getStringExtra("oldToken") ?: ""

        StatusBarLayout.applyStatusBarHeight(getBinding.titleBar.nativeTitleBarLayout, this)

        getBinding.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        getBinding.titleBar.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }

        // Title, heading, note and hint each pick one of four strings, from the flow (bind or
        // change) and the kind of contact (email or phone).
        if (isFromBind) {
            getBinding.titleBar.nativeTitleBarText.text =
                getString(if (isEmail) R.string.bind_mailbox else R.string.bind_phone_number)
            getBinding.bindingPhoneEmailBigtitle.text =
                getString(if (isEmail) R.string.enter_email else R.string.input_phone_number)
            getBinding.bindingPhoneEmailAfterBind.text =
                getString(if (isEmail) R.string.after_bind_email else R.string.bind_phone_after)
            getBinding.bindingPhoneEmailInput.hint =
                getString(if (isEmail) R.string.please_input_your_email else R.string.please_input_your_phone_number)
        } else {
            getBinding.titleBar.nativeTitleBarText.text =
                getString(if (isEmail) R.string.change_mailbox else R.string.change_phone_number)
            getBinding.bindingPhoneEmailBigtitle.text =
                getString(if (isEmail) R.string.input_new_email else R.string.input_new_phone_number)
            getBinding.bindingPhoneEmailAfterBind.text =
                getString(if (isEmail) R.string.after_change_email else R.string.after_change_phone_number)
            getBinding.bindingPhoneEmailInput.hint =
                getString(if (isEmail) R.string.please_input_new_email else R.string.please_input_new_phone_number)
        }

        // The country code views are hidden only for email. Phone input switches to a numeric
        // keyboard instead.
        if (isEmail) {
            getBinding.bindPhoneEmailCountryCode.visibility = View.GONE
            getBinding.bindPhoneEmailCountryCodeLine.visibility = View.GONE
            getBinding.bindPhoneEmailCountryArrow.visibility = View.GONE
        } else {
            getBinding.bindingPhoneEmailInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        getBinding.bindingPhoneEmailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputValue = s.toString().trim()
                // The button is enabled only while the trimmed text is not empty, so typing "  "
                // leaves it disabled.
                getBinding.bindingPhoneEmailBt.isEnabled = !TextUtils.isEmpty(inputValue)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        getBinding.bindingPhoneEmailBt.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                sendCode()
            }
        }

        DateUtils.addInputFilter(getBinding.bindingPhoneEmailInput)
        DateUtils.setupKeyboardAction(this, getBinding.bindingPhoneEmailInput)
    }

    private fun sendCode() {
        presenter?.let {
            // This loading dialog is dismissed in onAccountAvailable or onAccountError.
            PortalLoadingDialog.getInstance().showLoading(this)
            // 首次绑定和换绑流程均先检测账号
            val originValue =
                if (!isEmail) "86-$inputValue" else inputValue
            it.checkAccountRegistrable(originValue, !isEmail)
        }
    }

    override fun onAccountAvailable() {
        presenter?.let {
            PortalLoadingDialog.getInstance().dismissDialog()
            // Bind flow uses BINDEMAIL or BINDPHONE. Change flow uses CHANGEEMAILNEW or
            // CHANGEPHONENEW, which verify the new account.
            val verifyType = if (isFromBind) {
                // 首次绑定流程
                if (isEmail) VerifyType.BINDEMAIL else VerifyType.BINDPHONE
            } else {
                // 换绑新账号验证码
                if (isEmail) VerifyType.CHANGEEMAILNEW else VerifyType.CHANGEPHONENEW
            }
            // Built the same way as in sendCode, so the verify page receives the same value that
            // was just checked.
            val account = if (!isEmail) "86-$inputValue" else inputValue
            // oldToken is passed along unchanged, and is empty for the bind flow unless the caller
            // set it. The outcome returns to onActivityResult under REQUEST_CODE_VERIFY.
            startActivityForResult(
                VerifyActivity.createIntent(
                    this,
                    verifyType,
                    account,
                    oldToken
                ),
                REQUEST_CODE_VERIFY
            )
        }
    }

    private fun saveContactIfChanged() {
        // Only the change flow touches local storage. A first binding leaves the stored username
        // as it is.
        if (!isFromBind) {
            // 同步更新本地存储的账号显示
            val loginType = SharePreferenceUtil.getInstance().loginType
            // The stored username is replaced only when the login type matches the kind of contact
            // changed: type 2 with email, type 1 with phone. The raw input is saved, without the
            // "86-" prefix.
            if (isEmail && loginType == 2) {
                SharePreferenceUtil.getInstance().setUsername(inputValue)
            } else if (loginType == 1 && !isEmail) {
                SharePreferenceUtil.getInstance().setUsername(inputValue)
            }
        }
    }

    override fun onAccountError(msg: String) {
        presenter?.let {
            PortalLoadingDialog.getInstance().dismissDialog()
            // An empty message falls back to the "already used" string for phone or email.
            if (TextUtils.isEmpty(msg)) {
                b_2.d(
                    this,
                    getString(if (!isEmail) R.string.phone_number_used else R.string.email_used)
                )
            } else {
                b_2.d(this, msg)
            }
        }
    }

    /**
     * These data callbacks are left empty, since this screen only reacts to the account-check
     * callbacks.
     */
    override fun onDataUpdated(types: List<UpdateType>?) {}
    override fun onDataSaved(types: List<SaveType>?) {}
    override fun onDataLoadFailed() {}

    /**
     * Returns false, so this screen does not take part in the event bus.
     */
    override fun useEventBus(): Boolean {
        return false
    }

    override fun onFinish() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed verification is ignored, so this screen stays open and the user
        // can try again.
        if (requestCode == REQUEST_CODE_VERIFY && resultCode == Activity.RESULT_OK) {
            saveContactIfChanged()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so that presenter callbacks arriving after destruction do not reach
        // this activity.
        presenter?.detachView()
    }

    companion object launcher {
        /**
         * Pairs the startActivityForResult call in onAccountAvailable with the check in
         * onActivityResult.
         */
        private const val REQUEST_CODE_VERIFY = 8261

        /**
         * @param isEmail true=邮箱，false=手机号
         * @param isFromBind true=首次绑定流程，false=换绑流程
         * @param oldToken 换绑流程的旧凭证
         */
        fun createIntent(
            context: Context,
            isEmail: Boolean,
            isFromBind: Boolean = true,
            oldToken: String = ""
        ): Intent {
            // These extra keys must match the ones read in initViews. A missing one falls back to
            // false, true or "" there.
            val intent = Intent(context, BindingReplaceEmailPhoneActivity::class.java)
            intent.putExtra("isEmail", isEmail)
            intent.putExtra("isFromBind", isFromBind)
            intent.putExtra("oldToken", oldToken)
            return intent
        }
    }
}
