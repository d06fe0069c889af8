/*
 * Shows department search results as an expandable tree, loading them through
 * DepartSearchPresenter for the key passed at construction. initData wires the adapter, attaches
 * itself to the presenter and starts the search. showDepartments refills the shared list, opens
 * every node and redraws, or shows a highlighted empty hint when nothing matched. Top-level clicks
 * either open the employee list or toggle a row, while nested clicks arrive as an index path that
 * handleSonItemClick walks down the tree to find the target node. All expand state lives in each
 * node's open flag.
 */
package com.galrenex.system.portal.ui.org.searchResult.org

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.AddressOrgListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentOrgSearchResultBinding
import com.galrenex.system.portal.ui.org.DepartmentEmployeeListActivity
import com.galrenex.system.portal.ui.org.searchResult.OrgSearchResultActivity

class OrgSearchResultDepartFragment(searchkey: String = "") : LazyFragment(), DepartSearchView {

    /**
     * The fragment must be hosted by OrgSearchResultActivity, because the host is cast to it for
     * the presenter's dependencies and for navigation.
     */
    private val activityLazy: Lazy<OrgSearchResultActivity> = lazy {
        activity as OrgSearchResultActivity
    }

    private fun getActivityHost(): OrgSearchResultActivity {
        return activityLazy.value
    }

    override fun useEventBus(): Boolean = false

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    private var _binding: FragmentOrgSearchResultBinding? = null
    private val binding: FragmentOrgSearchResultBinding
        get() = _binding!!
    private val departList = ArrayList<AddressOrgListBean.DataBean>()
    private var searchKey = ""

    /**
     * The adapter is built on first use in initData, after init has stored searchKey, so it
     * highlights that key.
     */
    private val adapterLazy: Lazy<OrgSearchResultDepartAdapter> = lazy {
        OrgSearchResultDepartAdapter(searchKey)
    }

    private fun getDepartAdapter(): OrgSearchResultDepartAdapter {
        return adapterLazy.value
    }

    init {
        setSelectIndex(1)
        setFragmentIndex(1)
        this.searchKey = searchkey
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = FragmentOrgSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFinish() {

    }

    override fun initData() {
        super.initData()
        // 使用LinearLayoutManager来支持多级嵌套
        binding.orgSearchResultDepartFragmentList.layoutManager = LinearLayoutManager(getActivityHost())
        // The adapter receives departList itself, which showDepartments later refills in place
        // before calling notifyDataSetChanged.
        getDepartAdapter().setNewData(departList)
        
        // 顶级项展开/收起及查看员工
        getDepartAdapter().setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_org_search_result_fragment_org_employees) {
                // 点击"查看员工"按钮
                if(departList.size > position && position >=0){
                    val depatBean = departList[position]
                    val departId = depatBean.id
                    openDepartEmployees(departId, depatBean.name)
                }
            } else {
                // 处理展开/收起，只使用 open 字段管理展开状态
                toggleExpand(position)
            }
        }
        
        getDepartAdapter().setOnSonItemClickListener(object : OrgSearchResultDepartAdapter.OnSonItemClickListener {
            override fun onSonItemClick(mindexs: List<Int>, istoEmployees: Boolean) {
                // 处理任意层级的点击事件
                handleSonItemClick(mindexs, istoEmployees)
            }
        })
        
        binding.orgSearchResultDepartFragmentList.adapter = getDepartAdapter()
        // The view must be attached before loadDepartments, because the presenter ignores searches
        // when no view is attached.
        getPresenter().attachView(this)
        loadDepartments()
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_org_search_result

    override fun onDestroy() {
        super.onDestroy()
        // Detaching cancels any search still running, so no result is delivered to a destroyed
        // fragment.
        getPresenter().detachView()

    }

    private val presenterLazy: Lazy<DepartSearchPresenter> = lazy {
        DepartSearchPresenter(getActivityHost().mDataManager, getActivityHost().mEventBus)
    }

    private fun getPresenter(): DepartSearchPresenter {
        return presenterLazy.value
    }


    private fun loadDepartments() {
        getPresenter().searchDepartments(searchKey)
    }

    override fun showDepartments(data: List<AddressOrgListBean.DataBean>) {
        // An empty result leaves departList empty, which updateEmptyState turns into the hint.
        departList.clear()
        if (data.size > 0) {
            departList.addAll(data)
        }
        expandAllNodes()
        getDepartAdapter().notifyDataSetChanged()
        updateEmptyState()
    }

    /**
     * Opens every node at every depth: the top level and first-level children here, deeper levels
     * through expandAllChildren, so results appear fully expanded.
     */
    private fun expandAllNodes() {
        for (parent in departList) {
            parent.open = true
            val parentChildren = parent.children
            for (child in parentChildren.orEmpty()) {
                child.open = true
                val childChildren = child.children
                if (childChildren != null) {
                    expandAllChildren(childChildren)
                }
            } // end for (first-level children)
        } // end for (parents)
    }

    /**
     * Recurses until a node has null children; an empty list simply ends that branch.
     */
    private fun expandAllChildren(child: List<AddressOrgListBean.DataBean>) {
        // expand second-level children
        if (child.size > 0) {
            val size = child.size
            for (i in 0 until size) {
                val grandChild = child[i]
                grandChild.open = true
                val greatGrandChildren = grandChild.children
                if (greatGrandChildren != null) {
                    expandAllChildren(greatGrandChildren)
                }
            }
        }
    }

    private fun toggleExpand(position: Int) {
        val parentItem = departList[position]
        val children = parentItem.children
        // Rows with no children keep their open flag, so tapping them only redraws.
        if (children != null && children.size > 0) {
            parentItem.open = !parentItem.open
        }
        getDepartAdapter().notifyDataSetChanged()
    }

    // 处理子项点击事件（支持任意层级）
    private fun handleSonItemClick(mindexs: List<Int>, istoEmployees: Boolean) {
        // Example: mindexs [2, 0, 3] starts at departList[2].children; step 1 picks entry 0 and
        // descends into its children; step 2 is the last, so entry 3 is opened, toggled or sent to
        // its employee list. A null children list along the way makes the remaining steps do
        // nothing.
        if(mindexs.isNotEmpty()){
            // 获取第一层索引
            val firstIndex = mindexs[0]
            if(departList.size > firstIndex && firstIndex >= 0) {
                // 获取第一层的children
                val firstChildren = departList[firstIndex].children
                if(firstChildren != null && firstChildren.size > 0) {
                    // 设置当前层级的children
                    currentChildren = firstChildren
                    
                    // 逐层处理剩余的索引
                    for (i in 1 until mindexs.size) {
                        val indexInSonsList = mindexs[i]
                        handleNestedClick(i, mindexs.size, indexInSonsList, istoEmployees)
                    }
                }
            }
        }
    }
    
    // 当前处理的children
    private var currentChildren: List<AddressOrgListBean.DataBean>? = null
    
    // 处理嵌套点击的方法
    private fun handleNestedClick(currentJ: Int, indexSize: Int, index: Int, istoEmployees: Boolean) {
        // 检查是否满足相关条件
        if(currentChildren != null && currentChildren!!.size > index && index >= 0) {
            // 使用当前的children来处理
            val item = currentChildren!![index]
            // Only the last path entry is acted on; earlier entries just move currentChildren one
            // level down.
            if(currentJ == indexSize - 1) {
                // 到达最后一层，处理最终操作
                if(istoEmployees){
                    val departId = item.id
                    openDepartEmployees(departId, item.name)
                } else {
                    // 切换展开状态
                    item.open = !item.open
                    // The whole top-level adapter is redrawn, which rebuilds the nested adapters
                    // from the updated open flags.
                    getDepartAdapter().notifyDataSetChanged()
                }
            } else {
                // 不是最后一层，进入下一层
                currentChildren = item.children
            }
        }
    }

    private fun openDepartEmployees(departId: String, departname: String) {
        // 跳转到部门员工列表页面
        DepartmentEmployeeListActivity.start(getActivityHost(), departId, departname)
    }

    private fun updateEmptyState() {
        if(departList.size > 0){
            binding.orgSearchResultDepartFragmentList.isVisible = true
            binding.orgSearchResultFragmentEmpt.isVisible = false
        }else{
            binding.orgSearchResultDepartFragmentList.isVisible = false
            binding.orgSearchResultFragmentEmpt.isVisible = true
            showEmptyHint()
        }
    }

    private fun showEmptyHint() {
       val defaultText =  getString(R.string.no_search_depart_key_result)
        // The hint resource is expected to contain the literal word searchKey, which is replaced
        // by the key and then coloured.
        val textString = defaultText.replace("searchKey",searchKey)
        val start = textString.indexOf(searchKey)
        val emptySpan = SpannableString(textString)
        //设置成彩色的格式
        emptySpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(getActivityHost(), R.color.blue_1e6)),
            start,start+searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.orgSearchResultFragmentEmpt.movementMethod = LinkMovementMethod.getInstance()
        binding.orgSearchResultFragmentEmpt.text = emptySpan
    }

    override fun showError(error: String) {
        b_2.d(getActivityHost(), error)
    }


}
