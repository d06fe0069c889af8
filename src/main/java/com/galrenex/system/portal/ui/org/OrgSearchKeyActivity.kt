/*
 * Runs an organisation search screen: a search box above a flow layout of past search words taken
 * from OrgHistoryManager. Pressing the keyboard search action and tapping a history tag both end
 * in doSearch, which opens OrgSearchResultActivity with the query and the currentIndex received at
 * launch, then records the query with the history manager. The tags are backed by historyWords,
 * which refreshHistory reloads from the manager after each delete, clear or matching activity
 * result. The deletable flag decides whether tapping a tag deletes it or searches with it.
 */
package com.galrenex.system.portal.ui.org

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.databinding.ActivitySearchBinding
import com.galrenex.portal.prd.R
import com.galrenex.system.portal.ui.org.searchResult.OrgSearchResultActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class OrgSearchKeyActivity : BaseActivity() {

    /**
     * Set only by getLayoutView; reading binding before that inflation makes the !! throw.
     */
    private var _binding: ActivitySearchBinding? = null
    private val binding get() = _binding!!

    /**
     * When true, every tag shows its delete icon and a tag tap removes that entry instead of
     * searching.
     */
    private var deletable = false
    private var historyWords: MutableList<String> = ArrayList()
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Read from the launch intent, defaulting to 0 when the extra is absent, and passed unchanged
     * to the result screen.
     */
    private var currentIndex = 0

    companion object LAUNCHER {
        /**
         * 跳转方法
         */
        fun start(context: Context, currentIndex: Int) {
            val jump = Intent(context, OrgSearchKeyActivity::class.java)
            // The key must match the one read in initViews, or the screen silently falls back to
            // index 0.
            jump.putExtra("currentIndex", currentIndex)
            context.startActivity(jump)
        }
    }

    override fun getLayoutView(): View? {
        _binding = ActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        setSecureFlag()
        return R.layout.activity_search
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.searchHisSearchTitleGroup.searchTopBar, this)
        UiHelper.setTextAvatarBackground(this,binding.searchHisSearchTop)
        currentIndex = intent.getIntExtra("currentIndex", 0)
        binding.searchHisSearchTitleGroup.searchTopSearch.hint = getString(R.string.search_his_all_hint)
        initClickListeners()
        initTagView()
        binding.searchHisSearchTitleGroup.searchTopSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false leaves the editor action unconsumed for every action id, including
            // search.
            false
        }
        focusEditText()
    }

    /**
     * 初始化监听
     */
    private fun initClickListeners() {
        binding.searchHisSearchTitleGroup.searchTopBack.setOnClickListener {
            if (ClickFilter.isValidClick()) finish()
        }
        binding.searchHisSearchClear.setOnClickListener {
            if (ClickFilter.isValidClick()) clearHistory()
        }
    }

    /**
     * 设置Tag数据
     */
    private fun initTagView() {
        // The adapter is built over the historyWords list object itself, so that list must be
        // refilled in place rather than reassigned.
        tagAdapter = object : TagAdapter<String>(historyWords) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val relativeLayout = LayoutInflater.from(this@OrgSearchKeyActivity.context).inflate(R.layout.item_search_select_tag, null) as RelativeLayout
                val tagTv = relativeLayout.findViewById<View>(R.id.item_search_delect_tag_tv) as TextView
                val delect = relativeLayout.findViewById<View>(R.id.item_search_delect_tag_delect) as ImageView
                if (deletable) {
                    delect.visibility = View.VISIBLE
                } else {
                    delect.visibility = View.GONE
                }
                // The position is captured when the tag view is built, so it stays correct only
                // while the view is rebuilt after each refresh.
                delect.setOnClickListener {
                    deleteHistory(
                        position
                    )
                }
                tagTv.text = s
                return relativeLayout
            }
        }
        binding.searchHisSearchList.adapter = tagAdapter
        refreshHistoryView()
        // Returning true consumes the click; only the search path is throttled by ClickFilter.
        binding.searchHisSearchList.setOnTagClickListener { view, position, parent ->
            if (deletable) {
                deleteHistory(position)
            } else {
                if (ClickFilter.isValidClick()) {
                    searchHistoryAt(position)
                }
            }
            true
        }
    }

    /**
     * 刷新历史记录
     */
    private fun refreshHistory() {
        val hisSearch = OrgHistoryManager.getInstance().history
        Logger.debug("OrgSearchWordsUtils notifyDataChanged  hisSearch.size()==" + hisSearch.size)
        // Clearing and re-adding keeps the same list instance that the adapter was given.
        historyWords.clear()
        historyWords.addAll(hisSearch)
        tagAdapter?.e()
        // With no history left, both the header group and the tag list are hidden.
        setHistoryVisible(historyWords.size > 0)
    }

    /**
     * 刷新历史记录
     */
    private fun refreshHistoryView() {
        refreshHistory()
        setHistoryVisible(historyWords.size > 0)
    }

    private fun focusEditText() {
        binding.searchHisSearchTitleGroup.searchTopSearch.isFocusable = true
        binding.searchHisSearchTitleGroup.searchTopSearch.isFocusableInTouchMode = true
        binding.searchHisSearchTitleGroup.searchTopSearch.requestFocus()

        // The keyboard is requested 200 ms later on the main thread, after focus was
        // requested above, rather than straight away in initViews.
        binding.searchHisSearchTitleGroup.searchTopSearch.postDelayed({
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.searchHisSearchTitleGroup.searchTopSearch, 0)
        }, 200)
    }

    private fun search() {
        // Trims every character up to and including space, so "  abc \n" becomes "abc" while "   "
        // becomes empty and hits the early return.
        val query = binding.searchHisSearchTitleGroup.searchTopSearch.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(query)) {
            b_2.c(this,
                getString(R.string.search_empt)
            )
            return
        }
        doSearch(query)
    }

    /**
     * Hides the keyboard first, then launches the result screen, and only afterwards records the
     * query; the tag list here is not refreshed at this point.
     */
    private fun doSearch(searchkey: String) {
        DateUtils.hideInput(this)
        OrgSearchResultActivity.start(this, searchkey, currentIndex)
        OrgHistoryManager.getInstance().select(searchkey)
    }

    /**
     * 删除历史纪录
     */
    private fun deleteHistory(index: Int) {
        // Passes false as the flag, whereas clearHistory passes index 0 with true; the visible
        // list is reloaded from the manager afterwards in both cases.
        OrgHistoryManager.getInstance().removeHistoryAt(index, false)
        refreshHistory()
    }

    /**
     * 清空历史数据
     */
    private fun clearHistory() {
        OrgHistoryManager.getInstance().removeHistoryAt(0, true)
        refreshHistory()
    }

    /**
     * 光标移至editText最后
     */
    private fun moveCursorToEnd() {
        val strings = binding.searchHisSearchTitleGroup.searchTopSearch.text.toString()
        // An empty box needs no cursor move, so setSelection is skipped.
        if (!TextUtils.isEmpty(strings)) {
            binding.searchHisSearchTitleGroup.searchTopSearch.setSelection(strings.length)
        }
    }

    private fun setHistoryVisible(visible: Boolean) {
        binding.searchHisSearchGroup.visibility = if (visible) View.VISIBLE else View.GONE
        binding.searchHisSearchList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 点击历史纪录，自动搜索
     */
    private fun searchHistoryAt(index: Int) {
        // The index is valid because tag positions come from the same historyWords list the
        // adapter displays.
        val searchString = historyWords[index]
        binding.searchHisSearchTitleGroup.searchTopSearch.setText(searchString)
        moveCursorToEnd()
        doSearch(searchString)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug("onActivityResult  requestCode==$requestCode    resultCode==$resultCode")
        // Only request code 20 with RESULT_OK reopens the keyboard and reloads history; any other
        // result is only logged.
        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                DateUtils.showSoftInput(this, binding.searchHisSearchTitleGroup.searchTopSearch)
                refreshHistory()
            }
        }
    }

    /**
     * Reports to the base activity that this screen does not take part in the event bus.
     */
    override fun useEventBus(): Boolean {
        return false
    }
}
