/*
 * Health home screen whose pass button leads to GalrenexPassActivity only once a region id is
 * known. If no region id is set yet, the screen either opens the region picker directly or first
 * fetches the check record. A record that carries an areaId starts the pass; one without it opens
 * the picker. The picker loads the region list once, caches it in areas and builds its popup once.
 * Choosing a different region sends setHealthArea, and success starts the pass. Both presenters
 * are created lazily and attached on demand, and a loading dialog shown before each request is
 * dismissed in every result callback.
 */
package com.galrenex.system.health

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.HealthAreaListBean
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.HealthMainBinding
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.HealthAreaPresenter
import com.galrenex.system.health.pass.HealthAreaView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.training.popup.select.SelectSheetPopup

class HealthMainActivity : BaseActivity(), CheckRecordView, HealthAreaView {
  /**
   * When true, the record check is skipped and this activity finishes after launching the pass
   * screen.
   */
  private var fromHealthCode = false
  private var _binding: HealthMainBinding? = null
  /**
   * Only valid after getLayoutView has inflated the binding; any earlier access throws.
   */
  private val binding get() = _binding!!
  /**
   * Set after the first check-record response, so later taps go straight to the picker without
   * another request.
   */
  private var recordChecked = false
  /**
   * Fetches the health check record. The lazy delegate creates it on first use.
   */
  private val areaListPresenter by lazy { CheckRecordPresenter(mDataManager, mEventBus) }
  private val regionPresenter by lazy { HealthAreaPresenter(mDataManager, mEventBus) }
  private val areas = mutableListOf<HealthAreaListBean.DataBean>()
  /**
   * An empty value means no region has been chosen yet.
   */
  private var areaId: String = ""
  /**
   * Built on the first showAreaDialog call. Each item's preselected flag is computed from areaId
   * at that moment only.
   */
  private var areaPicker: SelectSheetPopup? = null
  
  override fun getLayoutView(): View {
    _binding = HealthMainBinding.inflate(layoutInflater)
    return binding.root
  }
  
  override fun initViews() {
    StatusBarLayout.applyStatusBarHeight(binding.healthMainTitleGuide, this)
    fromHealthCode = intent.getBooleanExtra("fromHealthCode", false)
    binding.healthMainClose.setOnClickListener {
      if (ClickFilter.isValidClick()) {
        finish()
      }
    }
    binding.healthMainPass.setOnClickListener {
      if (ClickFilter.isValidClick()) {
        // Order of checks: a known region starts the pass. Otherwise the picker opens when
        // launched from the health code or when the record was already checked. Only in the
        // remaining case is the check record requested.
        if (areaId.isNotEmpty()) {
          startPass()
        } else {
          if (fromHealthCode) {
            showAreaPicker()
          } else {
            if (recordChecked) {
              showAreaPicker()
            } else {
              if (!areaListPresenter.isViewAttached) {
                areaListPresenter.attachView(this)
              }
              PortalLoadingDialog.getInstance().showLoading(this)
              areaListPresenter.getHealthCheckRecord()
            }
          }
        }
      }
    }
    binding.healthMainMessage.setOnClickListener {
      if (ClickFilter.isValidClick()) {
        b_2.c(this, getString(R.string.function_development))
      }
    }
    binding.healthMainMyInfor.setOnClickListener {
      if (ClickFilter.isValidClick()) {
        b_2.c(this, getString(R.string.function_development))
      }
    }
  }
  
  private fun startPass() {
    GalrenexPassActivity.start(this)
    // Closing this screen when opened from the health code keeps it out of the back stack behind
    // the pass screen.
    if (fromHealthCode) finish()
  }
  
  private fun showAreaPicker() {
    // The cached list is reused. An empty cache triggers a load whose result arrives in
    // showHealthAreaList; an empty response leaves the cache empty, so the next tap requests
    // again.
    if (areas.size > 0) {
      showAreaDialog()
    } else {
      PortalLoadingDialog.getInstance().showLoading(this);
      regionPresenter.attachView(this)
      regionPresenter.getHealthAreaList()
    }
  }
  
  private fun showAreaDialog() {
    if (areaPicker == null) {
      val items = mutableListOf<SelectSheetPopup.SheetItem>()
      areas.forEach {
        val code = it.id ?: ""
        // A missing area name shows as "-". An item is preselected only when its id is non-empty
        // and equals the current areaId.
        items.add(SelectSheetPopup.SheetItem(it.area ?: "-", code, code.isNotEmpty() && TextUtils.equals(areaId, code)))
      }
      areaPicker = SelectSheetPopup(this, items, getString(R.string.select_current_region))
      areaPicker?.setOnSelectCodeListener(object : SelectSheetPopup.OnSelectCodeListener {
        override fun onSelected(code: String?, value: String?) {
          // Empty codes and the already-selected region are ignored, so no request is sent for
          // them.
          if (!TextUtils.isEmpty(code) && !TextUtils.equals(code, areaId)) {
            if (!regionPresenter.isViewAttached) {
              regionPresenter.attachView(this@HealthMainActivity)
            }
            PortalLoadingDialog.getInstance().showLoading(this@HealthMainActivity)
            regionPresenter.setHealthArea(code ?: "", "")
          }
        }
      })
    }
    // Calling this while the popup is showing dismisses it instead of showing it again.
    areaPicker?.let {
      if (it.isShowing) {
        it.dismiss()
      } else {
        it.showAtBottom(binding.healthMainRoot)
      }
    }
  }
  
  override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
  }
  
  override fun onFinish() {
  }
  
  override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
  }
  
  override fun onDataLoadFailed() {
  }
  
  override fun useEventBus(): Boolean {
    return false;
  }
  
  override fun getLayoutId(): Int {
    return R.layout.activity_health_main
  }
  
  override fun onDestroy() {
    // Reading isViewAttached goes through the lazy delegate, so this can create a presenter only
    // to find it detached.
    if (areaListPresenter.isViewAttached) {
      areaListPresenter.detachView()
    }
    if (regionPresenter.isViewAttached) {
      regionPresenter.detachView()
    }
    super.onDestroy()
  }
  
  override fun showCheckRecordError(error: String) {
    PortalLoadingDialog.getInstance().dismissDialog();
    b_2.d(this, error)
  }
  
  override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
    PortalLoadingDialog.getInstance().dismissDialog();
    recordChecked = true
    // A null areaId becomes empty, which opens the picker instead of starting the pass.
    areaId = record.areaId ?: ""
    if (TextUtils.isEmpty(areaId)) {
      showAreaPicker()
    } else {
      startPass()
    }
  }
  
  override fun showHealthAreaList(areas: List<HealthAreaListBean.DataBean>) {
    PortalLoadingDialog.getInstance().dismissDialog()
    // Replaces the cached regions with the new list rather than appending to it.
    this.areas.clear()
    this.areas.addAll(areas)
    showAreaDialog()
  }
  
  override fun showAreaListError(error: String) {
    PortalLoadingDialog.getInstance().dismissDialog();
    b_2.d(this, error)
  }
  
  override fun showSetAreaSuccess(record: HealthCheckRecordBean.DataBean) {
    PortalLoadingDialog.getInstance().dismissDialog()
    // The areaId returned by the server becomes the current region, so later taps start the pass
    // directly.
    areaId = record.areaId ?: ""
    startPass()
  }
  
  override fun showSetAreaError(error: String) {
    PortalLoadingDialog.getInstance().dismissDialog();
    b_2.d(this, error)
  }
  
  companion object {
    fun launch(context: Context, fromHealthCode: Boolean) {
      val intent = Intent(context, HealthMainActivity::class.java)
      // initViews reads this extra, falling back to false when it is absent.
      intent.putExtra("fromHealthCode", fromHealthCode)
      context.startActivity(intent)
    }
  }
  
}
