/*
 * Shows one notification message passed in through Intent extras and, when its body is tapped,
 * opens the screen that message points to. newIntent packs the extras and initViews reads them
 * into fields. initViews then builds a MessageDetailPresenter and, for unread messages, asks it
 * for the message content. A tap goes through dispatchMessageAction, which picks a route from
 * msgSubtype and reads ids from the params JSON, then either starts a screen directly or asks the
 * presenter for more detail. The presenter answers through the MessageDetailView callbacks, which
 * dismiss the shared loading dialog and, for course, activity and share details, start the
 * matching screen.
 */
package com.galrenex.system.training.ui.message.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.MessageContentBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.message.MessageTimeFormatter;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity implements MessageDetailView {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.message_detail_creat_time)
    TextView mMessageDetailCreatTime;
    @BindView(R.id.message_detail_name)
    TextView mMessageDetailName;
    @BindView(R.id.message_detail_content)
    TextView mMessageDetailContent;
    @BindView(R.id.item_message_list_type)
    TextView mItemMessageListType;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    @BindView(R.id.item_message_parent)
    LinearLayout mParent;
    @BindView(R.id.message_detail_arrow)
    ImageView mMessageDetailArrow;
    /**
     * Read once in initViews; it decides both whether the message body stays clickable and which
     * route dispatchMessageAction takes.
     */
    private String msgSubtype;
    /**
     * JSON text from the extras that every route reads its ids from. When it is null or empty,
     * openCourse falls back to the please_to_pc string and the other routes start nothing.
     */
    private String params;
    private String msgId;
    /**
     * Assigned in initViews and never cleared in this class; the request helpers and every view
     * callback check it for null before acting.
     */
    private MessageDetailPresenter presenter;
    /**
     * Defaults to false, so a missing extra counts as unread and triggers the content request.
     */
    private boolean readed = false;
    /**
     * Set to "0" or "2" by dispatchMessageAction just before openCourse and never reset. Routes
     * that do not set it pass whatever an earlier tap left, starting from the empty string.
     */
    private String courseType = "";
    /**
     * Only the trainingTest route sets it, and nothing in this class sets it back.
     * handleActivityDetail and handleShareDetail branch on it to choose the exam path over the
     * questionnaire path.
     */
    private boolean examMode = false;
    /**
     * Filled from params by requestActivityDetail and requestShareDetail and forwarded to
     * TrainingWebActivity. openCourse parses into a local variable of the same name and leaves
     * this field alone, so openExamPaper sends 0 unless one of those two requests ran first.
     */
    private int businessId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected boolean useEventBus() {
        // Returns false, but onMessageContentLoaded still posts through EventBus.getDefault()
        // directly.
        return false;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // With no Intent every field keeps its default, so readed stays false and the content
        // request goes out with a null msgId.
        if (intent != null) {
            String msgType = intent.getStringExtra("msgType");
            /*title*/
            mNativeTitleBarText.setText(msgType);
            // The message type fills both the title bar and the type label.
            mItemMessageListType.setText(msgType);
            msgSubtype = intent.getStringExtra("msgSubtype");
            params = intent.getStringExtra("params");
            String time = intent.getStringExtra("createTime");
            Logger.log("createTime==" + time);
            /*create_time*/
            MessageTimeFormatter.getInstance().setTimeText(time, mMessageDetailCreatTime);
            /*name*/
            mMessageDetailName.setText(intent.getStringExtra("title"));
            /*content*/
            mMessageDetailContent.setText(intent.getStringExtra("content"));
            msgId = intent.getStringExtra("msgId");
            readed = intent.getBooleanExtra("readed", false);
        }
        // The presenter has to exist before any tap, because openCourse, requestActivityDetail and
        // requestShareDetail skip their requests when it is null.
        presenter = new MessageDetailPresenter(model, rxBus);
        presenter.attachView(this);
        // Only unread messages fetch their content. The loading dialog shown here is dismissed by
        // onMessageContentLoaded, onRequestEnd or one of the show* callbacks.
        if (!readed) {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            presenter.requestMessageContent(msgId);
        }
        /*这些消息类型不可点击*/
        switch (msgSubtype) {
            // These subtypes lose both the click and the arrow. Every other subtype stays
            // clickable and is routed by dispatchMessageAction, where unlisted ones reach the
            // please_to_pc call.
            case "trainingExamTestPaperAgree":
            case "trainingExamTestPaperReject":
            case "trainingExamManagerWhenPublish":
            case "shareRelease":
            case "testMarked":
                mParent.setClickable(false);
                mMessageDetailArrow.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.native_title_bar_back, R.id.item_message_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow only finishes; the finish override below also sets RESULT_CANCELED.
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.item_message_parent:
                // Routing happens only when ClickFilter.isValidClick() returns true; otherwise the
                // tap is dropped.
                if (ClickFilter.isValidClick()) {
                    /*根据消息不同执行不同的动作*/
                    dispatchMessageAction();
                }
                break;
        }
    }

    /**
     * 根据消息子类型分发相应的动作处理
     */
    private void dispatchMessageAction() {
        // A null subtype does nothing on tap.
        if (msgSubtype != null) {
            switch (msgSubtype) {
                // Training notices open CourseDetailActivity straight away, named from
                // trainingName and with mode 0, and make no presenter request.
                case "trainingOnTheNew":
                case "trainingNotice":
                case "overseasTrainingNotice":
                case "domesticTrainingNotice":
                case "domesticTrainingReminder":
                    openCourse(false, false);
                    break;
                // Class messages set courseType first. openCourse hands it to
                // requestCourseBaseInfo, and onCourseDetailLoaded reuses it; for example,
                // classPlan gives "2".
                case "classOnTheNew":
                    courseType = "0";
                    openCourse(true, false);
                    break;
                case "classPlan":
                case "classPlanRemind":
                    courseType = "2";
                    openCourse(true, false);
                    break;
                // These exam subtypes open the paper identified by examId in params.
                case "trainingexamStart":
                case "trainingExamParticipantWhenPublish":
                case "trainingExamUnDo":
                case "trainingExamUnPass":
                    openExamPaper(false);
                    break;
                // trainingTest sets examMode before the request so that handleActivityDetail takes
                // the exam branch when the answer arrives. trainingQuestionnaireReminder below
                // leaves examMode as it is.
                case "trainingTest":
                    examMode = true;
                    requestActivityDetail();
                    break;
                case "trainingQuestionnaireReminder":
                    requestActivityDetail();
                    break;
                // trainingExamResult opens the answered paper identified by answerPaperId.
                case "trainingExamResult":
                    openExamPaper(true);
                    break;
                // questionnaireRemind goes through the share-activity request and is answered by
                // onShareDetailLoaded.
                case "questionnaireRemind":
                    requestShareDetail();
                    break;
                // Passing share as true makes openCourse use mode 2 instead of 0 in
                // CourseDetailActivity.newIntent.
                case "personalAgendaRemind":
                case "internalShareRemind":
                    openCourse(false, true);
                    break;
                default:
                    // Unlisted subtypes pass the please_to_pc string to b_2.d.
                    com.maning.mndialoglibrary.b_2.d(this, getString(R.string.please_to_pc));
                    break;
            }
        }
    }

    /**
     * 打开考试试卷
     *
     * @param result 是否查看答卷
     */
    private void openExamPaper(boolean result) {
        // Parse errors and non-numeric ids are only logged, and a missing id key skips the launch,
        // so bad params leave the tap with nothing started.
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = JSON.parseObject(params);
                if (result) {//查看答卷
                    String answerPaperId = jsonObject.getString("answerPaperId");
                    if (!TextUtils.isEmpty(answerPaperId)) {
                        Logger.log("\u7b54\u5377id=" + answerPaperId);
                        // answerPaperId is sent with the fourth flag false, while examId below
                        // uses true; the businessId field goes along unchanged. For example,
                        // params {"examId":"15"} gives startIntent(..., true, true, 15,
                        // businessId, false, false, true).
                        startActivity(TrainingWebActivity.startIntent(this, false, false, true, false, Integer.parseInt(answerPaperId), businessId, false, false, true));
                    }
                } else {//查看试卷
                    String examId = jsonObject.getString("examId");
                    if (!TextUtils.isEmpty(examId)) {
                        Logger.log("\u8bd5\u5377id=" + examId);
                        startActivity(TrainingWebActivity.startIntent(this, false, false, true, true, Integer.parseInt(examId), businessId, false, false, true));
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 打开课程
     *
     * @param course 是否是课程
     */
    private void openCourse(boolean course, boolean share) {
        // The early return below is the only way past the please_to_pc call at the end. Empty
        // params, a missing businessId, a JSON error or a non-numeric id all reach that call.
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = JSON.parseObject(params);
                String courseName;
                if (course) {
                    // Course messages take their name from courseName and the others from
                    // trainingName; a missing key gives null.
                    courseName = jsonObject.getString("courseName");
                } else {
                    courseName = jsonObject.getString("trainingName");
                }
                // This local variable hides the businessId field, so the field keeps its earlier
                // value.
                String businessId = jsonObject.getString("businessId");
                if (!TextUtils.isEmpty(businessId)) {
                    int id = Integer.parseInt(businessId);
                    // Courses need addStatus from the server before the screen can be chosen, so
                    // they go through requestCourseBaseInfo and onCourseDetailLoaded. Trainings go
                    // straight to CourseDetailActivity.
                    if (course) {
                        if (presenter != null) {
                            PortalLoadingDialog.getInstance().showLoading(this);
                            presenter.requestCourseBaseInfo(id, courseType);
                        }
                    } else {
                        // For example, internalShareRemind with params
                        // {"trainingName":"A","businessId":"7"} gives newIntent(this, "A", 2,
                        // courseType, 7).
                        startActivity(CourseDetailActivity.newIntent(this, courseName, share ? 2 : 0, courseType, id));
                    }
                    return;
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        com.maning.mndialoglibrary.b_2.d(this, getString(R.string.please_to_pc));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the view attached in initViews.
            presenter.detachView();
        }
    }

    /**
     * The DataUpdateListener methods are left empty; results arrive through the MessageDetailView
     * methods further down.
     */
    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveType) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Answers requestMessageContent. It posts an EventCenter with code 111701 and a map holding
     * the returned msgType to EventBus subscribers.
     */
    @Override
    public void onMessageContentLoaded(MessageContentBean.DataBean dataBean) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("msgType", dataBean.getMsgType());
            EventCenter eventCenter = new EventCenter(111701, hashMap);
            EventBus.getDefault().post(eventCenter);
        }
    }

    @Override
    public void onRequestEnd(String msg) {
        // msg is ignored here; the only effect is closing the loading dialog.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
        }
    }

    /**
     * showError, showFailure and showMessage behave the same way: each dismisses the dialog, logs
     * msg and passes it to b_2.d.
     */
    @Override
    public void showError(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(msg);
            com.maning.mndialoglibrary.b_2.d(this, msg);
        }
    }

    @Override
    public void showFailure(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(msg);
            com.maning.mndialoglibrary.b_2.d(this, msg);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(msg);
            com.maning.mndialoglibrary.b_2.d(this, msg);
        }
    }

    /**
     * Answers requestCourseBaseInfo. An addStatus of "1" opens CourseDetailActivity with mode 1,
     * and any other value, null included, opens CourseDetailNotJionActivity. Both reuse the
     * courseType set in dispatchMessageAction.
     */
    @Override
    public void onCourseDetailLoaded(CoureseDetailBean coureseDetailBean) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            CoureseDetailBean.DataBean dataBean = coureseDetailBean.getData();
            if (dataBean != null) {
                String addStatus = dataBean.getAddStatus();
                if (TextUtils.equals("1", addStatus)) {
                    // The id comes from the response, not from params. An id that is not numeric
                    // throws here, because this method has no catch.
                    startActivity(CourseDetailActivity.newIntent(this, dataBean.getCourseName(), 1, courseType, Integer.parseInt(dataBean.getId())));
                } else {
                    startActivity(CourseDetailNotJionActivity.newIntent(this, dataBean.getCourseName(), false, courseType, Integer.parseInt(dataBean.getId())));
                }
            }
        }
    }

    /**
     * Every finish, the back arrow included, sets RESULT_CANCELED for the caller.
     */
    @Override
    public void finish() {
        super.finish();
        setResult(RESULT_CANCELED);
    }

    /**
     * Builds the Intent that initViews reads. Each argument is stored under a key of the same
     * name, so the keys here and in initViews must match.
     */
    public static Intent newIntent(Activity activity, String msgId, String msgType, String msgSubtype, String params, String createTime, String title, String content, boolean readed) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("msgSubtype", msgSubtype);
        intent.putExtra("params", params);
        intent.putExtra("createTime", createTime);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("msgId", msgId);
        intent.putExtra("readed", readed);
        return intent;
    }

    /**
     * Answers requestShareActivityDetail, which is reached only from the questionnaireRemind
     * route.
     */
    @Override
    public void onShareDetailLoaded(ShareAcitityDetailBean shareAcitityDetailBean) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            /*处理数据*/
            handleShareDetail(shareAcitityDetailBean);
        }
    }

    /**
     * Answers requestActivityDetail, which is reached from the trainingTest and
     * trainingQuestionnaireReminder routes.
     */
    @Override
    public void onActivityDetailLoaded(ActivityBean activityBean) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            /*处理数据*/
            handleActivityDetail(activityBean);
        }
    }

    /**
     * 请求活动详细信息
     */
    private void requestActivityDetail() {
        // businessId is stored in the field before the request so that handleActivityDetail can
        // forward it. For example, {"businessId":"42"} sets the field to 42 and calls
        // requestActivityDetail(42). A non-numeric id is caught and logged, with the field
        // unchanged.
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = JSON.parseObject(params);
                String paramId = jsonObject.getString("businessId");
                if (!TextUtils.isEmpty(paramId)) {
                    businessId = Integer.parseInt(paramId);
                    if (presenter != null) {
                        PortalLoadingDialog.getInstance().showLoading(this);
                        presenter.requestActivityDetail(businessId);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Chooses a TrainingWebActivity launch from the returned data. examMode picks exam over
     * questionnaire, then the need_ or see_ type picks between taking the item (fourth flag true,
     * paper or questionnaire id) and viewing an answer (fourth flag false, answer id). Exam
     * launches pass true as the third flag and questionnaire launches false. The last three flags
     * are false, true, false, unlike openExamPaper. Any other type value or a null id starts
     * nothing.
     */
    private void handleActivityDetail(ActivityBean activityBean) {
        ActivityBean.DataBean data = activityBean.getData();
        if (data != null) {
            if (examMode) {
                /*考试*/
                String examType = data.getExamType();
                if (TextUtils.equals("need_exam", examType)) {
                    /*请参加考试*/
                    Integer examPaperId = data.getExamPaperId();
                    if (examPaperId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, true, true, examPaperId, businessId, false, true, false));
                    }
                } else if (TextUtils.equals("see_exam", examType)) {
                    /*请查看答卷*/
                    Integer examPaperAnswerId = data.getExamPaperAnswerId();
                    if (examPaperAnswerId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, true, false, examPaperAnswerId, businessId, false, true, false));
                    }
                }
            } else {
                /*调查问卷*/
                String questionnaireType = data.getQuestionnaireType();
                if (TextUtils.equals("need_questionnaire", questionnaireType)) {
                    /*请去填写问卷*/
                    Integer questionnaireId = data.getQuestionnaireId();
                    if (questionnaireId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, false, true, questionnaireId, businessId, false, true, false));
                    }
                } else if (TextUtils.equals("see_questionnaire", questionnaireType)) {
                    /*请查看问卷回答*/
                    Integer questionnaireAnswerId = data.getQuestionnaireAnswerId();
                    if (questionnaireAnswerId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, false, false, questionnaireAnswerId, businessId, false, true, false));
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as requestActivityDetail but asks for share-activity detail.
     */
    private void requestShareDetail() {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = JSON.parseObject(params);
                String paramId = jsonObject.getString("businessId");
                if (!TextUtils.isEmpty(paramId)) {
                    businessId = Integer.parseInt(paramId);
                    if (presenter != null) {
                        PortalLoadingDialog.getInstance().showLoading(this);
                        presenter.requestShareActivityDetail(businessId);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Applies the same decision table as handleActivityDetail, with the same flags, to a
     * ShareAcitityDetailBean.
     */
    private void handleShareDetail(ShareAcitityDetailBean shareAcitityDetailBean) {
        ShareAcitityDetailBean.DataBean data = shareAcitityDetailBean.getData();
        if (data != null) {
            if (examMode) {
                /*考试*/
                String examType = data.getExamType();
                if (TextUtils.equals("need_exam", examType)) {
                    /*请参加考试*/
                    Integer examPaperId = data.getExamPaperId();
                    if (examPaperId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, true, true, examPaperId, businessId, false, true, false));
                    }
                } else if (TextUtils.equals("see_exam", examType)) {
                    /*请查看答卷*/
                    Integer examPaperAnswerId = data.getExamPaperAnswerId();
                    if (examPaperAnswerId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, true, false, examPaperAnswerId, businessId, false, true, false));
                    }
                }
            } else {
                /*调查问卷*/
                String questionnaireType = data.getQuestionnaireType();
                if (TextUtils.equals("need_questionnaire", questionnaireType)) {
                    /*请去填写问卷*/
                    Integer questionnaireId = data.getQuestionnaireId();
                    if (questionnaireId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, false, true, questionnaireId, businessId, false, true, false));
                    }
                } else if (TextUtils.equals("see_questionnaire", questionnaireType)) {
                    /*请查看问卷回答*/
                    Integer questionnaireAnswerId = data.getQuestionnaireAnswerId();
                    if (questionnaireAnswerId != null) {
                        startActivity(TrainingWebActivity.startIntent(this, false, false, false, false, questionnaireAnswerId, businessId, false, true, false));
                    }
                }
            }
        }
    }
}
