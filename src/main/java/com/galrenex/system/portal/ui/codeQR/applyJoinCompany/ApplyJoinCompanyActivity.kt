/*
 * Screen for applying to join a tenant. It reads the invitation and tenant details from the
 * launching intent, shows the tenant name and logo, and collects a name and a remark. Submitting
 * shows a loading dialog and hands the inputs to the presenter, which calls back onApplySuccess or
 * onApplyError on the main thread. Success returns RESULT_OK to the caller and closes the screen,
 * while an error dismisses the dialog and passes the message to b_2.d. The presenter is attached
 * at the end of initViews and detached in onDestroy, which also drops any request still in flight.
 */
package com.galrenex.system.portal.ui.codeQR.applyJoinCompany

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ApplyJoinCompanyBinding
import com.galrenex.system.portal.ui.switchcompany.SwitchCompanyView

class ApplyJoinCompanyActivity :
        BaseActivity(),
        ApplyJoinCompanyView,
        SwitchCompanyView {
    /**
     * Set only in getLayoutView. Reading binding before that throws, so views are touched from
     * initViews onward.
     */
    private var viewBinding:ApplyJoinCompanyBinding?=null
    private val binding: ApplyJoinCompanyBinding
        get() = viewBinding!!

    /**
     * Created on first use with the data manager and event bus inherited from BaseActivity.
     */
    private val presenter: ApplyJoinCompanyPresenter by lazy {
        ApplyJoinCompanyPresenter(mDataManager, mEventBus)
    }
    /**
     * These defaults apply when the intent lacks an extra. name and remark follow the input fields
     * as the user types.
     */
    private var invitationId="0"
    private var name=""
    private var remark=""
    private var tenantName=""
    private var tenantLogo=""

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_apply_join_company
    }

    override fun getLayoutView(): View {
        viewBinding= ApplyJoinCompanyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {

    }

    override fun onDataSaved(types: List<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }

    override fun initViews() {
        invitationId=intent.getStringExtra("invitationId")?:"0"
        intent.getIntExtra("tenantId",0)
        tenantName=intent.getStringExtra("tenantName")?:""
        tenantLogo=intent.getStringExtra("tenantLogo")?:""
        StatusBarLayout.applyStatusBarHeight(binding.applyJoinCompanyTitle.nativeTitleBarLayout, this)
        binding.applyJoinCompanyTitle.nativeTitleBarBack.visibility = View.VISIBLE
        binding.applyJoinCompanyTitle.nativeTitleBarBack.setOnClickListener { finish() }
        binding.applyJoinCompanyTitle.nativeTitleBarText.text = getString(R.string.company_infor)
        binding.companyName.text = tenantName
        GlideImageLoader().displayImage(
            this,
            tenantLogo,
            binding.icon,
            R.mipmap.moren_company
        )

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                name = s.toString()
                // Fires only when the length is exactly 50, such as on typing the 50th character,
                // and not for later edits that leave it above 50. The name is not trimmed.
                if(name.length==50){
                    // The literal text "number" in the string resource is replaced by the limit.
                    val message=getString(R.string.input_max200).replace("number","50")
                    b_2.d(this@ApplyJoinCompanyActivity, message)
                }
                // Sending is enabled only for a non-empty name, and a name made only of spaces
                // still counts as non-empty.
                binding.applyJoinCompanySend.isEnabled = !TextUtils.isEmpty(name)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.remarkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed before the length check, so "ab  " counts as 2 characters and is sent as
                // "ab".
                remark = s.toString().trim()
                if(remark.length==200){
                    val message=getString(R.string.input_max200).replace("number","200")
                    b_2.d(this@ApplyJoinCompanyActivity, message)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.cancelButton.setOnClickListener { finish() }
        binding.applyJoinCompanySend.setOnClickListener {
            submit()
        }

        // Attached last. applyToJoin returns without doing anything while no view is attached.
        presenter.attachView(this)

    }

    private fun submit() {
        // Dismissed again in onApplySuccess or onApplyError.
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.applyToJoin(name,invitationId,remark)
    }


    override fun onFinish() {

    }

    override fun onApplySuccess() {
        // Skips all UI work if the layout was never inflated.
        if (viewBinding == null) return
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, getString(R.string.succeed))
        // The caller gets RESULT_OK under the request code passed in start.
        setResult(Activity.RESULT_OK)
        finish()

    }

    override fun onApplyError(msg: String) {
        if (viewBinding == null) return
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onSwitchSuccess(tenantId: Int, name: String) {

    }

    override fun onSwitchError(msg: String) {
        if (viewBinding == null) return
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }
    override fun useEventBus(): Boolean {
        return false
    }
    companion object {
        /**
         * Packs the arguments as the intent extras that initViews reads back, then starts the
         * screen for a result.
         */
        fun start(context: Activity, invitationId: String, tenantId: Int, tenantName: String,tenantLogo:String ){
            val intent=Intent(context,ApplyJoinCompanyActivity::class.java)
            intent.putExtra("invitationId",invitationId)
            intent.putExtra("tenantId",tenantId)
            intent.putExtra("tenantName",tenantName)
            intent.putExtra("tenantLogo",tenantLogo)
            context.startActivityForResult(intent,21090601)
        }
    }
}
