/*
 * Edits the department and post bound to an existing QR code and returns the choice to the caller.
 * The launcher puts the current ids and names in the intent, and readIntentExtras copies them into
 * fields and labels. The two pickers report changes back through onActivityResult, and a
 * department change clears the post. Submitting sends qrId, postId and departmentId to
 * QrCodeEditPresenter. Its onSaveSuccess callback hands the final ids and names back with
 * RESULT_OK and finishes; the presenter is attached in initViews and detached in onDestroy.
 */
package com.galrenex.system.portal.ui.codeQR.edit

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalEditQrCodeBinding
import com.galrenex.system.portal.ui.org.department.ChooseDepartmentActivity
import com.galrenex.system.portal.ui.org.post.ChoosePostActivtiy

class EditQRcodeActivity : BaseActivity(), EditQRcodeView {

    private var binding: PortalEditQrCodeBinding? = null

    private val lazyPresenter by lazy { QrCodeEditPresenter(mDataManager, mEventBus) }

    /**
     * Empty when the intent has no QRid extra; it is sent unchanged with every save.
     */
    private var qrId = ""

    /**
     * An empty id or the id "0" counts as no choice in openPostPicker and updateSubmitButton.
     */
    private var postId = ""
    private var postName = ""

    private var departmentId = ""

    private var departmentName = ""

    companion object Launcher {
        /**
         * Starts for result with request code 21090301, so the caller receives the saved selection
         * in its onActivityResult under that code. The extra keys written here must match those
         * read in readIntentExtras.
         */
        fun start(
            context: Activity,
            QRid: String,
            departmentId: String,
            departmentName: String,
            postId: String,
            postName: String
        ) {
            val intent = Intent(context, EditQRcodeActivity::class.java)
            intent.putExtra("QRid", QRid)
            intent.putExtra("departmentId", departmentId)
            intent.putExtra("departmentName", departmentName)
            intent.putExtra("postId", postId)
            intent.putExtra("postName", postName)
            context.startActivityForResult(intent, 21090301)
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_portal_edit_qr_code


    override fun getLayoutView(): View {
        binding = PortalEditQrCodeBinding.inflate(layoutInflater)
        return getBinding().root
    }


    override fun initViews() {

        // Runs first, so the picker labels show the incoming selection as soon as the screen is
        // built.
        readIntentExtras()

        //基础设置
        StatusBarLayout.applyStatusBarHeight(
            getBinding().editQrCodeTitle.titleGuider,
            this
        )
        //界面初始化
        getBinding().editQrCodeTitle.nativeTitleBarBack.visibility = View.VISIBLE
        getBinding().editQrCodeTitle.nativeTitleBarBack.setOnClickListener {
            finish()
        }
        getBinding().editQrCodeTitle.nativeTitleBarText.text = getString(R.string.edit_infor)

        //提交按钮
        getBinding().editQrCreatQrcode.setOnClickListener {
            // Each handler on this screen is gated by ClickFilter.isValidClick, and a click it
            // rejects does nothing.
            if (ClickFilter.isValidClick()) {
                //保存二维码信息
                submitQrCode()
            }
        }

        //选择部门
        getBinding().editQrChoseDepart.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                openDepartmentPicker()
            }
        }

        //选择职位
        getBinding().editQrChoseJob.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                openPostPicker()
            }
        }
        //初始化发送Presenter
        getPresenter().attachView(this)

    }


    override fun onFinish() {

    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
    }


    //=======================================Function======================================================


    private fun getBinding() = binding!!

    private fun getPresenter(): QrCodeEditPresenter {
        return lazyPresenter
    }

    private fun readIntentExtras() {
        qrId = intent.getStringExtra("QRid") ?: ""

        departmentId = intent.getStringExtra("departmentId") ?: ""
        departmentName = intent.getStringExtra("departmentName") ?: ""

        postId = intent.getStringExtra("postId") ?: ""
        postName = intent.getStringExtra("postName") ?: ""

        // A label takes the incoming name and the drak_1b colour only when a name arrived; an
        // empty name keeps the layout's default text.
        if (postName.isNotEmpty()) {
            getBinding().editQrChoseJob.text = postName
            getBinding().editQrChoseJob.setTextColor(ContextCompat.getColor(this, R.color.drak_1b))
        }
        if (departmentName.isNotEmpty()) {
            getBinding().editQrChoseDepart.text = departmentName
            getBinding().editQrChoseDepart.setTextColor(ContextCompat.getColor(this, R.color.drak_1b))
        }

    }


    private fun openDepartmentPicker() {
        ChooseDepartmentActivity.start(
            this,
            departmentId,
            departmentName
        )
    }

    private fun openPostPicker() {
        // Posts are picked within a department, so with no department or the id "0" the user is
        // told to choose one first and no picker opens.
        if (departmentId.isEmpty() || TextUtils.equals("0", departmentId)) {
            b_2.d(this, getString(R.string.please_choose_depart_first))
        } else {
            ChoosePostActivtiy.start(
                this,
                postId,
                postName,
                departmentId
            )
        }
    }

    /**
     * 提交二维码信息
     */
    private fun submitQrCode() {
        // The dialog is dismissed by showErrorMessage or onSaveSuccess. The ids are sent exactly
        // as they stand in the fields.
        PortalLoadingDialog.getInstance().showLoading(this)
        getPresenter().editQrCode(qrId, postId, departmentId)
    }

    /**
     * 选择器改变
     */
    private fun updateSubmitButton() {
        // Enabled only when both ids are non-empty and not "0". For example, departmentId "12"
        // with postId "" disables it, which is the state a department change leaves behind.
        getBinding().editQrCreatQrcode.isEnabled =
            (departmentId.isNotEmpty()
                    && postId.isNotEmpty()
                    && !TextUtils.equals("0", departmentId)
                    && !TextUtils.equals("0", postId))
    }


    //================================View===================================

    override fun showErrorMessage(msg: String) {
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onSaveSuccess() {
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        // The final selection goes back under the same extra keys the launcher wrote, so the
        // caller reads it back the way it sent it.
        val intent = Intent()
        intent.putExtra("departmentId", departmentId)
        intent.putExtra("departmentName", departmentName)
        intent.putExtra("postId", postId)
        intent.putExtra("postName", postName)
        setResult(RESULT_OK, intent)
        finish()
    }


    //========================回调=====================
    override fun useEventBus(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without RESULT_OK, and any that arrive while the binding is null, are ignored.
        if (resultCode == RESULT_OK && binding != null) {
            when (requestCode) {
                // This branch reads postId and postName from the returned intent.
                21110101 -> {
                    //返回职位信息
                    data?.let { it ->
                        val dataPostId = it.getStringExtra("postId") ?: ""
                        val dataPostName = it.getStringExtra("postName") ?: ""
                        try {
                            // An empty id, or the post already selected, changes nothing, so
                            // picking the same post again keeps the state and skips the button
                            // update.
                            if (dataPostId.isNotEmpty() && !TextUtils.equals(
                                    dataPostId,
                                    postId
                                )
                            ) {
                                //如果有修改
                                postId = dataPostId
                                postName = dataPostName
                                //update ui
                                getBinding().editQrChoseJob.text = postName
                                getBinding().editQrChoseJob.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.drak_1b
                                    )
                                )
                                //update 提交按钮
                                updateSubmitButton()
                            }
                        } catch (e: Exception) {
                            // Failures inside the update are only logged, and the fields may
                            // already have been partly changed by then.
                            Logger.log(e.message)
                        }
                    }
                }
                // This branch reads departmentId and departmentName; a new department invalidates
                // the current post, because posts are picked per department.
                101901 -> {
                    //部门信息发生变化
                    data?.let { it ->
                        val dataDepartmentId = it.getStringExtra("departmentId") ?: ""
                        val dataDepartmentName = it.getStringExtra("departmentName") ?: ""
                        try {
                            if (dataDepartmentId.isNotEmpty()
                                && !TextUtils.equals(
                                    dataDepartmentId,
                                    this.departmentId
                                )
                            ) {
                                //如果有修改，更新界面数据
                                departmentId = dataDepartmentId
                                departmentName = dataDepartmentName
                                getBinding().editQrChoseDepart.text = departmentName
                                getBinding().editQrChoseDepart.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.drak_1b
                                    )
                                )

                                //清空工作信息
                                postId=""
                                // With postId now empty, the updateSubmitButton call below always
                                // disables submit until a post in the new department is picked.
                                postName=""
                                getBinding().editQrChoseJob.text = getString(R.string.please_choose)
                                getBinding().editQrChoseJob.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.gray_bf
                                    )
                                )
                                updateSubmitButton()
                            }
                        } catch (e: Exception) {
                            Logger.log(e.message)
                        }
                    }

                }
            }
        }
    }


}
