/*
 * Provides app search: the keyword typed into the search box is sent to the search presenter only
 * when the keyboard's search action fires, and results come back through showAppResults. Tapping a
 * row that has not been added adds its id to the selection, up to 15 ids. Tapping an added row, or
 * the row body, launches the app through AppLauncher with a check-record presenter. The ids chosen
 * on this screen collect in addIds and are returned to the caller as a comma-joined result when
 * the activity finishes. selectedIds starts with the ids passed in the launch intent, so those ids
 * count toward the limit and show as already added.
 */
package com.galrenex.system.portal.ui.allApps.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AppsSearchResult
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.AppSearchListBinding
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.portal.ui.allApps.AppLauncher
import com.galrenex.system.portal.ui.allApps.add.AddAppsPresenter
import com.galrenex.system.portal.ui.allApps.add.AddAppsView
import org.greenrobot.eventbus.EventBus

class AppSearchListActivity : BaseActivity(), AppSearchListView, CheckRecordView, AddAppsView {

    private var dataChanged = false

    private val presenter: AllAppsSearchPresenter by lazy { AllAppsSearchPresenter(mDataManager, mEventBus) }
    private val allAppsPresenter: AddAppsPresenter by lazy {
        AddAppsPresenter(
            mDataManager,
            mEventBus
        )
    }
    private var keyword = ""

    /**
     * Set after the first id is added here. It decides whether a comma goes before the next id and
     * whether finish returns a result.
     */
    private var addedAny = false

    private val results = ArrayList<AppsSearchResult.DataBean>()
    private val adapter: AppSearchAdapter by lazy { AppSearchAdapter() }
    /**
     * Holds both the ids from the intent and the ids added on this screen. Its size is checked
     * against maxCount, and markCommonlyUsed reads it to flag results.
     */
    private val selectedIds = ArrayList<String>()
    /**
     * Only ids added on this screen, comma-joined, for example "a" and then "b" gives "a,b". Ids
     * from the intent are not included.
     */
    private val addIds by lazy { StringBuffer() }
    private val maxCount = 15

    private val passPresenter: CheckRecordPresenter by lazy { CheckRecordPresenter(mDataManager, mEventBus) }
    private var binding: AppSearchListBinding? = null

    companion object Launcher {

        /**
         * Launches for a result with request code 102601. selectAppIds is a comma-separated id
         * list that readSelectedIds splits.
         */
        fun start(context: Activity, selectAppIds: String = "") {
            context.startActivityForResult(
                Intent(
                    context, AppSearchListActivity::class.java
                ).also { it.putExtra("selectAppIds", selectAppIds) }, 102601
            )
        }
    }

    override fun useEventBus() = false

    override fun onFinish() {
    }

    override fun getLayoutView(): View {
        binding = AppSearchListBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDataUpdated(types: MutableList<UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun getLayoutId(): Int {
        // Keeps the keyboard hidden when the screen opens, and the window is not resized or panned
        // when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return R.layout.activity_portal_app_search_list
    }

    override fun initViews() {
        readSelectedIds()
        StatusBarLayout.applyStatusBarHeight(binding!!.titleBar.nativeTitleBarLayout, this)
        binding!!.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        binding!!.titleBar.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        binding!!.titleBar.nativeTitleBarText.text = this.getString(R.string.search_app)
        presenter.attachView(this)
        adapter.setNewData(results)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (results.size > position) {
                val componentId = results[position]
                if (!componentId.commonlyUsed) {
                    when (view.id) {
                        R.id.item_all_app_frag_parent -> openAppFunction(position)
                        else -> {
                            // With 15 ids already selected, including those passed in, the add is
                            // refused and the message has "number" replaced by "15".
                            if (selectedIds.size >= maxCount) {
                                b_2.d(
                                    this, this.getString(R.string.add_app_max_number)
                                        .replace("number", maxCount.toString(), false)
                                )
                                return@setOnItemChildClickListener
                            }
                            // The flag is set before notifyDataSetChanged, so the adapter redraws
                            // this row with the "added" style.
                            componentId.commonlyUsed = true
                            val id = componentId.componentId
                            // Skips an id that is already selected, so addIds holds no duplicates.
                            if (!selectedIds.contains(id)) {
                                if (addedAny) {
                                    addIds.append(",")
                                }
                                addIds.append(id)
                                addedAny = true
                                selectedIds.add(id)
                            }
                            this.adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    openAppFunction(position)
                }
            }
        }

        binding!!.searchList.layoutManager = LinearLayoutManager(this)
        binding!!.searchList.adapter = adapter
        binding!!.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                }
                // Returning false leaves the editor's default action handling in place.
                return false
            }
        })
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Searching happens only on the IME search action. Text changes only store the
                // trimmed keyword, and clearing the box empties and hides the list.
                keyword = s.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    results.clear()
                    adapter.notifyDataSetChanged()
                    binding!!.searchList.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Uses the keyword from the last text change, so whitespace-only input searches with an empty
     * string.
     */
    private fun performSearch() {
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.searchApps(keyword)
    }

    override fun showAppResults(apps: List<AppsSearchResult.DataBean>) {
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        results.clear()
        results.addAll(apps)
        // Search results carry their own flags, so they are recomputed from selectedIds. Ids added
        // earlier on this screen then still show as added in a new search.
        markCommonlyUsed()
        adapter.notifyDataSetChanged()
        refreshEmptyState()
    }

    override fun showMessage(msg: String) {
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)

    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        if (passPresenter.isViewAttached) {
            passPresenter.detachView()
        }
    }

    private fun markCommonlyUsed() {
        for (componentId in results) {
            // An id is marked added only when it appears exactly as stored in selectedIds.
            componentId.commonlyUsed = selectedIds.contains(componentId.componentId)
        }
    }

    /**
     * Runs the search again with the current keyword so that the list reflects the change, and
     * re-attaches the presenter first if it was detached.
     */
    override fun showSuccess() {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (!presenter.isViewAttached) {
            presenter.attachView(this)
        }
        presenter.searchApps(keyword)
    }

    /**
     * For example "a,b" gives ["a","b"]. The empty check stops an empty extra from adding one
     * empty-string id.
     */
    private fun readSelectedIds() {
        val ids = intent.getStringExtra("selectAppIds") ?: ""
        selectedIds.clear()
        if (ids.isNotEmpty()) {
            ids.split(",").forEach {
                selectedIds.add(it)
            }
        }

    }

    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // A null or empty areaId opens the health main screen with fromHealthCode; any other value
        // opens the pass screen.
        if ((record.areaId ?: "").isNotEmpty()) {
            GalrenexPassActivity.start(this)
        } else {
            HealthMainActivity.launch(this, fromHealthCode = true)
        }
    }

    override fun showCheckRecordError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, error)
    }


    private fun openAppFunction(position: Int) {
        val appsBean: AppsSearchResult.DataBean = results[position]
        // passPresenter is attached to this activity before being handed to AppLauncher. onDestroy
        // detaches it only if it was attached.
        if (!passPresenter.isViewAttached) {
            passPresenter.attachView(this)
        }
        // useNativeHeader is true only for the exact, case-sensitive string "Y"; null gives false.
        // A null code is passed as an empty string.
        AppLauncher.openAppByCode(
            mContext = mContext,
            appCode = appsBean.code ?: "",
            useNativeHeader = TextUtils.equals("Y", appsBean.useNativeHeader),
            allowScreenshot = appsBean.allowScreenshot,
            healthRecordPresenter = passPresenter
        )


    }

    /**
     * Every close that goes through finish, including the title-bar back button, returns addIds
     * with RESULT_OK once anything was added. Otherwise no result is set.
     */
    override fun finish() {
        if (dataChanged) {
            EventBus.getDefault().post(EventCenter(21090202))
        }
        if (addedAny) {
            Intent().also {
                it.putExtra("addIds", addIds.toString())
                setResult(Activity.RESULT_OK, it)
            }
        }
        super.finish()
    }

    /**
     * With no results, the empty view's image and text depend on the current connection: no-result
     * artwork when connected, no-network artwork otherwise.
     */
    private fun refreshEmptyState() {
        val isEmpty = results.isEmpty()
        if (isEmpty) {
            binding!!.searchList.visibility = View.GONE
            binding!!.emptyView.universalDefaultPagerParent.visibility = View.VISIBLE

            binding!!.emptyView.universalDefaultPagerImage.setImageResource(
                if (NetworkUtil.isNetworkConnected(this)) {
                    R.mipmap.no_search_result
                } else {
                    R.mipmap.no_net
                }
            )

            binding!!.emptyView.universalDefaultPagerText.text =  if (NetworkUtil.isNetworkConnected(this)) {
                getString(R.string.no_content_found)
            } else {
                getString(R.string.network_wrong_empt)
            }

            return
        }
        binding!!.searchList.visibility = View.VISIBLE
        binding!!.emptyView.universalDefaultPagerParent.visibility = View.GONE
    }


}
