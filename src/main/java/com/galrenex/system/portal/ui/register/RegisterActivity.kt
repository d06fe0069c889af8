/*
 * Drives the first step of sign-up. The user picks phone or email, types an account, ticks the
 * agreement and taps next, which asks AccountCheckPresenter whether the account can be registered.
 * An available account opens VerifyActivity with request code 8241. When that returns OK, this
 * screen hands the account, the mode and, for phones, the country code back to its own caller and
 * closes. The fields isPhone, countryCode and account are the shared state: onClick and
 * changeLoginType switch the mode, onActivityResult updates the country code, and handleNextStep
 * stores the account that the later callbacks reuse.
 */
package com.galrenex.system.portal.ui.register

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalRegisterBinding
import com.galrenex.system.portal.ui.register.countryCode.CountryRegionActivity

class RegisterActivity : BaseActivity(), View.OnClickListener, AccountCheckView {
    /**
     * Set in getLayoutView and cleared in onDestroy, and binding throws a NullPointerException if
     * read outside that window.
     */
    private var _binding: PortalRegisterBinding? = null
    val binding: PortalRegisterBinding
        get() = _binding!!
    /**
     * Created and attached in initViews and detached in onDestroy. The ?. blocks below are skipped
     * while it is null.
     */
    private var presenter: AccountCheckPresenter? = null
    /**
     * True means phone mode, which is the starting mode, and only changeLoginType flips it.
     */
    private var isPhone = true
    /**
     * Holds the trimmed input captured by handleNextStep, which is reused when opening
     * verification and when returning the result.
     */
    private var account: String = ""

    override fun getLayoutId() = R.layout.activity_portal_register
    override fun onFinish() {}
    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {}
    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {}
    override fun onDataLoadFailed() {}
    override fun useEventBus(): Boolean = false

    override fun getLayoutView(): View {
        _binding = PortalRegisterBinding.inflate(layoutInflater)
        return binding.root
    }

    private var isAgreed = false
    /**
     * Default dialing code with its leading plus, shown in the country code view and replaced by
     * the CountryRegionActivity result.
     */
    private var countryCode = "+86"
    override fun initViews() {
        // The presenter is attached before any listener is set, so a later tap on next always has
        // a view to call back.
        presenter = AccountCheckPresenter(mDataManager, mEventBus).apply {
            attachView(this@RegisterActivity)
        }
        binding.deleteButton.setOnClickListener(this)
        binding.portalRegisterNextTep.setOnClickListener(this)
        binding.portalRegisterCountryCode.setOnClickListener(this)
        binding.portalRegisterTypePhone.setOnClickListener(this)
        binding.portalRegisterTypeEmail.setOnClickListener(this)
        setupAgreementLinks()
        // The checkbox and every text edit both re-evaluate the next button, so its state follows
        // whichever of them changed last.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            isAgreed = isChecked
            refreshNextStepState()
        }
        binding.portalRegisterInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                refreshNextStepState()
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
    }

    /**
     * The next button is enabled only when the agreement is ticked and the trimmed input is not
     * empty, so typing only spaces leaves it disabled.
     */
    private fun refreshNextStepState() {
        val accountInput = binding.portalRegisterInput.text.toString().trim()
        binding.portalRegisterNextTep.isEnabled = isAgreed && !TextUtils.isEmpty(accountInput)
    }

    private fun setupAgreementLinks() {
        val textView = binding.portalRegisterAgreeRichtv
        textView.text.toString()
        val text = getString(R.string.read_agree_service_policy)
        val hookContent1 = getString(R.string.service_agreement)
        val hookContent2 = getString(R.string.privacy_policy)
        // Both link texts must occur inside the full sentence, because indexOf gives -1 when one
        // is absent and setSpan then throws for the negative start.
        val start1: Int = text.indexOf(hookContent1)
        val start2: Int = text.indexOf(hookContent2)
        val spannableString = SpannableString(text)
        // The first span opens the agreement with true and the second with false, and both draw in
        // the blue colour with no underline.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UiHelper.openAgreement(this@RegisterActivity, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.blue_3e7)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan1, start1, start1 + hookContent1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UiHelper.openAgreement(this@RegisterActivity, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.blue_3e7)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan2, start2, start2 + hookContent2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the
        // links are only coloured.
        binding.portalRegisterAgreeRichtv.movementMethod = LinkMovementMethod.getInstance()
        binding.portalRegisterAgreeRichtv.text = spannableString
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference releases the view hierarchy, so binding must not be read after
        // this point.
        _binding = null
        presenter?.detachView()
    }

    /**
     * Every branch first checks ClickFilter.isValidClick and returns when it rejects the click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.portal_register_delect -> {
                if (!ClickFilter.isValidClick()) return
                finish()
            }
            R.id.portal_register_country_code -> {
                if (!ClickFilter.isValidClick()) return
                openActivityForResult(this@RegisterActivity, CountryRegionActivity::class.java, 0x01)
            }
            R.id.portal_register_next_tep -> {
                if (!ClickFilter.isValidClick()) return
                handleNextStep()
            }
            R.id.portal_register_type_phone -> {
                // The phone tab only toggles while in email mode and the email tab only while in
                // phone mode, so tapping the current tab does nothing.
                if (!ClickFilter.isValidClick() || isPhone) return
                changeLoginType()
            }
            R.id.portal_register_type_email -> {
                if (!ClickFilter.isValidClick() || isPhone.not()) return
                changeLoginType()
            }
        }
    }

    /**
     * Flips the mode and restyles the screen. Phone mode shows the country code views, uses
     * numeric input and bolds the phone tab, while email mode hides those views, uses text input
     * and bolds the email tab. Text already typed is kept.
     */
    private fun changeLoginType() {
        isPhone = !isPhone
        if (isPhone) {
            binding.portalRegisterCountryCode.visibility = View.VISIBLE
            binding.portalRegisterCountryCodeLine.visibility = View.VISIBLE
            binding.portalRegisterCountryArrow.visibility = View.VISIBLE
            binding.portalRegisterInput.hint = getString(R.string.please_input_your_phone_number)
            binding.portalRegisterInput.inputType = InputType.TYPE_CLASS_NUMBER
            binding.portalRegisterTypePhone.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.drak_1b))
            binding.portalRegisterTypePhone.typeface = Typeface.DEFAULT_BOLD
            binding.portalRegisterTypeEmail.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.gray_color_9b))
            binding.portalRegisterTypeEmail.typeface = Typeface.DEFAULT
        } else {
            binding.portalRegisterCountryCode.visibility = View.GONE
            binding.portalRegisterCountryCodeLine.visibility = View.GONE
            binding.portalRegisterCountryArrow.visibility = View.GONE
            binding.portalRegisterInput.hint = getString(R.string.please_input_your_email)
            binding.portalRegisterInput.inputType = InputType.TYPE_CLASS_TEXT
            binding.portalRegisterTypePhone.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.gray_color_9b))
            binding.portalRegisterTypePhone.typeface = Typeface.DEFAULT
            binding.portalRegisterTypeEmail.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.drak_1b))
            binding.portalRegisterTypeEmail.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0x01 -> {
                // A cancelled picker or missing data leaves the code unchanged, and a missing
                // CountryCode extra also keeps the previous value.
                if (resultCode != Activity.RESULT_OK || null == data) return
                val resultCountryCode: String? = data.getStringExtra("CountryCode")
                countryCode = resultCountryCode ?: countryCode
                binding.portalRegisterCountryCode.text = countryCode
            }
            // 8241 is the verification request started in onAccountAvailable, and the intent it
            // returns is reused as this screen's result with the account details added.
            8241 -> {
                if (resultCode != Activity.RESULT_OK || null == data) return
                data.apply {
                    putExtra("Account", account)
                    putExtra("isPhone", isPhone)
                    if (isPhone) putExtra("CountryCode", countryCode)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
        }
    }

    private fun handleNextStep() {
        // In phone mode the check uses the code and number joined by a dash with every plus
        // removed, so +86 and 12345 give 86-12345. In email mode the input is sent as is.
        val currentAccount: String = binding.portalRegisterInput.text.toString().trim()
        this@RegisterActivity.account = currentAccount
        val accountStr = if (isPhone) "$countryCode-$currentAccount" else currentAccount
        presenter?.apply {
            // The loading dialog is shown only when a presenter exists and is dismissed in
            // onAccountAvailable or onAccountError.
            PortalLoadingDialog.getInstance().showLoading(this@RegisterActivity)
            checkAccountRegistrable(accountStr.replace("+", ""), isPhone)
        }
    }

    override fun onAccountAvailable() {
        presenter?.apply {
            PortalLoadingDialog.getInstance().dismissDialog()
            // Unlike the check request, the account passed to verification keeps the plus, so +86
            // and 12345 give +86-12345.
            startActivityForResult(
                    VerifyActivity.createIntent(
                            this@RegisterActivity,
                            if (isPhone) VerifyType.PHONEREGISTER else VerifyType.EMAILREGISTER,
                            if (isPhone) "$countryCode-$account" else account
                    ), 8241
            )
        }
    }

    override fun onAccountError(msg: String) {
        presenter?.apply {
            PortalLoadingDialog.getInstance().dismissDialog()
            // An empty message from the presenter is replaced by the local phone-used or
            // email-used text, chosen by the current mode.
            if (TextUtils.isEmpty(msg)) {
                b_2.d(
                        this@RegisterActivity, getString(
                        if (isPhone) R.string.phone_number_used
                        else R.string.email_used
                )
                )
            } else {
                b_2.d(this@RegisterActivity, msg)
            }
        }
    }
}
