/*
 * Shows a searchable, paged list of the staff behind one attendance statistic, and opens a
 * calendar page or a detail page when a row is tapped. The companion launcher writes the launch
 * parameters as intent extras, and initViews reads them once. The staff id list comes from a
 * shared weak cache under the key "staffs". The refresh widget's two handlers send presenter
 * requests with the current filters and keyword, and the presenter answers through onStaffsLoaded
 * or showError. Both callbacks change the one records list that backs the adapter. A code of "-1"
 * hides the time range and row content and turns off navigation.
 */
package com.galrenex.system.attendance.personList

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ClockInStaffsListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.cache.WeakObjectCache
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.PersonStatisticsListBinding
import com.galrenex.system.attendance.attendanceDetail.AttendanceDetailActivity
import com.galrenex.system.attendance.personCanlender.PersonAttendanceCanlenderActivity

/**
 * Lists the staff of an attendance statistic and opens their calendar or detail page.
 */
class PersonListActivity : BaseActivity(), PersonListView {
    companion object Launcher {
        /**
         * The extra keys must match the ones readIntentExtras reads; note that the showtime
         * parameter is stored under "showTime".
         */
        fun start(
            context: Context,
            attendanceType: Int,
            startDate: String,
            endDate: String,
            showtime: String,
            deptId: String,
            code: String,
            title: String
        ) {
            val intent = Intent(context, PersonListActivity::class.java)
            intent.putExtra("type", attendanceType)
            intent.putExtra("startDate", startDate)
            intent.putExtra("endDate", endDate)
            intent.putExtra("showTime", showtime)
            intent.putExtra("deptId", deptId)
            intent.putExtra("code", code)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

    }
    override fun getLayoutId(): Int {
        // ADJUST_NOTHING stops the layout from resizing when the search keyboard opens, and
        // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the screen is entered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return R.layout.activity_person_statistics_list
    }

    private var startDate = ""
    private var endDate = ""
    private var showTime = ""
    private var deptId = ""
    private var code = ""
    /**
     * Holds the trimmed search text; empty means no keyword filter, and it also decides which
     * empty-state view updateEmptyState shows.
     */
    private var searchKeyword = ""
    private var title = ""
    private var attendanceType = 0
    /**
     * staffs is the raw comma-separated string from the cache, and staffIds holds its pieces,
     * which are sent with every staff request.
     */
    private var staffs = ""
    private var staffIds = ArrayList<String>()
    private lateinit var binding: PersonStatisticsListBinding
    /**
     * This same list instance is handed to the adapter in setupList, so changing it and calling
     * notifyDataSetChanged updates the list without binding a new one.
     */
    private val records: MutableList<ClockInStaffsListBean.DataBean.RecordsBean> = mutableListOf()
    private val adapter: PersonListAttendanceStatisticsAdapter by lazy {
        PersonListAttendanceStatisticsAdapter()
    }

    private val presenter by lazy {
        AttendanceStaffsPresenter(model, rxBus)
    }

    override fun getLayoutView(): View? {
        // binding is lateinit and every other method reads it, so this must run before initViews.
        binding = PersonStatisticsListBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initViews() {

        // Must come before the title bar setup, since the title text and code used below are
        // filled in here.
        readIntentExtras()
        StatusBarLayout.applyStatusBarHeight(binding.title.nativeTitleBarLayout, this)
        binding.title.nativeTitleBarBack.visibility = View.VISIBLE
        binding.title.nativeTitleBarText.text = this.title
        binding.title.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickFilter.isValidClick()) {
                    finish()
                }

            }
        })
        binding.statisticsPeopleTitle.text = this.title
        // Shows the number of cached staff ids rather than the loaded rows, so the count stays the
        // same through searching and paging.
        binding.statisticsPeopleNumber.text = staffIds.size.toString()
        presenter.attachView(this)
        if (TextUtils.equals("-1", code)) {
            binding.timeRange.visibility = View.GONE
        }else{
            binding.timeRange.visibility = View.VISIBLE
            binding.timeRange.text = showTime
        }
        setupList()
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

                // Both paths return false, so the event is not reported as consumed and the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return false
                }
                return false
            }

        })
        binding.smartRefresh.s()
    }

    private fun readIntentExtras() {
        attendanceType = intent.getIntExtra("type", 0)
        this.title = intent.getStringExtra("title") ?: ""
        startDate = intent.getStringExtra("startDate") ?: ""
        endDate = intent.getStringExtra("endDate") ?: ""
        showTime = intent.getStringExtra("showTime") ?: ""
        deptId = intent.getStringExtra("deptId") ?: ""
        code = intent.getStringExtra("code") ?: ""
        try {
            // A missing or non-String cache entry makes this cast throw, so staffs falls back to
            // "" and staffIds stays empty.
            staffs = WeakObjectCache.getInstance()["staffs"] as String
            Logger.log("mStaffs  ===$staffs")
        } catch (error: Exception) {
            staffs = ""
            Logger.log("mStaffs  Exception===${error.message}")
        }
        // Cleared first so that reading the extras again does not add the ids a second time.
        staffIds.clear()
        try {
            if (staffs.isNotEmpty()) {
                // Kotlin split keeps empty pieces, so "a,,b" gives three entries, the middle one
                // "".
                for (element in staffs.split(",")) {
                    staffIds.add(element)
                }
            }
        } catch (error: Exception) {
            Logger.log(error.message)
        }
    }

    /**
     * Reads the input as epoch seconds, so "86400" becomes 86400000 ms before formatting.
     * Non-numeric input makes toLong throw, and the result falls back to today's date in the same
     * pattern.
     */
    private fun transTime(time:String): String {
        return try {
            DateUtils.formatDate(time.toLong() * 1000, "yyyy.MM.dd")
        } catch (error: Exception) {
            Logger.error("transTime==${error.message}")
            DateUtils.getCurrentTime("yyyy.MM.dd")
        }

    }

    private fun setupList() {
        // Both handlers read the fields at call time, so a keyword stored by performSearch is used
        // by the next request without any re-registration.
        binding.smartRefresh.V {
            presenter.requestAttendanceStaffs(true, startDate, endDate, deptId, code, searchKeyword,staffIds)
        }
        binding.smartRefresh.U {
            presenter.requestAttendanceStaffs(false, startDate, endDate, deptId, code, searchKeyword,staffIds)
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        if (TextUtils.equals("-1", code)) {
            adapter.setHideContent(true)
        }
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View,
                position: Int
            ) {
                if (ClickFilter.isValidClick()) {
                    openDetail(position)
                }
            }
        })
        adapter.setNewData(records)
        binding.list.adapter = adapter
    }
    private fun openDetail(position: Int) {
        // The bounds check ignores taps on positions beyond records, for example after showError
        // has cleared the list.
        if (records.size>position){
            val bean = records[position]
            if (TextUtils.equals("-1", code)) {
                Logger.log("无需考勤人员")
            } else {

                // Type 0 opens the calendar; any other type opens the detail page and passes the
                // type through. Both get startDate converted by transTime.
                if (attendanceType==0){
                    PersonAttendanceCanlenderActivity.start(this, bean.username ?: "", bean.userId ?: "", transTime(startDate))
                }else{
                    AttendanceDetailActivity.start(
                        this,
                        false,
                        attendanceType,
                        bean.userId ?: "",
                        bean.username ?: "",
                        bean.picture ?: "",
                        bean.bgIndex,
                        bean.deptName ?: "",
                        bean.postName ?: "",
                        transTime(startDate)
                    )
                }
            }
        }

    }

    /**
     * When the J() branch is taken, records are cleared before the new ones are added, so the new
     * data replaces the list; otherwise the page is appended to the rows already there. isEnd is
     * inverted before it is passed to Q.
     */
    override fun onStaffsLoaded(isEnd: Boolean, datas: List<ClockInStaffsListBean.DataBean.RecordsBean>) {
        binding.smartRefresh.apply {
            if (J()) {
                B(true)
                records.clear()
            } else {
                x(true)
            }
            Q(!isEnd)
        }
        records.addAll(datas)
        // Runs over every record, not just the new page, so earlier rows can get a new background
        // on each load.
        assignRandomBackgrounds()
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    private fun performSearch() {
        val text = binding.searchInput.text.toString()
        var startIndex = 0
        // Trims from both ends, counting any character with code 32 or less as whitespace. For "
        // ab " the start stops at 2 and the end at 3, giving "ab". All-whitespace or empty input
        // gives "", which clears the filter.
        var endIndex = text.length - 1
        var lookingForStart = true
        while (startIndex <= endIndex) {
            val character = if (lookingForStart) text[startIndex] else text[endIndex]
            val isWhitespace = character.code <= 32
            if (lookingForStart) {
                if (!isWhitespace) {
                    lookingForStart = false
                } else {
                    startIndex++
                }
            } else {
                if (!isWhitespace) {
                    break
                }
                endIndex--
            }
        }
        searchKeyword = text.subSequence(startIndex, endIndex + 1).toString()
        DateUtils.hideInput(this)
        binding.smartRefresh.s()
    }


    /**
     * When the J() branch is taken, records are cleared so stale rows do not stay next to the
     * error; either way the empty state is recomputed before the message is passed to b_2.d.
     */
    override fun showError(msg: String) {
        binding.smartRefresh.apply {
            if (J()) {
                B(false)
                records.clear()
            } else {
                x(true)
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyState()
        b_2.d(this, msg)
    }

    private fun assignRandomBackgrounds() {
        for (index in 0 until records.size) {
            // Picks a value from 0 to 4 inclusive for each row, and the adapter passes it on as
            // bgIndex to the detail page.
            records[index].bgIndex = (0..4).random()
        }
    }

    /**
     * There are three outcomes: rows show the list; no rows and no keyword show the generic page,
     * with image and text chosen by network state; no rows with a keyword show the search hint.
     */
    private fun updateEmptyState() {
        if (records.size > 0) {
            binding.list.visibility = View.VISIBLE
            binding.nodata.universalDefaultPagerParent.visibility = View.GONE
            binding.searchNodata.visibility = View.GONE
        } else {
            binding.list.visibility = View.GONE
            if (TextUtils.isEmpty(searchKeyword)) {
                binding.nodata.universalDefaultPagerParent.visibility = View.VISIBLE
                binding.searchNodata.visibility = View.GONE
                binding.nodata.universalDefaultPagerImage.setImageResource(
                    if (NetworkUtil.isNetworkConnected(this)) R.mipmap.portal_no_data else R.mipmap.no_net
                )
                binding.nodata.universalDefaultPagerText.text =
                    getString(if (NetworkUtil.isNetworkConnected(this)) R.string.no_data else R.string.network_wrong_empt)
            } else {
                binding.nodata.universalDefaultPagerParent.visibility = View.GONE
                showSearchEmptyHint()
                binding.searchNodata.visibility = View.VISIBLE
            }
        }
    }

    private fun showSearchEmptyHint() {
        // The "searcher" placeholder in the string resource is replaced by the keyword, which is
        // never empty here because this runs only when searchKeyword is set.
        var tagString = getString(R.string.search_people_search_key_nodata)
            .replace("searcher", searchKeyword)
        // indexOf returns the first match, which is the inserted keyword unless the surrounding
        // text already holds the same characters earlier.
        val startIndex = tagString.indexOf(searchKeyword)
        val spannableString = SpannableString(tagString)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_1e6)),
            startIndex,
            startIndex + searchKeyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.searchNodata.movementMethod = LinkMovementMethod.getInstance()
        binding.searchNodata.text = spannableString
    }

    // Callbacks not used in this screen
    override fun onFinish() = Unit
    override fun onDataUpdated(types: List<UpdateType>?) = Unit
    override fun onDataSaved(types: List<SaveType>?) = Unit
    override fun onDataLoadFailed() = Unit
    override fun useEventBus() = false
}
