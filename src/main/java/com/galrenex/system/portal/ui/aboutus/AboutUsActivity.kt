/*
 * Shows an about page with a back button in a title bar padded for the status bar, plus two text
 * links that open agreements through UiHelper.openAgreement: true for the service text, false for
 * the policy text. getLayoutView inflates the binding and initViews wires the clicks, and start
 * launches the page without extras.
 */
package com.galrenex.system.portal.ui.aboutus

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.PortalAboutUsBinding

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 */
class AboutUsActivity : BaseActivity() {
    /**
     * Set only in getLayoutView. Reading it through mBinding before that throws, because the
     * getter asserts non-null with !!.
     */
    private var binding: PortalAboutUsBinding? = null

    private val mBinding: PortalAboutUsBinding
        get() = this.binding!!

    override fun getLayoutView(): View {
        binding = PortalAboutUsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun useEventBus(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_portal_aboutus

    override fun initViews() {
        //适配加上状态栏高度的
        StatusBarLayout.applyStatusBarHeight(mBinding.titleBarGuider, this)
        mBinding.titleBarBack.setOnClickListener {
            // finish runs only when ClickFilter.isValidClick returns true, so some taps on the
            // back button are ignored.
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        mBinding.serviceText.setOnClickListener {
            UiHelper.openAgreement(this, true)
        }
        mBinding.policyText.setOnClickListener {
            UiHelper.openAgreement(this, false)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
