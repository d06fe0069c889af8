/*
 * Lets the user pick one department from a searchable tree and returns its id and name to the
 * caller as an activity result. The companion launchers pass the current id and name in the
 * intent. initViews reads them, wires the views, attaches the presenter and starts a search with
 * an empty keyword. Results arrive in showDepartments, which refills the list, marks the
 * department whose id matches the stored one at any depth, and sets which nodes are expanded.
 * Top-level rows are handled by the item-child listener and nested rows by clickItem through an
 * index path, and both clear every selection before marking one.
 */
package com.galrenex.system.portal.ui.org.department

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AddressOrgListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ChoseDepartmentBinding
import com.galrenex.system.portal.ui.org.searchResult.org.DepartSearchPresenter
import com.galrenex.system.portal.ui.org.searchResult.org.DepartSearchView
import app.ui.common.UiHelper

class ChooseDepartmentActivity :
    BaseActivity(),
    DepartSearchView {

    /**
     * Created on first use, which is in setupRecyclerView's listeners or in initViews' attachView
     * call. It is built from the base activity's model and rxBus.
     */
    private val presenter: DepartSearchPresenter by lazy {
        DepartSearchPresenter(
            model,
            rxBus,
        )
    }


    /**
     * Holds the last submitted search text. It starts empty, so the first load asks the presenter
     * with an empty keyword.
     */
    private var keyword: String = ""

    // 选中的部门id
    private var selectDepartId: String = ""
    /**
     * Kept in step with selectDepartId by updateSelectionState and returned together with it when
     * the sure button is pressed.
     */
    private var selectDepartName: String = ""

    override fun getLayoutView(): View  {
        binding = ChoseDepartmentBinding.inflate(layoutInflater)
        return getBinding().root
    }

    override fun getLayoutId(): Int {
        // Runs setSecureFlag as a side step before returning the layout resource.
        setSecureFlag()
        return R.layout.activity_chose_department
    }

    // 部门数据源
    private val departments = arrayListOf<AddressOrgListBean.DataBean>()

    // 适配器
    private val adapter by lazy {
        // Receives the keyword as it is at first access. showDepartments later passes each new
        // keyword through setKey.
        ChooseDepartmentAdapter(this@ChooseDepartmentActivity.keyword)
    }

    override fun initViews() {
        // A missing extra becomes an empty string, so checkSelect below starts with the sure
        // button disabled.
        selectDepartId = intent.getStringExtra("departmentId") ?: ""
        selectDepartName = intent.getStringExtra("departmentName") ?: ""

        checkSelect()
        StatusBarLayout.applyStatusBarHeight(getBinding().title.nativeTitleBarLayout, this)
        UiHelper.setTextAvatarBackground(this, getBinding().waterBackground)

        // 设置提示文字
        getBinding().searchInput.hint = this@ChooseDepartmentActivity.getString(R.string.search_his_depart_hint)
        getBinding().title.nativeTitleBarText.text = this@ChooseDepartmentActivity.getString(R.string.select_depart)
        getBinding().title.nativeTitleBarBack.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        }
        // Returns whatever is held at the moment of the press, with RESULT_OK, to the caller that
        // used the companion launchers.
        getBinding().sureButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra("departmentId", selectDepartId)
            intent.putExtra("departmentName", selectDepartName)
            Logger.log("selectDepartId==$selectDepartId    selectDepartId==$selectDepartId")
            setResult(Activity.RESULT_OK, intent);
            finish()
        }

        // Only the IME search action triggers a search. The listener returns false, so the event
        // is never reported as consumed.
        getBinding().searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.submitSearch()

            }
            false
        }

        setupRecyclerView()

        // Attached after the adapter is set up and before the first load, so results can be shown
        // when they arrive; onDestroy detaches it.
        presenter.attachView(this)

        this.loadDepartmentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }


    override fun onFinish() {

    }

    override fun onDataLoadFailed() {
    }

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(types: List<BusEvent.SaveType>) {
    }

    override fun useEventBus(): Boolean {
        return  false
    }

    override fun showDepartments(data: List<AddressOrgListBean.DataBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // The list is emptied even when data is empty, so a search with no matches leads
        // updateEmptyState to show the hint.
        this.departments.clear()
        this.adapter.setKey(this.keyword)
        Logger.log("getAddressDepartmentListSucceed  selectDepartId==$selectDepartId")
        if (data.size > 0) {
            this.departments.addAll(data)
            // 设置初始状态
            initializeDepartmentData()
        }

        this.adapter.notifyDataSetChanged()
        this.updateEmptyState()
    }

    override fun showError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // Shows the error text, then the empty state is refreshed for whatever list is still held.
        b_2.d(this, error)
        this.updateEmptyState()
    }

    private fun loadDepartmentData() {
        PortalLoadingDialog.getInstance().showLoading(this)
        this.presenter.searchDepartments(this.keyword)
    }

    /**
     * Top-level departments are always expanded. Deeper levels are expanded only while a keyword
     * is active, so search matches are visible and an unfiltered tree opens one level deep.
     * selectDepartId survives across searches, so a matching node is marked again in new results.
     */
    private fun initializeDepartmentData() {
        // 将所有一级部门设置为展开
        departments.forEach { dept ->
            dept.open = true
            if (TextUtils.equals(selectDepartId, dept.id)) {
                // 设置默认选中
                dept.selected = true
            }
            // 递归处理子部门
            dept.children.forEach { child ->
                child.open = if (this.keyword.isEmpty()) {
                    false
                } else {
                    true
                }
                if (TextUtils.equals(selectDepartId, child.id)) {
                    // 设置默认选中
                    child.selected = true
                }
                initializeChildren(child.children)
            }
        }
    }

    /**
     * Recurses through every depth with the same rules as the second level: expanded only when
     * searching, and marked when its id equals selectDepartId.
     */
    private fun initializeChildren(children: List<AddressOrgListBean.DataBean>) {
        children.forEach { child ->
            // 无搜索关键字时收起子级
            child.open = if (this.keyword.isEmpty()) {
                false
            } else {
                true
            }
            if (TextUtils.equals(selectDepartId, child.id)) {
                child.selected = true
            }
            child.children?.let { initializeChildren(it) }
        }
    }

    private fun setupRecyclerView() {
        getBinding().list.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(departments)

        // 设置点击监听器
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_chose_department_check) {
                // Positions outside the current list are ignored.
                if (departments.size > position) {
                    val item = departments[position]
                    // Computed before clearAllSelections runs, so tapping an already selected row
                    // unselects it and disables the sure button.
                    val shouldSelect = !item.selected
                    clearAllSelections()
                    item.selected = shouldSelect
                    updateSelectionState(item, item.selected)
                    adapter.notifyDataSetChanged()
                }
            } else {
                // Any other child view of a top-level row toggles its expansion.
                toggleDepartment(position)
            }
        }

        adapter.setOnSonItemClickListener { mIndexs, isSelect ->
            clickItem(mIndexs, isSelect)
        }

        getBinding().list.adapter = adapter
    }

    private fun checkSelect() {
        try {
            // The button is enabled only for an id that parses as a positive integer. For example,
            // "12" enables it, while "0" or "abc" disables it; the latter is handled in the catch.
            if (selectDepartId.isNotEmpty() && selectDepartId.toInt() > 0) {
                this.setSureEnable(true)
            } else {
                this.setSureEnable(false)
            }
        } catch (e: Exception) {
            this.setSureEnable(false)
        }
    }

    private fun clearAllSelections() {
        departments.forEach { dept ->
            dept.selected = false
            if (!dept.children.isNullOrEmpty()) {
                clearChildrenSelections(dept.children)
            }
        }
    }

    private fun clearChildrenSelections(children: List<AddressOrgListBean.DataBean>) {
        children.forEach { child ->
            child.selected = false
            if (!child.children.isNullOrEmpty()) {
                clearChildrenSelections(child.children)
            }
        }
    }

    private fun toggleDepartment(position: Int) {
        if (this.departments.size > position) {
            val dept = this.departments[position]
            // Rows without children keep their open flag, but the list is still refreshed.
            if (!dept.children.isNullOrEmpty()) {
                dept.open = !dept.open
            }
            this.adapter.notifyDataSetChanged()
        }
    }

    private fun setSureEnable(enanble: Boolean) {
        this.getBinding().sureButton.isEnabled = enanble
    }

    /**
     * Keeps the stored id and name and the sure button consistent with the node just tapped.
     * Unselecting clears both strings.
     */
    private fun updateSelectionState(dataBean: AddressOrgListBean.DataBean, isSelect: Boolean) {
        if (isSelect) {
            selectDepartId = dataBean.id
            selectDepartName = dataBean.name
        } else {
            selectDepartId = ""
            selectDepartName = ""
        }
        setSureEnable(isSelect)
    }





    /**
     * The level of the tree that selectLocation walks into. clickItem sets it to the children of
     * the top-level row.
     */
    private var currentList: List<AddressOrgListBean.DataBean>? = null

    /**
     * The first index picks the top-level department and each following index descends one level.
     * For example, with [2, 0, 3], department 2's children become currentList, child 0's children
     * replace them, and item 3 of that list is toggled.
     */
    private fun clickItem(mindexs: List<Int>, isSelectBt: Boolean) {
        if (mindexs.size > 0) {

            mindexs[0].also {
                if (this.departments.size > it) {
                    if (it >= 0) {
                        val li = this.departments[it].children
                        if (li != null && li.size > 0) {
                            currentList = li

                            // Starts at 1 because index 0 was used above. Only the last index acts
                            // on a node; the earlier ones only descend.
                            for (j in 1 until mindexs.size) {
                                val index = mindexs[j]
                                selectLocation(j, mindexs.size, index, isSelectBt)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun selectLocation(currentJ: Int, indexSize: Int, index: Int, isSelectBt: Boolean) {
        // An out-of-range index, or a null children list met while descending, makes this and
        // later steps do nothing.
        if (currentList != null && currentList!!.size > index) {
            var model = currentList!![index]

            if (currentJ == indexSize - 1) {
                // isSelectBt chooses between toggling selection, with all others cleared first,
                // and toggling expansion.
                if (isSelectBt) {
                    val check = model.selected
                    clearAllSelections()
                    model.selected = !check
                    updateSelectionState(model, model.selected)
                } else model.open = !model.open
                adapter.notifyDataSetChanged()
            }  else {
                currentList = model.children
            }
        }
    }

    /**
     * Chooses between the list and the hint by the held department count, after a load or an
     * error.
     */
    private fun updateEmptyState() {
        if (this.departments.size > 0) {
            getBinding().list.visibility = View.VISIBLE
            getBinding().emptyView.visibility = View.GONE
        } else {
            getBinding().list.visibility = View.GONE
            getBinding().emptyView.visibility = View.VISIBLE
            this.showEmptyHint()
        }
    }

    /**
     * 根据搜索关键字设置文本颜色高亮
     */
    private fun showEmptyHint() {
        val hint = this@ChooseDepartmentActivity.getString(R.string.no_search_depart_key_result)
        // The string resource holds the literal placeholder searchKey, which is replaced with the
        // keyword. With an empty keyword, indexOf returns 0 and the color span is empty.
        val finalHintText = hint.replace("searchKey", keyword)
        val searchKeyWordIndex = finalHintText.indexOf(keyword)
        val hintBuffer = SpannableString(finalHintText)
        hintBuffer.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_1e6)),
            searchKeyWordIndex,
            searchKeyWordIndex + keyword.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        getBinding().emptyView.movementMethod = LinkMovementMethod.getInstance()
        getBinding().emptyView.text = hintBuffer
    }

    private fun submitSearch() {
        // Trims every character up to and including a space from both ends, then reloads with the
        // new keyword.
        this.keyword = getBinding().searchInput.text.toString().trim { it <= ' ' }
        DateUtils.hideInput(this)
        this.loadDepartmentData()
    }

    private var binding: ChoseDepartmentBinding? = null

    /**
     * Valid only after getLayoutView has inflated the binding; an earlier call throws.
     */
    private fun getBinding(): ChoseDepartmentBinding = binding!!
    companion object Launcher {
        fun start(
            context: Activity,
            departmentId: String,
            departmentName: String,
        ) {
            val intent = Intent(context, ChooseDepartmentActivity::class.java)
            intent.putExtra("departmentId", departmentId)
            intent.putExtra("departmentName", departmentName)
            // The caller receives the result under request code 101901. The extras carry the
            // current selection, so it shows as preselected.
            context.startActivityForResult(intent, 101901)
        }

        /**
         * The same as start, but started from a Fragment, so the result is delivered to that
         * fragment.
         */
        fun launch(
            context: androidx.fragment.app.Fragment,
            departmentId: String,
            departmentName: String,
        ) {
            val intent = Intent(context.context, ChooseDepartmentActivity::class.java)
            intent.putExtra("departmentId", departmentId)
            intent.putExtra("departmentName", departmentName)
            context.startActivityForResult(intent, 101901)
        }
    }
}
