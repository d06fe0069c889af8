/*
 * Shows industry groups in one list and their children in a second list, and hands the child the
 * user taps back to the caller through setResult. initViews sets up the title bar, creates and
 * attaches the presenter, builds both lists and starts the load. The presenter's callbacks then
 * fill industryData, which both adapters display. Tapping a group highlights it and smooth-scrolls
 * the second list to it. A fling of the second list re-highlights the group at its top once the
 * list settles, and userTouched keeps these two paths from triggering each other.
 */
package com.galrenex.system.portal.ui.company.createrCompany.industry

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.IndustryListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalIndustryBinding
import com.galrenex.system.portal.data.IndustryChildren
import com.galrenex.system.portal.data.IndustryData

@Suppress("DEPRECATION")
class IndustryActivity : BaseActivity()   , IndustryView {
    private var presenter: IndustryPresenter? = null
    /**
     * Set when a finger lifts while the second list is still moving, and cleared once that list
     * goes idle; while it is set, selectParent does not start its own smooth scroll.
     */
    private var userTouched = false
    private var _binding: ActivityPortalIndustryBinding? = null
    /**
     * Valid only between getLayoutView and onDestroy, which clears _binding; any access outside
     * that window throws.
     */
    private val binding: ActivityPortalIndustryBinding get() = _binding!!
    /**
     * Kept so the idle handler can read the first visible row and selectParent can start a smooth
     * scroll on the second list.
     */
    private var levelTwoLayoutManager: LinearLayoutManager? = null
    /**
     * Group rows shown by both lists, filled by bindIndustryData; positions from either list are
     * used as indexes into it.
     */
    private val industryData: MutableList<IndustryData> = ArrayList()
    


    override fun getLayoutId(): Int = R.layout.activity_portal_industry



    override fun getLayoutView(): View {
        _binding = ActivityPortalIndustryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.portalIndustryTitle.nativeTitleBarLayout, this)
        binding.portalIndustryTitle.nativeTitleBarBack.apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        binding.portalIndustryTitle.nativeTitleBarText.text = getString(R.string.industry)

        // The presenter must be attached before loadIndustries runs, because loadIndustryList
        // returns without loading when no view is attached.
        presenter = IndustryPresenter(mDataManager, mEventBus)
        presenter?.attachView(this)

        // The adapters are set up before the load so that the notifyDataSetChanged calls in
        // bindIndustryData have adapters to refresh.
        setupRecyclerViews()
        loadIndustries()
    }



    /**
     * Shows the loading dialog, which onIndustryListLoaded or onIndustryListFailed later
     * dismisses; does nothing if the presenter has not been created.
     */
    private fun loadIndustries() {
        val p = presenter ?: return
        PortalLoadingDialog.getInstance().showLoading(this)
        p.loadIndustryList()
    }

    private fun setupRecyclerViews() {
        binding.portalIndustryZhu.layoutManager = LinearLayoutManager(this)
        val level1 = IndustryLevel1Adapter(this)
        level1.setNewData(industryData)
        level1.setOnItemClickListener { _, _, position -> selectParent(position) }
        binding.portalIndustryZhu.adapter = level1

        levelTwoLayoutManager = LinearLayoutManager(this)
        binding.portalIndustryCi.layoutManager = levelTwoLayoutManager
        val level2 = IndustryLevel2Adapter(this)
        // The second list reports both the group index and the child index, and returnSelection
        // uses them to look up the tapped child.
        level2.setOnIndustryItemClickListener { _, parentPosition, sonPosition ->
            returnSelection(parentPosition, sonPosition)
        }
        level2.setNewData(industryData)
        binding.portalIndustryCi.adapter = level2

        binding.portalIndustryCi.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is RecyclerView.SCROLL_STATE_IDLE. The flag is cleared only after the sync, so
                // selectParent still sees it set and skips the smooth scroll that would otherwise
                // move the list the user just flung.
                if (newState == 0) {
                    if (userTouched) {
                        syncSelectionOnIdle()
                    }
                    userTouched = false
                }
            }
        })

        binding.portalIndustryCi.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only a finger lift while the list is still scrolling (a fling) counts. Returning
                // false leaves the touch to the list's normal handling.
                if (e.action == MotionEvent.ACTION_UP && rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    userTouched = true
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Uses the first visible position of the second list as the group index, so the highlighted
     * group follows where that list comes to rest.
     */
    private fun syncSelectionOnIdle() {
        val firstVisible = levelTwoLayoutManager?.findFirstVisibleItemPosition() ?: return
        selectParent(firstVisible)
    }



    /**
     * Marks only the group at position as selected and gives every group a backgroudType from its
     * place relative to the selection and the list ends, checked in the order shown. For example,
     * with five groups and position 2 the types become 1, 2, 4, 1, 2: index 0 is the first group,
     * index 1 sits just before the selection, index 3 just after it, and index 4 is the tail.
     */
    private fun selectParent(position: Int) {
        industryData.forEachIndexed { index, item ->
            item.selected = (position == index)
            if (index == position) {
                item.backgroudType = 4
            } else {
                // With position 1 the first group gets 3. The last group also gets 3 when it
                // directly follows the selection; for example, position 3 of five groups gives
                // index 4 the value 3.
                val isFirstFifthGroup = (index == 0 && position == 1)
                val isSelectedTailGroup = (index == position + 1 && index == industryData.size - 1)
                if (isFirstFifthGroup || isSelectedTailGroup) {
                    item.backgroudType = 3
                } else {
                    val isFirstGroup = (index == 0)
                    val isCompactSelectedGroup = (index == position + 1)
                    if (isFirstGroup || isCompactSelectedGroup) {
                        item.backgroudType = 1
                    } else {
                        val isParentExpandedGroup = (index == position - 1)
                        val isTailGroup = (index == industryData.size - 1)
                        if (isParentExpandedGroup || isTailGroup) {
                            item.backgroudType = 2
                        } else {
                            item.backgroudType = 0
                        }
                    }
                }
            }
        }
        binding.portalIndustryZhu.adapter?.notifyDataSetChanged()

        // Scroll the second level list to the selected group unless the user is scrolling it.
        if (!userTouched) {
            val scroller = TopSmoothScroller(this)
            scroller.targetPosition = position
            levelTwoLayoutManager?.startSmoothScroll(scroller)
        }
    }



    /**
     * Returns result code 3 with the chosen child's name and id under the keys industryName and
     * industryId, then closes; the caller has to read these exact keys.
     */
    private fun returnSelection(parentPosition: Int, sonPosition: Int) {
        val child = industryData[parentPosition].children[sonPosition]
        val intent = Intent()
        intent.putExtra("industryName", child.name)
        intent.putExtra("industryId", child.id)
        setResult(3, intent)
        finish()
    }



    override fun onIndustryListLoaded(industrys: List<IndustryListBean.DataBean>) {
        presenter ?: return
        // Dismisses the dialog shown by loadIndustries before the lists are refilled.
        PortalLoadingDialog.getInstance().dismissDialog()
        bindIndustryData(industrys)
    }

    override fun onIndustryListFailed(msg: String) {
        presenter ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    /**
     * Rebuilds industryData from the response, clearing it first so that a repeat load does not
     * append duplicates. The first group starts selected. The second group gets 1, or 3 when it is
     * also the last, and the last group gets 2; other groups keep the type IndustryData gives
     * them.
     */
    private fun bindIndustryData(industrys: List<IndustryListBean.DataBean>) {
        industryData.clear()
        industrys.forEachIndexed { index, dataBean ->
            val children = ArrayList<IndustryChildren>()
            dataBean.children.forEach { child ->
                children.add(IndustryChildren(child.id, child.name))
            }
            val item = IndustryData(children).apply {
                if (index == 0) {
                    selected = true
                } else if (index == 1 && index == industrys.size - 1) {
                    backgroudType = 3
                } else if (index == 1) {
                    backgroudType = 1
                } else if (index == industrys.size - 1) {
                    backgroudType = 2
                }
            }
            item.id = dataBean.id
            item.name = dataBean.name
            industryData.add(item)
        }
        // Both lists are refreshed because both adapters display industryData.
        binding.portalIndustryZhu.adapter?.notifyDataSetChanged()
        binding.portalIndustryCi.adapter?.notifyDataSetChanged()
    }



    override fun useEventBus(): Boolean = false

    override fun onDataLoadFailed() {

    }

    override fun onDataSaved(saveTypes: List<SaveType>?) {

    }

    override fun onDataUpdated(updateTypes: List<UpdateType>?) {

    }

    override fun onFinish() {

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Detaching also unsubscribes any pending load in the presenter.
        presenter?.detachView()
    }
}
