/*
 * Shows one conversation's messages as a paged list drawn bottom-up, and opens the course,
 * training, exam or questionnaire that a tapped message points to. Two paging modes share the
 * records list. Normal mode loads with filterCode. Jump mode, active while msgIdSelected is
 * non-empty, starts from the page holding that message id, highlights and scrolls to it, then
 * grows the loaded window in both directions through renderPage. Pages are rendered in
 * showRecords, filter types arrive in showMessageType, and course or activity details arrive in
 * the detail callbacks, which pick the screen to start. A pin-state change returned by the
 * settings screen is remembered and posted on EventBus when the activity finishes.
 */
package com.galrenex.system.portal.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ActivityBean
import com.cysator.riverchief.framework.bean.CoureseDetailBean
import com.cysator.riverchief.framework.bean.MessageContentBean
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean
import com.cysator.riverchief.framework.bean.PortalMainMessagerTypeListBean
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalMessageDetailListBinding
import com.galrenex.system.portal.ui.message.setting.PortalMessageSettingActivity
import com.galrenex.system.training.popup.select.SelectSheetPopup
import com.galrenex.system.training.ui.course.CourseDetailActivity
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity
import com.galrenex.system.training.ui.message.detail.MessageDetailPresenter
import com.galrenex.system.training.ui.message.detail.MessageDetailView
import com.galrenex.system.training.ui.web.TrainingWebActivity
import org.greenrobot.eventbus.EventBus

class PortalMessageTypeListActivity :
    BaseActivity(),
    PortalMessageTypeView, PortalMessageView, MessageDetailView, View.OnClickListener {

    companion object launcher {

        /**
         * Puts the extras that initViews reads back, so the keys must match there, including
         * "formMain" for fromMain. An empty msgId leaves the list in normal mode; a non-empty one
         * starts jump mode.
         */
        fun launch(
            context: Context,
            conversationId: String,
            peerId: String,
            title: String,
            isTop: Boolean,
            msgId: String = "",
            fromMain:Boolean=false
        ) {
            context.startActivity(
                Intent(context, PortalMessageTypeListActivity::class.java)
                    .putExtra("conversationId", conversationId)
                    .putExtra("peerId", peerId)
                    .putExtra("title", title)
                    .putExtra("isTop",isTop)
                    .putExtra("msgId",msgId)
                    .putExtra("formMain",fromMain)
            )
        }
    }

    private lateinit var binding: PortalMessageDetailListBinding
    /**
     * Pin state as last known here: it starts from the isTop extra and is replaced by each
     * accepted settings result.
     */
    private var isTop=false
    /**
     * Flipped by each settings result that changes isTop, so two opposite changes cancel out and
     * finish() posts nothing.
     */
    private var isTopChanged=false
    private var fromMain=false
    /**
     * Set in handleItemClick before the detail request, and read when the detail arrives to choose
     * exam or questionnaire fields.
     */
    private var isExam:Boolean=false
    /**
     * Set by openBusinessFlag and passed on to TrainingWebActivity; openCourseOrTraining uses its
     * own local value and leaves this field unchanged.
     */
    private var businessId:Int=0
    private var selectPopup:SelectSheetPopup?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_portal_message_detail_list
    }

    private var title = ""
    private lateinit var conversationId :String
    private lateinit var peerId:String


    /**
     * Shared with the adapter through setNewData, so renderPage and showRecords change it in place
     * and then notify the adapter. With the reversed layout, index 0 is drawn at the bottom.
     */
    private val records: MutableList<PortalMainMessageListDetailBean.DataBean.RecordsBean> by lazy { ArrayList() }

    private val adapter by lazy { PortalMessageTypeListAdapter() }

    private val messagePresenter by lazy { PortalMainMessagePresenter(mDataManager, mEventBus) }
    private val listPresenter by lazy { PortalMessagePresenter(mDataManager, mEventBus) }


    override fun getLayoutView(): View {
        binding = PortalMessageDetailListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Filled by showMessageType and never cleared, so once it is non-empty, filter clicks skip the
     * types request.
     */
    private var childConfigs= mutableListOf<PortalMainMessagerTypeListBean.DataBean.ChildConfigsBean>()
    /**
     * Type code used by normal-mode loads; empty matches the preselected first entry of the filter
     * popup.
     */
    private var filterCode=""
    /**
     * Non-empty selects jump mode in showRecords and in both paging lambdas. It is cleared when
     * jump paging reaches page 1, when a new filter is picked, or when the history is cleared.
     */
    private var msgIdSelected=""
    /**
     * Reads the extras before anything uses conversationId or peerId, and attaches both presenters
     * before setupList, whose paging lambdas need them.
     */
    override fun initViews() {
        title = intent.getStringExtra("title") ?: ""
        conversationId = intent.getStringExtra("conversationId") ?: ""
        peerId = intent.getStringExtra("peerId") ?: ""
        msgIdSelected = intent.getStringExtra("msgId") ?: ""
        isTop = intent.getBooleanExtra("isTop",false)
        fromMain = intent.getBooleanExtra("formMain",false)
        StatusBarLayout.applyStatusBarHeight(binding.guiderText, this)
        binding.titleText.text = title
        listPresenter.attachView(this)
        messagePresenter.attachView(this)
        binding.backButton.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }

        binding.moreButton.setOnClickListener(this)

        binding.filterButton.setOnClickListener(this)
        // When opened from the main list, all messages of this peer are marked read; both read-all
        // callbacks are empty, so neither outcome shows anything.
        if(fromMain){
            listPresenter.readAllMessages(peerId)
        }
        setupList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.portal_message_detail_list_title_moreaction -> {
                if (ClickFilter.isValidClick()) {
                    PortalMessageSettingActivity.start(
                        this@PortalMessageTypeListActivity,
                        conversationId,
                        peerId,
                        isTop
                    )

                }
            }
            R.id.portal_message_detail_list_title_filter-> {
                if (ClickFilter.isValidClick()) {
                    // Types are requested only while none are cached; showMessageType opens the
                    // popup once they arrive.
                    if(childConfigs.size>0){
                        showFilterPopup()
                    }else {
                        // The dialog shown here is dismissed in showMessageType or in
                        // showMessageTypeError.
                        PortalLoadingDialog.getInstance().showLoading(this)
                        messagePresenter.loadMessageTypes(peerId)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listPresenter.detachView()
        messagePresenter.detachView()
        // detailPresenter is attached only after a tap, so it is detached only when isViewAttached
        // reports it.
        if (detailPresenter.isViewAttached()) {
            detailPresenter.detachView()
        }
    }
    /**
     * Stays true until the first renderPage finishes. In jump mode, the first U lambda call uses
     * it to request by msgIdSelected instead of by page number.
     */
    private var isFirstLoad = true
    /**
     * The jump-mode window: pages firstPage..lastLoadedPage are loaded, and totalPages is the last
     * reported count. Example: a match on page 3 of 5 sets both bounds to 3; the V lambda then
     * loads pages 4 and 5, and the U lambda loads pages 2 and 1.
     */
    private var totalPages = 1
    private var lastLoadedPage = 1
    private var firstPage = 1

    /**
     * Row of the first jump-mode page to scroll to; -1 means none is pending.
     */
    private var pendingScrollIndex = -1

    /**
     * Clears the highlight 1500 ms after a match. An msgId that matches nothing schedules no
     * clear.
     */
    private fun scheduleClearHighlight() {
        Handler().postDelayed({ clearSelectedStates() }, 1500)
    }

    /**
     * 分页并置顶定位到msgId
     */
    private fun renderPage(
        currentPager: Int,
        pagersCount: Int,
        datas: List<PortalMainMessageListDetailBean.DataBean.RecordsBean>
    ) {
        // Whichever of B or x runs, it gets true here; showDetailError passes false instead.
        if (binding.portalMessageDetailListSmartlayout.J()) {
            binding.portalMessageDetailListSmartlayout.B(true)
        } else {
            binding.portalMessageDetailListSmartlayout.x(true)
        }
        totalPages = pagersCount

        // The first page sets both window bounds, is highlighted, and replaces the whole list.
        // This keeps the indices of records and datas equal, so pendingScrollIndex names the right
        // row.
        if (isFirstLoad) {
            lastLoadedPage = currentPager
            firstPage = currentPager
            highlightMatchingRecord(datas)
            records.clear()
            records.addAll(datas)
            binding.portalMessageDetailListSmartlayout.S(currentPager < pagersCount)
            adapter.notifyDataSetChanged()
        }else{
            // Later pages extend the window. With I() true, the page becomes firstPage and is
            // inserted at index 0, the bottom of the reversed list, with only an insert
            // notification. Otherwise it becomes lastLoadedPage and is appended at the top end.
            if(binding.portalMessageDetailListSmartlayout.I()) {
                firstPage = currentPager
                records.addAll(0,datas)
                adapter.notifyItemRangeInserted(0,datas.size)
            }else{
                lastLoadedPage = currentPager
                records.addAll(datas)
                binding.portalMessageDetailListSmartlayout.S(currentPager < pagersCount)
                adapter.notifyDataSetChanged()
            }
        }

        // Q gets whether pages remain before firstPage: firstPage 3 gives true, firstPage 1 gives
        // false.
        if (binding.portalMessageDetailListSmartlayout.I()) { // 加载之前的消息
            binding.portalMessageDetailListSmartlayout.Q(firstPage > 1)
        }

        // 滚动到目标位置
        if (pendingScrollIndex >= 0) {
            // Scrolls one row short of the match when its index exceeds 1: index 5 scrolls to 4,
            // while indices 0 and 1 scroll to themselves. The reset to -1 below stops later pages
            // from scrolling again.
            binding.portalMessageDetailList.scrollToPosition(if(pendingScrollIndex>1) pendingScrollIndex-1 else pendingScrollIndex)
            Logger.debug("smoothScrollToPosition=="+pendingScrollIndex)
            pendingScrollIndex = -1
        }

        // Cleared last, so the whole first render takes the first-load branch.
        isFirstLoad = false
    }

    /**
     * 找到msgId后,设置高亮显示
     */
    private fun highlightMatchingRecord(datas: List<PortalMainMessageListDetailBean.DataBean.RecordsBean>) {
        if (datas.size>0) {
            datas.forEachIndexed { index, record ->
                if (TextUtils.equals(msgIdSelected, record.msgId ?: "")) {
                    record.showSelect = true
                    pendingScrollIndex = index  // 记录待滚动位置
                    scheduleClearHighlight()
                }
            }

        }
    }

    /**
     * Dispatches each delivered page by mode. In jump mode, renderPage does the work and any
     * exception is only logged. In normal mode, when J() is false the list is emptied before the
     * page is added; when J() is true the page is appended after the existing rows.
     */
    override fun showRecords(
        total: Int,
        currentPager: Int,
        pagersCount: Int,
        datas: List<PortalMainMessageListDetailBean.DataBean.RecordsBean>
    ) {
        when {
            msgIdSelected.length>0 -> {
                //需要跳转一个消息位置
                try {
                    renderPage(currentPager, pagersCount, datas)
                } catch (e: Exception) {
                    Logger.debug(e.message)
                }

            }
            else -> {
                //正常
                if (binding.portalMessageDetailListSmartlayout.J()) {
                    binding.portalMessageDetailListSmartlayout.B(true)
                } else {
                    records.clear()
                    binding.portalMessageDetailListSmartlayout.Q(currentPager>1)
                    binding.portalMessageDetailListSmartlayout.x(true)
                }
                records.addAll(datas)
                binding.portalMessageDetailListSmartlayout.S(currentPager < pagersCount)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupList() {
        // With reverseLayout, index 0 sits at the bottom and higher indices stack above it, so
        // appended pages show above the current rows and pages inserted at 0 show below them.
        val layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = false//开始数据靠下
            reverseLayout = true//反向布局显示
        }
        binding.portalMessageDetailList.layoutManager = layoutManager
        adapter.setNewData(records)
        // The position given to handleItemClick is used directly as an index into records.
        adapter.setOnItemChildClickListener (object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                handleItemClick(position)
            }

        })

        binding.portalMessageDetailList.setAdapter(adapter)
        // In jump mode, loads the page after lastLoadedPage and does nothing once totalPages is
        // reached. In normal mode, loads with filterCode and no page number.
        binding.portalMessageDetailListSmartlayout.V {
                if(msgIdSelected.length>0){//如果消息id不为空，向上加载
                    if(lastLoadedPage < totalPages) {
                        listPresenter
                            .loadMessageDetails(true, peerId, "", "", "",lastLoadedPage + 1)
                    }
                }else{
                listPresenter.loadMessageDetails(false, peerId, "", "", filterCode)
            }
        }
        // Jump mode walks back from the target message. The first call asks by msgIdSelected, and
        // later calls ask for firstPage - 1. At firstPage 1 it drops the id and loads in normal
        // mode with filterCode, so later showRecords calls take the normal branch.
        binding.portalMessageDetailListSmartlayout.U {
           if(msgIdSelected.length>0){//如果消息id不为空，向下加载
               when{
                   isFirstLoad -> {
                       listPresenter.loadMessageDetails(true, peerId,msgIdSelected)
                   }
                   firstPage>1 -> {
                       listPresenter.loadMessageDetails(true, peerId ,"", "", "",firstPage - 1 )
                   }
                   else -> {//加载到顶，将 msgId 置空
                       msgIdSelected=""
                       listPresenter.loadMessageDetails(true, peerId ,"", "", filterCode)
                   }
               }
            }else{
               listPresenter.loadMessageDetails(true, peerId ,"", "", filterCode)
           }
        }
        binding.portalMessageDetailListSmartlayout.p()
    }

    /**
     * Parses flag as a JSON object and requests activity details for its businessId;
     * onActivityDetailLoaded receives them and reads isExam. An empty flag or businessId does
     * nothing. A non-numeric id throws in toInt and is only logged, with no message to the user.
     * The id is kept in the field because the exam or questionnaire screen started later needs it.
     */
    private fun openBusinessFlag(flag: String) {
        try {
            if (!TextUtils.isEmpty(flag)) {
                val businessFlagObj = JSON.parseObject(flag)
                val businessIdStr = businessFlagObj.getString("businessId")
                if (!TextUtils.isEmpty(businessIdStr)) {
                    businessId = businessIdStr.toInt()
                    if (!detailPresenter.isViewAttached()) {
                        detailPresenter.attachView(this)
                    }
                    PortalLoadingDialog.getInstance().showLoading(this)
                    detailPresenter.requestActivityDetail(businessId)
                }
            }
        } catch (e: Exception) {
            Logger.debug(e.message)
        }
    }

    /**
     * showMessage, showError and showFailure each close the loading dialog before calling b_2.d.
     */
    override fun showMessage(msg: String?)  {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (msg != null) {
            b_2.d(this, msg)
        }
    }


    override fun showError(msg: String?) {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (msg != null) {
            b_2.d(this, msg)
        }
    }

    override fun showFailure(msg: String?) {
        PortalLoadingDialog.getInstance().dismissDialog()
        Logger.debug(msg)
        b_2.d(this, msg!!)
    }

    override fun onRequestEnd(msg: String) {
    }

    /**
     * Positions past the end of records are ignored. Three course codes set messageType and call
     * openCourseOrTraining with true. 100302020205 calls it with false and keeps whatever
     * messageType an earlier tap left, initially empty. The exam and questionnaire codes set
     * isExam before openBusinessFlag. Any other code shows please_to_pc.
     */
    private fun handleItemClick(position: Int) {
        if (records.size > position) {
            val event = records[position]
            val msgCode = event.msgCode ?: ""
            val flag = event.flag ?: ""
            when (msgCode) {
                "100302020104" -> {//跳转到详情页面
                    messageType="0"//「课程提醒」
                    openCourseOrTraining(true, flag)
                }
                "100302020108" -> {//跳转到详情页面
                    messageType="2"//其他
                    openCourseOrTraining(true, flag)
                }
                "100302020110" -> {//跳转到详情页面
                    messageType="2"//其他
                    openCourseOrTraining(true, flag)
                }
                "100302020205" -> {
                    openCourseOrTraining(false, flag)
                }
                "100302020207" -> {
                    //考试提醒 跳考试页面
                    isExam = true
                    openBusinessFlag(flag)
                }
                "100302020208" -> {
                    //问卷提醒 跳考试页面
                    isExam = false
                    openBusinessFlag(flag)
                }
                else -> {
                    b_2.d(this, getString(R.string.please_to_pc))
                }
            }
        }
    }
    /**
     * Last value set by handleItemClick; it is passed to requestCourseBaseInfo and to both course
     * screens.
     */
    private var messageType=""
    override fun onDataUpdated(type: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(type: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun onReadAllSucceed() {
    }

    override fun onMessageContentLoaded(dataBean: MessageContentBean.DataBean?) {
    }

    /**
     * Ends whichever of B or x applies with false instead of the true used for delivered pages,
     * then shows msg.
     */
    override fun showDetailError(msg: String) {
        if (binding.portalMessageDetailListSmartlayout.J()) {
            binding.portalMessageDetailListSmartlayout.B(false)
        } else {
            binding.portalMessageDetailListSmartlayout.x(false)
        }
        b_2.d(this, msg)
    }

    /**
     * Returns false to the base class; finish() still posts through EventBus.getDefault() on its
     * own.
     */
    override fun useEventBus(): Boolean {
        return false
    }

    //开启考试或问卷
    private fun openExamOrQuestionnaire(shareAcitityDetailBean: ActivityBean.DataBean) {
            try {
                if (isExam ) {
                    val examType=shareAcitityDetailBean.examType
                    if ( TextUtils.equals("need_exam",examType)) {
                        //未完成考试
                        if (shareAcitityDetailBean.examPaperId!=null) {
                            val intent = TrainingWebActivity.startIntent(
                                this,
                                false,
                                false,
                                true,
                                true,
                                shareAcitityDetailBean.examPaperId,
                                businessId,
                                false,
                                false,
                                false
                            )
                            startActivity(intent)
                        }
                    }else if (TextUtils.equals("see_exam",examType)){
                        if (shareAcitityDetailBean.examPaperAnswerId!=null) {
                            val intent = TrainingWebActivity.startIntent(
                                this,
                                false,
                                false,
                                true,
                                false,
                                shareAcitityDetailBean.examPaperAnswerId,
                                businessId,
                                false,
                                false,
                                false
                            )
                            startActivity(intent)
                        }
                    }


                } else {
                    val questionnaireType=shareAcitityDetailBean.questionnaireType
                    if ( TextUtils.equals("need_questionnaire",questionnaireType)) {
                        //未完成问卷
                        if (shareAcitityDetailBean.questionnaireId!=null) {
                            val intent = TrainingWebActivity.startIntent(
                                this,
                                false,
                                false,
                                false,
                                true,
                                shareAcitityDetailBean.questionnaireId,
                                businessId,
                                false,
                                false,
                                false
                            )
                            startActivity(intent)
                        }
                    }else if (TextUtils.equals("see_questionnaire",questionnaireType)){
                        if (shareAcitityDetailBean.questionnaireAnswerId!=null) {
                            val intent = TrainingWebActivity.startIntent(
                                this,
                                false,
                                false,
                                false,
                                false,
                                shareAcitityDetailBean.questionnaireAnswerId,
                                businessId,
                                false,
                                false,
                                false
                            )
                            startActivity(intent)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error(e.message)
            }
    }


    //跳对应的课程
    private fun openCourseOrTraining(isCourse: Boolean, flag: String) {
        try {
            if (!TextUtils.isEmpty(flag)) {
                val businessFlagObj = JSON.parseObject(flag)
                val name: String =
                    if (isCourse) businessFlagObj.getString("courseName") else businessFlagObj.getString(
                        "trainingName"
                    )
                val businessIdStr = businessFlagObj.getString("businessId")
                if (!TextUtils.isEmpty(businessIdStr)) {
                    // This local value shadows the businessId field, which stays unchanged.
                    val businessId = businessIdStr.toInt()
                    if (isCourse) {
                        if (!detailPresenter.isViewAttached()) {
                            detailPresenter.attachView(this)
                        }
                        PortalLoadingDialog.getInstance().showLoading(this)
                        detailPresenter.requestCourseBaseInfo(businessId, messageType)
                    } else {
                        val intent = CourseDetailActivity.newIntent(
                            this,
                            name,
                            0,
                            messageType,
                            businessId
                        )
                        startActivity(intent)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            Logger.debug(e.message)
        }
        b_2.d(this, getString(R.string.please_to_pc))
    }

    /**
     * Created on first use and attached only by openBusinessFlag or openCourseOrTraining.
     */
    private val detailPresenter by lazy { MessageDetailPresenter(mDataManager, mEventBus) }


    /**
     * Closes the dialog opened in openCourseOrTraining. An addStatus of "1" opens
     * CourseDetailActivity with 1; any other status, null included, opens
     * CourseDetailNotJionActivity with false. A null body does nothing more, and exceptions while
     * building an intent, as from id.toInt(), are only logged.
     */
    override fun onCourseDetailLoaded(coureseDetailBean: CoureseDetailBean?) {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (coureseDetailBean?.data != null) {
            val courseBean = coureseDetailBean.data
            //判断是否加入
            val statu = courseBean.addStatus ?: ""
            try {
                if (TextUtils.equals("1", statu)) {
                    //已加入
                    val intent = CourseDetailActivity.newIntent(
                        this,
                        courseBean.courseName ?: "",
                        1,
                        messageType,
                        courseBean.id.toInt()
                    )
                    startActivity(intent)
                } else {
                    //未加入
                    val intent = CourseDetailNotJionActivity.newIntent(
                        this,
                        courseBean.courseName ?: "",
                        false,//未加入状态
                        messageType,
                        courseBean.id.toInt()
                     )
                    startActivity(intent)
                }
            } catch (e: Exception) {
                Logger.error(e.message)
            }

        }

    }
    /**
     * Same routing as onActivityDetailLoaded, but through openShareDetail.
     */
    override fun onShareDetailLoaded(shareAcitityDetailBean: ShareAcitityDetailBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        openShareDetail(shareAcitityDetailBean)
    }

    /**
     * A null bean or null data only closes the dialog.
     */
    override fun onActivityDetailLoaded(activityBean: ActivityBean?) {
        PortalLoadingDialog.getInstance().dismissDialog()
        activityBean?.data?.let {
            openExamOrQuestionnaire(it)
        }

    }
    //开启考试或问卷
    private fun openShareDetail(shareAcitityDetailBean: ShareAcitityDetailBean) {
        val bean=shareAcitityDetailBean.data
        bean?.let {
            if (isExam ) {
                val examType=bean.examType
                if ( TextUtils.equals("need_exam",examType)) {
                    //未完成考试
                    if (bean.examPaperId!=null) {
                        val intent = TrainingWebActivity.startIntent(
                            this,
                            false,
                            false,
                            true,
                            true,
                            bean.examPaperId,
                            businessId,
                            false,
                            true,
                            false
                        )
                        startActivity(intent)
                    }
                }else if (TextUtils.equals("see_exam",examType)){
                    if (bean.examPaperAnswerId!=null) {
                        val intent = TrainingWebActivity.startIntent(
                            this,
                            false,
                            false,
                            true,
                            false,
                            bean.examPaperAnswerId,
                            businessId,
                            false,
                            true,
                            false
                        )
                        startActivity(intent)
                    }
                }


            } else {
                val questionnaireType=bean.questionnaireType
                if ( TextUtils.equals("need_questionnaire",questionnaireType)) {
                    //未完成问卷
                    if (bean.questionnaireId!=null) {
                        val intent = TrainingWebActivity.startIntent(
                            this,
                            false,
                            false,
                            false,
                            true,
                            bean.questionnaireId,
                            businessId,
                            false,
                            true,
                            false
                        )
                        startActivity(intent)
                    }
                }else if (TextUtils.equals("see_questionnaire",questionnaireType)){
                    if (bean.questionnaireAnswerId!=null) {
                        val intent = TrainingWebActivity.startIntent(
                            this,
                            false,
                            false,
                            false,
                            false,
                            bean.questionnaireAnswerId,
                            businessId,
                            false,
                            true,
                            false
                        )
                        startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Appends the types and opens the popup. Null childConfigs only closes the dialog. An empty
     * list leaves childConfigs empty, so the next filter click requests the types again.
     */
    override fun showMessageType(datas: PortalMainMessagerTypeListBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        datas.childConfigs?.let {
            childConfigs.addAll(it)
            showFilterPopup()
        }
    }

    /**
     * Built once from childConfigs with an all-messages entry first (empty code, preselected), so
     * types added later do not appear; later calls toggle the same popup.
     */
    private fun showFilterPopup() {
        if (null == selectPopup) {
            val listData= mutableListOf<SelectSheetPopup.SheetItem>()
            listData.add(SelectSheetPopup.SheetItem(getString(R.string.all_message), "", true))
            for (i in 0 until childConfigs.size) {
                childConfigs[i].let {
                   listData.add(SelectSheetPopup.SheetItem(
                       it.name ?: "",
                       it.id ?: "",
                       false
                   ))
                }

            }
            selectPopup = SelectSheetPopup(this, listData,getString(R.string.screen_message))
            // Picking the current code again does nothing. A new code clears msgIdSelected,
            // leaving jump mode, then calls Q(true) and p(), the same pair used after the history
            // is cleared.
            selectPopup?.setOnSelectCodeListener(SelectSheetPopup.OnSelectCodeListener { code, title ->
                if (!TextUtils.equals(code, filterCode)) {
                    msgIdSelected=""
                    filterCode = code
                    binding.portalMessageDetailListSmartlayout.Q(true)
                    binding.portalMessageDetailListSmartlayout.p()
                }
            })
        }

        selectPopup?.apply {
            if (isShowing) {
                dismiss()
            } else {
                showAtBottom(binding.rootLayout)
            }
        }
    }

    /**
     * Posts only after an odd number of pin changes; super.finish() runs either way.
     */
    override fun finish() {
        if(isTopChanged){
            // 通知置顶状态已变更
            EventBus.getDefault().post(EventCenter(22010901))
        }
        super.finish()
    }

    override fun showReadAllError(msg: String) {
    }
    /**
     * Resets every highlighted record, including rows from pages loaded after the match, and
     * redraws the whole list on the UI thread.
     */
    private fun clearSelectedStates() {
        runOnUiThread {
        records.forEach {record ->
            if(record.showSelect){
                record.showSelect = false
            }
        }
            adapter.notifyDataSetChanged()
        }
    }
    override fun showMessageTypeError(msg: String?) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onFinish() {
    }

    /**
     * Acts only on request code 10901 with RESULT_OK and data. Example: launched with isTop false,
     * a result of true sets isTopChanged to true; a later result of false flips it back, so
     * finish() posts nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode== 10901&&resultCode==Activity.RESULT_OK&&data!=null){
            val newTopState=data.getBooleanExtra("isTop",false)
            if(newTopState!=isTop){
                isTopChanged=!isTopChanged
            }
            isTop=newTopState
            //聊天信息被删除过了以后，重新加载
            if(data.getBooleanExtra("clearAllMessage",false)){
                // page 1 again, as a new filter loads it; a refresh would only add older pages
                msgIdSelected=""
                binding.portalMessageDetailListSmartlayout.Q(true)
                binding.portalMessageDetailListSmartlayout.p()
            }
        }
    }


}
