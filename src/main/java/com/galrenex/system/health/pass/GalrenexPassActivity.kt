/*
 * Shows the user's pass status for a chosen region and lets them submit a health-code or
 * itinerary-card image for checking. On start it attaches the record and check presenters, asks
 * for the current check record and, when location permission is already held, requests a single
 * address fix. The area presenter is attached only when the region list is needed or the region
 * changes. Every view callback that changes the screen does so inside runOnUiThread, and most end
 * in bindRecord, which repaints each section and copies areaId, ruleId and checkMethod from the
 * record. An image submission runs requestImagePicker, handlePickedMedia, uploadFilesForUrls,
 * onUploadSuccess, checkHealthCodeTravelCard and finally showTravelCardSuccess.
 */
package com.galrenex.system.health.pass

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.HealthAreaListBean
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.image.GlideImageLoader2
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.GalrenexPassBinding
import com.galrenex.system.health.ruler.GalrenexPassRulerActivity
import com.galrenex.system.training.popup.select.SelectSheetPopup

/**
 * Acts as the view for three presenters and as the location listener. Presenters call back through
 * the TravelCardView, CheckRecordView and HealthAreaView methods below.
 */
class GalrenexPassActivity : BaseActivity(), AMapLocationListener, TravelCardView, CheckRecordView,
    HealthAreaView {

    /**
     * The three presenters are kept as Lazy objects rather than with "by lazy". This lets
     * onDestroy call isInitialized() and skip any presenter that was never built, instead of
     * creating one just to detach it.
     */
    private val recordPresenterLazy = lazy { TravelCardPresenter(mDataManager, mEventBus) }
    private val passPresenterLazy = lazy { CheckRecordPresenter(mDataManager, mEventBus) }
    private val areaPresenterLazy = lazy { HealthAreaPresenter(mDataManager, mEventBus) }
    /**
     * Built on the first toggleAreaPicker call from the areaList entries of that moment, then
     * reused for later opens.
     */
    private var areaPicker: SelectSheetPopup? = null
    /**
     * Created by the first showSkeleton call and then shown or hidden again. Error and bind paths
     * hide it through a null-safe call.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Created in startLocation and released and nulled in onDestroy. onLocationChanged stops it
     * after the first callback, so each start gives one fix.
     */
    private var locationClient: AMapLocationClient? = null
    private var _binding: GalrenexPassBinding? = null
    /**
     * Throws if read before getLayoutView has set _binding. Every view access in this class goes
     * through it.
     */
    private val binding get() = _binding!!
    /**
     * The region the current record belongs to. An empty value blocks the guide and upload taps
     * and makes bindRecord open the region choice.
     */
    private var areaId: String = ""
    /**
     * Set to whatever code the picker returns, even an empty one or the current region. It is only
     * read by the debug log in toggleAreaPicker.
     */
    private var selectedAreaId: String = ""
    /**
     * Rule id sent with each check request. bindRecord replaces it only when the record carries a
     * non-empty, different value.
     */
    private var ruleId: String = ""
    /**
     * Starts as "ocr" and follows the record's checkMethod when that value is non-empty. With
     * "ocr" the health-code tap opens the image picker; any other value sends a check with an
     * empty file path.
     */
    private var checkMethod: String = "ocr"
    /**
     * Cached region list. While it is empty, chooseAreaOrLoad fetches it from the server instead
     * of opening the picker.
     */
    private val areaList = mutableListOf<HealthAreaListBean.DataBean>()

    companion object {
        // Starts this screen with a plain explicit intent that carries no extras.
        fun start(context: Context) {
            val intent = Intent(context, GalrenexPassActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onFinish() {
    }

    /**
     * Stops the location client before the presenters are detached. A presenter is detached only
     * when it was built and is still attached, so none is created during teardown.
     */
    override fun onDestroy() {
        locationClient?.onDestroy()
        locationClient = null
        if (recordPresenterLazy.isInitialized() && recordPresenter.isViewAttached) recordPresenter.detachView()
        if (passPresenterLazy.isInitialized() && passPresenter.isViewAttached) passPresenter.detachView()
        if (areaPresenterLazy.isInitialized() && areaPresenter.isViewAttached) areaPresenter.detachView()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_galrenex_pass
    }

    /**
     * Inflates the view binding and stores it in _binding. The binding getter depends on this
     * having run first.
     */
    override fun getLayoutView(): View {
        _binding = GalrenexPassBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Wires the tap handlers, attaches the record and check presenters, then shows the skeleton
     * and a loading dialog. Next it asks for the check record, whose callback repaints the page
     * through bindRecord, and finally tries to get a location.
     */
    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.topGroup, this)
        binding.galrenexPassTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        binding.galrenexPassTitleBarGuider.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                // The rules screen needs a region id, so without one the user only gets a prompt.
                if (TextUtils.isEmpty(areaId)) {
                    com.maning.mndialoglibrary.b_2.d(this, getString(R.string.please_select_current_region))
                    return@setOnClickListener
                }
                GalrenexPassRulerActivity.Launcher.start(this, areaId)
            }
        }
        binding.galrenexPassAreaChoose.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                chooseAreaOrLoad()
            }
        }


        // Health-code submission depends on checkMethod. For example, with checkMethod "ocr" an
        // image is picked and uploaded first; with any other method the check runs at once with an
        // empty file path. Both paths end in showTravelCardSuccess or showTravelCardError.
        binding.galrenexPassHealthCodeUploadStatus.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                if (areaId.isNotEmpty()) {
                    if (TextUtils.equals("ocr", checkMethod)) {
                        requestImagePicker(true)
                    } else {
                        PortalLoadingDialog.getInstance().showLoading(this)
                        recordPresenter.checkHealthCodeTravelCard(
                            true, "", areaId, ruleId, checkMethod
                        )
                    }
                } else {
                    com.maning.mndialoglibrary.b_2.d(this, getString(R.string.please_select_current_region))
                }
            }
        }
        // The itinerary card always goes through the image picker. The false argument marks the
        // later upload as an itinerary check.
        binding.galrenexPassItineryCardUploadStatus.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                if (TextUtils.isEmpty(areaId)) {
                    com.maning.mndialoglibrary.b_2.d(this, getString(R.string.please_select_current_region))
                    return@setOnClickListener
                }
                requestImagePicker(false)
            }
        }
        // The area presenter is left unattached here. It is attached on demand in chooseAreaOrLoad
        // and queryRecordByAreaId.
        recordPresenter.attachView(this)
        passPresenter.attachView(this)
        showSkeleton()
        PortalLoadingDialog.getInstance()
            .showLoadingWithMessage(this, getString(R.string.query_pass_status))
        // The result arrives in showCheckRecord or showCheckRecordError. Both of these dismiss the
        // loading dialog shown above, the first one through bindRecord.
        passPresenter.getHealthCheckRecord()
        // Location is only used when permission is already granted. No permission request is made
        // from here.
        checkLocationPermission()
    }

    /**
     * These getters build the presenter on first access. Calling one in a guard would create the
     * presenter, which is why onDestroy checks isInitialized() first.
     */
    private val recordPresenter: TravelCardPresenter get() = recordPresenterLazy.value
    private val passPresenter: CheckRecordPresenter get() = passPresenterLazy.value
    private val areaPresenter: HealthAreaPresenter get() = areaPresenterLazy.value
    /**
     * Nothing happens when DateUtils.isLocationEnabled returns false. Any exception while building
     * or starting the client is logged and the address group is left as it is.
     */
    private fun startLocation() {
        if (DateUtils.isLocationEnabled(this)) {
            try {
                locationClient = AMapLocationClient(this)
                locationClient?.run {
                    setLocationListener(this@GalrenexPassActivity)
                    val locationClientOption = AMapLocationClientOption()
                    locationClientOption.locationMode =
                        AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    // A saved language value of 2 asks for Chinese reverse-geocoded addresses; any
                    // other value asks for English.
                    if (SharePreferenceUtil.getInstance().saveLanguage == 2) {
                        locationClientOption.geoLanguage = AMapLocationClientOption.GeoLanguage.ZH
                    } else {
                        locationClientOption.geoLanguage = AMapLocationClientOption.GeoLanguage.EN
                    }
                    setLocationOption(locationClientOption)
                    // Inside run these calls resolve to the client's own stopLocation and
                    // startLocation, not to this activity's method. They stop any request in
                    // progress and then start a new one with the option set above.
                    stopLocation()
                    startLocation()
                }
            } catch (e: Exception) {
                Logger.error("getLocation    ${e.message}")
            }
        }
    }

    private fun checkLocationPermission() {
        if (PermissionHelper.hasLocationPermissions(this)) {
            startLocation()
        }
    }

    /**
     * Stops the client on the first callback, so one fix is taken per start. An errorCode of 0
     * means success. A null address becomes "", which hides the address group; other codes are
     * only logged.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        locationClient?.stopLocation()
        if (location != null) {
            if (location.errorCode == 0) {
                val address = location.address
                showAddress(address ?: "")
            } else {
                Logger.warn(
                    "onLocationChanged",
                    "location Error, ErrCode:" + location.errorCode + ", errInfo:" + location.errorInfo
                )
            }
        }
    }

    /**
     * An empty address hides the whole address group instead of showing a blank label.
     */
    private fun showAddress(address: String) {
        if (TextUtils.isEmpty(address)) {
            binding.galrenexPassAddressGroup.visibility = View.GONE
        } else {
            binding.galrenexPassAddressGroup.visibility = View.VISIBLE
            binding.galrenexPassAddress.text = address
        }
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    /**
     * Shows the skeleton while the new region's record loads. setHealthArea gets the newly picked
     * id first and the current this.areaId second. Its answer arrives in showSetAreaSuccess or
     * showSetAreaError.
     */
    private fun queryRecordByAreaId(areaId: String) {
        showSkeleton()
        // The area presenter may not be attached yet if the list was never loaded through
        // chooseAreaOrLoad.
        if (!areaPresenter.isViewAttached) {
            areaPresenter.attachView(this)
        }
        areaPresenter.setHealthArea(areaId, this.areaId)
    }

    /**
     * Repaints the page with the record for the newly set region. bindRecord then updates areaId,
     * so the next pick is compared against it.
     */
    override fun showSetAreaSuccess(record: HealthCheckRecordBean.DataBean) {
        runOnUiThread {
            bindRecord(record)
            PortalLoadingDialog.getInstance().dismissDialog()
        }
    }

    /**
     * Only hides the skeleton and shows the error. areaId stays the old value, so the page keeps
     * showing the previous region's record.
     */
    override fun showSetAreaError(error: String) {
        runOnUiThread {
            com.maning.mndialoglibrary.b_2.d(this, error)
            skeletonScreen?.hide()
        }
    }

    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        runOnUiThread {
            bindRecord(record)
        }
    }

    /**
     * Dismisses the dialog that initViews opened, because bindRecord, which normally dismisses it,
     * is not reached on this path.
     */
    override fun showCheckRecordError(error: String) {
        runOnUiThread {
            PortalLoadingDialog.getInstance().dismissDialog()
            com.maning.mndialoglibrary.b_2.d(this, error)
            skeletonScreen?.hide()
        }
    }

    /**
     * Repaints the whole page from one record, with "-" standing in for missing text. Missing
     * status codes fall back to defaults that favour the red or unverified display. It also
     * updates areaId, ruleId and checkMethod, which later taps and uploads send to the presenters.
     */
    private fun bindRecord(healthCheckRecord: HealthCheckRecordBean.DataBean) {
        val name = healthCheckRecord.name ?: "-"
        val employeeId = healthCheckRecord.staffNo ?: "-"
        val department = healthCheckRecord.deptName ?: "-"
        showUserInfo(name, employeeId, department)
        val curAreaId = healthCheckRecord.areaId ?: ""
        this.areaId = curAreaId
        // A record with no region makes the user choose one. Depending on the cache, this opens
        // the picker or starts loading the list.
        if (TextUtils.isEmpty(this.areaId)) {
            chooseAreaOrLoad()
            binding.galrenexPassAreaChoose.text = getString(R.string.please_choose)
        } else {
            val area = healthCheckRecord.area ?: "-"
            binding.galrenexPassAreaChoose.text = area
        }
        // A missing permitStatus counts as "1". For example, a null status gives state "1" and a
        // red header, while "0" or any other value gives a green one.
        val state = healthCheckRecord.permitStatus ?: "1"
        val stateText: String = healthCheckRecord.permitStatusText ?: "-"
        binding.galrenexPassPassIfelse.text = stateText
        binding.galrenexPassPassIfelseDesc.text = healthCheckRecord.permitStatusReason ?: "-"
        if (TextUtils.equals("1", state)) {
            binding.topGroup.setBackgroundResource(R.drawable.ractanggle_red_gradient_0dp)
        } else {
            binding.topGroup.setBackgroundResource(R.drawable.ractanggle_green_gradient_0dp)
        }
        binding.galrenexPassTimeClock.visibility = View.VISIBLE
        val curRuleId = healthCheckRecord.ruleId ?: ""
        // Empty or null record values never clear the current ruleId or checkMethod. They keep
        // whatever was set before.
        if (curRuleId.isNotEmpty() && !TextUtils.equals(ruleId, curRuleId)) {
            this.ruleId = curRuleId
        }
        val curCheckMethod = healthCheckRecord.checkMethod ?: ""
        if (curCheckMethod.isNotEmpty() && !TextUtils.equals(curCheckMethod, checkMethod)) {
            this.checkMethod = curCheckMethod
        }

        val healthCodeResult =
            healthCheckRecord.healthCodeResult ?: "1"
        // A result of "-1" hides the health-code section entirely. A missing result counts as "1",
        // which shows the section with the red tip.
        if (TextUtils.equals("-1", healthCodeResult)) {
            binding.galrenexPassHealthCodeGroup.visibility = View.GONE
        } else {
            binding.galrenexPassHealthCodeGroup.visibility = View.VISIBLE
            // A result of "0" picks the green tip and anything else the red tip. The else branch
            // below overrides this with the yellow tip.
            val iconRes = if (TextUtils.equals("0", healthCodeResult))
                R.mipmap.green_tip else R.mipmap.red_tip
            binding.healthCodeIcon.setImageResource(iconRes)
            // Status codes "0", "1" and "2" are final states whose label cannot be tapped. Any
            // other value, including null, is treated as not yet submitted and makes the label
            // tappable.
            when (healthCheckRecord.healthCodeStatus ?: "") {
                "0" -> {
                    binding.galrenexPassHealthCodeUploadStatus.text = getString(R.string.green_code)
                    binding.galrenexPassHealthCodeUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.green_00b86f
                        )
                    )
                    binding.galrenexPassHealthCodeUploadStatus.isClickable = false
                }
                "1" -> {
                    binding.galrenexPassHealthCodeUploadStatus.text = getString(R.string.yellow_code)
                    binding.galrenexPassHealthCodeUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.yellow_begun
                        )
                    )
                    binding.galrenexPassHealthCodeUploadStatus.isClickable = false
                }
                "2" -> {
                    binding.galrenexPassHealthCodeUploadStatus.text = getString(R.string.red_code)
                    binding.galrenexPassHealthCodeUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.red_fe4344
                        )
                    )
                    binding.galrenexPassHealthCodeUploadStatus.isClickable = false
                }
                else -> {
                    // For example, with result "0" and status null the icon is set green above and
                    // then replaced by the yellow tip here. The label reads click_upload for "ocr"
                    // and not_verified otherwise.
                    binding.healthCodeIcon.setImageResource(R.mipmap.yellow_tip)
                    binding.galrenexPassHealthCodeUploadStatus.text =
                        getString(
                            if (TextUtils.equals(
                                    checkMethod, "ocr"
                                )
                            ) R.string.click_upload else R.string.not_verified
                        )
                    binding.galrenexPassHealthCodeUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.red_fe4344
                        )
                    )
                    binding.galrenexPassHealthCodeUploadStatus.isClickable = true
                }
            }
        }
        val travelCardResult =
            healthCheckRecord.travelCardResult ?: "1"
        // The itinerary section follows the same "-1" hide rule and the same "0" green tip rule as
        // the health-code section.
        if (TextUtils.equals("-1", travelCardResult)) {
            binding.galrenexPassItineryCardGroup.visibility = View.GONE
        } else {
            binding.galrenexPassItineryCardGroup.visibility = View.VISIBLE
            // Only an explicit "N" gives the no-star text. A null hasRisk counts as "Y" and shows
            // the star text.
            val hasRisk = healthCheckRecord.hasRisk ?: "Y"
            val hasRiskFlag = TextUtils.equals("N", hasRisk)
            binding.galrenexPassItineryCardStarText.text =
                getString(if (hasRiskFlag) R.string.itineray_card_no_star else R.string.itineray_card_star)
            val iconRes = if (TextUtils.equals("0", travelCardResult))
                R.mipmap.green_tip else R.mipmap.red_tip
            binding.itineraryIcon.setImageResource(iconRes)
            // Unlike the health-code block, the star text row appears only for statuses "1" and
            // "0". Any other status hides it and asks for an upload.
            when (healthCheckRecord.travelCardStatus ?: "") {
                "1" -> {
                    binding.galrenexPassItineryCardUploadStatus.text = getString(R.string.yellow_card)
                    binding.galrenexPassItineryCardStarTextGroup.visibility = View.VISIBLE
                    binding.galrenexPassItineryCardUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.yellow_begun
                        )
                    )
                    binding.galrenexPassItineryCardUploadStatus.isClickable = false
                }
                "0" -> {
                    binding.galrenexPassItineryCardUploadStatus.text = getString(R.string.green_card)
                    binding.galrenexPassItineryCardStarTextGroup.visibility = View.VISIBLE
                    binding.galrenexPassItineryCardUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.green_00b86f
                        )
                    )
                    binding.galrenexPassItineryCardUploadStatus.isClickable = false
                }
                else -> {
                    binding.itineraryIcon.setImageResource(R.mipmap.yellow_tip)
                    binding.galrenexPassItineryCardUploadStatus.text = getString(R.string.click_upload)
                    binding.galrenexPassItineryCardStarTextGroup.visibility = View.GONE
                    binding.galrenexPassItineryCardUploadStatus.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.red_fe4344
                        )
                    )
                    binding.galrenexPassItineryCardUploadStatus.isClickable = true
                }
            }
        }
        // Every successful path ends here, so the loading dialog and the skeleton are cleared
        // after each repaint.
        PortalLoadingDialog.getInstance().dismissDialog()
        skeletonScreen?.hide()
    }

    private fun showUserInfo(name: String, employeeId: String, department: String) {
        binding.galrenexPassMyInfoName.text = name
        binding.galrenexPassMyInfoDepartment.text = department
        binding.galrenexPassMyInfoEmployeeid.text = employeeId
    }

    /**
     * Uses the cached list when it has entries. Otherwise it loads the list, and
     * showHealthAreaList opens the picker once the list arrives.
     */
    private fun chooseAreaOrLoad() {
        if (areaList.size > 0) {
            toggleAreaPicker()
        } else {
            PortalLoadingDialog.getInstance().showLoading(this)
            areaPresenter.attachView(this)
            areaPresenter.getHealthAreaList()
        }
    }

    /**
     * Builds the picker once and after that only opens or closes it. Regions added to areaList
     * later do not appear in a picker that already exists.
     */
    private fun toggleAreaPicker() {
        if (areaPicker == null) {
            val list = arrayListOf<SelectSheetPopup.SheetItem>()
            // An entry starts as selected only when its id is non-empty and equals the current
            // areaId. Entries with no area name show "-".
            areaList.forEach {
                val curAreaId = it.id ?: ""
                val curArea = it.area ?: "-"
                list.add(
                    SelectSheetPopup.SheetItem(
                        curArea, curAreaId, curAreaId.isNotEmpty() && TextUtils.equals(
                            areaId, curAreaId
                        )
                    )
                )
            }
            areaPicker = SelectSheetPopup(this, list, getString(R.string.select_current_region))
            areaPicker?.setOnSelectCodeListener(object : SelectSheetPopup.OnSelectCodeListener {
                override fun onSelected(code: String, keyText: String) {
                    selectedAreaId = code
                    // Picking an empty code or the current region sends no request. Any other code
                    // loads that region's record.
                    if (!TextUtils.isEmpty(code) && !TextUtils.equals(code, areaId)) {
                        queryRecordByAreaId(code)
                    }
                }
            })
        }
        areaPicker?.let {
            if (it.isShowing) {
                it.dismiss()
            } else {
                Logger.debug("selectAreaId==$selectedAreaId mAreaId==$areaId")
                // The current region is marked again before each opening. The picker may have been
                // built while areaId was still empty.
                if (areaId.isNotEmpty()) {
                    areaPicker?.selectByCode(areaId)
                }
                it.showAtBottom(binding.galrenexPassPage)
            }
        }
    }

    private fun showSkeleton() {
        // The first call binds a new skeleton screen, which shows it. Later calls reuse the same
        // instance and show it again.
        skeletonScreen = if (skeletonScreen == null) {
            Skeleton.bind(binding.galrenexPassSkeletonGroup)
                .j(R.layout.sleteton_galrenex_pass)
                .h(R.color.picture_color_f0)
                .k(true)
                .g(0)
                .i(2000)
                .l()
        } else {
            skeletonScreen?.show()
            skeletonScreen
        }
    }

    /**
     * Set by requestImagePicker and read later in onUploadSuccess. A second pick that starts
     * before the first upload returns would change which check the first upload is sent to.
     */
    private var isHealthCard: Boolean = true // true health  false  itinerary card

    /**
     * Proceeds only if the camera permission callback reports granted. The denied branch shows the
     * read/write permission prompt.
     */
    private fun requestImagePicker(isHealth: Boolean) {
        this.isHealthCard = isHealth
        PermissionHelper.requestCameraPermissions(
            this,
            false,
            object : PermissionHelper.PermissionCallback {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        val mediaSelectionModel =
                            PictureSelector.create(this@GalrenexPassActivity).f(
                                com.luck.picture.lib.config.a_2.w()
                            )
                        mediaSelectionModel.c(GlideImageLoader2.getInstance())
                        mediaSelectionModel.g(true)
                        mediaSelectionModel.h(1)
                        mediaSelectionModel.e(true)
                        mediaSelectionModel.f(false)
                        mediaSelectionModel.l(
                            if (SharePreferenceUtil.getInstance().saveLanguage == 1)
                                2 else 0
                        )
                        mediaSelectionModel.d(true)
                        mediaSelectionModel.a(90)
                        mediaSelectionModel.i(400)
                        mediaSelectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>?) {
                                // A null result list is ignored. Cancelling the picker only writes
                                // a debug log.
                                result?.let {
                                    handlePickedMedia(result)
                                }

                            }

                            override fun onCancel() {
                                Logger.debug("取消文件选择")
                            }
                        })
                    } else {
                        com.maning.mndialoglibrary.b_2.d(
                            this@GalrenexPassActivity,
                            getString(R.string.please_open_read_write_permission)
                        )
                    }
                }
            })

    }

    override fun onUploadJsonSuccess(filrurl: String?) {

    }

    /**
     * Turns each picked item into one file path, using the cropped, compressed or original path
     * depending on the item's two flags. It then uploads all the paths in one call, whose result
     * arrives in onUploadSuccess or onUploadError.
     */
    private fun handlePickedMedia(result: MutableList<LocalMedia>) {
        if (result.size > 0) {
            val filePaths = mutableListOf<String>()
            for (localMedia in result) {
                val filePath = if (localMedia.w() && !localMedia.v()) {
                    localMedia.cutPath
                } else if ((localMedia.v()) || ((localMedia.w() && localMedia.v()))) {
                    localMedia.compressPath
                } else {
                    // 原图
                    localMedia.realPath
                }
                filePaths.add(filePath)
            }
            // The dialog shown here stays open until the check result or an upload error dismisses
            // it.
            if (filePaths.size > 0) {
                PortalLoadingDialog.getInstance().showLoading(this)
                recordPresenter.uploadFilesForUrls(
                    true, true, 200, filePaths
                )
            } else {
                com.maning.mndialoglibrary.b_2.d(this, getString(R.string.please_choose))
            }
        }
    }

    /**
     * Only the first returned URL is checked, together with the current areaId, ruleId,
     * checkMethod and the isHealthCard flag. A null list does nothing, and an empty list just
     * closes the dialog.
     */
    override fun onUploadSuccess(filepaths: MutableList<String>?) {
        runOnUiThread {
            filepaths?.let {
                if (it.size > 0) {
                    val filepath = it[0]
                    recordPresenter.checkHealthCodeTravelCard(
                        isHealthCard, filepath, areaId, ruleId, checkMethod
                    )
                } else {
                    PortalLoadingDialog.getInstance().dismissDialog()
                }
            }
        }
    }

    /**
     * A null error closes the dialog without showing any message.
     */
    override fun onUploadError(error: String?) {
        runOnUiThread {
            PortalLoadingDialog.getInstance().dismissDialog()
            error?.let {
                com.maning.mndialoglibrary.b_2.d(this, it)
            }
        }
    }

    override fun showTravelCardError(error: String) {
        runOnUiThread {
            PortalLoadingDialog.getInstance().dismissDialog()
            com.maning.mndialoglibrary.b_2.d(this, error)
        }
    }

    /**
     * Repaints with the record returned by the check. bindRecord also dismisses the loading dialog
     * opened before the upload.
     */
    override fun showTravelCardSuccess(record: HealthCheckRecordBean.DataBean) {
        runOnUiThread {
            bindRecord(record)
        }
    }

    /**
     * Replaces the cache with the fetched list. For example, 3 areas open the picker, while 0
     * areas show nothing and leave the cache empty, so the next tap fetches again.
     */
    override fun showHealthAreaList(areas: List<HealthAreaListBean.DataBean>) {
        runOnUiThread {
            PortalLoadingDialog.getInstance().dismissDialog()
            areaList.clear()
            areaList.addAll(areas)
            if (areaList.size > 0) {
                toggleAreaPicker()
            }
        }
    }

    /**
     * The cache stays empty after a failure, so the next region tap retries the request.
     */
    override fun showAreaListError(error: String) {
        runOnUiThread {
            PortalLoadingDialog.getInstance().dismissDialog()
            com.maning.mndialoglibrary.b_2.d(this, error)
        }
    }

}
