/*
 * Lets the user pick a post from a searchable list and returns the chosen id and name to the
 * calling activity as a result. The caller opens it through start with the current post and
 * department. initViews reads those extras, attaches the presenter, wires up the list and sends
 * the first request. Each search shows the loading dialog and asks the presenter for posts. The
 * presenter answers through showPostList or showError; both close the dialog and refresh the empty
 * state, and on success the previously chosen post is marked.
 */
package com.galrenex.system.portal.ui.org.post

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.PostListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityChoosePostBinding

class ChoosePostActivtiy : BaseActivity(), ChoosePostView {

    /**
     * Id of the post the caller already has; used only to flag the matching row as selected.
     */
    private var postId = ""
    private var deptId = ""
    /**
     * Last submitted search text; when it is empty, no name filter is sent.
     */
    private var keyword = ""
    /**
     * This list is handed to the adapter through setNewData, so it is cleared and refilled in
     * place and the adapter keeps working on the same instance.
     */
    private val posts = ArrayList<PostListBean.DataBean.RecordsBean>()
    private var _binding: ActivityChoosePostBinding? = null
    /**
     * Non-null access to the binding, valid only after getLayoutView has run; showError and
     * showPostList check _binding directly instead.
     */
    private val binding get() = _binding!!
    private val presenter: ChoosePostPresenter by lazy { ChoosePostPresenter(model, rxBus) }
    private val adapter: ChoosePostAdapter by lazy { ChoosePostAdapter() }

    companion object ChoosePostLauncher {
        fun start(activity: Activity,postId:String,postName:String,deptId:String) {
            val intent = Intent(activity, ChoosePostActivtiy::class.java)
            intent.putExtra("postId", postId)
            intent.putExtra("postName", postName)
            intent.putExtra("deptId", deptId)
            // The result reaches the caller's onActivityResult under this request code, carrying
            // postId and postName extras when a row was tapped.
            activity.startActivityForResult(intent, 21110101)
        }
    }

    private fun markSelectedPost() {
        posts.forEach {
            // TextUtils.equals treats an empty postId as matching only posts whose id is also
            // empty; this loop only sets flags to true and never clears one.
            if (TextUtils.equals(it.id, postId)) {
                it.select = true
            }
        }
    }

    override fun getLayoutView(): View {
        // Keeps the keyboard hidden on entry and stops the layout from resizing when it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        _binding = ActivityChoosePostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_post
    }

    override fun initViews() {
        postId = intent.getStringExtra("postId") ?: ""
        deptId = intent.getStringExtra("deptId")?:""
        StatusBarLayout.applyStatusBarHeight(binding.choosePostTitleGroup.nativeTitleBarLayout, this)
        binding.choosePostTitleGroup.nativeTitleBarBack.visibility = View.VISIBLE
        binding.choosePostTitleGroup.nativeTitleBarBack.setOnClickListener {
            if (!ClickFilter.isValidClick()) {
                return@setOnClickListener
            }
            finish()
        }
        binding.choosePostTitleGroup.nativeTitleBarText.text = getString(R.string.select_post)
        binding.choosePostSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a new query; returning false leaves the action
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // trims control characters and spaces, not only whitespace
                    keyword = binding.choosePostSearch.text.toString().trim { it <= ' ' }
                    DateUtils.hideInput(this@ChoosePostActivtiy)
                    requestPosts()
                }
                return false
            }
        })
        // Attaching must come before requestPosts, because loadPostList returns early when no view
        // is attached.
        presenter.attachView(this)
        setupList()
        requestPosts()
    }


    private fun requestPosts() {
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadPostList(keyword,deptId)
    }

    private fun setupList() {
        binding.choosePostList.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(posts)
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = posts[position]
            val intent = Intent()
            intent.putExtra("postId", data.id)
            intent.putExtra("postName", data.name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.choosePostList.adapter = adapter
    }

    private fun updateEmptyView() {
        // For an empty list, the placeholder image and text depend on connectivity at that moment:
        // the no-result picture when connected, the no-network picture otherwise.
        if (posts.size > 0) {
            binding.choosePostList.visibility = View.VISIBLE
            binding.choosePostListNoData.universalDefaultPagerParent.visibility = View.GONE
        } else {
            binding.choosePostList.visibility = View.GONE
            binding.choosePostListNoData.universalDefaultPagerParent.visibility = View.VISIBLE
            binding.choosePostListNoData.universalDefaultPagerImage.setImageResource(if (NetworkUtil.isNetworkConnected(this)) R.mipmap.no_search_result else R.mipmap.no_net)
            binding.choosePostListNoData.universalDefaultPagerText.text = getString(if (NetworkUtil.isNetworkConnected(this)) R.string.no_content_found else R.string.network_wrong_empt)
        }
    }

    override fun onFinish() {
    }

    override fun onDataUpdated(it: MutableList<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(it: MutableList<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching cancels any request in flight, so it cannot call back into the destroyed
        // activity.
        presenter.detachView()
    }

    override fun showError(msg: String) {
        // Ignores callbacks that arrive when no binding exists.
        if (_binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            updateEmptyView()
            com.maning.mndialoglibrary.b_2.d(this, msg)
        }
    }

    override fun showPostList(postList: List<PostListBean.DataBean.RecordsBean>) {
        if (_binding != null) {
            PortalLoadingDialog.getInstance().dismissDialog()
            // The list is refilled in place and the chosen post is marked before notifying, so the
            // first redraw already shows the selection icon.
            posts.clear()
            posts.addAll(postList)
            markSelectedPost()
            adapter.notifyDataSetChanged()
            updateEmptyView()
        }
    }
}
