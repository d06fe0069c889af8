/*
 * Shows the company management hub: a title bar with a back button, the tenant name read from
 * shared preferences, and four entries. Each entry click goes through onClick, is filtered by
 * ClickFilter against rapid repeats, and opens the members-and-departments screen, the invite
 * screen or the new-employee list. The workbench entry opens no screen. The view binding is
 * created in getLayoutView and cleared in onDestroy, so binding may only be read in between.
 */
package com.galrenex.system.portal.ui.company.companyManager

import android.content.Context
import android.content.Intent
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.CompanyManagerBinding
import com.galrenex.system.portal.ui.apply.inviteEmployees.InviteEmployeesActivity
import com.galrenex.system.portal.ui.company.companyManager.menberdepart.MenmbersDepartActivity
import com.galrenex.system.portal.ui.company.companyManager.newEmployee.NewEmployeeListActivity

class CompanyMangerActivity : BaseActivity(), View.OnClickListener {

    companion object Starter {

        /**
         * Launches this screen with companyName and companyID stored as intent extras under those
         * same keys.
         */
        fun start(context: Context, companyName: String, companyID: Int) {
            val intent = Intent(context, CompanyMangerActivity::class.java)
            intent.putExtra("companyName", companyName)
            intent.putExtra("companyID", companyID)
            context.startActivity(intent)
        }
    }
    /**
     * Nullable backing field so the binding can be dropped in onDestroy; the binding getter below
     * throws if read before getLayoutView or after onDestroy.
     */
    private var _binding: CompanyManagerBinding? = null
    private val binding get() = _binding!!

    /**
     * Dispatches by view id; ids not listed are ignored, and each branch acts only when
     * ClickFilter accepts the click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.company_manager_menmbers_depart -> {
                if (ClickFilter.isValidClick()) {
                    MenmbersDepartActivity.start(this)
                }
            }
            R.id.company_manager_invite_employee -> {
                if (ClickFilter.isValidClick()) {
                    InviteEmployeesActivity.start(this)
                }
            }
            R.id.company_manager_new_member -> {
                if (ClickFilter.isValidClick()) {
                    NewEmployeeListActivity.start(this)
                }
            }
            R.id.company_manager_workbench_manager -> {
                if (ClickFilter.isValidClick()) {
                    // Instead of starting an activity, this entry passes the function_development
                    // string to b_2.d.
                    b_2.d(this, getString(R.string.function_development))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun getLayoutView(): View {
        // Inflating here assigns _binding, and initViews reads binding, so it depends on this
        // having run first.
        _binding = CompanyManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        //顶部标题
        StatusBarLayout.applyStatusBarHeight(binding.companyManagerTitle.nativeTitleBarLayout, this)
        binding.companyManagerTitle.nativeTitleBarBack.visibility = View.VISIBLE
        // The back button goes through the same click filter as the entries, so a double tap
        // cannot trigger two finish calls.
        binding.companyManagerTitle.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }

        })
        binding.companyManagerTitle.nativeTitleBarText.text = getString(R.string.company_manager)
        // The company name shown is the stored tenant name, not the companyName intent extra.
        binding.companyName.text = SharePreferenceUtil.getInstance().tenantName
        binding.membersDepart.setOnClickListener(this)
        binding.inviteEmployee.setOnClickListener(this)
        binding.newMember.setOnClickListener(this)
        binding.workbenchManager.setOnClickListener(this)


    }

    /**
     * Layout resource id reported alongside the binding root returned by getLayoutView.
     */
    override fun getLayoutId(): Int = R.layout.activity_company_manager

    /**
     * This screen opts out of the event bus.
     */
    override fun useEventBus(): Boolean = false


}
