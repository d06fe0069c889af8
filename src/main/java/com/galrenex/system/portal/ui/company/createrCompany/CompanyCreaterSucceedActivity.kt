/*
 * Shows a result screen either after a company is created or after a new password is set,
 * depending on the isAdPassWord extra. In company mode, the main button switches the current
 * tenant to the new company through a SwitchCompanyPresenter created on demand. A loading dialog
 * stays up until onSwitchSuccess or onSwitchError. On success, the tenant id is stored, an
 * EventBus event is posted and the screen closes. Because finish is overridden, every close
 * through finish also posts its own event. The companion start helper writes the extras that
 * initViews reads, so their keys must stay identical.
 */
package com.galrenex.system.portal.ui.company.createrCompany

import android.content.Context
import android.content.Intent
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalCreaterSucceedBinding
import com.galrenex.system.portal.ui.switchcompany.SwitchCompanyPresenter
import com.galrenex.system.portal.ui.switchcompany.SwitchCompanyView
import org.greenrobot.eventbus.EventBus

class CompanyCreaterSucceedActivity : BaseActivity(), SwitchCompanyView {
    private var _binding: PortalCreaterSucceedBinding? = null
    private val binding get() = _binding!!

    private var switchPresenter: SwitchCompanyPresenter? = null
    private var alreadySwitched = false
    private var isAdPassword = false

    /**
     * Stays -1 only if the extra is missing; start passes 0 when no id is given.
     */
    private var companyId: Int = -1
    private var companyName: String = ""

    override fun getLayoutView(): View {
        _binding = PortalCreaterSucceedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_creater_succeed
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initViews() {
        // These keys must match those written in start, or the defaults are used without any
        // error.
        companyId = intent.getIntExtra("companyID", -1)
        companyName = intent.getStringExtra("companyName") ?: ""
        alreadySwitched = intent.getBooleanExtra("already_switch", false)
        isAdPassword = intent.getBooleanExtra("isAdPassWord", false)
        StatusBarLayout.applyStatusBarHeight(binding.portalNewCompanySucceedTitle.nativeTitleBarLayout, this)
        binding.portalNewCompanySucceedTitle.nativeTitleBarBack.apply {
            setVisibility(View.VISIBLE)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        }

        // Password mode hides the company name and turns the main button into a plain close, so no
        // tenant switch can start.
        if (isAdPassword) {
            binding.portalNewCompanySucceedTitle.nativeTitleBarText.setText(getString(R.string.set_new_pwd))
            binding.succeedText.setText(getString(R.string.pwd_set_succeed))
            binding.portalCreaterSucceedCompanyName.setVisibility(View.GONE)
            binding.portalCreaterSucceedEntryCompany.setText(getString(R.string.reback))
            binding.portalCreaterSucceedEntryCompany.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }

            })
        } else {
            binding.portalNewCompanySucceedTitle.nativeTitleBarText.setText(getString(R.string.create_company))
            binding.portalCreaterSucceedCompanyName.setText(companyName)
            binding.portalCreaterSucceedEntryCompany.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startSwitchCompany()
                }

            })
        }

    }

    /**切换租户*/
    private fun startSwitchCompany() {
        // If the caller says the tenant is already switched, the screen just closes without a
        // request.
        if (alreadySwitched) {
            finish()
        } else {
            // The presenter exists only after this branch runs, which is why the switch callbacks
            // and onDestroy check it with ?.let.
            switchPresenter = SwitchCompanyPresenter(mDataManager, mEventBus)
            switchPresenter?.let {
                it.attachView(this)
                PortalLoadingDialog.getInstance().showLoading(this)
                it.switchTenant(companyId, "")
            }
        }
    }

    override fun onSwitchError(msg: String) {
        switchPresenter?.let {
            PortalLoadingDialog.getInstance().dismissDialog()
            com.maning.mndialoglibrary.b_2.d(this, msg)
        }
    }

    override fun onSwitchSuccess(tenantId: Int, name: String) {
        switchPresenter?.let {
            PortalLoadingDialog.getInstance().dismissDialog()
            // The new tenant id is saved before the event is posted and before the screen closes.
            SharePreferenceUtil.getInstance().setTenantId(tenantId)
            EventBus.getDefault().post(EventCenter(218311))
            finish()
        }
    }

    override fun finish() {
        // Posted ahead of super.finish on every path that calls finish: the back button, password
        // mode, the already-switched case and a successful switch.
        EventBus.getDefault().post(EventCenter(2109102))
        super.finish()
    }

    /**
     * The remaining SwitchCompanyView callbacks have no work on this screen.
     */
    override fun onFinish() {

    }

    override fun onDataUpdated(types: MutableList<UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<SaveType>?) {

    }

    override fun onDataLoadFailed() {

    }



    override fun onDestroy() {
        // Detaches only if a switch was started; otherwise switchPresenter is null and nothing
        // runs.
        super.onDestroy()
        switchPresenter?.let {
            it.detachView()
        }
    }

    companion object{
        /**
         * Every argument except context has a default, so the password flow can call start with
         * only isAdPassword set to true.
         */
        fun start(context: Context
                  , companyName: String = ""
                  , companyId : Int = 0
                  , alreadySwitch : Boolean = false
                  , isAdPassword : Boolean = false){
            val intent = Intent(context,CompanyCreaterSucceedActivity::class.java).apply {
                putExtra("companyName",companyName)
                putExtra("companyID",companyId)
                putExtra("already_switch",alreadySwitch)
                putExtra("isAdPassWord",isAdPassword)
            }
            context.startActivity(intent)
        }
    }
}
