/*
 * Screen where the user enters a user name, the old password and a new password twice, then
 * submits an ad password change through ChangAdPasswordPresenter. Four text watchers copy the
 * trimmed text into fields and re-run the validation checks that depend on the changed input. The
 * finish button is enabled only when all four fields are filled and both checks pass. Submitting
 * shows a loading dialog that onChangeSuccess or showError dismisses; on success the screen opens
 * CompanyCreaterSucceedActivity and closes. A LoginAssistPresenter is also attached and asked to
 * load config, but its callbacks here are empty.
 */
package com.galrenex.system.portal.ui.password.admin

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityChangeAdPasswordBinding
import com.galrenex.system.portal.ui.company.createrCompany.CompanyCreaterSucceedActivity
import com.galrenex.system.portal.ui.password.ad.ChangAdPasswordPresenter
import com.galrenex.system.training.ui.login.LoginAssistPresenter
import com.galrenex.system.training.ui.login.LoginCallback

class ChangAdPasswordActivity : BaseActivity(), ChangAdPasswordView, LoginCallback {


    /**
     * Trimmed copies of the four inputs, kept current by the text watchers; all start empty.
     */
    private var userName: String = ""
    private var oldPassword: String = ""
    private var newPassword: String = ""
    private var repeatPassword: String = ""

    /**
     * Results of checkNewPassword and checkRepeatMatch, combined with the non-empty tests in
     * updateFinishButton.
     */
    private var newPasswordValid: Boolean = false
    private var repeatPasswordValid: Boolean = false

    /**
     * Created on first use, which is the attachView call in initViews.
     */
    private val presenter: ChangAdPasswordPresenter by lazy { ChangAdPasswordPresenter(mDataManager, mEventBus) }

    private val loginPresenter: LoginAssistPresenter by lazy { LoginAssistPresenter(mDataManager, mEventBus) }

    /**
     * Assigned in getLayoutView; because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: ActivityChangeAdPasswordBinding
    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_ad_password
    }

    override fun getLayoutView(): View {
        binding = ActivityChangeAdPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.adPasswordTitleParent.nativeTitleBarLayout, this)
        binding.adPasswordTitleParent.nativeTitleBarText.text =
            getString(R.string.change_ad_password)
        binding.adPasswordTitleParent.nativeTitleBarBack.visibility = View.VISIBLE
        // Back closes the screen only for clicks ClickFilter accepts, the same guard the finish
        // button uses.
        binding.adPasswordTitleParent.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) finish()
        }
        binding.adPasswordSettingpwdFinish.setOnClickListener {
            if (!ClickFilter.isValidClick()) return@setOnClickListener
            submit()
        }

        // Sets all four inputs to the default typeface.
        binding.adPasswordInputUserName.typeface= Typeface.DEFAULT
        binding.adPasswordSettingpwdOldpwdInput.typeface= Typeface.DEFAULT
        binding.adPasswordSettingpwdNewpswInput.typeface= Typeface.DEFAULT
        binding.adPasswordSettingpwdRepeatpswInput.typeface= Typeface.DEFAULT

        // The login presenter is attached before loadConfig is called on it.
        loginPresenter.attachView(this)
        loginPresenter.loadConfig()
        initTextWatchers()
        presenter.attachView(this)
    }

    /**
     * Each watcher updates its field in onTextChanged and then re-runs only the checks that read
     * that field. The user name and old password feed checkNewPassword, the new password feeds
     * both checks, and the repeat feeds only checkRepeatMatch.
     */
    private fun initTextWatchers() {
        binding.adPasswordInputUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                userName = s.toString().trim()
                // The new-password check also takes the user name, so editing the name can flip
                // newPasswordValid without touching the new password.
                checkNewPassword()
                updateFinishButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.adPasswordSettingpwdOldpwdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                oldPassword = s.toString().trim()
                // An old password equal to the new one makes the new one invalid, so the check
                // re-runs when the old one changes.
                checkNewPassword()
                updateFinishButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.adPasswordSettingpwdNewpswInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                newPassword = s.toString().trim()
                checkNewPassword()
                checkRepeatMatch()
                updateFinishButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.adPasswordSettingpwdRepeatpswInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                repeatPassword = s.toString().trim()
                checkRepeatMatch()
                updateFinishButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Each input gets the 50-character cap and the whitespace filter, and each password input
        // is also bound to its toggle view.
        applyLengthFilter(binding.adPasswordInputUserName)
        DateUtils.bindPasswordToggle(
            binding.oldPasswordToggle,
            binding.adPasswordSettingpwdOldpwdInput
        )
        applyLengthFilter(binding.adPasswordSettingpwdOldpwdInput)
        DateUtils.bindPasswordToggle(
            binding.newPasswordToggle,
            binding.adPasswordSettingpwdNewpswInput
        )
        applyLengthFilter(binding.adPasswordSettingpwdNewpswInput)
        DateUtils.bindPasswordToggle(
            binding.repeatPasswordToggle,
            binding.adPasswordSettingpwdRepeatpswInput
        )
        applyLengthFilter(binding.adPasswordSettingpwdRepeatpswInput)
    }

    /**
     * Flags a mismatch only when both fields hold text. While either is empty, repeatPasswordValid
     * stays true and the hint is hidden, leaving the emptiness test to updateFinishButton.
     * Example: new "abc1" with repeat "abc" gives false and shows the hint; an empty repeat gives
     * true.
     */
    private fun checkRepeatMatch() {
        if (newPassword.isNotEmpty() && repeatPassword.isNotEmpty() && !TextUtils.equals(
                newPassword,
                repeatPassword
            )
        ) {
            repeatPasswordValid = false
            binding.adPasswordSettingpwdRepeatpswInputUnmatch.visibility = View.VISIBLE
        } else {
            repeatPasswordValid = true
            binding.adPasswordSettingpwdRepeatpswInputUnmatch.visibility = View.GONE
        }
    }

    /**
     * The new password is valid only when isValidPassword and isPasswordAllowed (with the user
     * name) both return true and it differs from the old password. An empty new password counts as
     * invalid but shows no hint.
     */
    private fun checkNewPassword() {
        if (newPassword.isNotEmpty()) {
            val validChar = DateUtils.isValidPassword(newPassword)
            val lengthRight = DateUtils.isPasswordAllowed(
                userName,
                newPassword
            )
            val isSame = TextUtils.equals(
                newPassword,
                oldPassword
            )
            if (validChar && lengthRight && !isSame) {
                newPasswordValid = true
                binding.adPasswordSettingpwdNewpswInputUnmatch.visibility = View.GONE
            } else {
                newPasswordValid = false
                binding.adPasswordSettingpwdNewpswInputUnmatch.visibility = View.VISIBLE
            }
        } else {
            newPasswordValid = false
            binding.adPasswordSettingpwdNewpswInputUnmatch.visibility = View.GONE
        }
    }

    /**
     * Example: all four fields are filled but the repeat differs, so repeatPasswordValid is false
     * and the button stays disabled.
     */
    private fun updateFinishButton() {
        binding.adPasswordSettingpwdFinish.isEnabled =
            userName.isNotEmpty() && oldPassword.isNotEmpty() && newPassword.isNotEmpty() && repeatPassword.isNotEmpty() && newPasswordValid && repeatPasswordValid
    }

    /**
     * Filters run in array order, so text is first cut to 50 characters and the whitespace filter
     * sees the cut text.
     */
    private fun applyLengthFilter(editText: EditText) {
        editText.filters = arrayOf(
            InputFilter.LengthFilter(50),
            WhitespaceFilter
        )
    }

    /**
     * Re-checks the match before sending. On a mismatch nothing is sent, and only the not-match
     * string is passed to b_2.d.
     */
    private fun submit() {
        if (TextUtils.equals(newPassword, repeatPassword)) {
            // onChangeSuccess or showError dismisses this dialog, so each request needs one of
            // those callbacks.
            PortalLoadingDialog.getInstance().showLoading(this)
            presenter.changePassword(
                userName,
                oldPassword,
                newPassword,
                repeatPassword
            )
        } else {
            b_2.d(this, getString(R.string.new_ad_password_not_match_repeat))
        }
    }

    /**
     * Opens the success screen with isAdPassword set, then finishes this one so back does not
     * return to the form.
     */
    override fun onChangeSuccess() {
        PortalLoadingDialog.getInstance()
            .dismissDialog()
        CompanyCreaterSucceedActivity.start(
            this,
            isAdPassword = true
        )
        finish()
    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance()
            .dismissDialog()
        b_2.d(this, msg)
    }

    /**
     * Rejects inserted text that is empty or made only of characters up to the space code, and
     * lets anything else through unchanged. It scans inward from both ends the way String.trim
     * does. "ab " stops with st 0 and en 1, so the remainder "ab" is kept and null accepts the
     * input. "  " moves st past en, so the remainder is empty and the input is replaced by "". A
     * deletion has an empty source, so returning "" leaves it a deletion.
     */
    private object WhitespaceFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val src = source.toString()
            var st = 0
            var en = src.length - 1
            var searchBlank = true

            // 从两端查找到第一个可见字符
            while (st <= en) {
                // While searchBlank is true, st moves in from the left; after the first visible
                // character the scan switches to moving en in from the right.
                val index = if (searchBlank) st else en
                val isBlank = src[index] <= ' '
                if (searchBlank) {
                    if (!isBlank) searchBlank = false
                    else st++
                } else {
                    if (!isBlank) break
                    else en--
                }
            }

            val isBlankText = TextUtils.isEmpty(src.subSequence(st, en + 1).toString())
            // Returning null keeps the source as typed; returning "" drops it.
            return if (source == " " || isBlankText) "" else null
        }
    }

    /**
     * These LoginCallback and DataUpdateListener hooks are empty, so the screen ignores those
     * events.
     */
    override fun onFinish() {

    }

    override fun onLoginInitSuccess() {
    }

    override fun onLoginInitFailed(error: String) {
    }

    override fun onDataUpdated(updateTypes: MutableList<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(saveTypes: MutableList<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {
    }

    /**
     * Pairs with the two attachView calls in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        loginPresenter.detachView()
    }

    companion object Launcher {
        /**
         * Starts the screen with no extras, since every value comes from user input.
         */
        fun start(context: Context) {
            val intent = Intent(context, ChangAdPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

}
