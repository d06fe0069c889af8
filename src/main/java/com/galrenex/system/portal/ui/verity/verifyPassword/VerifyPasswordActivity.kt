/*
 * Asks the user to re-enter their password before they change the bound email or phone. initViews
 * creates the presenter, attaches this screen to it and reads the "isEmail" extra. It also wires a
 * text watcher that enables the button only when the trimmed input is not empty. Pressing the
 * button shows a loading dialog and asks the presenter to check the password. The presenter
 * answers through showError or onVerifySuccess, and both dismiss the dialog. On success the
 * replace screen opens for a result, and an OK result is passed back to this screen's caller
 * before it closes.
 */
package com.galrenex.system.portal.ui.verity.verifyPassword

import android.app.Activity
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
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.VerifyPwdBinding
import com.galrenex.system.portal.ui.changgebind.BindingReplaceEmailPhoneActivity

/***
 * 密码校验
 */
class   VerifyPasswordActivity : BaseActivity(), VerifyPasswordView {
    /**
     * Binding
     */
    private var binding: VerifyPwdBinding? = null

    /**
     * Presenter
     */
    private var presenter: VerifyPasswordPresenter? = null

    /**
     * 是否邮箱
     */
    private var mIsEmail = true

    /**
     * 密码
     */
    private var password: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_verify_pwd
    }


    /**
     * The binding is kept in a field, and every later binding!! access assumes this method has
     * already run.
     */
    override fun getLayoutView(): View {
        binding = VerifyPwdBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initViews() {
        presenter = VerifyPasswordPresenter(model, rxBus)
        presenter!!.attachView(this)
        // When the extra is missing the value defaults to true, which selects the email flow.
        mIsEmail = intent.getBooleanExtra("isEmail", true)
        StatusBarLayout.applyStatusBarHeight(binding!!.titleBar.nativeTitleBarLayout, this)
        binding!!.password.setTypeface(Typeface.DEFAULT)
        binding!!.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        binding!!.titleBar.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        })
        binding!!.titleBar.nativeTitleBarText.text = getString(R.string.verify_password)
        // Only the email flow replaces the hint text; the phone flow keeps the hint from the
        // layout.
        if (mIsEmail) {
            binding!!.verifyPwdHint.text = getString(R.string.use_phone_verify_change_email)
        }
        binding!!.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //监听输入框的变化以修改提交按钮的状态
                password = s.toString().trim()
                binding!!.button.isEnabled = !TextUtils.isEmpty(password)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // edit text limit input
        DateUtils.addInputFilter(binding!!.password)
        DateUtils.bindPasswordToggle(binding!!.verifyPwdPwdCheb, binding!!.password)

        // verify password button
        binding!!.button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    verifyPassword()
                }
            }
        })
    }

    override fun onFinish() {

    }

    override fun onDataUpdated(types: List<UpdateType>?) {

    }

    override fun onDataSaved(types: List<SaveType>?) {

    }

    override fun onDataLoadFailed() {

    }

    override fun useEventBus(): Boolean {
        return false
    }


    /***
     * 跳转到邮箱/手机号修改界面
     */
    private fun launchReplaceEmailPhone() {
        // The request code 8261 must match the check in onActivityResult, or the result of the
        // replace screen is ignored.
        startActivityForResult(
            BindingReplaceEmailPhoneActivity.launcher.createIntent(
                this,
                mIsEmail,
                false
            ), 8261
        )
    }

    /***
     * 校验密码
     */
    private fun verifyPassword() {
        if (presenter != null) {
            // The dialog stays up until the presenter calls showError or onVerifySuccess, and each
            // of them dismisses it.
            PortalLoadingDialog.getInstance().showLoading(this)
            presenter!!.verifyPassword(password)
        }
    }

    override fun showError(msg: String) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            // "wrongpwd" is the marker VerifyPasswordPresenter sends when the server reports a
            // mismatch. It is replaced by the localized pwd_input_error text, and any other
            // message is passed to b_2.d unchanged.
            if (TextUtils.equals("wrongpwd", msg)) {
                b_2.d(this, getString(R.string.pwd_input_error))
            } else {
                b_2.d(this, msg)
            }
        }
    }

    override fun onVerifySuccess() {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            launchReplaceEmailPhone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the replace screen closes this screen with RESULT_OK. Any other
        // result leaves the user here to try again.
        if (requestCode == 8261 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching cancels a pending verification, so its callbacks cannot reach the destroyed
        // activity.
        if (presenter != null) {
            presenter!!.detachView()
        }
    }


    companion object {
        /**
         * Builds the launch intent with the same "isEmail" key that initViews reads.
         */
        fun createIntent(context: Context, isEmail: Boolean): Intent {
            val starter = Intent(context, VerifyPasswordActivity::class.java)
            starter.putExtra("isEmail", isEmail)
            return starter
        }
    }
}
