/*
 * Shows the employees of one department as a flat list grouped under titles, with a side indicator
 * for jumping between groups. A search keyword filters the list, and tapping the title opens the
 * department chooser to switch departments. initViews reads the department from the intent, wires
 * the list and indicator, attaches the presenter and starts the first load. The presenter answers
 * through showEmployees or showMessage, and showEmployees rebuilds the flat list and the group map
 * from the returned groups. The list decoration, the indicator and the rebuild step all share the
 * groupTitles map.
 */
package com.galrenex.system.portal.ui.org

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.DepartmentEmployeeListBinding
import com.galrenex.system.portal.ui.main.addressbook.employee.AddressEmployeePresenter
import com.galrenex.system.portal.ui.main.addressbook.employee.AddressEmployeeView
import com.galrenex.system.portal.ui.org.department.ChooseDepartmentActivity
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity
import app.ui.common.UiHelper
import app.ui.common.adapter.BaseRecyclerAdapter
import app.ui.common.adapter.employee.EmployeeIndexAdapter
import app.ui.common.adapter.employee.EmployeeIndexDecoration
import lib.ui.indicator.IndicatorConfig

/**
 * @describe 选择部门后，显示该部门下的人员列表，可以切换到其他部门，还能搜索部门下的人员
 *
 */
class DepartmentEmployeeListActivity : BaseActivity(), AddressEmployeeView {
    override fun onFinish() {
    }

    /**
     * Set in getLayoutView. Reading binding before that call, or while this is null, throws.
     */
    private var _binding: DepartmentEmployeeListBinding? = null
    private val binding: DepartmentEmployeeListBinding get() = _binding!!

    /**
     * Comes from the launching intent and is replaced in onActivityResult when a different
     * department is picked.
     */
    private var departmentId: String = ""
    private var departmentName: String = ""
    /**
     * Kept between loads, so switching department reuses the last keyword that was searched.
     */
    private var searchKeyword: String = ""

    private val presenter by lazy { AddressEmployeePresenter(mDataManager, mEventBus) }
    private val adapter: EmployeeIndexAdapter by lazy { EmployeeIndexAdapter(this, "") }
    /**
     * Groups from the last successful load. They feed both the flat adapter list and the choice
     * between the list and the empty message.
     */
    private val departments: MutableList<OrgEmployeeListBean.DataBean> = mutableListOf()
    /**
     * Maps the adapter position of each group's first row to that group's title. The decoration
     * and the indicator hold this same instance, so rebuildGroupedList clears and refills it
     * instead of replacing it.
     */
    private val groupTitles = SparseArray<String>()

    private fun applySearch() {
        searchKeyword = binding.departEmployeeSearch.text.toString().trim()
        DateUtils.hideInput(this)
        refreshList()
    }

    private fun refreshList() {
        // The dialog is dismissed in showEmployees or in showMessage, whichever one the presenter
        // calls back.
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadEmployees(departmentId, searchKeyword)
    }

    private fun startEmployeeDetail(empid: String, bgIndex: Int) {
        EmployeeAddressDetailActivity.start(this, empid,bgIndex)
    }

    /**
     * Runs after both success and error. After an error, departments still holds the previous
     * load, so the earlier list stays visible.
     */
    private fun updateEmptyState() {
        if (departments.isNotEmpty()) {
            binding.departEmployeeList.visibility = View.VISIBLE
            binding.departEmployeeIndicator.visibility = View.VISIBLE
            binding.departEmployeeEmpt.visibility = View.GONE
        } else {
            binding.departEmployeeList.visibility = View.GONE
            binding.departEmployeeIndicator.visibility = View.GONE
            binding.departEmployeeEmpt.visibility = View.VISIBLE
            showEmptyMessage()
        }
    }

    private fun setupRecyclerView() {
        // Opens the detail screen with the employee id and the background index assigned in
        // assignRandomBackgrounds.
        adapter.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<OrgEmployeeListBean.DataBean.ListBean> { t, position ->
            startEmployeeDetail(empid = t.id, bgIndex = t.bgIndex)
        })
        binding.departEmployeeList.layoutManager = LinearLayoutManager(this)
        binding.departEmployeeList.adapter = adapter
        binding.departEmployeeList.addItemDecoration(EmployeeIndexDecoration(this, groupTitles))
        //设置指示器配置
        val indicatorConfig: IndicatorConfig = IndicatorConfig.IndicatorConfigBuilder().apply {
            setBackgroundColor(0, Color.parseColor("#ffffff"))//指示器背景色
            // Colours are passed as red, green and blue components from 0 to 255.
            setIndicatorColor(30, 110, 250)
            setNormalDotColor(155, 155, 155)//默认模式，指示器圆点背景色
            setSelectedDotColor(255, 255, 255)//选中模式，指示器圆点背景色
            setTextColor(255, 255, 255)//指示器字母文字颜色
            setNormalDotSize(DateUtils.dp2px(12))//默认模式，指示器圆点直径
            setSelectedDotSize(DateUtils.dp2px(12))//选中模式，指示器圆点直径
            setTextSize(DateUtils.dp2px(19))//指示器字母文字大小
        }.build()
        // The indicator uses the same groupTitles map as the decoration to match list positions to
        // group titles.
        binding.departEmployeeIndicator.bindRecyclerView(binding.departEmployeeList, indicatorConfig, groupTitles)
    }

    /**
     * Flattens the groups into adapter.data. Each group's key is the header count plus the rows
     * already added before it.
     */
    private fun rebuildGroupedList() {
        adapter.data.clear()
        groupTitles.clear()
        val titles = mutableListOf<String>()
        for (i in departments.indices) {
            val departmentBean = departments[i]
            titles.add(departmentBean.group)
            // For example, with no headers, group A with 3 rows and group B with 2 rows gives keys
            // 0 and 3.
            groupTitles.put(adapter.headerCount + adapter.data.size, departmentBean.group)
            adapter.data.addAll(departmentBean.list)
        }
        // The indicator gets one title per group, in the same order as the groupTitles keys.
        binding.departEmployeeIndicator.setIndicators(titles)
        adapter.notifyDataSetChanged()
    }

    private fun showEmptyMessage() {
        val emptyString: String = getString(R.string.no_search_employee_key_result)
        // The resource text contains the placeholder searchKey. It is replaced by the keyword, and
        // the first occurrence of the keyword is then coloured.
        val searchKeyReplacedEmptyMessage: String = emptyString.replace("searchKey", searchKeyword)
        val searchKeyStartPosition: Int = searchKeyReplacedEmptyMessage.indexOf(searchKeyword)
        val spanEmptyMessage = SpannableString(searchKeyReplacedEmptyMessage)
        spanEmptyMessage.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_1e6)),
                searchKeyStartPosition,
                searchKeyStartPosition + searchKeyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.departEmployeeEmpt.setMovementMethod(LinkMovementMethod.getInstance())
        binding.departEmployeeEmpt.text = spanEmptyMessage
    }

    //设置随机的背景
    private fun assignRandomBackgrounds() {
        departments.forEach{departmentBean -> departmentBean.list.forEach { itBean ->
            itBean.bgIndex = (0..4).random()
        }}
    }

    override fun showEmployees(datas: MutableList<OrgEmployeeListBean.DataBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()
        adapter.setSearchKey(searchKeyword)
        // Cleared before refilling, so an empty result keeps nothing from the previous department
        // or keyword.
        departments.clear()
        if (datas.isNotEmpty()) {
            departments.addAll(datas)
        }
        rebuildGroupedList()
        // Runs after rebuildGroupedList has already notified the adapter, so the adapter is
        // notified again below to pick up the new bgIndex values.
        assignRandomBackgrounds()
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun showMessage(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        com.maning.mndialoglibrary.b_2.d(this, msg)
        updateEmptyState()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {

    }

    override fun onDataLoadFailed() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101901 with an OK result is handled, and only once the binding exists
        // and a result intent is present.
        if (requestCode == 101901 && resultCode == Activity.RESULT_OK && _binding != null && data != null) {
            val departmentId: String = data.getStringExtra("departmentId") ?: ""
            val departmentName: String = data.getStringExtra("departmentName") ?: ""
            // An empty id, or the id already shown, causes no reload.
            if (departmentId.isNotEmpty() && !TextUtils.equals(departmentId, this.departmentId)) {
                this.departmentId = departmentId
                this.departmentName = departmentName
                binding.departEmployeeTitleBarText.text = this.departmentName
                refreshList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getLayoutView(): View? {
        _binding = DepartmentEmployeeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        setSecureFlag()
        return R.layout.activity_department_employeee_list
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.guiderText, this)
        UiHelper.setTextAvatarBackground(this, binding.waterBackground)
        departmentId = intent.getStringExtra("departmentId") ?: ""
        departmentName = intent.getStringExtra("departmentName") ?: ""
        binding.departEmployeeTitleBarText.text = departmentName
        binding.departEmployeeSearch.hint = this.getString(R.string.search_his_employee_hint)
        binding.departEmployeeSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    // The search key on the soft keyboard applies the typed keyword. Every other
                    // editor action is ignored.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        applySearch()
                        return false
                    }
                }
                return false
            }
        })

        binding.departEmployeeTitleBarText.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                Logger.log("getAddressDepartmentListSucceed  mDepartmentId==" + departmentId)
                // Opens the chooser with the current department. The choice comes back through
                // onActivityResult.
                ChooseDepartmentActivity.Launcher.start(this, departmentId, departmentName)
            }
        }
        binding.backButton.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        setupRecyclerView()
        // The presenter is attached before refreshList issues the first load.
        presenter.attachView(this)
        refreshList()
    }

    companion object Launcher{
        /**
         * The extra keys used here must match the ones read in initViews.
         */
        fun start(context: Context, departmentId: String, departmentName: String) {
            val intent = Intent(context, DepartmentEmployeeListActivity::class.java)
            intent.putExtra("departmentId", departmentId)
            intent.putExtra("departmentName", departmentName)
            context.startActivity(intent)
        }

    }

}
