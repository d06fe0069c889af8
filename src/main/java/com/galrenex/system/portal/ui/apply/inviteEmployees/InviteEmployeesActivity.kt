/*
 * Screen for creating an employee invitation. The user picks a department through a separate
 * activity and an invite limit from a bottom sheet, and the send button is enabled only once both
 * are set. Sending attaches this activity as the presenter's view, shows a loading dialog and asks
 * the presenter for an invite URL. The presenter then calls back showInviteUrl or showError, which
 * close the dialog and either open a share popup with the URL or show the message.
 */
package com.galrenex.system.portal.ui.apply.inviteEmployees

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalInviteEmployeeBinding
import com.galrenex.system.portal.ui.org.department.ChooseDepartmentActivity
import com.galrenex.system.training.popup.select.SelectSheetPopup
import com.galrenex.system.training.popup2.SharePopupWindow

class InviteEmployeesActivity : BaseActivity(), InviteEmployeesView {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteEmployeesActivity::class.java))
        }
    }

    /**
     * Stays null until getLayoutView inflates it. requireBinding and the !! reads assume it is
     * set, while the presenter callbacks and onActivityResult check for null first.
     */
    private var binding: ActivityPortalInviteEmployeeBinding? = null
    /**
     * 0 means no department has been chosen yet, and updateSendButton keeps send disabled while it
     * stays 0.
     */
    private var departmentId = 0
    private var departmentName = ""
    /**
     * 0 means no limit has been picked yet, which also keeps send disabled.
     */
    private var maxCount = 0
    /**
     * Filled by showInviteUrl and then handed to the share popup.
     */
    private var inviteUrl = ""
    private var limitPopup: SelectSheetPopup? = null
    /**
     * Built lazily, but onDestroy reads value, so the presenter is created there even if no invite
     * was ever sent.
     */
    private val presenter: Lazy<InviteEmployeesPresenter> =
        lazy { InviteEmployeesPresenter(mDataManager, mEventBus) }
    /**
     * Built on the first showSharePopup with the URL current at that moment; later URLs reach it
     * through setUrl.
     */
    private val shareHelper: Lazy<SharePopupWindow> =
        lazy { SharePopupWindow(this@InviteEmployeesActivity, inviteUrl) }

    override fun getLayoutView(): View {
        binding = ActivityPortalInviteEmployeeBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun useEventBus(): Boolean {
        return false
    }

    public override fun onDataUpdated(types: List<BusEvent.UpdateType>) {}
    public override fun onDataSaved(types: List<BusEvent.SaveType>) {}
    public override fun onFinish() {}
    public override fun onDataLoadFailed() {}
    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(requireBinding().inviteEmployeeTitle.nativeTitleBarLayout, this);

        val nativeTitleBarBack = requireBinding().inviteEmployeeTitle.nativeTitleBarBack
        nativeTitleBarBack.visibility = View.VISIBLE
        // Each click handler in this method acts only when ClickFilter.isValidClick returns true.
        requireBinding().inviteEmployeeTitle.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        })
        val nativeTitleBarText = requireBinding().inviteEmployeeTitle.nativeTitleBarText

        nativeTitleBarText.text = getString(R.string.invite_employee)

        requireBinding().inviteEmployeeChoseDepart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    openDepartmentPicker()
                }
            }
        })
        requireBinding().inviteEmployeeChoseEmployee.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    showLimitPopup()
                }
            }
        })
        requireBinding().inviteEmployeeSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    startInviteRequest()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView unsubscribes its pending request, so no callback reaches this
        // finished activity.
        presenter.value.detachView()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_portal_invite_employee
    }

    private fun openDepartmentPicker() {
        ChooseDepartmentActivity.start(this, departmentId.toString(), departmentName)
    }

    private fun showLimitPopup() {
        // The popup is built once and reused, so its options and listener stay the same across
        // openings.
        if (limitPopup == null) {
            val options = ArrayList<SelectSheetPopup.SheetItem>()
            // The labels join a number with the people string, and the values are 10, 50 and -1.
            options.add(SelectSheetPopup.SheetItem("10" + getString(R.string.people), 10, false))
            options.add(SelectSheetPopup.SheetItem("50" + getString(R.string.people), 50, false))
            options.add(
                SelectSheetPopup.SheetItem(
                    getString(R.string.not_limited),
                    -1,
                    false
                )
            )
            limitPopup = SelectSheetPopup(this, options, null)
            limitPopup!!.setOnSelectListener(object : SelectSheetPopup.OnSelectListener {
                override fun onItemSelected(index: Int, label: String) {
                    binding!!.inviteEmployeeChoseEmployee.text = label
                    binding!!.inviteEmployeeChoseEmployee.setTextColor(
                        ContextCompat.getColor(
                            this@InviteEmployeesActivity,
                            R.color.drak_1b
                        )
                    )
                    maxCount = index // 邀请人数上限 -1:不限制
                    // The send button is re-evaluated after every selection, since this selection
                    // may be the last missing input.
                    updateSendButton()
                }
            })
        }

        // Tapping the field while the sheet is open closes it instead of showing it again.
        if (limitPopup != null) {
            if (limitPopup!!.isShowing()) {
                limitPopup!!.dismiss()
                return
            }
            limitPopup!!.showAtBottom(binding!!.container)
        }
    }

    private fun updateSendButton() {
        // For example, with department 12 chosen and maxCount still 0, send stays disabled.
        // Picking the -1 option enables it, because -1 is not 0.
        binding!!.inviteEmployeeSend.setEnabled(maxCount != 0 && departmentId != 0)
    }

    private fun startInviteRequest() {
        // Attaching happens before every request, because createInviteUrl does nothing without an
        // attached view. The loading dialog shown next is closed only in showInviteUrl or
        // showError.
        presenter.value.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.value.createInviteUrl(departmentId, maxCount)
    }

    private fun requireBinding(): ActivityPortalInviteEmployeeBinding {
        return binding!!
    }

    private fun showSharePopup() {
        shareHelper.value.setUrl(inviteUrl)
        shareHelper.value.showCentered(requireBinding().container)
    }

    override fun showInviteUrl(invitUrl: String) {
        // Skip the callback if the view was never inflated.
        binding ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        inviteUrl = invitUrl
        showSharePopup()
    }

    override fun showError(msg: String) {
        binding ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        com.maning.mndialoglibrary.b_2.d(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with this request code and RESULT_OK are handled, so a cancelled pick
        // leaves the current department unchanged.
        if (requestCode == 101901 && resultCode == Activity.RESULT_OK) {
            binding ?: return
            if (data != null) {
                // Missing extras become an empty string, which parseInt then rejects.
                val dep: String = data.getStringExtra("departmentId") ?: ""
                val name: String = data.getStringExtra("departmentName") ?: ""
                try {
                    // An id of "" or "abc" throws NumberFormatException here. It is caught and
                    // logged below, and the previous department stays selected.
                    val depart: Int = Integer.parseInt(dep)
                    // Picking the same department again changes nothing and leaves the label and
                    // button as they are.
                    if (departmentId != depart) {
                        departmentId = depart
                        departmentName = name
                        binding!!.inviteEmployeeChoseDepart.text = departmentName
                        binding!!.inviteEmployeeChoseDepart.setTextColor(
                            ContextCompat.getColor(
                                this@InviteEmployeesActivity,
                                R.color.drak_1b
                            )
                        )
                        updateSendButton()
                    }
                } catch (e: Exception) {
                    Logger.log(e.message)
                }
            }
        }
    }
}
