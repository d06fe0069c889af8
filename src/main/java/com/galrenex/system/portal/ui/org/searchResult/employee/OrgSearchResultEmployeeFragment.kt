/*
 * Shows the employees that match the search keyword as a grouped list with section headers and a
 * side index, and shows a highlighted hint when nothing matches. The constructor stores the key;
 * `initData` prepares the list and then attaches the presenter and asks it to load. The presenter
 * answers through `showEmployees`, which copies the groups, flattens them into the adapter, gives
 * each person a background index and switches between the list and the empty hint. `groupTitles`
 * is shared by the header decoration, the index bar and `buildGroups`, and it is keyed by adapter
 * position.
 */
package com.galrenex.system.portal.ui.org.searchResult.employee

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.adapter.employee.EmployeeIndexAdapter
import app.ui.common.adapter.employee.EmployeeIndexDecoration
import lib.ui.indicator.IndicatorConfig
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.files.DateUtils
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.OrgSearchResultEmployeesBinding
import com.galrenex.system.portal.ui.main.addressbook.employee.AddressEmployeePresenter
import com.galrenex.system.portal.ui.main.addressbook.employee.AddressEmployeeView
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity
import com.galrenex.system.portal.ui.org.searchResult.OrgSearchResultActivity

class OrgSearchResultEmployeeFragment(searchkey: String = "") : LazyFragment(), AddressEmployeeView {
    private var binding: OrgSearchResultEmployeesBinding? = null
    private val views get() = checkNotNull(binding)
    /**
     * Set from the constructor argument in `init`; it is used for the request, for the adapter's
     * search key and in the empty hint.
     */
    private var searchKey = ""

    /**
     * 所属的Activity
     */
    private val hostActivity: OrgSearchResultActivity by lazy { activity as OrgSearchResultActivity }
    /**
     * Built lazily because the host's `dataManager` and `exEventBus` only exist after the
     * activity's `initViews`.
     */
    private val presenter by lazy {
        AddressEmployeePresenter(hostActivity.dataManager, hostActivity.exEventBus)
    }
    private val adapter by lazy { EmployeeIndexAdapter(hostActivity,"") }

    private var dataList: MutableList<OrgEmployeeListBean.DataBean> = mutableListOf()
    private val groupTitles = SparseArray<String>()
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_org_search_result_employees
    }

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {

    }

    override fun onDataSaved(types: List<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }

    override fun onFinish() {

    }

    override fun useEventBus(): Boolean {
        return false
    }

    private fun openEmployeeDetail(id: String, bgIndex: Int) {
        EmployeeAddressDetailActivity.start(hostActivity, id, bgIndex)
    }

    /**
     * An empty result hides the list and shows the hint view; a non-empty result does the reverse.
     */
    private fun updateEmptyState() {
        if (dataList.size > 0) {
            views.orgSearchResultFragmentEmployeeList.visibility = View.VISIBLE
            views.orgSearchResultFragmentEmployeeEmpt.visibility = View.GONE
        } else {
            views.orgSearchResultFragmentEmployeeList.visibility = View.GONE
            views.orgSearchResultFragmentEmployeeEmpt.visibility = View.VISIBLE
            showEmptyHint()
        }
    }

    private fun setupRecycler() {

        adapter.setSearchKey(searchKey)
        // The detail screen receives the same `bgIndex` that `assignRandomBackgrounds` gave this
        // person.
        adapter.setOnItemClickListener { bean: OrgEmployeeListBean.DataBean.ListBean, position: Int ->
            openEmployeeDetail(bean.id, bean.bgIndex)
        }

        views.orgSearchResultFragmentEmployeeList.apply {
            layoutManager = LinearLayoutManager(hostActivity)
            adapter = this@OrgSearchResultEmployeeFragment.adapter

            //分组头样式
            addItemDecoration(EmployeeIndexDecoration(hostActivity, groupTitles))
            //索引
            val indicatorConfig = IndicatorConfig.IndicatorConfigBuilder().apply {
                setBackgroundColor(0, Color.parseColor("#ffffff"))
                setIndicatorColor(30, 110, 250)
                setNormalDotColor(155, 155, 155)
                setSelectedDotColor(255, 255, 255)
                setTextColor(255, 255, 255)
                // Sizes are given in dp and converted to pixels by `DateUtils.dp2px`.
                setNormalDotSize(DateUtils.dp2px(12))
                setSelectedDotSize(DateUtils.dp2px(12))
                setTextSize(DateUtils.dp2px(19))
            }.build()
            // The index bar uses `groupTitles` to map each letter to a list position for
            // scrolling.
            views.indicator.bindRecyclerView(views.orgSearchResultFragmentEmployeeList, indicatorConfig, groupTitles)
        }

    }

    /**
     * Flattens the groups into one list and records where each header sits. For example, with a
     * header count of 0, group A with 3 people and group B with 2 people, A is keyed at 0 and B at
     * 3.
     */
    private fun buildGroups() {
        adapter.data.clear()
        val groups = ArrayList<String>()
        for (bean in dataList) {
            groups.add(bean.group)
            // The key is computed before `addAll`, so it is the adapter position of the group's
            // first person.
            groupTitles.put(adapter.headerCount + adapter.data.size, bean.group)

            adapter.data.addAll(bean.list)
        }
        // 存放所有的分组字母
        views.indicator.setIndicators(groups)

        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()

        setupRecycler()

        presenter.attachView(this)
        // The first argument is passed as an empty string, so the request carries only the search
        // key.
        presenter.loadEmployees("", searchKey)
    }

    override fun showMessage(msg: String) {
        b_2.d(hostActivity, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View? {
        binding = OrgSearchResultEmployeesBinding.inflate(inflater, container, false)
        return views.root
    }

    /**
     * Results are copied into `dataList` before grouping, so the presenter's list is not kept.
     */
    override fun showEmployees(datas: MutableList<OrgEmployeeListBean.DataBean>) {
        dataList.clear()
        if (datas.size > 0) {
            dataList.addAll(datas)
            buildGroups()
            // Runs after `buildGroups` because the adapter holds the same bean objects, so the
            // indices set here are the ones that get displayed.
            assignRandomBackgrounds()
        }
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    private fun assignRandomBackgrounds() {
        for (i in dataList.indices) {
            val employeeList = dataList[i].list
            for (j in employeeList.indices) {
                val employee = employeeList[j]
                // The index is a random value from 0 to 4 inclusive and changes on every load.
                employee.bgIndex = (0..4).random()
            }
        }
    }

    /**
     * Runs during construction, before any view exists, so only plain fields are set here.
     */
    init {
        setFragmentIndex(0)
        setSelectIndex(0)
        searchKey = searchkey
    }

    private fun showEmptyHint() {
        var hint = getString(R.string.no_search_employee_key_result)
        // Replaces the literal `searchKey` token in the string resource with the keyword. For
        // example, the key "li" in "no result for searchKey" gives "no result for li", and
        // characters 14 to 16 are coloured.
        hint = hint.replace("searchKey", searchKey, false)
        val posi = hint.indexOf(searchKey)
        val ss = SpannableString(hint)
        val color = ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.blue_1e6))
        ss.setSpan(color, posi, posi + searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        views.orgSearchResultFragmentEmployeeEmpt.movementMethod = LinkMovementMethod.getInstance()
        views.orgSearchResultFragmentEmployeeEmpt.setText(ss)
    }
}
