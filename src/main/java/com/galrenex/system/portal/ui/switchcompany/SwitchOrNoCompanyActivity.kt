/*
 * Picks one of two panels from the haveCompany extra: a tenant list for switching, or a no-company
 * panel with entry points. In list mode the activity attaches itself to tenantListPresenter and
 * fills the tenants list from onTenantListLoaded. A row tap becomes switchPresenter.switchTenant,
 * and a successful switch stores the tenant id and name in SharePreferenceUtil and restarts
 * PortalMainActivity in a new task. An event with code 2109102 while a positive tenant id is
 * stored moves a no-company page into list mode. The loading dialog shown before each request is
 * dismissed in every result callback.
 */
package com.galrenex.system.portal.ui.switchcompany

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.TenantListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.SwitchNoCompanyBinding
import com.galrenex.system.portal.ui.apply.MyApplyListActivity
import com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivity
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity
import app.ui.common.UiHelper

/**
 * Shows the tenant list for switching when haveCompany is true, otherwise the no-company panel.
 * Each entry (create, scan, application records) appears only when its key is in the UiHelper
 * config list.
 */
class SwitchOrNoCompanyActivity
    : BaseActivity(), View.OnClickListener, SwitchCompanyView, TenantListView {
  // Both presenters are created on first use, and tenantListPresenter is attached only in list
  // mode.
  private val switchPresenter: SwitchCompanyPresenter by lazy { SwitchCompanyPresenter(mDataManager, mEventBus) }
  private val tenantListPresenter: SwitchCompanyPresenter2 by lazy { SwitchCompanyPresenter2(mDataManager, mEventBus) }
  private var binding: SwitchNoCompanyBinding? = null
  private var haveCompany: Boolean = false
  // Current tenant id, read from SharePreferenceUtil in setupCompanyList and updated on a
  // successful switch. switchTenant ignores taps on the row with this id, and the value stays 0 in
  // no-company mode.
  private var selectedTenantId: Int = 0
  // Rows shown by the adapter. switchTenant reads this list by adapter position, so its contents
  // change only together with a notify to the adapter, as in onTenantListLoaded.
  private val tenants = mutableListOf<TenantListBean.DataBean>()
  private val adapter = SwitchCompanyAdapter()

  companion object FACTORY {
    // The extra key written here is the one initViews reads, and a missing extra is read as false,
    // which shows the no-company panel.
    fun createIntent(
        context: Context,
        havaCompany: Boolean,
    ): Intent {
      val intent = Intent(context, SwitchOrNoCompanyActivity::class.java)
      intent.putExtra("haveCompany", havaCompany)
      return intent
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_portal_swich_no_company
  }

  override fun getLayoutView(): View {
    // binding is set only here, and getBinding asserts it is non-null, so any view access before
    // this call throws.
    binding = SwitchNoCompanyBinding.inflate(layoutInflater)
    return getBinding().root
  }

  override fun useEventBus(): Boolean {
    return true
  }

  override fun initViews() {
    haveCompany = intent.getBooleanExtra("haveCompany", false)
    // Attached in both modes, though switch requests are only made from list rows.
    switchPresenter.attachView(this)
    StatusBarLayout.applyStatusBarHeight(getBinding().title.nativeTitleBarLayout, this)
    getBinding().title.nativeTitleBarBack.visibility = View.VISIBLE
    getBinding().title.nativeTitleBarBack.setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(v: View) {
            // Each click handler in this activity acts only when ClickFilter.isValidClick()
            // returns true.
            if (ClickFilter.isValidClick()) {
              finish()
            }
          }
        }
    )
    // These branches take the same steps as setupPageByCompanyState, so a change to the page setup
    // belongs in both places.
    if (haveCompany) {
      getBinding().title.nativeTitleBarText.text = getString(R.string.swith_company)
      val createTenantBl = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_CREATE_TENANT")
      if (createTenantBl) {
        getBinding().title.nativeTitleRigthTv.visibility = View.VISIBLE
        getBinding().title.nativeTitleRigthTv.text = getString(R.string.create_company)
        getBinding().title.nativeTitleRigthTv.setOnClickListener(
            object : View.OnClickListener {
              override fun onClick(v: View) {
                if (ClickFilter.isValidClick()) {
                  CreaterCompanyActivity.start(this@SwitchOrNoCompanyActivity)
                }
              }
            }
        )
      }
      val myapplyCompany =
          UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_MY_APPLICATION_RECORD")
      if (myapplyCompany) {
        getBinding().portalSwitchCompanyListMyapplylist.setOnClickListener(this)
        getBinding().portalSwitchCompanyListMyapplylist.visibility = View.VISIBLE
      }
      getBinding().portalSwitchCompanyListGroup.visibility = View.VISIBLE
      getBinding().noCompany.portalNocompanyParent.visibility = View.GONE
      getBinding().portalSwitchCompanyListMyapplylist.setOnClickListener(this)
      // The adapter gets the current, possibly empty, tenants before the load starts, so
      // onTenantListLoaded only has to refill the list and notify.
      setupCompanyList()
      initTenantListPresenter()
    } else {
      getBinding().title.nativeTitleBarText.text = getString(R.string.now_no_company)
      val scanCompany =
          UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_SCAN_TO_JOIN_TENANT")
      if (scanCompany) {
        getBinding().noCompany.portalNocompanyScan.visibility = View.VISIBLE
        getBinding().noCompany.portalNocompanyScan.setOnClickListener(this)
      }
      val createTenantBl = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_CREATE_TENANT")
      if (createTenantBl) {
        getBinding().noCompany.portalNocompanyCreater.setOnClickListener(this)
        getBinding().noCompany.portalNocompanyCreater.visibility = View.VISIBLE
      }
      val myapplyCompany =
          UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_MY_APPLICATION_RECORD")
      if (myapplyCompany) {
        getBinding().noCompany.portalNocompanyMyapplylist.setOnClickListener(this)
        getBinding().noCompany.portalNocompanyMyapplylist.visibility = View.VISIBLE
      }
      getBinding().noCompany.portalNocompanyMyapplylist.setOnClickListener(this)
    }
  }

  override fun handleEvent(eventCenter: EventCenter) {
    super.handleEvent(eventCenter)
    // Acts only on code 2109102 and only when a stored tenant id is above 0; with 0 stored, the
    // page is left unchanged. setupPageByCompanyState then rebuilds the page in list mode.
    if (eventCenter.eventCode == 2109102) {
      var tenantId = SharePreferenceUtil.getInstance().tenantId
      if (tenantId > 0) {
        haveCompany = true
        adapter.setSelectedTenantId(tenantId)
        setupPageByCompanyState()
      }
    }
  }

  // Sets the title, entry points and panel visibility for the current haveCompany value, which
  // handleEvent sets to true before calling.
  private fun setupPageByCompanyState() {
    if (haveCompany) {
      getBinding().title.nativeTitleBarText.text = getString(R.string.swith_company)
      val createTenantBl = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_CREATE_TENANT")
      if (createTenantBl) {
        getBinding().title.nativeTitleRigthTv.visibility = View.VISIBLE
        getBinding().title.nativeTitleRigthTv.text = getString(R.string.create_company)
        getBinding().title.nativeTitleRigthTv.setOnClickListener(
            object : View.OnClickListener {
              override fun onClick(v: View) {
                if (ClickFilter.isValidClick()) {
                  CreaterCompanyActivity.start(this@SwitchOrNoCompanyActivity)
                }
              }
            }
        )
      }
      val myapplyCompany =
          UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_MY_APPLICATION_RECORD")
      if (myapplyCompany) {
        getBinding().portalSwitchCompanyListMyapplylist.setOnClickListener(this)
        getBinding().portalSwitchCompanyListMyapplylist.visibility = View.VISIBLE
      }
      getBinding().portalSwitchCompanyListGroup.visibility = View.VISIBLE
      // Hiding the no-company parent matters when this runs from handleEvent on a page first built
      // in no-company mode.
      getBinding().noCompany.portalNocompanyParent.visibility = View.GONE
      getBinding().portalSwitchCompanyListMyapplylist.setOnClickListener(this)
      setupCompanyList()
      // Each call attaches the presenter again and starts a new tenant list load with its own
      // loading dialog.
      initTenantListPresenter()
    } else {
      getBinding().title.nativeTitleBarText.text = getString(R.string.now_no_company)
      val scanCompany =
          UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_SCAN_TO_JOIN_TENANT")
      if (scanCompany) {
        getBinding().noCompany.portalNocompanyScan.visibility = View.VISIBLE
        getBinding().noCompany.portalNocompanyScan.setOnClickListener(this)
      }
      val createTenantBl = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_CREATE_TENANT")
      if (createTenantBl) {
        getBinding().noCompany.portalNocompanyCreater.setOnClickListener(this)
        getBinding().noCompany.portalNocompanyCreater.visibility = View.VISIBLE
      }
      val myapplyCompany =
          UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_MY_APPLICATION_RECORD")
      if (myapplyCompany) {
        getBinding().noCompany.portalNocompanyMyapplylist.setOnClickListener(this)
        getBinding().noCompany.portalNocompanyMyapplylist.visibility = View.VISIBLE
      }
      getBinding().noCompany.portalNocompanyMyapplylist.setOnClickListener(this)
    }
  }

  private fun initTenantListPresenter() {
    tenantListPresenter.attachView(this)
    // The dialog shown here is dismissed in onTenantListLoaded or onLoadError.
    PortalLoadingDialog.getInstance().showLoading(this)
    tenantListPresenter.loadTenantList()
  }

  private fun setupCompanyList() {
    // The stored tenant decides which row is ticked. For example, a stored 12 ticks the row with
    // id 12, and a stored 0 ticks none unless a tenant has id 0.
    selectedTenantId = SharePreferenceUtil.getInstance().tenantId
    adapter.setSelectedTenantId(selectedTenantId)
    // Child clicks come from the item parent view registered in SwitchCompanyViewholder, and
    // position indexes tenants.
    adapter.setOnItemChildClickListener(
        object : BaseQuickAdapter.OnItemChildClickListener {
          override fun onItemChildClick(
              adapter: BaseQuickAdapter<*, *>?,
              view: View?,
              position: Int
          ) {
            switchTenant(position)
          }
        }
    )
    adapter.setNewData(tenants)
    getBinding().portalSwitchCompanyList.layoutManager = LinearLayoutManager(this)
    getBinding().portalSwitchCompanyList.adapter = adapter
  }

  private fun getBinding(): SwitchNoCompanyBinding {
    return binding!!
  }

  override fun onFinish() {
  }

  override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
  }

  override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
  }

  override fun onDataLoadFailed() {
  }

  // A null data field leaves the current rows untouched but still dismisses the dialog, while an
  // empty list clears every row.
  override fun onTenantListLoaded(tenantListBean: TenantListBean) {
    PortalLoadingDialog.getInstance().dismissDialog()
    val datas = tenantListBean.data
    if (datas != null) {
      tenants.clear()
      tenants.addAll(datas)
      adapter.notifyDataSetChanged()
    }
  }

  // selectedTenantId is not changed on failure, so the tick stays on the previous tenant and the
  // same row can be tapped again.
  override fun onSwitchError(msg: String) {
    PortalLoadingDialog.getInstance().dismissDialog()
    com.maning.mndialoglibrary.b_2.d(this, msg)
  }

  override fun onLoadError(msg: String) {
    PortalLoadingDialog.getInstance().dismissDialog()
    com.maning.mndialoglibrary.b_2.d(this, msg)
  }

  // The id and name are saved before the main page starts, so it reads the new tenant. The
  // clear-task and new-task flags drop the current task's activities, this one included, and start
  // PortalMainActivity as the root of a new task.
  override fun onSwitchSuccess(tenantId: Int, name: String) {
    PortalLoadingDialog.getInstance().dismissDialog()
    selectedTenantId = tenantId
    SharePreferenceUtil.getInstance().tenantId = selectedTenantId
    SharePreferenceUtil.getInstance().tenantName = name
    // 请求成功，切换公司
    adapter.notifyDataSetChanged()
    // 跳转到主页
    val intent = Intent(this, PortalMainActivity::class.java)
    intent.putExtra("fromMyPager", true)
    intent.putExtra("isSwitchCompany", true)
    intent.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK
    )
    startActivity(intent)
    finish()
  }

  // Tapping the tenant already selected does nothing. With selectedTenantId 7, a tap on id 7
  // returns early, while a tap on id 9 shows the loading dialog and sends the request.
  private fun switchTenant(position: Int) {
    val tenant = tenants[position]
    val tenantId = tenant.id
    val tenantName = tenant.name
    if (selectedTenantId == tenantId) {
      return
    }
    PortalLoadingDialog.getInstance().showLoading(this)
    switchPresenter.switchTenant(tenantId, tenantName)
  }

  // Handles the no-company panel entries and both application-record entries, while the title-bar
  // create link has its own listener.
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.portal_nocompany_creater -> {
        if (ClickFilter.isValidClick()) {
          CreaterCompanyActivity.start(this)
        }
      }
      R.id.portal_nocompany_scan -> {
        if (ClickFilter.isValidClick()) {
          startCaptureTraining()
        }
      }
      R.id.portal_switch_company_list_myapplylist,
      R.id.portal_nocompany_myapplylist -> {
        if (ClickFilter.isValidClick()) {
          MyApplyListActivity.start(this)
        }
      }
    }
  }

  // The capture screen starts only when camera permission is granted, and a denial does nothing
  // here.
  private fun startCaptureTraining() {
    PermissionHelper.requestCameraPermissions(
        this,
        false,
        object : PermissionHelper.PermissionCallback {
          override fun onResult(granted: Boolean) {
            if (granted) {
              startActivity(
                  Intent(this@SwitchOrNoCompanyActivity, CaptureTrainingActivity::class.java)
              )
            }
          }
        }
    )
  }

  // Detaching switchPresenter unsubscribes an in-flight switch, so its result does not reach this
  // destroyed activity.
  override fun onDestroy() {
    super.onDestroy()
    switchPresenter.detachView()
    tenantListPresenter.detachView()
  }
}
