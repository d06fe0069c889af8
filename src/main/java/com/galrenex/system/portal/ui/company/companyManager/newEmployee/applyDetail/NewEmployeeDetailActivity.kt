/*
 * Shows one join-company application and lets the user approve it with a department, post and
 * remark name, or reject it. initViews reads applyId and bgIndex from the intent built by
 * createIntent, attaches the presenter and calls loadDetail. loadDetail opens a loading dialog
 * that the view callbacks dismiss before filling the screen through showDetail and renderDetail,
 * or showing text. Department and post choices return through onActivityResult, and each change
 * re-checks whether the agree button is enabled. Every view callback does nothing while binding is
 * null, and agree or reject success sets RESULT_OK and finishes.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee.applyDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ApplyDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalNewemployeeDetailBinding
import com.galrenex.system.portal.ui.org.department.ChooseDepartmentActivity
import com.galrenex.system.portal.ui.org.post.ChoosePostActivtiy

class NewEmployeeDetailActivity : BaseActivity(), ApplyDetailView {

    companion object {
        /**
         * The extra keys "applyId" and "bgIndex" must match the ones readIntentExtras reads back;
         * for example, bgIndex 2 selects the third placeholder background, the green oval.
         */
        fun createIntent(context: Context, applyId: String, bgIndex: Int): Intent {
            val intent = Intent(context, NewEmployeeDetailActivity::class.java)
            intent.putExtra("applyId", applyId)
            intent.putExtra("bgIndex", bgIndex)
            return intent
        }
    }

    /**
     * Filled from the launching intent and passed unchanged to the detail, agree and reject
     * requests.
     */
    private var applyId: String = ""
    /**
     * Starts as the applicant's name from the detail. While the application is pending, it is
     * overwritten by the trimmed remark-name text, so agreeApply sends whatever was typed last.
     */
    private var employeeName: String = ""
    private var avatarUrl: String = ""
    private var status: String = ""
    private var remark: String = ""

    /**
     * Created on first access, which is the attachView call in initViews.
     */
    private val presenter by lazy {
        ApplyDetailPresenter(mDataManager, mEventBus)
    }

    /**
     * "0" means no department has been chosen; choosePost and refreshAgreeButton treat both "0"
     * and an empty string as unset.
     */
    private var departmentId: String = "0"
    private var departmentName: String = ""
    /**
     * Uses the same "0"-or-empty meaning as departmentId; choosing a new department resets it to
     * an empty string.
     */
    private var postId: String = "0"
    private var postName: String = ""
    private var bgIndex: Int = 0

    /**
     * Null until getLayoutView inflates it; realBinding throws if read before then, which is why
     * the callbacks test binding first.
     */
    private var binding: ActivityPortalNewemployeeDetailBinding? = null
    private val realBinding: ActivityPortalNewemployeeDetailBinding get() = binding!!

    /**
     * The listener callbacks inherited through the view interface are left empty; this screen
     * reacts only to the ApplyDetailView methods.
     */
    override fun onDataUpdated(updateTypes: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(saveTypes: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun onFinish() {
    }

    /**
     * showFailure, showError and showMessage all close the loading dialog and pass the text to
     * b_2.d.
     */
    override fun showFailure(msg: String) {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, msg)
        }
    }

    /**
     * Returns RESULT_OK to the activity that started this one for a result, then closes;
     * onAgreeSuccess does the same.
     */
    override fun onRejectSuccess() {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Only non-empty ids and names overwrite the current values. A detail without a department
     * keeps departmentId at "0", and the field keeps its placeholder text and color.
     */
    override fun showDetail(detail: ApplyDetailBean.DataBean) {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            employeeName = detail.empName ?: ""
            avatarUrl = detail.avatar ?: ""
            status = detail.status ?: ""
            realBinding.time.text = detail.applyTime ?: ""
            remark = detail.remark ?: ""

            val pId: String = detail.postId ?: ""
            if (pId.isNotEmpty()) {
                postId = pId
            }

            val dId: String = detail.deptId ?: ""
            if (dId.isNotEmpty()) {
                departmentId = dId
            }

            // The post and department labels switch to the dark text color only when a real name
            // arrives.
            val pName: String = detail.postName ?: ""
            if (pName.isNotEmpty()) {
                postName = pName
                realBinding.newemployeeDetailPost.text = postName
                realBinding.newemployeeDetailPost.setTextColor(ContextCompat.getColor(this, R.color.drak_1b))
            }

            val dName: String = detail.deptName ?: ""
            if (dName.isNotEmpty()) {
                departmentName = dName
                realBinding.newemployeeDetailDepart.text = departmentName
                realBinding.newemployeeDetailDepart.setTextColor(ContextCompat.getColor(this, R.color.drak_1b))
            }

            // Runs last because it reads the employeeName, avatarUrl, status and remark assigned
            // above.
            renderDetail()
        }
    }

    override fun showError(msg: String) {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, msg)
        }
    }

    override fun onAgreeSuccess() {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showMessage(msg: String) {
        if (binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            b_2.d(this, msg)
        }
    }

    /**
     * Ignored unless the result is OK and the views exist; each branch reads an id and a name
     * extra and skips empty ids.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && binding != null) {
            if (requestCode == 101901) {
                data?.run {
                    val id = getStringExtra("departmentId") ?: ""
                    val name = getStringExtra("departmentName") ?: ""
                    try {
                        // An id equal to the current one changes nothing, so reselecting the same
                        // department keeps the chosen post.
                        if (id.isNotEmpty() && !TextUtils.equals(id, departmentId)) {
                            departmentId = id
                            departmentName = name
                            realBinding.newemployeeDetailDepart.text = departmentName
                            realBinding.newemployeeDetailDepart.setTextColor(ContextCompat.getColor(this@NewEmployeeDetailActivity, R.color.drak_1b))

                            // A new department invalidates the previously chosen post
                            postId = ""
                            postName = ""
                            realBinding.newemployeeDetailPost.text = getString(R.string.please_choose)
                            realBinding.newemployeeDetailPost.setTextColor(ContextCompat.getColor(this@NewEmployeeDetailActivity, R.color.gray_bf))
                            // postId is now empty, so this always disables the agree button until
                            // a post is picked again.
                            refreshAgreeButton()

                        }
                    } catch (e: Exception) {
                        Logger.error(e.message)
                    }
                }
            } else if (requestCode == 21110101) {
                data?.run {
                    val id = getStringExtra("postId") ?: ""
                    val name = getStringExtra("postName") ?: ""
                    try {
                        if (id.isNotEmpty() && !TextUtils.equals(id, postId)) {
                            postId = id
                            postName = name
                            realBinding.newemployeeDetailPost.text = postName
                            realBinding.newemployeeDetailPost.setTextColor(ContextCompat.getColor(this@NewEmployeeDetailActivity, R.color.drak_1b))
                        }
                        // Unlike the department branch, this runs even when the id is empty or
                        // unchanged.
                        refreshAgreeButton()
                    } catch (e: Exception) {
                        Logger.error(e.message)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the attachView call in initViews.
        presenter.detachView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_newemployee_detail
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutView(): View {
        // Inflating here sets binding, which the null checks in every view callback rely on.
        binding = ActivityPortalNewemployeeDetailBinding.inflate(layoutInflater)
        return realBinding.root
    }

    override fun initViews() {

        // Must run before loadDetail, which sends applyId.
        readIntentExtras()

        StatusBarLayout.setViewForSpecialFillTitle(
            realBinding.newemployeeDetailTitle.nativeTitleBarLayout,
            this
        )
        realBinding.newemployeeDetailTitle.nativeTitleBarBack.visibility = View.VISIBLE
        realBinding.newemployeeDetailTitle.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        realBinding.newemployeeDetailTitle.nativeTitleBarText.text = getString(R.string.join_company_apply)

        // Attached before loadDetail issues the first request.
        presenter.attachView(this)

        realBinding.newemployeeDetailDepart.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                chooseDepartment()
            }
        }
        realBinding.newemployeeDetailPost.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                choosePost()
            }
        }

        loadDetail()
    }

    private fun chooseDepartment() {
        ChooseDepartmentActivity.start(
            this@NewEmployeeDetailActivity,
            departmentId,
            departmentName
        )
    }

    private fun choosePost() {
        // A post can only be chosen after a department. While departmentId is empty or "0" a
        // prompt is shown; otherwise departmentId is passed to the post chooser.
        if (departmentId.isEmpty() || TextUtils.equals("0", departmentId)) {
            b_2.d(this, getString(R.string.please_choose_depart_first))
        } else {
            ChoosePostActivtiy.start(
                this@NewEmployeeDetailActivity,
                postId,
                postName,
                departmentId
            )
        }
    }

    private fun agreeApply() {
        PortalLoadingDialog.getInstance().showLoadingWithMessage(
            this, ""
        )
        // The agree button is clickable only when refreshAgreeButton has found a remark name, a
        // department and a post.
        presenter.agreeApply(applyId, employeeName, departmentId, postId)
    }

    private fun rejectApply() {
        PortalLoadingDialog.getInstance().showLoadingWithMessage(
            this, ""
        )
        presenter.rejectApply(applyId)
    }

    /**
     * Whichever view callback answers this request dismisses the dialog opened here.
     */
    private fun loadDetail() {
        PortalLoadingDialog.getInstance().showLoadingWithMessage(
            this, ""
        )
        presenter.getApplyDetail(applyId)
    }

    private fun readIntentExtras() {
        // A missing applyId becomes an empty string, and a missing bgIndex becomes 0, the first
        // background.
        applyId = intent.getStringExtra("applyId") ?: ""
        bgIndex = intent.getIntExtra("bgIndex", 0)
    }

    private fun renderDetail() {
        // Without an avatar URL, the image view is hidden and a text view shows the name's first
        // letter on a colored oval.
        if (avatarUrl.isEmpty()) {
            val backgroundResIds = intArrayOf(
                R.drawable.oval_head_blue_bg,
                R.drawable.oval_head_blue_littel_bg,
                R.drawable.oval_head_green_bg,
                R.drawable.oval_head_orange_bg,
                R.drawable.oval_head_red_bg
            )

            realBinding.newemployeeDetailHead.visibility = View.INVISIBLE
            realBinding.newemployeeDetailHeadTv.visibility = View.VISIBLE

            // An out-of-range index such as 5 or -1 leaves the view's existing background in
            // place.
            if (bgIndex >= 0 && bgIndex < backgroundResIds.size) {
                realBinding.newemployeeDetailHeadTv.background = ContextCompat.getDrawable(context, backgroundResIds[bgIndex])
            }

            if (employeeName.isNotEmpty()) {
                // Trimmed first so leading spaces don't become the initial; for example, "  Li"
                // shows "L".
                val name = employeeName.trim()
                if (name.isNotEmpty()) {
                    realBinding.newemployeeDetailHeadTv.text = name[0].toString()
                }
            }
        } else {
            realBinding.newemployeeDetailHead.visibility = View.VISIBLE
            realBinding.newemployeeDetailHeadTv.visibility = View.INVISIBLE
            GlideImageLoader().displayImage(context, avatarUrl, realBinding.newemployeeDetailHead, R.mipmap.my_head_male)
        }

        realBinding.name.text = employeeName
        // AGREED and REJECTED show a read-only label and prefix the remark. Any other value,
        // including an empty one, is treated as pending and shows the reject, agree and
        // remark-name controls.
        when (status) {

            "AGREED" -> {
                realBinding.newemployeeDetailApened.text = getString(R.string.agreed)
                realBinding.newemployeeDetailApened.setTextColor(ContextCompat.getColor(this, R.color.gray_88))
                realBinding.newemployeeDetailIntruduct.text = getString(R.string.remark) + "：" + remark
            }

            "REJECTED" -> {
                realBinding.newemployeeDetailApened.text = context?.getString(R.string.rejected)
                realBinding.newemployeeDetailApened.setTextColor(ContextCompat.getColor(this, R.color.red_fe4344))
                realBinding.newemployeeDetailIntruduct.text = getString(R.string.remark) + "：" + remark

            }

            else -> {
                realBinding.newemployeeDetailIntruduct.text = remark
                realBinding.newemployeeDetailApened.visibility = View.GONE
                realBinding.pendingGroup.visibility = View.VISIBLE

                // Unlike the picker fields, these two taps do not pass through
                // ClickFilter.isValidClick; each opens the loading dialog and then sends its
                // request.
                realBinding.reject.setOnClickListener {
                    rejectApply()
                }
                realBinding.newemployeeDetailAgree.setOnClickListener {
                    agreeApply()
                }

                // The entered remark name replaces the name sent with the approval
                realBinding.newemployeeDetailRemarkname.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Every keystroke overwrites employeeName, so clearing the field empties
                        // the name and disables agree.
                        employeeName = s.toString().trim()
                        refreshAgreeButton()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }
    }

    private fun refreshAgreeButton() {
        // Example: remark name "Anna", departmentId "12" and postId "0" gives false; after the
        // post chooser returns "7", it gives true.
        val canAgree = realBinding.newemployeeDetailRemarkname.text.toString().trim().isNotEmpty() &&
                departmentId.isNotEmpty() && !TextUtils.equals("0", departmentId) &&
                postId.isNotEmpty() && !TextUtils.equals("0", postId)

        realBinding.newemployeeDetailAgree.setEnabled(canAgree)
    }
}
