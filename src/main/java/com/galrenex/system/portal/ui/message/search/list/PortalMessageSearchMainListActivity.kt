/*
 * Shows paged search results of portal messages for one keyword and opens a result's message type
 * list when a row is tapped. start packs the keyword, title, service id, conversation id and top
 * flag into the intent, and initViews reads them back, attaches the presenter and sets up the
 * list. The list callbacks ask PortalMessagePresenter for pages filtered by the keyword. The
 * presenter answers through showRecords or showDetailError, which update the shared records list,
 * the result count and the empty view. The presenter is detached again in onDestroy.
 */
package com.galrenex.system.portal.ui.message.search.list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.databinding.PortalSearchMessageMainListBinding
import com.galrenex.portal.prd.R
import com.galrenex.system.portal.ui.message.PortalMessagePresenter
import com.galrenex.system.portal.ui.message.PortalMessageTypeListActivity
import com.galrenex.system.portal.ui.message.PortalMessageView

class PortalMessageSearchMainListActivity : BaseActivity(), PortalMessageView {

    private lateinit var binding: PortalSearchMessageMainListBinding
    /**
     * Built on first use from the base activity's model and rxBus.
     */
    private val presenter by lazy { PortalMessagePresenter(model, rxBus) }
    private var keyWord = ""
    private var title = ""
    private var appserviceId = ""
    private var conversationId = ""
    private var isTop= false
    /**
     * Lazy, so it captures keyWord at its first use in initList, after initViews has read the
     * extra; touching it earlier would fix an empty keyword for highlighting.
     */
    private val adapter by lazy { PortalMessageSearchMainListAdapter(keyWord) }
    /**
     * This list is handed to the adapter in initList, and showRecords changes it before calling
     * notifyDataSetChanged.
     */
    private val records by lazy { arrayListOf<PortalMainMessageListDetailBean.DataBean.RecordsBean>() }

    override fun getLayoutView(): View {
        binding = PortalSearchMessageMainListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onFinish() { }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.portalSearchMessageMainListStatusBar, this)
        // Missing extras fall back to empty strings and isTop to false, so a bare intent still
        // opens the screen with no title and an empty keyword.
        keyWord = intent?.getStringExtra("keyWord")?: ""
        title = intent?.getStringExtra("title")?: ""
        appserviceId = intent?.getStringExtra("appserviceId")?: ""
        conversationId = intent?.getStringExtra("conversationId")?: ""
        isTop = intent.getBooleanExtra("isTop",false)
        binding.portalSearchMessageMainListTitleText.text = title
        // Attached before initList registers the callbacks that call loadMessageDetails, so
        // results can reach showRecords.
        presenter.attachView(this)
        binding.portalSearchMessageMainListBack.setOnClickListener {
            if (ClickFilter.isValidClick())  finish()
        }
        initList()
    }

    override fun showRecords(total: Int, currentPager: Int, pagersCount: Int, datas: List<PortalMainMessageListDetailBean.DataBean.RecordsBean>) {
        // In the first branch earlier results are dropped so the new page replaces them; otherwise
        // the page is appended after them.
        if (binding.portalSearchMessageMainListSmart.J()) {//刷新
            records.clear()
            binding.portalSearchMessageMainListSmart.B(true)
        } else {//加载更多
            binding.portalSearchMessageMainListSmart.x(true)
        }
        records.addAll(datas)
        // The argument reduces to currentPager < pagersCount: page 2 of 3 passes true, page 3 of 3
        // passes false, and pagersCount 0 passes false.
        binding.portalSearchMessageMainListSmart.Q(if (currentPager >= pagersCount) false else
            currentPager < pagersCount)
        // Plain text replacement of the words count and keyword in the resource string; with total
        // 12 and keyword alarm they become 12 and alarm.
        val word = getString(R.string.search_message_count).replace("count", "$total").replace("keyword", keyWord)
        binding.portalSearchMessageMainListRecycleCount.text = word
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    /**
     * msg is not shown, records keep their earlier contents, and false is passed to whichever call
     * the branch picks.
     */
    override fun showDetailError(msg: String) {
        if (binding.portalSearchMessageMainListSmart.J()) {
            binding.portalSearchMessageMainListSmart.B(false)
        } else {
            binding.portalSearchMessageMainListSmart.x(false)
        }
        updateEmptyState()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getLayoutId(): Int = R.layout.activity_portal_message_search_main_list

    override fun useEventBus(): Boolean = false

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>) { }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>) { }

    override fun onDataLoadFailed() {}

    override fun onReadAllSucceed() {}

    override fun showReadAllError(msg: String) { }


    private fun initList() {
        // Both handlers pass the keyword as searchText and differ only in the first argument, true
        // here and false below.
        binding.portalSearchMessageMainListSmart.V{
            presenter.loadMessageDetails(true, appserviceId, searchText = keyWord)
        }
        binding.portalSearchMessageMainListSmart.U {
            presenter.loadMessageDetails(false, appserviceId, searchText = keyWord)
        }
        adapter.setNewData(records)
        adapter.setOnItemChildClickListener { _, _, position ->
            openMessageTypeList(position)
        }
        binding.portalSearchMessageMainListRecycle.layoutManager = LinearLayoutManager(this)
        binding.portalSearchMessageMainListRecycle.adapter = adapter
        binding.portalSearchMessageMainListSmart.s()
    }

    /**
     * Called after both success and failure, so the empty view always matches the current records.
     */
    private fun updateEmptyState() {
        if (records.size>0) {
            binding.portalSearchMessageMainListRecycle.visibility = View.VISIBLE
            binding.portalSearchMessageMainListEmpt.visibility = View.GONE
        }else{
            binding.portalSearchMessageMainListRecycle.visibility = View.GONE
            binding.portalSearchMessageMainListEmpt.visibility = View.VISIBLE
        }
    }

    private fun openMessageTypeList(position: Int) {
        // and does not short-circuit, so isValidClick runs even for a stale position; with 3
        // records, position 3 launches nothing.
        if (ClickFilter.isValidClick().and(records.size>position)){
            // A null msgId is sent as an empty string.
            val msgId = records[position].msgId.orEmpty()
            PortalMessageTypeListActivity.launcher.launch(this, conversationId, appserviceId, title, isTop, msgId)
        }
    }

    companion object Launcher {
        fun start(context: Activity, keyWord: String, title: String, appserviceId: String, conversationId: String, isTop:Boolean) {
            val intent = Intent(context, PortalMessageSearchMainListActivity::class.java)
            intent.putExtra("keyWord", keyWord)
            intent.putExtra("title", title)
            intent.putExtra("appserviceId", appserviceId)
            intent.putExtra("conversationId", conversationId)
            intent.putExtra("isTop", isTop)
            context.startActivity(intent)
        }
    }
}
