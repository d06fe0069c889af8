/*
 * Shows the results of a directory search in two tabs, staff and departments, each a fragment
 * built with the same search keyword. `start` passes the keyword and the tab to open as extras and
 * launches the screen for a result; `initViews` reads them back, fills the header, wires both
 * close controls and then builds the pager. The tab fragments cast their host to this class and
 * read `dataManager` and `exEventBus`, so `initViews` must assign those before the fragments need
 * them. Every close path goes through `finish`, which always reports `RESULT_OK`.
 */
package com.galrenex.system.portal.ui.org.searchResult

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.google.android.material.tabs.TabLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.OrgSearchResultBinding
import com.galrenex.system.portal.ui.org.searchResult.employee.OrgSearchResultEmployeeFragment
import com.galrenex.system.portal.ui.org.searchResult.org.OrgSearchResultDepartFragment
import com.galrenex.system.training.adapter.TabPagerAdapter

class OrgSearchResultActivity : BaseActivity() {

    companion object Starter {
        /**
         * Launches for a result with request code 20, so the caller gets `RESULT_OK` back in its
         * result callback once this screen closes; `currentIndex` picks the tab, 0 for staff and 1
         * for departments.
         */
        fun start(context: Activity, searchkey: String, currentIndex: Int) {
            val starter = Intent(context, OrgSearchResultActivity::class.java).also {
                it.putExtra("searchkey", searchkey)
                it.putExtra("currentIndex", currentIndex)
            }
            context.startActivityForResult(starter, 20)
        }
    }

    /**
     * Holds the inflated binding; `views` throws if it is read before `getLayoutView` has run.
     */
    private var binding: OrgSearchResultBinding? = null
    private val views get() = checkNotNull(binding)
    /**
     * Public and late-initialised so the tab fragments can build their presenters from the host's
     * repository and bus.
     */
    lateinit var dataManager: TrainingRepository
    lateinit var exEventBus: RxBus
    /**
     * Order matters: index 0 is the staff fragment and index 1 the department fragment, matching
     * `titles` in `setupViewPager`.
     */
    private val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    private var keyword: String = ""

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Sets the result before `super.finish()` so that any path closing the screen, including both
     * buttons below, hands `RESULT_OK` to the caller.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun getLayoutView(): View? {
        binding = OrgSearchResultBinding.inflate(layoutInflater)
        return views.root
    }

    override fun getLayoutId(): Int {
        // Called for its side effect each time the base class asks for the layout id.
        setSecureFlag()
        return R.layout.activity_org_search_result
    }

    override fun initViews() {
        dataManager = mDataManager
        exEventBus = mEventBus

        //设置水印图片
        UiHelper.setTextAvatarBackground(this, views.orgSearchResultWaterbg)
        StatusBarLayout.applyStatusBarHeight(views.orgSearchResultGuider, this)


        // A missing extra becomes an empty keyword, which is then passed unchanged to both
        // fragments.
        keyword = intent.getStringExtra("searchkey") ?: ""
        intent.getIntExtra("currentIndex", 0)
        views.orgSearchResultKeyword.text = keyword

        views.portalAddressSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closes only when the click filter accepts the click.
                if (ClickFilter.isValidClick()) {
                    finish()
                }

            }
        })

        views.orgSearchResultCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }

            }
        })

        setupViewPager()

    }

    /**
     * Must run after `keyword` is read, because both fragments take the keyword in their
     * constructors.
     */
    private fun setupViewPager() {
        val titles = arrayOf(getString(R.string.staff), getString(R.string.department))
        fragments.add(OrgSearchResultEmployeeFragment(keyword))
        fragments.add(OrgSearchResultDepartFragment(keyword))

        val adapter = TabPagerAdapter(this, supportFragmentManager, fragments, titles)
        val viewPager = views.orgSearchResultViewpager
        viewPager.adapter = adapter
        // Creates one tab per adapter page, using the adapter's titles for the labels.
        views.tabLayout.setupWithViewPager(views.orgSearchResultViewpager)

        // The index is not range-checked here; the pager itself decides what happens to a value
        // outside 0..1.
        viewPager.currentItem = intent.getIntExtra("currentIndex", 0)

        // The starting tab is already selected before the listener is added, so its bold is applied by hand.
        views.tabLayout.getTabAt(viewPager.currentItem)?.let { setTabBold(it, true) }

        views.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabBold(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

    }

    /**
     * Bold is shown by swapping in a custom `TextView` that copies the tab's text; clearing
     * `customView` restores the tab's default look.
     */
    private fun setTabBold(tabAt: TabLayout.Tab, isBold: Boolean) {
        try {
            if (isBold) {
                val tab_textView = TextView(this)
                tab_textView.gravity = Gravity.CENTER
                tab_textView.setTextAppearance(this, R.style.TabLayoutTextStyle16Bold)
                tab_textView.text = tabAt.text
                tabAt.customView = tab_textView
            } else {
                tabAt.customView = null
            }
        } catch (e: java.lang.Exception) {
            // Any failure while restyling is only logged, so the tab keeps whatever view it
            // already had.
            Logger.error(e.message)
        }
    }
}
