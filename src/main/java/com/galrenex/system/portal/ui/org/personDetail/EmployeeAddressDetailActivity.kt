/*
 * Shows one employee's details, loaded through PersonDetailPresenter. initViews reads the empId
 * and bgIndex extras, sets up click handlers, attaches the presenter, shows the loading dialog and
 * asks for the employee. The presenter answers through showEmployee or showError, and both of them
 * dismiss the dialog first. bindEmployee fills each field, puts "-" where a value is missing,
 * colours the department path, and lets the user long-press contact values to copy them. Tapping
 * the leader opens another instance of this activity for the leader's id.
 */
package com.galrenex.system.portal.ui.org.personDetail

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.IntentUtils
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityEmployeeAddressDetailBinding

import app.ui.common.UiHelper

class EmployeeAddressDetailActivity : BaseActivity(),EmployeeAddressView {


    private var staffId: String = ""
    private var leaderId: String = ""
    /**
     * Avatar background index passed to UiHelper.setAvatar; it is supplied by the caller of start.
     */
    private var bgIndex: Int = 0
    /**
     * True while the full department path is shown instead of the short department name.
     */
    private var departClicked = false
    private var phone: String = ""
    private var email: String = ""
    private var mobileNo: String = ""
    private var qq: String = ""
    private var wechat: String = ""

    companion object{
        /**
         * i becomes the bgIndex extra; it is not checked against any range here.
         */
        fun start(context: Context, empId: String, i: Int) {
            val intent = Intent(context, EmployeeAddressDetailActivity::class.java).apply {
                putExtra("empId", empId)
                putExtra("bgIndex", i)
            }
            context.startActivity(intent)
        }
    }

    private var binding: ActivityEmployeeAddressDetailBinding? = null


    /**
     * Empty text is ignored; otherwise the device vibrates and the copy_success or
     * copy_unsuccessful string is passed to b_2.d, depending on the copy result.
     */
    private fun copyToClipboard(paramms: String) {
        if (!TextUtils.isEmpty(paramms)) {
            IntentUtils.vibrate(this)
            if (IntentUtils.copyToClipboard(this, paramms)) {
                b_2.d(this, getString(R.string.copy_success))
            } else {
                b_2.d(this, getString(R.string.copy_unsuccessful))
            }
        }
    }

    /**
     * Throws if it is called before getLayoutView has inflated the binding.
     */
    private fun getBinding(): ActivityEmployeeAddressDetailBinding = binding!!

    override fun onDestroy() {
        super.onDestroy()
        // Paired with attachView in initData.
        presenter.detachView()
    }

    override fun getLayoutView(): View {
        binding = ActivityEmployeeAddressDetailBinding.inflate(layoutInflater)
        return getBinding().root
    }

    override fun getLayoutId(): Int {
        setSecureFlag()
        return R.layout.activity_employee_address_detail
    }

    override fun initViews() {
        // When the extra is missing, an empty id is sent to the presenter.
        staffId = intent.getStringExtra("empId") ?: ""
        bgIndex = intent.getIntExtra("bgIndex", 0)
        getBinding().titleBarBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        })

        UiHelper.setTextAvatarBackground(this, getBinding().titleBarText)

        getBinding().employeeAddressDetailDepartgroupJian.setOnClickListener(){
            clickDepartGroup()
        }
        getBinding().employeeAddressDetailDepartgroupDetail.setOnClickListener(){
            if (ClickFilter.isValidClick()) {
                clickDepartGroup()
            }
        }
        getBinding().leaderArrow.setOnClickListener(){
            if (ClickFilter.isValidClick()) {
                // Opens a new copy of this screen on top of the current one, with a random
                // background index from 0 to 4 inclusive.
                start(this, leaderId, (0..4).random())
            }
        }
        getBinding().employeeAddressDetailLeader.setOnClickListener(){
            if (ClickFilter.isValidClick()) {
                start(this, leaderId, (0..4).random())
            }
        }
        getBinding().email.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                sendEmail()
            }
        }

        getBinding().phone.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                addContact()
            }
        }
        getBinding().msg.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                dialPhone()
            }
        }

        initData()
    }

    /**
     * The view must be attached before loading starts, so the presenter has somewhere to deliver
     * its result.
     */
    private fun initData(){
        presenter.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadEmployeeDetail(staffId)
    }

    private fun sendEmail(){
        IntentUtils.sendEmail(this,email)
    }


    /**
     * Both this handler and addContact use mobileNo, not the work phone.
     */
    private fun dialPhone(){
        IntentUtils.sendSms(this,mobileNo)
    }

    private fun addContact(){
        IntentUtils.callPhone(this,mobileNo)
    }

    /**
     * For empty content the field shows "-" and gets no long-press listener. The listener returns
     * false, so the long press is not consumed.
     */
    private fun bindCopyText(copyTextView: TextView, content :String) {
        if(content.isNotEmpty()){
            copyTextView.setOnLongClickListener {
                copyToClipboard(content)
                false
            }
            copyTextView.text = content
        }else {
            copyTextView.text = "-"
        }
    }

    private fun bindEmployee(data: AddressEmployeeDetailBean.DataBean) {
        UiHelper.setAvatar(context, bgIndex, data.avatar, data.name, getBinding().headTv, getBinding().head)
        getBinding().name.text = if(TextUtils.isEmpty(data.name)) "-" else data.name
        getBinding().job.text = if (TextUtils.isEmpty(data.positionLevelName)) "-" else data.positionLevelName
        getBinding().staffNo.text = if(TextUtils.isEmpty(data.staffNo)) "-" else data.staffNo
        getBinding().location.text = if (TextUtils.isEmpty(data.area)) "-" else data.area
        getBinding().departJian.text = if(TextUtils.isEmpty(data.deptName)) "-" else data.deptName
        getBinding().job2.text = if (TextUtils.isEmpty(data.postName)) "-" else data.postName
        data.deptNames?.let { bindDepartPath(it) }
        val leader = data.leaderId
        // A null or empty leader id hides the whole leader group, and leaderId stays empty.
        if (leader != null && leader.isNotEmpty()){
            getBinding().employeeAddressDetailLeader.text = data.leaderName
            leaderId = leader
        }else{
            getBinding().leaderGroup.visibility = View.GONE
        }
        // A null value turns into "-", which bindCopyText treats as real content that can be
        // copied. An empty string goes to its "-" branch instead.
        phone = data.workPhone ?:"-"
        getBinding().officePhone.apply {
            bindCopyText(this, phone)
        }

        email = data.workEmail ?:"-"
        getBinding().workEamil.apply {
            bindCopyText(this, email)
        }

        mobileNo = data.mobileNo ?:"-"
        getBinding().phoneShow.apply {
            bindCopyText(this, mobileNo)
        }

        qq = data.qq ?:"-"
        getBinding().qq.apply {
            bindCopyText(this, qq)
        }

        wechat = data.weChatNo ?:"-"
        getBinding().wechart.apply {
            bindCopyText(this, wechat)
        }
    }

    /**
     * Joins the names with " > ", greys each ">" and colours the last name blue. For
     * ["A","BC","D"] the text is "A > BC > D", the grey spans sit at 2..3 and 7..8, and the blue
     * span covers 9..10. An empty list leaves departDetail unchanged.
     */
    private fun bindDepartPath(departs: List<String>) {
        if (departs.size > 0) {
            val key = StringBuffer()
            val breakPoints = mutableListOf<Int>()
            for (i in departs.indices) {
                if (i != 0) {
                    key.append(" > ")
                    // After " > " is appended, length minus 2 is the index of the ">" character.
                    breakPoints.add(key.toString().length - 2)
                }
                key.append(departs[i])
            }
            val styledText = SpannableString(key)
            val lastValue = departs[departs.size - 1]
            for (i in breakPoints) {
                styledText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_bf
                        )
                    ), i, i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The blue span starts at the last occurrence of the last name in the joined text.
            val start = key.lastIndexOf(lastValue)
            val end = start + lastValue.length
            styledText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_1e6
                    )
                ), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            getBinding().departDetail.text = styledText
        }
    }

    /**
     * Switches between the short name view and the full path view, then flips the flag.
     */
    private fun clickDepartGroup(){
        if (departClicked){
            getBinding().employeeAddressDetailDepartgroupDetail.visibility = View.GONE
            getBinding().employeeAddressDetailDepartgroupJian.visibility = View.VISIBLE
        }else{
            getBinding().employeeAddressDetailDepartgroupDetail.visibility = View.VISIBLE
            getBinding().employeeAddressDetailDepartgroupJian.visibility = View.GONE
        }
        departClicked = !departClicked
    }

    /**
     * Created on first use, and built from the base activity's mDataManager and mEventBus.
     */
    private val presenter: PersonDetailPresenter by lazy { PersonDetailPresenter(mDataManager, mEventBus) }

    override fun showEmployee(data: AddressEmployeeDetailBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        bindEmployee(data)
    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this,msg)
    }

    /**
     * The DataUpdateListener callbacks below are required by the interface and do nothing on this
     * screen.
     */
    override fun onFinish() {
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    /**
     * Turns off event bus registration for this activity in the base class.
     */
    override fun useEventBus() = false
}
