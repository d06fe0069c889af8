/*
 * Collects a help-and-feedback report: one of four question types, a description, a contact string
 * and up to maxPicCount pictures, and sends it through FeedbackPresenter. Text watchers and the
 * type buttons keep questionType, description and contact current, and they enable the submit
 * button only when all three are non-empty. Picture state lives in two index-aligned lists:
 * selectedMedia holds only the picked LocalMedia items, while selectedPics, shown by
 * HelpImageFeedAdapter, holds one bean per item plus a trailing placeholder while there is room.
 * On submit, pictures are uploaded first and the returned paths go out with the text in
 * onUploadSuccess; without pictures the text is sent directly with an empty array. The presenter
 * is attached in initViews and detached in onDestroy.
 */
package com.galrenex.system.portal.ui.helpfeedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.image.GlideImageLoader2
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.g0
import com.luck.picture.lib.q0.m
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalHelpFeedBinding

class HelpFeedBackActivity : BaseActivity(), View.OnClickListener, HelpFeedBackView {

    private lateinit var binding: ActivityPortalHelpFeedBinding
    private var questionType: String = ""
    private var description: String = ""
    private var contact: String = ""
    /**
     * Index of the checked type button, matching the button order in selectQuestionType; -1 means
     * no type is chosen yet, so the first pick has nothing to uncheck.
     */
    private var currentQuestionType: Int = -1
    /**
     * Adapter rows: one bean for each entry of selectedMedia at the same index, followed by an
     * empty placeholder bean whenever fewer than maxPicCount pictures are chosen.
     */
    private val selectedPics: MutableList<HelpImageFeedAdapter.SelectPicBean> = ArrayList()
    private val imageAdapter: HelpImageFeedAdapter = HelpImageFeedAdapter()
    private val maxPicCount: Int = 5
    /**
     * Picked media only, with no placeholder; this list is handed to the selector calls and is
     * what submitFeedback uploads.
     */
    private val selectedMedia: MutableList<LocalMedia> = ArrayList()
    /**
     * Built on first access through the presenter getter, using mDataManager and mEventBus from
     * the base activity; that first access is the attachView call in initViews.
     */
    private val presenterLazy by lazy { FeedbackPresenter(mDataManager, mEventBus) }

    companion object {
        fun start(content: Context) {
            val intent = Intent(content, HelpFeedBackActivity::class.java)
            content.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityPortalHelpFeedBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.portalHelpFeedbackTitle.nativeTitleBarLayout, this)
        presenter.attachView(this)
        binding.portalHelpFeedbackTitle.nativeTitleBarText.text = getString(R.string.help_feedback)
        binding.portalHelpFeedbackTitle.nativeTitleBarBack.visibility = View.VISIBLE
        binding.portalHelpFeedbackTitle.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }

        binding.dysfunctionGroup.setOnClickListener(this)
        binding.functionalRequirementsGroup.setOnClickListener(this)
        binding.recommendationsGroup.setOnClickListener(this)
        binding.systemCrashesGroup.setOnClickListener(this)
        binding.portalHelpFeedbackSubmit.setOnClickListener(this)

        // The picture list starts with a single placeholder bean, added in setupPicList.
        bindTextWatchers()
        setupPicList()
    }

    override fun onDestroy() {
        com.luck.picture.lib.r0.a_2.b(this)
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The delete icon removes the same index from both lists, a tap on the placeholder asks for
     * permission before picking, and a tap on a picture passes its position and selectedMedia to
     * the selector.
     */
    private fun handlePicClick(position: Int, isDelete: Boolean) {
        val bean = selectedPics[position]
        if (isDelete) {
            // The same index is valid for selectedMedia because the placeholder is always last and
            // its delete icon is hidden, so a delete position always points at a real picture.
            selectedPics.removeAt(position)
            selectedMedia.removeAt(position)
            // Restores the placeholder only when the list was full. Example: with 5 pictures and
            // no placeholder, deleting one leaves 4 items ending in a real bean, so a placeholder
            // is added; with 3 pictures plus placeholder, deleting one leaves the placeholder last
            // and nothing is added.
            if (!selectedPics[selectedPics.size - 1].isEmpt) {
                selectedPics.add(HelpImageFeedAdapter.SelectPicBean(true, false, LocalMedia()))
            }
            imageAdapter.notifyDataSetChanged()
            return
        }

        if (bean.isEmpt) {
            requestStoragePermission()
        } else {
            val selector = g0.a(this).i(R.style.picture_default_style)
            selector.f(false)
            selector.c(GlideImageLoader2.getInstance())
            selector.j(position, selectedMedia)
        }
    }

    private fun requestStoragePermission() {
        // The picker opens only when the callback reports granted; on denial nothing happens and
        // the placeholder can be tapped again.
        PermissionHelper.requestCameraPermissions(this, false, object : PermissionHelper.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    openPictureSelector()
                }
            }
        })
    }

    /**
     * Contact is trimmed before this check, so blanks alone keep submit disabled, while
     * description is stored untrimmed and spaces count as content.
     */
    private fun updateSubmitButton() {
        binding.portalHelpFeedbackSubmit.isEnabled = !TextUtils.isEmpty(questionType) &&
            !TextUtils.isEmpty(description) &&
            !TextUtils.isEmpty(contact)
    }

    private fun bindTextWatchers() {
        binding.instruct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                description = charSequence.toString()
                // The counter shows the untrimmed length against 500, so twelve characters display
                // as 12/500; nothing here stops input past that number.
                binding.instructLength.text = "${description.length}/500"
                updateSubmitButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                contact = charSequence.toString().trim()
                updateSubmitButton()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    private fun setupPicList() {
        binding.portalHelpFeedbackImglist.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The adapter is given selectedPics once; every later change mutates that same list and
        // calls notifyDataSetChanged instead of passing new data.
        imageAdapter.setNewData(selectedPics)
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            handlePicClick(position, view.id == R.id.item_help_feedback_delect)
        }
        binding.portalHelpFeedbackImglist.adapter = imageAdapter
        selectedPics.add(HelpImageFeedAdapter.SelectPicBean(true, false, LocalMedia()))
        imageAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        // The numbers match the positions of the check buttons listed in selectQuestionType, and
        // the label is the value sent as the question type.
        when (view?.id) {
            R.id.portal_help_feedback_dysfunction_group -> selectQuestionType(0, "DYSFUNCTION")
            R.id.portal_help_feedback_recommendations_group -> selectQuestionType(1, "RECOMMENDATIONS")
            R.id.portal_help_feedback_functional_requirements_group -> selectQuestionType(2, "FUNCTIONAL_REQUIREMENTS")
            R.id.portal_help_feedback_system_crashes_group -> selectQuestionType(3, "SYSTEM_CRASHES")
            R.id.portal_help_feedback_submit -> {
                if (ClickFilter.isValidClick()) {
                    submitFeedback()
                }
            }
        }
    }

    /**
     * When the same type is tapped again, nothing changes except a refresh of the submit state.
     * Example: with type 0 selected, tapping recommendations checks index 1, unchecks index 0 and
     * sets currentQuestionType to 1.
     */
    private fun selectQuestionType(newPosition: Int, label: String) {
        if (currentQuestionType != newPosition) {
            questionType = label
            val buttons = mutableListOf(
                binding.dysfunctionCheck,
                binding.recommendationsCheck,
                binding.functionalRequirementsCheck,
                binding.systemCrashesCheck
            )
            if (newPosition >= 0 && buttons.size > newPosition) {
                buttons[newPosition].isChecked = true
            }
            if (currentQuestionType >= 0 && buttons.size > currentQuestionType) {
                buttons[currentQuestionType].isChecked = false
            }
            currentQuestionType = newPosition
        }
        updateSubmitButton()
    }

    private fun openPictureSelector() {
        val selector = g0.a(this)
            .f(com.luck.picture.lib.config.a_2.w())
        selector.c(GlideImageLoader2.getInstance())
        selector.g(true)
        selector.h(maxPicCount)
        selector.k(selectedMedia)
        selector.e(true)
        selector.f(false)
        // A saved language value of 1 passes 2; any other value passes 0.
        selector.l(
            if (SharePreferenceUtil.getInstance().getSaveLanguage() == 1) 2 else 0
        )
        selector.d(true)
        selector.a(60)
        selector.i(100)
        selector.forResult(object : m<LocalMedia> {
            // The result replaces selectedMedia entirely rather than appending, so earlier picks
            // survive only if they are in the returned list; the rows are then rebuilt.
            override fun a(result: MutableList<LocalMedia>) {
                selectedMedia.clear()
                selectedMedia.addAll(result)
                refreshPicList()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Rebuilds the rows from selectedMedia and appends a placeholder while below maxPicCount: 3
     * picks give 4 rows, and 5 picks give 5 rows with no placeholder.
     */
    private fun refreshPicList() {
        selectedPics.clear()
        selectedMedia.forEach { media ->
            selectedPics.add(
                HelpImageFeedAdapter.SelectPicBean(false, false, media)
            )
        }
        if (selectedPics.size < maxPicCount) {
            selectedPics.add(HelpImageFeedAdapter.SelectPicBean(true, false, LocalMedia()))
        }
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * The loading dialog shown here stays up across both upload and submit; it is dismissed in
     * onSubmitSuccess, showError or onUploadError.
     */
    private fun submitFeedback() {
        if (selectedMedia.size > 0) {
            val paths: MutableList<String> = ArrayList()
            for (media in selectedMedia) {
                // Cropped path first, then compressed path, otherwise the original path
                val path = when {
                    media.w() && !media.v() -> media.i()
                    media.v() || (media.w() && media.v()) -> media.c()
                    else -> media.p()
                }
                paths.add(path)
            }
            PortalLoadingDialog.getInstance().showLoading(this)
            // The path list follows the order of selectedMedia; the text fields are sent later
            // from onUploadSuccess.
            presenter.uploadFiles(false, paths, false)
        } else {
            PortalLoadingDialog.getInstance().showLoading(this)
            presenter.submitFeedback(questionType, description, JSONArray(), contact)
        }
    }

    /**
     * Second step of the picture path: the paths reported after the upload are sent as a JSON
     * array with the text fields as they stand when this callback runs.
     */
    override fun onUploadSuccess(filePaths: MutableList<String>) {
        presenter.submitFeedback(questionType, description, toJsonArray(filePaths), contact)
    }

    override fun onSubmitSuccess() {
        // Acts only once the layout binding exists; the dialog is closed before the message is
        // shown and the screen finishes.
        if (::binding.isInitialized) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, getString(R.string.add_successful))
            finish()
        }
    }

    override fun showError(msg: String) {
        if (::binding.isInitialized) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, msg)
        }
    }

    override fun onUploadError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        runOnUiThread {
            b_2.d(this, error)
        }
    }

    /**
     * Dismisses the dialog and shows the result string; no submit follows on this path.
     */
    override fun onUploadJsonSuccess(result: String) {
         PortalLoadingDialog.getInstance().dismissDialog()
        runOnUiThread {
            b_2.d(this, result)
        }
    }

    /**
     * Copies the paths in order; an empty list yields an empty array.
     */
    private fun toJsonArray(filePaths: MutableList<String>): JSONArray {
        val array = JSONArray()
        for (path in filePaths) {
            array.add(path)
        }
        return array
    }

    private val presenter: FeedbackPresenter
        get() = presenterLazy

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(types: List<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {
    }

    override fun onFinish() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_help_feed
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
