/*
 * Shows the email or phone account the user has bound, or a prompt to bind one, and starts the
 * matching change or bind screen. init reads the intent extras first, because isEmail, hasDatas
 * and account decide every title, label, icon and visibility set after them. With an account, the
 * button opens VerifyActivity with a change type; without one, it opens
 * BindingReplaceEmailPhoneActivity. Both are started under REQ_SIGN_ON_BIND, and a RESULT_OK from
 * either is passed back to the caller and closes this page.
 */
package com.galrenex.system.portal.ui.aboutus

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.PortalEmailPhoneShowBinding
import com.galrenex.system.portal.ui.changgebind.BindingReplaceEmailPhoneActivity
import com.galrenex.system.portal.ui.register.VerifyActivity
import com.galrenex.system.portal.ui.register.VerifyType

/**
 * 绑定邮箱,手机号
 */
class LoginEmailPhoneActivity : BaseActivity() {
    /**
     * Assigned in getLayoutView; mBinding dereferences it with !!, so any view access before
     * inflation throws.
     */
    private var binding: PortalEmailPhoneShowBinding? = null

    private val mBinding: PortalEmailPhoneShowBinding
        get() = this.binding!!

    /**
     * The defaults of these three fields hold only until readIntentExtras replaces them from the
     * launching intent.
     */
    private var hasDatas: Boolean = false
    private var isEmail: Boolean = true //是否为邮箱(默认)

    private var account = ""   //邮箱/手机号码

    override fun getLayoutView(): View {
        binding = PortalEmailPhoneShowBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun useEventBus(): Boolean = false

    override fun getLayoutId(): Int {
       return R.layout.activity_portal_email_phone_show
    }

    override fun initViews() {
        init()
    }

    private fun init() {
        readIntentExtras()
        StatusBarLayout.applyStatusBarHeight(mBinding.portalEmailPhoneTitle.nativeTitleBarLayout, this@LoginEmailPhoneActivity)
        this@LoginEmailPhoneActivity.mBinding.portalEmailPhoneTitle.nativeTitleBarBack.visibility = View.VISIBLE
        mBinding.portalEmailPhoneTitle.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) finish()
        }
        mBinding.portalEmailPhoneTitle.nativeTitleBarText.text = getString(if(isEmail) R.string.login_eamil else R.string.login_phone)
        // Only one of the two blocks shows at a time. INVISIBLE keeps the hidden view's space in
        // the layout, unlike GONE.
        mBinding.portalEmailPhoneHaveParent.visibility = if(hasDatas) View.VISIBLE else View.INVISIBLE
        mBinding.portalEmailPhoneNo.visibility = if(hasDatas) View.INVISIBLE else View.VISIBLE
        if(hasDatas) {
            mBinding.portalEmailPhoneYoursImg.setImageResource(if (isEmail) R.mipmap.bind_email else R.mipmap.bind_phone_number)
            setRichText()
            mBinding.portalEmailPhoneYoursIntroduce.text = getText(if(isEmail) R.string.email_used_login else R.string.phone_number_used_login)
            mBinding.portalEmailPhoneBt.text = getString(if(isEmail) R.string.modify_mailbox else R.string.change_phone_number)
        }else {
            mBinding.portalEmailPhoneNo.text = getString(if(isEmail) R.string.unbind_eamil else R.string.please_bind_phone_number)
            mBinding.portalEmailPhoneBt.text = getString(if(isEmail) R.string.bind_mailbox else R.string.bind_phone_number)
        }

        mBinding.portalEmailPhoneBt.setOnClickListener {
            if (ClickFilter.isValidClick()) startBindingFlow()
        }
    }

    private fun readIntentExtras() {
        val intentData = intent
        // These keys must match the ones createIntent writes. The field is hasDatas, but its key
        // is "haveDatas".
        isEmail = intentData.getBooleanExtra("isEmail", true)//默认登录账户为邮箱
        hasDatas = intentData.getBooleanExtra("haveDatas", false)//是否有绑定过邮箱 默认没有
        // A missing account extra becomes an empty string, so later string work never sees null.
        this@LoginEmailPhoneActivity.account = intentData.getStringExtra("account") ?: ""
    }

    private fun setRichText() {
        val aboutAccount: String = if(isEmail) {
            this@LoginEmailPhoneActivity.account
        }else {
            // Removes every occurrence of the stored area code followed by a hyphen. For example,
            // "86-13800000000" with area code "86" becomes "13800000000".
            this@LoginEmailPhoneActivity.account.replace(
                SharePreferenceUtil.getInstance().phoneAreaCode + "-", "")
        }
        val resText = getString(if(isEmail) R.string.your_email else R.string.your_phone_number) + aboutAccount

        // indexOf returns the first match, which is the appended account unless the label already
        // contains that text. With a 10-character label and an 11-character account, the spans
        // cover index 10 up to 21.
        val startIndex = resText.indexOf(aboutAccount)
        val spannableString = SpannableString(resText)
        Logger.log("setRichText   accountInfor==$resText indexOf==$startIndex  ")

        // Enlarges only the account part to 20sp, converted to pixels by DateUtils.sp2px. The
        // color span below covers the same range.
        spannableString.setSpan(
            AbsoluteSizeSpan(DateUtils.sp2px(20f)),
            startIndex,
            startIndex + aboutAccount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.drak_1b
                )
            ),
            startIndex,
            startIndex + aboutAccount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.portalEmailPhoneYours.movementMethod = LinkMovementMethod.getInstance()
        mBinding.portalEmailPhoneYours.text = spannableString
    }

    private fun startBindingFlow() {
        //跳转到重新绑定页面 如果有
        if(hasDatas) {
            // An existing account is verified first: the verify type is picked from isEmail, and
            // the current account is passed along.
            val intent = VerifyActivity.createIntent(
                context = this@LoginEmailPhoneActivity,
                verifyType = if(isEmail) VerifyType.CHANGEEMAIL else VerifyType.CHANGEPHONE,
                account = this@LoginEmailPhoneActivity.account)
            startActivityForResult(intent, REQ_SIGN_ON_BIND)
        }else {
            // With nothing bound yet, the binding screen opens directly, told only whether it
            // handles email or phone.
            val intent = BindingReplaceEmailPhoneActivity.launcher.createIntent(
                context = this@LoginEmailPhoneActivity,
                isEmail = isEmail)
            startActivityForResult(intent, REQ_SIGN_ON_BIND)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the child is passed on; any other result leaves this page open and
        // unchanged.
        if (requestCode == REQ_SIGN_ON_BIND) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        /**
         * Both child launches share this code, so onActivityResult handles their results the same
         * way.
         */
        private const val REQ_SIGN_ON_BIND = 8261

        /**
         * 进入页面
         */
        fun createIntent(context: Context, isEmail: Boolean, haveDatas: Boolean, account: String): Intent {
            // Writes the three extras under the keys readIntentExtras reads back; haveDatas tells
            // whether an account is already bound.
            val `in` = Intent(context, LoginEmailPhoneActivity::class.java)
            `in`.putExtra("isEmail", isEmail)
            `in`.putExtra("haveDatas", haveDatas)
            `in`.putExtra("account", account)
            return `in`
        }
    }
}
