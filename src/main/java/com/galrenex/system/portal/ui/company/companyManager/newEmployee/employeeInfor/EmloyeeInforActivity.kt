/*
 * Shows a static employee-information screen: initViews sizes the title bar for the status bar,
 * shows the back button and sets a fixed title. There is no presenter and nothing is loaded. The
 * layout comes from the generated view binding.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee.employeeInfor

import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.PortalEmployeeInforBinding

class EmloyeeInforActivity : BaseActivity() {

    private var _binding: PortalEmployeeInforBinding? = null
    /**
     * Throws if it is read before getLayoutView has assigned _binding, so it must only be used
     * after inflation.
     */
    private val binding get() = _binding!!

    override fun getLayoutView(): View {
        _binding = PortalEmployeeInforBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_employee_infor
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.employeeInforTitle.nativeTitleBarLayout, this)
        binding.employeeInforTitle.nativeTitleBarBack.apply {
            setVisibility(View.VISIBLE)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (ClickFilter.isValidClick()) finish()
                }

            })
        }

        binding.employeeInforTitle.nativeTitleBarText.setText("员工信息")
    }
}
