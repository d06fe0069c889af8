/*
 * Shows the conversations that match a search keyword and opens a chosen one in a detailed list
 * screen. initViews reads the keyword from the intent, attaches the presenter and calls
 * setupViews. setupViews binds the adapter and shows a loading dialog before the search starts.
 * The presenter answers through showResults or showError; both dismiss the dialog and call
 * updateEmptyState, which switches between the list and a highlighted no-results message. finish
 * sets a fixed result code for the caller.
 */
package com.galrenex.system.portal.ui.message.search

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.PortalMessagerSearchMainListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.databinding.PortalMessageSearchMainBinding
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.system.portal.ui.message.search.list.PortalMessageSearchMainListActivity

class PortalMessageSearchMainActivity : BaseActivity(), PortalMessageSearchView {
    private lateinit var binding: PortalMessageSearchMainBinding
    private var keyWord = ""
    /**
     * Lazy, so it captures keyWord at its first use in setupViews, after initViews has assigned
     * it; any earlier access would capture an empty keyword.
     */
    private val adapter by lazy {
        PortalMessageSearchMainAdapter(keyWord)
    }
    /**
     * The list handed to the adapter; showResults refills it in place and then notifies the
     * adapter.
     */
    private val results by lazy {
        ArrayList<PortalMessagerSearchMainListBean.DataBean.AppMsgSearchResultsBean>()
    }
    private val presenter by lazy {
        PortalMessageSearchPresenter(mDataManager, mEventBus)
    }

    companion object {
        /**
         * Started for a result with request code 20; the keyword travels under the extra that
         * initViews reads.
         */
        fun start(context: Activity, keyWord: String) {
            val intent = Intent(context, PortalMessageSearchMainActivity::class.java).apply {
                putExtra("keyWord", keyWord)
            }
            context.startActivityForResult(intent, 20)
        }
    }

    private fun openSearchResult(position: Int) {
        // Positions at or past results.size are ignored.
        if (results.size > position) {
            val item = results[position]
            val conversationName = item.name ?: ""
            val appserviceId = item.appserviceId ?: ""
            val conversationId = item.conversationId ?: ""
            // Null fields become empty strings, and only a top value of exactly "Y" passes true,
            // so null or "N" both give false.
            val top = item.top ?: ""
            PortalMessageSearchMainListActivity.start(
                this,
                keyWord,
                conversationName,
                appserviceId,
                conversationId,
                TextUtils.equals("Y", top)
            )
        }
    }

    private fun updateEmptyState() {
        if (results.size > 0) {
            binding.portalSearchMessageMainRecycle.visibility = View.VISIBLE
            binding.portalSearchMessageMainEmpt.visibility = View.GONE
        } else {
            binding.portalSearchMessageMainRecycle.visibility = View.GONE
            binding.portalSearchMessageMainEmpt.visibility = View.VISIBLE
            // The resource's placeholder text searchKey is swapped for the keyword, and then the
            // first occurrence of the keyword anywhere in the message is colored; e.g. for keyword
            // abc and a message reading No results for abc, start is 15 and the span covers 15 to
            // 18.
            binding.portalSearchMessageMainEmpt.text = getString(R.string.no_search_message_key_result)
                .replace("searchKey", keyWord)
                .let {
                    val span = SpannableString(it)
                    val start = it.indexOf(keyWord)
                    // indexOf gives -1 when the keyword is absent, and the text then stays
                    // uncolored.
                    if (start >= 0) {
                        span.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_1e6)),
                            start,
                            start + keyWord.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    span
                }
        }
    }

    private fun setupViews() {
        binding.portalSearchMessageMainRecycle.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(results)
        // The view holder registers each row's parent view as a child click target, so a tap on a
        // row arrives here.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickFilter.isValidClick()) {
                openSearchResult(position)
            }
        }
        binding.portalSearchMessageMainRecycle.adapter = adapter
        // 初始化加载
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.search(keyWord)
    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // 失败提示
        b_2.d(this, msg)
        // results is left untouched, so after a failure the list or empty message reflects
        // whatever was loaded before.
        updateEmptyState()
    }

    override fun showResults(datas: MutableList<PortalMessagerSearchMainListBean.DataBean.AppMsgSearchResultsBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()
        results.clear()
        results.addAll(datas)
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun finish() {
        setResult(200925)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching also unsubscribes the presenter's pending search, so no callback reaches this
        // destroyed activity.
        presenter.detachView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_message_search_main
    }

    override fun onFinish() {
        // ignore
    }

    override fun getLayoutView(): View {
        binding = PortalMessageSearchMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.statusBar, this)
        keyWord = intent?.getStringExtra("keyWord") ?: ""
        binding.portalSearchMessageMainTopSearch.text = keyWord
        binding.portalSearchMessageMainTopSearch.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        binding.back.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        // Attached before setupViews, since search returns without requesting while no view is
        // attached.
        presenter.attachView(this)
        setupViews()
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>) {
        //ignore
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>) {
        //ignore
    }

    override fun onDataLoadFailed() {
        //ignore
    }


}
