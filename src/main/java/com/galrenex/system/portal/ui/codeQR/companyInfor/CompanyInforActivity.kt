/*
 * Shows the company behind an invitation QR code and lets the user go on to join it. initViews
 * reads applyId, attaches the activity to a CompanyInforPresenter and asks it to load the
 * invitation. The presenter answers through showCompanyInfor or showErrorMessage, and both dismiss
 * the loading dialog. showCompanyInfor stores the tenant id, name and logo in fields that the join
 * button later passes to ApplyJoinCompanyActivity. It also decides from the expiry date and the
 * invite counts whether that button is enabled.
 */
package com.galrenex.system.portal.ui.codeQR.companyInfor

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.QRgetInforBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.CompanyInforBinding
import com.galrenex.system.portal.ui.codeQR.applyJoinCompany.ApplyJoinCompanyActivity

class CompanyInforActivity : BaseActivity(), CompanyInforView {

    private var binding: CompanyInforBinding? = null
    private val lazyPresenter by lazy {
        CompanyInforPresenter(mDataManager, mEventBus)
    }

    /**
     * Defaults to "0" when the launching intent has no applyId extra; the same value goes to the
     * presenter and on to the join screen.
     */
    private var applyId = "0"
    /**
     * These are set only in bindCompanyInfor, so a join click made before the presenter answers
     * passes 0 and empty strings.
     */
    private var tenantId = 0
    private var tenantName = ""
    private var tenantLogo = ""

    override fun getLayoutId(): Int = R.layout.activity_portal_company_infor


    override fun getLayoutView(): View {
        binding = CompanyInforBinding.inflate(layoutInflater)
        return getBinding().root
    }


    override fun initViews() {
        applyId = intent.getStringExtra("applyId") ?: "0"
        //基础设置
        StatusBarLayout.applyStatusBarHeight(getBinding().companyInforTitleBarGuider, this)
        //界面初始化
        getBinding().companyInforTitleBarBack.visibility = View.VISIBLE
        getBinding().companyInforTitleBarBack.setOnClickListener {
            finish()
        }
        getBinding().companyInforTitleBarText.text = getString(R.string.company_infor)

        getBinding().companyInforJoinCompany.setOnClickListener {
            openApplyJoinCompany()
        }

        //初始化发送Presenter
        getPresenter().attachView(this)
        // Must come after attachView, because loadQrInfor does nothing unless a view is attached.
        attachPresenter()

    }


    override fun onFinish() {

    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView also cancels a request still in flight.
        getPresenter().detachView()
    }


    //=======================================Function======================================================

    private fun attachPresenter() {
        // The dialog stays up until showCompanyInfor or showErrorMessage dismisses it.
        PortalLoadingDialog.getInstance().showLoading(this)
        getPresenter().loadQrInfor(applyId)
    }

    /**
     * Throws if called before getLayoutView has inflated the binding; the view callbacks check
     * binding for null themselves before reaching it.
     */
    private fun getBinding() = binding!!

    private fun getPresenter(): CompanyInforPresenter {
        return lazyPresenter
    }

    private fun openApplyJoinCompany() {
        ApplyJoinCompanyActivity.start(this, applyId, tenantId, tenantName, tenantLogo)
    }



    /**
     * The button is only ever switched on here. That needs a non-empty expireDate later than now,
     * and either inviteMaxCount of -1 (no limit) or a current count below the maximum. For
     * example, max 10 with current 9 enables it, while current 10 shows the exceed_invites message
     * instead. An empty expireDate leaves the button as the layout set it.
     */
    private fun updateJoinButtonState(qrInfor: QRgetInforBean.DataBean) {
        //判断是否过期
        val expireDateString = qrInfor.expireDate
        if (!TextUtils.isEmpty(expireDateString)) {
            // The server string has to match the pattern yyyy-MM-dd HH:mm:ss before it can be
            // compared with the current epoch milliseconds.
            val expireDate: Long =
                DateUtils.dateToMillis(expireDateString, "yyyy-MM-dd HH:mm:ss")
            if (expireDate > System.currentTimeMillis()) {
                //没有过期
                val inviteMaxCount = qrInfor.inviteMaxCount
                val inviteCurrentCount = qrInfor.inviteCurrentCount
                //判断公司招募人数是否超过设定值
                if (inviteMaxCount == -1 || inviteMaxCount > inviteCurrentCount) {
                    getBinding().companyInforJoinCompany.isEnabled=true
                } else {
                    //人数已经超额
                    b_2.c(this,getString(R.string.exceed_invites))
                }
            } else {
                //已经过期
                b_2.c(this,getString(R.string.invitation_expored))
            }
        }
    }

    //加入公司信息
    private fun bindCompanyInfor(qrInfor: QRgetInforBean.DataBean) {
        //logo
        this.tenantLogo = qrInfor.tenantLogo ?: ""
       // A missing logo has already become an empty string here; R.mipmap.moren_company is passed
       // alongside it to the loader.
       GlideImageLoader().displayImage(this,this.tenantLogo,getBinding().companyInforIcorn,R.mipmap.moren_company)


        this.tenantName = qrInfor.tenantName ?: ""
        getBinding().companyInforName.text = this.tenantName
        getBinding().companyInforIndustry.text = qrInfor.industryName
        getBinding().companyInforCompanyArea.text = qrInfor.region
        this.tenantId = qrInfor.tenantId

        //判断是否能加入公司
        updateJoinButtonState(qrInfor)

    }


    //================================View===================================

    override fun showCompanyInfor(qrInfor: QRgetInforBean.DataBean) {
        // With a null binding the callback returns before touching the dialog or the layout.
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        bindCompanyInfor(qrInfor)
    }

    override fun showErrorMessage(msg: String) {
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)

    }

    override fun useEventBus(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves this screen open.
        if(requestCode== 21090601){
            if(resultCode== RESULT_OK){
                finish()
            }
        }
    }
}
