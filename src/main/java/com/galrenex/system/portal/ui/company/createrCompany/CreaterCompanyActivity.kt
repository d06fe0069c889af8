/*
 * Collects the company name, industry, region and optional address for a new tenant, and enables
 * the commit button only when name, industry and region are non-empty. The industry picker and the
 * map search return values through onActivityResult. The province/city/district popup fills the
 * region field directly. Text watchers copy each field into the member variables that submitCreate
 * passes to CreaterCompanyPresenter. Its onTenantCreated callback either switches to the new
 * tenant through the lazily built SwitchCompanyPresenter, when no tenant is stored yet, or goes
 * straight to the success screen. getLayoutView must set the binding before initViews runs,
 * because every view access goes through requireBinding.
 */
package com.galrenex.system.portal.ui.company.createrCompany

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalCreaterCompanyBinding
import com.galrenex.system.portal.ui.company.createrCompany.industry.IndustryActivity
import com.galrenex.system.portal.ui.seachAmap.SearchAmapActivity
import com.galrenex.system.portal.ui.switchcompany.SwitchCompanyPresenter
import com.galrenex.system.portal.ui.switchcompany.SwitchCompanyView
import com.galrenex.system.training.util.courseTypePopuWindow.ProvinceCityDistrict.ProvinceCityDistrictPopup

class CreaterCompanyActivity : BaseActivity(), View.OnClickListener, CreaterCompanyView, SwitchCompanyView {

    /**
     * Starts the screen with no extras, so every field begins empty.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreaterCompanyActivity::class.java))
        }
    }

    private var binding: ActivityPortalCreaterCompanyBinding? = null
    private var presenter: CreaterCompanyPresenter? = null
    /**
     * The switch presenter is built on the first call to getSwitchPresenter, not when the activity
     * is created.
     */
    private val presenterLazy = lazy { SwitchCompanyPresenter(mDataManager, mEventBus) }

    private var companyName = ""
    private var industryName = ""
    /**
     * Starts as "0" and is replaced only by the industry picker's result; createCompany sends it
     * unchanged.
     */
    private var industryId = "0"
    private var region = ""
    private var address = ""

    /**
     * The commit button is enabled only while all three flags are true; the address has no flag,
     * so it is optional.
     */
    private var companyNameFilled = false
    private var industryNameFilled = false
    private var regionFilled = false

    /**
     * Created on the first toggle and reused after that, so later taps show or dismiss the same
     * popup.
     */
    private var districtPopup: ProvinceCityDistrictPopup? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the row and the field open the picker; ClickFilter.isValidClick decides whether
            // a tap is accepted.
            R.id.portal_creater_industry_group, R.id.portal_creater_industry -> {
                if (ClickFilter.isValidClick()) {
                    val targetIntent = Intent(this@CreaterCompanyActivity, IndustryActivity::class.java)
                    this@CreaterCompanyActivity.startActivityForResult(targetIntent, 1)
                }
            }

            R.id.portal_creater_select_pca, R.id.portal_creater_select_group -> {
                if (ClickFilter.isValidClick()) {
                    toggleDistrictPopup()
                }
            }

            R.id.portal_creater_select_map -> {
                if (ClickFilter.isValidClick()) {
                    val targetIntent = Intent(this@CreaterCompanyActivity, SearchAmapActivity::class.java)
                    this@CreaterCompanyActivity.startActivityForResult(targetIntent, 2)
                }
            }

            R.id.portal_creater_commit -> {
                if (ClickFilter.isValidClick()) {
                    submitCreate()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 (industry) and request 2 (map) are accepted only with result code 3 and
        // non-null data; anything else leaves the fields unchanged. setText fires the text
        // watchers, which update the stored values and the commit button.
        if (requestCode == 1 && resultCode == 3 && data != null) {
            val name = data.getStringExtra("industryName") ?: ""
            // Becomes an empty string when the extra is absent.
            industryId = data.getStringExtra("industryId") ?: ""
            requireBinding().portalCreaterIndustry.setText(name)
        } else if (requestCode == 2 && resultCode == 3 && data != null) {
            // A map result fills both the region field and the address field.
            val pca = data.getStringExtra("ProvinceCityAd") ?: ""
            val address = data.getStringExtra("district") ?: ""
            requireBinding().portalCreaterSelectPca.setText(pca)
            requireBinding().portalCreaterAddress.setText(address)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, requireBinding throws, so no callback may touch the views once the activity
        // is destroyed.
        binding = null
        presenter?.detachView()
        getSwitchPresenter().detachView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_creater_company
    }

    override fun getLayoutView(): View {
        // Must run before initViews, because every view access goes through requireBinding.
        binding = ActivityPortalCreaterCompanyBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(requireBinding().portalCreaterCompanyTitle.nativeTitleBarLayout, this)
        val immersionBar = com.gyf.barlibrary.ImmersionBar.with(this@CreaterCompanyActivity)
        immersionBar.z(R.color.white)
        immersionBar.B(true)
        immersionBar.h()
        requireBinding().portalCreaterCompanyTitle.nativeTitleBarText.text = getString(R.string.create_company)
        requireBinding().portalCreaterCompanyTitle.nativeTitleBarBack.visibility = View.VISIBLE
        requireBinding().portalCreaterCompanyTitle.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickFilter.isValidClick()) {
                    this@CreaterCompanyActivity.finish()
                }
            }
        })
        requireBinding().portalCreaterIndustryGroup.setOnClickListener(this@CreaterCompanyActivity)
        requireBinding().portalCreaterIndustry.setOnClickListener(this@CreaterCompanyActivity)
        requireBinding().portalCreaterSelectGroup.setOnClickListener(this@CreaterCompanyActivity)
        requireBinding().portalCreaterSelectPca.setOnClickListener(this@CreaterCompanyActivity)
        requireBinding().portalCreaterSelectMap.setOnClickListener(this@CreaterCompanyActivity)
        requireBinding().portalCreaterCommit.setOnClickListener(this@CreaterCompanyActivity)
        // The presenter is only created here, so every presenter == null guard returns early until
        // initViews has run.
        presenter = CreaterCompanyPresenter(mDataManager, mEventBus)
        presenter!!.attachView(this)
        initTextWatchers()
    }

    override fun onFinish() {
    }

    override fun onDataUpdated(types: MutableList<UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    // Switches to the new tenant when none is selected yet, otherwise only reports success
    override fun onTenantCreated(tenantId: Int) {
        if (presenter == null) {
            return
        }
        // A stored tenantId of 0 or less means no tenant is selected: 0 leads to a switch, while 5
        // goes straight to the success screen with switched = false.
        val preferences = SharePreferenceUtil.getInstance()
        if (preferences.tenantId <= 0) {
            // Attached just before the switch call so that onSwitchSuccess and onSwitchError reach
            // this screen.
            getSwitchPresenter().attachView(this)
            getSwitchPresenter().switchTenant(tenantId, companyName)
        } else {
            navigateToSucceed(tenantId, false)
        }
    }

    override fun onSwitchSuccess(tenantId: Int, tenantName: String) {
        if (presenter == null) {
            return
        }
        // Notifies subscribers of the default EventBus before leaving the screen; switched = true
        // is then passed on to the success screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(EventCenter(218311))
        navigateToSucceed(tenantId, true)
    }

    override fun onSwitchError(errorMessage: String) {
        if (presenter == null) {
            return
        }
        // The loading dialog shown by submitCreate stays up during the switch and is closed here
        // when the switch fails.
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this@CreaterCompanyActivity, errorMessage)
    }

    private fun getSwitchPresenter(): SwitchCompanyPresenter {
        return presenterLazy.value
    }

    override fun showError(errorMessage: String) {
        if (presenter == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this@CreaterCompanyActivity, errorMessage)
    }

    private fun requireBinding(): ActivityPortalCreaterCompanyBinding {
        // checkNotNull throws IllegalStateException while binding is null, that is, before
        // getLayoutView or after onDestroy.
        return checkNotNull(binding)
    }

    private fun initTextWatchers() {
        requireBinding().portalCreaterCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The name is stored untrimmed, and emptiness is checked on the raw text, unlike
                // industry and region.
                companyName = charSequence.toString()
                // The warning appears only when the length is exactly 100. The "number"
                // placeholder in the string resource is replaced with the limit.
                if (companyName.length == 100) {
                    b_2.d(this@CreaterCompanyActivity, getString(R.string.input_max200).replace("number", "100"))
                }
                companyNameFilled = !TextUtils.isEmpty(companyName)
                updateCommitButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        requireBinding().portalCreaterIndustry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Trimmed, so a value of only spaces counts as empty and keeps the commit button
                // disabled.
                industryName = charSequence.toString().trim()
                industryNameFilled = !TextUtils.isEmpty(industryName)
                updateCommitButton()
            }

            override fun afterTextChanged(str: Editable?) {
            }
        })
        requireBinding().portalCreaterSelectPca.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                region = charSequence.toString().trim()
                regionFilled = !TextUtils.isEmpty(region)
                updateCommitButton()
            }

            override fun afterTextChanged(str: Editable?) {
            }
        })
        requireBinding().portalCreaterAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The address watcher only stores the text and warns at exactly 200 characters; it
                // never changes the commit button.
                address = charSequence.toString()
                if (address.length == 200) {
                    b_2.d(this@CreaterCompanyActivity, getString(R.string.input_max200).replace("number", "200"))
                }
            }

            override fun afterTextChanged(str: Editable?) {
            }
        })
    }

    private fun toggleDistrictPopup() {
        if (districtPopup == null) {
            districtPopup = ProvinceCityDistrictPopup(this@CreaterCompanyActivity, false)
            districtPopup!!.setOnDistrictClickListener(object : ProvinceCityDistrictPopup.OnDistrictSelectedListener {
                override fun onDistrictSelected(provinceName: String, cityName: String, townName: String, streetName: String) {
                    // For example, province "X", city "X" and street "Y" give "XY" instead of
                    // "XXY". The same collapse happens when the city equals the street.
                    var fullRegionText = provinceName + cityName + streetName
                    if (TextUtils.equals(provinceName, cityName) || TextUtils.equals(cityName, streetName)) {
                        fullRegionText = provinceName + streetName
                    }
                    // setText fires the region watcher, which updates region and regionFilled.
                    requireBinding().portalCreaterSelectPca.setText(fullRegionText)
                }
            })
        }
        if (districtPopup != null) {
            // A second tap while the popup is showing dismisses it instead of showing it again.
            if (districtPopup!!.isShowing()) {
                districtPopup!!.dismiss()
            } else {
                districtPopup!!.showAt(requireBinding().portalCreaterRegionGroup)
            }
        }
    }

    private fun updateCommitButton() {
        // For example, with a name and an industry but an empty region, the button stays disabled.
        val isReady = companyNameFilled && industryNameFilled && regionFilled
        requireBinding().portalCreaterCommit.isEnabled = isReady
    }

    private fun submitCreate() {
        if (presenter == null) {
            return
        }
        // The dialog is later closed by showError, onSwitchError or navigateToSucceed.
        PortalLoadingDialog.getInstance().showLoading(this@CreaterCompanyActivity)
        presenter!!.createCompany(companyName, industryId, region, address)
    }

    private fun navigateToSucceed(tenantId: Int, switched: Boolean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // companyName and tenantId go to the success screen; switched tells it whether the tenant
        // switch took place.
        finish()
        CompanyCreaterSucceedActivity.start(this@CreaterCompanyActivity, companyName, tenantId, switched)
    }
}
