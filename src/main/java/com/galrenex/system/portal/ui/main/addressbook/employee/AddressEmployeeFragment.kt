/*
 * Shows the employee address book as one flat list split into groups, with a side indicator for
 * jumping between groups. When the lazy fragment runs initData, the views are wired, the presenter
 * is attached and asked for employees. Its showEmployees callback copies the groups into dataList,
 * gives each employee a random avatar background index, and flattens the groups into
 * employeeAdapter's data. groupTitles is one SparseArray shared by the item decoration and the
 * indicator, so refilling it in bindGroups updates both. The presenter is detached in onDestroy,
 * which also cancels any pending request.
 */
package com.galrenex.system.portal.ui.main.addressbook.employee

import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.files.DateUtils
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentAddressEmployeeListBinding
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity
import app.ui.common.adapter.BaseRecyclerAdapter
import app.ui.common.adapter.employee.EmployeeIndexAdapter
import app.ui.common.adapter.employee.EmployeeIndexDecoration
import lib.ui.indicator.IndicatorConfig

class AddressEmployeeFragment @JvmOverloads constructor(index: Int = 0) :
    LazyFragment(),
    AddressEmployeeView{

    private var _binding: FragmentAddressEmployeeListBinding? = null
    private val activity: PortalMainActivity by lazy { getActivity() as PortalMainActivity }
    private val presenter: AddressEmployeePresenter by lazy {
        AddressEmployeePresenter(activity.dataManager, activity.eventBus)
    }

    private val employeeAdapter:EmployeeIndexAdapter by lazy {
        EmployeeIndexAdapter(activity, "") }

    private val dataList = ArrayList<OrgEmployeeListBean.DataBean>()
    private val groupTitles = SparseArray<String>()
    /**
     * Throws until createCustomView has run, so use it only after the view is inflated.
     */
    private val binding: FragmentAddressEmployeeListBinding
        get() = _binding!!
    override fun onFinish() {}

    /**
     * The constructor's index is stored as both selectIndex and fragmentIndex of LazyFragment.
     */
    init {
        selectIndex = index
        fragmentIndex = index
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onDataUpdated(args: List<BusEvent.UpdateType>) {}
    override fun onDataSaved(args: List<BusEvent.SaveType>) {}
    override fun onDataLoadFailed() {}
    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = FragmentAddressEmployeeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews must run before loadEmployees so the adapter and indicator exist when the result
     * arrives; the request passes an empty department id and an empty key.
     */
    override fun initData() {
        super.initData()
        initViews()
        presenter.attachView(this)
        presenter.loadEmployees("","")
    }

    private fun initViews() {
        employeeAdapter.setOnItemClickListener (object : BaseRecyclerAdapter.OnItemClickListener<OrgEmployeeListBean.DataBean.ListBean> {
            override fun onItemClick(listBean: OrgEmployeeListBean.DataBean.ListBean, position: Int) {
                // A tap opens the detail screen only when checkNetworkConnected() returns true;
                // otherwise this listener does nothing.
                if (checkNetworkConnected()) {
                    openEmployeeDetail(listBean.id, listBean.bgIndex)
                }
            }
        })
        binding.addressEmployeeList.layoutManager = LinearLayoutManager(activity)
        binding.addressEmployeeList.adapter = employeeAdapter
        // The decoration and the indicator below get the same groupTitles instance, which stays
        // empty until bindGroups fills it.
        binding.addressEmployeeList.addItemDecoration(EmployeeIndexDecoration(activity, groupTitles))

        val builder = IndicatorConfig.IndicatorConfigBuilder()
        builder.setBackgroundColor(
            0, Color.parseColor("#ffffff")
        )
        builder.setIndicatorColor(30, 110, 250)
        builder.setNormalDotColor(155, 155, 155)
        builder.setSelectedDotColor(255, 255, 255)
        builder.setTextColor(255, 255, 255)
        builder.setNormalDotSize(DateUtils.dp2px(12))
        builder.setSelectedDotSize(DateUtils.dp2px(12))
        builder.setTextSize(DateUtils.dp2px(19))
        val itemDecoration = builder.build()
        binding.indicator.bindRecyclerView(binding.addressEmployeeList, itemDecoration, groupTitles)
    }

    private fun openEmployeeDetail(empId: String, bgIndex:Int) {
        EmployeeAddressDetailActivity.start(activity, empId, bgIndex)
    }
    override fun showMessage(msg: String) {
        com.maning.mndialoglibrary.b_2.d(activity, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_address_employee_list
    }

    private fun bindGroups() {
        // The adapter's own data list is cleared and refilled in place, so each employee's flat
        // position follows dataList order.
        employeeAdapter.getData().clear()
        groupTitles.clear()
        val titles = ArrayList<String>()
        // Example with no header: group A with 3 employees and group B with 2 give groupTitles
        // keys 0 for A and 3 for B, and titles becomes [A, B].
        for (i in 0 until dataList.size) {
            val dataBean = dataList[i]
            titles.add(dataBean.group)
            // the group title belongs to the adapter position of the group's first item
            groupTitles.put(employeeAdapter.headerCount+employeeAdapter.getData().size, dataBean.group)
            employeeAdapter.getData().addAll(dataBean.list)
        }
        // The indicator gets one title per group, in the same order as dataList.
        binding.indicator.setIndicators(titles)
        employeeAdapter.notifyDataSetChanged()
    }
    private fun assignRandomBgIndexes() {
        for (i in 0 until dataList.size) {
            val group = dataList[i]
            for (j in 0 until group.list.size) {
                val listBean = group.list[j]
                // Each employee gets an index from 0 to 4 inclusive, drawn again on every load, so
                // the same person's avatar background can change between loads.
                listBean.bgIndex = (0..4).random()
            }
        }
    }
    override fun showEmployees(datas: MutableList<OrgEmployeeListBean.DataBean>) {
        // An empty result is ignored, leaving the previous list and indicator on screen.
        if (datas.size>0) {
            dataList.clear()
            dataList.addAll(datas)
            assignRandomBgIndexes()
            bindGroups()
            employeeAdapter.notifyDataSetChanged()
        }
    }
}
