/*
 * Shows the organisation address book as an expandable tree and turns row clicks into either
 * toggling a department or opening an employee's detail page. initData wires up the adapter and
 * then asks AddressOrgPresenter to load. The presenter's result lands in showAddressList, which
 * refills dataList and gives each employee a random avatar colour. Top-level clicks are handled by
 * position, while clicks in nested lists arrive as an index path that handleSonItemClick walks
 * down the tree through currentDatas. The index and area mode are saved with the instance state,
 * so a rebuilt fragment loads the same view.
 */
package com.galrenex.system.portal.ui.main.addressbook.depart

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.AddressBookBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentAddressOrgListBinding
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity

class AddressOrgFragment(index:Int=1,isAre:Boolean=false):LazyFragment(),AddressOrgView {
    /**
     * The cast throws if the host is not PortalMainActivity, and the presenter and layout manager
     * are built from it, so it must not be read before the fragment is attached.
     */
    private val mainActivity by lazy {
        activity as PortalMainActivity
    }

    private val adapter by lazy {
        AddressOrgAdapter()
    }

    /**
     * Handed to the adapter once in initData; showAddressList clears and refills it in place
     * instead of replacing it.
     */
    private val dataList by lazy {
        ArrayList<AddressBookBean.DataBean>()
    }

    private val  presenter by lazy {
        AddressOrgPresenter(mainActivity.dataManager, mainActivity.eventBus)
    }

    private var binding: FragmentAddressOrgListBinding? = null
    private var areMode=false
    init {
        fragmentIndex=index
        selectIndex=index
        this.areMode=isAre
    }

    /**
     * These keys must match the ones restoreState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", fragmentIndex)
        outState.putBoolean("areMode", areMode)
    }

    /**
     * A fragment the system rebuilds gets the default constructor values, so the saved index and
     * area mode are put back before the first load.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        if (savedInstanceState != null) {
            fragmentIndex = savedInstanceState.getInt("index", fragmentIndex)
            selectIndex = fragmentIndex
            areMode = savedInstanceState.getBoolean("areMode", areMode)
        }
    }

    override fun onFinish() {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_address_org_list
    }

    override fun useEventBus(): Boolean {
        return  false;
    }

    override fun createCustomView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View? {
        binding = FragmentAddressOrgListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The layout manager, data and listeners are set before the adapter is attached, and loading
     * starts last, so the first result has a list to draw into.
     */
    override fun initData() {
        super.initData()
        binding!!.addressOrgList.layoutManager=LinearLayoutManager(mainActivity)
        adapter.setNewData(dataList)
        adapter?.setOnSonItemClickListener(object :AddressOrgAdapter.SonItemClickListener{
            override fun onSonItemClick(mindexs: List<Int>, isDetail: Boolean) {
                //判断集合中数据是否有效
                handleSonItemClick(mindexs, isDetail)
            }
        })
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Top-level clicks index straight into dataList. An employee row opens its detail
                // page, and any other row flips open and rebinds, which shows or hides its child
                // list.
                if(null!=dataList&&dataList.size>position&&position>=0){
                    val bean= dataList.get(position)
                    if(view.id==R.id.item_main_address_org_employee_group){
                        openEmployeeDetail(bean.id,bean.bgIndex)
                    }
                    else {
                        bean?.open=!bean.open
                        adapter?.notifyDataSetChanged()
                    }

                }
            }
        })

        binding!!.addressOrgList.adapter=adapter
        attachAndLoadData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView also unsubscribes any pending load, so no result arrives
        // after destruction.
        presenter.detachView()
    }

    override fun showAddressList(data: List<AddressBookBean.DataBean>) {
        // Empty data still clears the list and notifies the adapter, leaving the tree blank.
        dataList.clear()
        if(data.size>0){
            dataList.addAll(data)
            for (i in dataList.indices) {
                val  node= dataList.get(i)
                // Only top-level nodes are forced open here; deeper nodes keep whatever open value
                // came with the data.
                node.open=true
                if(TextUtils.equals("EMP",node.type)){
                    // (0..4).random() picks 0 to 4 inclusive. The same bgIndex goes to the avatar
                    // and to the detail page, so the colours match.
                    node.bgIndex=(0..4).random()
                }else{
                    if(null!=node.children){
                        assignRandomBgs(node.children)
                    }
                }

            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun showError(error:String) {
        Logger.log("getAddressOrgListError  error=="+error)
    }

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {}

    override fun onDataSaved(types: List<BusEvent.SaveType>) {}

    override fun onDataLoadFailed() {}

    /*选择点击的选项
    @param :currentJ,当前所在的路径层级，
    @param: indexSize,所有选择集合集合的长度
    param:   index 点击的下表
     */
    private fun selectPathLevel(currentJ: Int, indexSize: Int, index: Int,isDetail:Boolean) {
        // Called once for each path level after the first. An inner level only moves currentDatas
        // one level deeper, and the last level acts on the clicked row. An index outside
        // currentDatas skips that level.
        if(null!=currentDatas&&currentDatas!!.size>index&&index>=0){
            var bean=currentDatas!!.get(index)
            if(currentJ==indexSize-1){
                //判断是进入详情页面否是修改打开状态
                if(isDetail){
                    openEmployeeDetail(bean.id,bean.bgIndex)
                }else{
                    bean?.open=!bean.open
                }
                // Rebinding the top adapter rebuilds every nested adapter, so a change at any
                // depth is redrawn.
                adapter?.notifyDataSetChanged()
            }else{
                currentDatas=bean?.children
            }
        }
    }

    /*处理点击过程及结果
    @param : mindexs 路径及选择项目的集合
    @param : isDetail,是否进入详情界面
     */
    private var currentDatas: List<AddressBookBean.DataBean>?=null
    /**
     * Worked path [2, 0, 3]: currentDatas starts as dataList[2].children, j=1 moves into child 0's
     * children, and j=2 is the last level (size 3), so it toggles or opens row 3 there. Paths from
     * the adapter hold at least two entries, so the loop runs at least once.
     */
    private fun handleSonItemClick(mindexs: List<Int>, isDetail: Boolean) {
        if(mindexs.size>0&&null!=dataList&&dataList.size>mindexs.get(0)&&mindexs.get(0)>=0){
            val children=dataList.get(mindexs.get(0)).children
            if(null!=children&&children.size>0){
                currentDatas=children
                for (j in 1 until mindexs.size ) {
                    val index=mindexs.get(j)
                    selectPathLevel(j,mindexs.size,index,isDetail)
                }
            }
        }
    }

    /*打开员工详情页面
    @param :empId 员工id
    @param：bgIndex,对应的背景色
     */
    private fun openEmployeeDetail(empId: String, bgIndex: Int) {
        // Opens the page only when ClickFilter.isValidClick and checkNetworkConnected both return
        // true.
        if (ClickFilter.isValidClick() && checkNetworkConnected()) {
            EmployeeAddressDetailActivity.start(mainActivity, empId,bgIndex)
        }
    }

    /*链接并加载数据
     */
    private fun attachAndLoadData() {
        // The view is attached first because loadAddressBook returns at once when no view is
        // attached.
        presenter.attachView(this)
        presenter.loadAddressBook(areMode)
    }

    //给树中的每个员工随机分配头像背景色
    private fun assignRandomBgs(children : List<AddressBookBean.DataBean> ) {
        // Walks the whole subtree: employees get a colour, any other node is descended into, and a
        // null children list ends that branch.
        if(children.size>0){
            for (i in children.indices) {
                val item = children[i]
                if(TextUtils.equals("EMP",item.type)){
                    item?.bgIndex=(0..4).random()
                }else{
                    if(null!=item?.children){
                        assignRandomBgs(item.children)
                    }
                }
            }
        }
    }
}
