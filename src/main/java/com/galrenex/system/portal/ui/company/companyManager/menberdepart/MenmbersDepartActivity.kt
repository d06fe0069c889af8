/*
 * Shows the company organisation tree of departments and employees, and lets the user expand
 * departments or open an employee's detail page. initViews sets up the list, attaches the
 * presenter and requests loadAddressBook(false) under a loading dialog. showAddressList then fills
 * dataList, marks top-level nodes open and gives each employee a random background index from 0 to
 * 4, which is later passed to the detail screen. Clicks on top-level rows come through
 * onItemChildClick, while clicks inside nested rows arrive as an index path that selectNode and
 * toggleNode resolve by walking currentList down the tree.
 */
package com.galrenex.system.portal.ui.company.companyManager.menberdepart

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AddressBookBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.MemberDepartBinding
import com.galrenex.system.portal.ui.main.addressbook.depart.AddressOrgAdapter
import com.galrenex.system.portal.ui.main.addressbook.depart.AddressOrgPresenter
import com.galrenex.system.portal.ui.main.addressbook.depart.AddressOrgView
import com.galrenex.system.portal.ui.org.OrgSearchKeyActivity
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity
import com.galrenex.system.training.popup.member.MemberMenuPopup

class MenmbersDepartActivity : BaseActivity(), AddressOrgView {

    companion object Starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, MenmbersDepartActivity::class.java))
        }
    }

    /**
     * Top-level nodes backing the adapter; this same list instance is handed to the adapter once,
     * so it is mutated in place rather than replaced.
     */
    private val dataList by lazy {
        mutableListOf<AddressBookBean.DataBean>()
    }
    /**
     * Cursor used while resolving a nested click path; it points at the children list of the level
     * currently being walked.
     */
    private var currentList: MutableList<AddressBookBean.DataBean>? = null

    private val adapter by lazy {
        AddressOrgAdapter()
    }
    private val presenter by lazy {
        AddressOrgPresenter(mDataManager, mEventBus)
    }

    private var _binding: MemberDepartBinding? = null
    private val binding get() = _binding!!
    private var popup: MemberMenuPopup? = null


    /**
     * Only top-level nodes are marked open; deeper departments keep the open flag they arrived
     * with, while employees at any depth get a bgIndex.
     */
    private fun initNodes() {
        //初始化数据，跟节点设置为展开状态
        for (i in 0 until dataList.size) {
            val node = dataList[i]
            node.open = true
            if (TextUtils.equals("EMP", node.type)) {
                node.bgIndex = (0..4).random()
            } else {
                if (node.children != null) {
                    assignBackgrounds(node.children)
                }
            }
        }
    }

    /**
     * Handles one step of an index path. When currentJ is the last step, the node at index is
     * either opened in detail or has its open flag flipped, and the list is redrawn; otherwise
     * currentList descends into that node's children. An index past the end skips the step, and
     * later steps reuse the unchanged currentList.
     */
    private fun toggleNode(currentJ: Int, indexSize: Int, index: Int, isDetail: Boolean) {
        if (currentList != null && currentList!!.size > index) {
            val data = currentList!![index]
            if (currentJ == indexSize - 1) {
                if (isDetail) {
                    openDetail(data.id, data.bgIndex)
                } else {
                    data.open = !data.open
                }
                adapter.notifyDataSetChanged()
            } else {
                // If the node has no children, currentList becomes null and every remaining step
                // of the path does nothing.
                currentList = data.children
            }

        }
    }

    /**
     * The first index picks a top-level node and toggleNode walks the rest. Example: the path [2,
     * 0, 3] sets currentList to dataList[2].children, descends into its element 0, then opens or
     * toggles element 3 of that child's children. A path of length 1 changes nothing here.
     */
    private fun selectNode(mindexs: List<Int>, isDetail: Boolean) {
        if (mindexs.size > 0) {
            val indexF = mindexs[0]
            if (dataList.size > indexF) {
                val node = dataList[indexF]

                // A top-level node without children ignores the whole path.
                if (node.children != null && node.children.size > 0) {
                    currentList = node.children
                    for (i in 1 until mindexs.size) {
                        toggleNode(i, mindexs.size, mindexs[i], isDetail)
                    }
                }
            }
        }
    }

    private fun openDetail(empId: String, index: Int) {
        EmployeeAddressDetailActivity.start(this, empId, index)
    }

    private fun setupRecyclerView() {
        binding.memberDepartMemberList.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(dataList)
        adapter.setOnSonItemClickListener(object : AddressOrgAdapter.SonItemClickListener {
            override fun onSonItemClick(mindexs: List<Int>, isDetail: Boolean) {
                selectNode(mindexs, isDetail)
            }

        })
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                if (dataList.size > position) {
                    val data = dataList[position]
                    // Inside a top-level row, the employee group view opens the detail page with
                    // the node's stored bgIndex; any other child view flips the row's open state.
                    if (view!!.id == R.id.item_main_address_org_employee_group) {
                        openDetail(data.id, data.bgIndex)
                    } else {
                        data.open = !data.open
                        // The qualified this is needed because the listener parameter named
                        // adapter shadows the field.
                        this@MenmbersDepartActivity.adapter.notifyDataSetChanged()
                    }
                }

            }

        })
        binding.memberDepartMemberList.adapter = adapter
    }

    /**
     * Recursively gives each employee node under datas a bgIndex from 0 to 4; department nodes get
     * none, and only their children are visited, so recursion depth follows tree depth.
     */
    private fun assignBackgrounds(datas: MutableList<AddressBookBean.DataBean>) {
        if (datas.size > 0) {
            for (i in 0 until datas.size) {
                val data = datas[i]
                if (TextUtils.equals("EMP", data.type)) {
                    data.bgIndex = (0..4).random()
                } else {
                    if (data.children != null) {
                        assignBackgrounds(data.children)
                    }
                }
            }
        }
    }

    /**
     * The popup is created once and reused; each tap toggles it between shown below the right
     * title image and dismissed.
     */
    private fun showPopup() {
        if (null == popup) {
            popup = MemberMenuPopup(this)
        }
        popup?.let {
            if (it.isShowing) {
                it.dismiss()
            } else {
                it.showAsDropDown(binding.memberDepartTitle.nativeTitleRigthImg)
            }
        }
    }


    /**
     * Dismisses the loading dialog, then replaces the list contents; an empty result clears the
     * list, and bgIndex values are drawn again at random on every load.
     */
    override fun showAddressList(datas: List<AddressBookBean.DataBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()
        dataList.clear()
        if (datas.size > 0) {
            dataList.addAll(datas)
            initNodes()
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter when the screen is destroyed.
        presenter.detachView()
    }

    override fun onFinish() {

    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {

    }

    /**
     * An error only closes the loading dialog and is logged; the list keeps its previous contents.
     */
    override fun showError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        Logger.log("getAddressOrgListError  error==$error")
    }

    override fun onDataLoadFailed() {
    }

    override fun getLayoutView(): View {
        _binding = MemberDepartBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        //顶部标题
        StatusBarLayout.applyStatusBarHeight(binding.memberDepartTitle.nativeTitleBarLayout, this)
        binding.memberDepartTitle.nativeTitleBarBack.visibility = View.VISIBLE
        binding.memberDepartTitle.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        })
        binding.memberDepartTitle.nativeTitleBarText.text = getString(R.string.members_depart)
        binding.companyName.text = SharePreferenceUtil.getInstance().tenantName

        //右侧加号
        binding.memberDepartTitle.nativeTitleRigthImg.visibility = View.VISIBLE
        binding.memberDepartTitle.nativeTitleRigthImg.setImageResource(R.mipmap.menmber_depart_add)
        binding.memberDepartTitle.nativeTitleRigthImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    showPopup()
                }
            }

        })

        binding.searchGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickFilter.isValidClick()) {
                    OrgSearchKeyActivity.start(this@MenmbersDepartActivity, 0)
                }
            }
        })

        setupRecyclerView()
        // The view is attached before loadAddressBook is called, so the result has a view to be
        // delivered to.
        presenter.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadAddressBook(false)
    }

    override fun getLayoutId(): Int = R.layout.activity_portal_member_depart

    override fun useEventBus(): Boolean = false


}
