/*
 * Shows one feedback entry with its question, attachments and reply, and lets the user start a
 * reply or edit their own reply. initViews reads the feedback id from the launching intent,
 * creates and attaches a FeedBackDetailPresenter once, shows a loading dialog and requests the
 * detail. The presenter answers through showDetail or showError, and both dismiss the dialog.
 * fillDetail fills every view from the response and, when the current user wrote the reply, stores
 * the reply id, text and comma-joined file codes and URLs in fields that the edit button later
 * passes on. A successful result for request code 1201 loads the detail again.
 */
package com.galrenex.system.training.ui.feedback.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.feedback.reply.FeedBackReplyActivity;
import com.galrenex.system.training.ui.message.MessageTimeFormatter;
import com.galrenex.system.training.util.imgBrow.ViewPagerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailActivity extends BaseActivity implements FeedBackDetailView {
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.feedback_detail_title)
    TextView mFeedbackDetailTitle;
    @BindView(R.id.feedback_detail_img)
    CircleImageView mFeedbackDetailImg;
    @BindView(R.id.feedback_detail_name)
    TextView mFeedbackDetailName;
    @BindView(R.id.feedback_detail_time)
    TextView mFeedbackDetailTime;
    @BindView(R.id.feedback_detail_status)
    TextView mFeedbackDetailStatus;
    @BindView(R.id.feedback_detail_question_type)
    TextView mFeedbackDetailQuestionType;
    @BindView(R.id.feedback_detail_content)
    TextView mFeedbackDetailContent;
    @BindView(R.id.feedback_detail_commit)
    TextView mFeedbackDetailCommit;
    @BindView(R.id.feedback_detail_no_reply)
    LinearLayout mFeedbackDetailNoReply;
    @BindView(R.id.feedback_detail_answer_img)
    CircleImageView mFeedbackDetailAnswerImg;
    @BindView(R.id.feedback_detail_answer_name)
    TextView mFeedbackDetailAnswerName;
    @BindView(R.id.feedback_detail_answer_time)
    TextView mFeedbackDetailAnswerTime;
    @BindView(R.id.feedback_detail_answer_edit)
    TextView mFeedbackDetailAnswerEdit;
    @BindView(R.id.feedback_detail_answer_content)
    TextView mFeedbackDetailAnswerContent;
    @BindView(R.id.feedback_detail_answer_files)
    RecyclerView mFeedbackDetailAnswerFiles;
    @BindView(R.id.feedback_detail_reply_group)
    LinearLayout mFeedbackDetailReplyGroup;
    @BindView(R.id.feedback_detail_imgs)
    RecyclerView mFeedbackDetailImgs;
    @BindView(R.id.feedback_detail_source_list)
    RecyclerView mFeedbackDetailSourceList;
    /**
     * Filled from the intent extra "id" in initData. It is used for the first load, for reloads
     * after a result and for starting a new reply.
     */
    private String feedBackId = "";
    private FeedBackDetailPresenter presenter;
    /**
     * These four reply fields hold the data handed to the edit screen. fillDetail rewrites replyId
     * on every load, but the text, codes and URLs are set only when the current user is the
     * replier.
     */
    private String replyId = "";
    private String replyDesc = "";
    private String replyCodes = "";
    private String replyUrls = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1201 with RESULT_OK triggers a reload, and only while the presenter
        // still has its view attached. The loading dialog shown here is dismissed again by
        // showDetail or showError.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            if (presenter != null && presenter.isViewAttached()) {
                PortalLoadingDialog.getInstance().showLoading(this);
                presenter.loadFeedBackDetail(feedBackId);
            }

        }
    }


    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updatedTypes) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> savedTypes) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Puts the id under the "id" key, which initData reads back when the activity builds its
     * views.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, FeedBackDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void showDetail(FeedBackDetailBean.DataBean dataBean) {
        // The dialog is dismissed and the views are filled only once initViews has created the
        // presenter.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            fillDetail(dataBean);
        }
    }

    private void fillDetail(FeedBackDetailBean.DataBean dataBean) {
//        problem title
        mFeedbackDetailTitle.setText(dataBean.getTitle());
        //        problem source
        List<FeedBackDetailBean.DataBean.FeedbackSourcesBean> sources = dataBean.getFeedbackSources();
        // The sources list is shown only when the response has at least one source. Otherwise it
        // is hidden, so a reload with fewer data leaves no old rows on screen.
        if (null != sources && sources.size() > 0) {
            BaseQuickAdapter recyclerAdapter = new FeedBackDetailSourceAdapter();
            recyclerAdapter.setNewData(sources);
            mFeedbackDetailSourceList.setLayoutManager(new LinearLayoutManager(this));
            mFeedbackDetailSourceList.setAdapter(recyclerAdapter);
            mFeedbackDetailSourceList.setVisibility(View.VISIBLE);
        } else {
            mFeedbackDetailSourceList.setVisibility(View.GONE);
        }

//        problem content
        mFeedbackDetailContent.setText(dataBean.getDesc());
//        problem type
        mFeedbackDetailQuestionType.setText(dataBean.getType());
        mFeedbackDetailQuestionType.setVisibility(View.VISIBLE);
//        question images
        List<FeedBackDetailBean.DataBean.FeedbackFilesBean> questionFileList = dataBean.getFeedbackFiles();
        if (null != questionFileList && questionFileList.size() > 0) {
            mFeedbackDetailImgs.setVisibility(View.VISIBLE);
            // Question attachments show in a four-column grid. Tapping an item opens the image
            // viewer at that position, over the URLs of the same list.
            mFeedbackDetailImgs.setLayoutManager(new GridLayoutManager(this, 4));
            BaseQuickAdapter recyclerAdapter = new FeedBackDetailImgAdapter();
            recyclerAdapter.setOnItemChildClickListener((adapter, view, position) -> onQuestionImageClick(questionFileList, adapter, view, position));

            recyclerAdapter.setNewData(questionFileList);
            mFeedbackDetailImgs.setAdapter(recyclerAdapter);
        } else {
            mFeedbackDetailImgs.setVisibility(View.GONE);
        }

//        question name
        mFeedbackDetailName.setText(dataBean.getCreateByName());
//        question time
        MessageTimeFormatter.getInstance().setTimeText(dataBean.getCreateTime(), mFeedbackDetailTime);

        // The placeholder avatar is the female one only when the gender is exactly "FEMALE". Any
        // other value, including null, gets the male one.
        new GlideImageLoader().displayImage(context, dataBean.getCreateByPicture(), mFeedbackDetailImg, TextUtils.equals("FEMALE", dataBean.getCreateByGender()) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male);
        mFeedbackDetailImg.setVisibility(View.VISIBLE);

//        question status
        replyId = dataBean.getReplayId();
        // A non-empty reply id marks the feedback as replied. This branch shows the reply group
        // and hides the no-reply block and the commit button.
        if (!TextUtils.isEmpty(replyId)) {
            mFeedbackDetailStatus.setText(context.getString(R.string.replied));
            mFeedbackDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_b6b7b8));
            mFeedbackDetailReplyGroup.setVisibility(View.VISIBLE);
            mFeedbackDetailNoReply.setVisibility(View.GONE);

            new GlideImageLoader().displayImage(context, dataBean.getReplayByPicture(), mFeedbackDetailAnswerImg, TextUtils.equals("FEMALE", dataBean.getReplayByGender()) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male);
            mFeedbackDetailAnswerName.setText(dataBean.getReplayByName());

            MessageTimeFormatter.getInstance().setTimeText(dataBean.getReplayTime(), mFeedbackDetailAnswerTime);
            mFeedbackDetailAnswerContent.setText(dataBean.getReplayDesc());
            List<FeedBackDetailBean.DataBean.FeedbackFilesBean> replyFileList = dataBean.getReplyFiles();
            // The edit button appears only when the logged-in user's id matches the replier's id.
            // Only in that case is the reply data stored for editing, and an empty file list
            // clears the stored codes and URLs.
            if (TextUtils.equals(AppPreferences.getInstance().getUserId(), dataBean.getReplayById())) {
                mFeedbackDetailAnswerEdit.setVisibility(View.VISIBLE);
                replyDesc = dataBean.getReplayDesc();
                List<FeedBackDetailBean.DataBean.FeedbackFilesBean> filesBeans = dataBean.getReplyFiles();
                if (filesBeans != null && filesBeans.size() > 0) {
                    cacheReplyFiles(filesBeans);
                } else {
                    replyCodes = "";
                    replyUrls = "";
                }

            } else {
                mFeedbackDetailAnswerEdit.setVisibility(View.GONE);
            }

            if (null != replyFileList && replyFileList.size() > 0) {
                mFeedbackDetailAnswerFiles.setVisibility(View.VISIBLE);
                mFeedbackDetailAnswerFiles.setLayoutManager(new GridLayoutManager(this, 4));
                BaseQuickAdapter recyclerAdapter = new FeedBackDetailImgAdapter();
                recyclerAdapter.setNewData(replyFileList);
                recyclerAdapter.setOnItemChildClickListener(((adapter, view, position) -> onReplyImageClick(replyFileList, adapter, view, position)));
                mFeedbackDetailAnswerFiles.setAdapter(recyclerAdapter);
                mFeedbackDetailAnswerFiles.setVisibility(View.VISIBLE);
            } else {
                mFeedbackDetailAnswerFiles.setVisibility(View.GONE);
            }
            mFeedbackDetailCommit.setVisibility(View.GONE);
        } else {
            mFeedbackDetailStatus.setText(context.getString(R.string.pending_reply));
            mFeedbackDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow_begun));

            // With no reply yet, the commit button shows only when the reply status is exactly
            // "Y". Null or any other value hides it.
            if (TextUtils.equals("Y", dataBean.getReplayStatus())) {
                mFeedbackDetailCommit.setVisibility(View.VISIBLE);
            } else {
                mFeedbackDetailCommit.setVisibility(View.GONE);
            }
        }
    }

    private void onReplyImageClick(
            List<FeedBackDetailBean.DataBean.FeedbackFilesBean> replyFileList,
            BaseQuickAdapter adapter,
            View view,
            int position) {
        // ClickFilter.isValidClick() guards the launch, so a repeated tap does not open the viewer
        // twice.
        if (ClickFilter.isValidClick()) {
            Intent intent = ViewPagerActivity.newIntent(FeedBackDetailActivity.this,
                    position,
                    collectFileUrls(replyFileList), false);
            startActivity(intent);
        }
    }

    private void onQuestionImageClick(List<FeedBackDetailBean.DataBean.FeedbackFilesBean> questionFileList,
                                      BaseQuickAdapter adapter,
                                      View view,
                                      int position) {
        if (ClickFilter.isValidClick()) {
            Intent intent = ViewPagerActivity.newIntent(FeedBackDetailActivity.this,
                    position,
                    collectFileUrls(questionFileList), false);
            startActivity(intent);
        }
    }

    /**
     * Returns an empty list for null or empty input. Otherwise it keeps the list order, so the
     * tapped grid position indexes the matching URL in the viewer.
     */
    private ArrayList<String> collectFileUrls(List<FeedBackDetailBean.DataBean.FeedbackFilesBean> feedbackFilesBeans) {
        ArrayList<String> urls = new ArrayList<>();
        if (feedbackFilesBeans != null && feedbackFilesBeans.size() > 0) {
            for (int i = 0; i < feedbackFilesBeans.size(); i++) {

                urls.add(feedbackFilesBeans.get(i).getUrl());
            }
        }
        return urls;

    }

    /**
     * Joins codes and URLs into two parallel comma-separated strings, with a separator only
     * between items. For example, files (c1, u1) and (c2, u2) give replyCodes "c1,c2" and
     * replyUrls "u1,u2".
     */
    private void cacheReplyFiles(List<FeedBackDetailBean.DataBean.FeedbackFilesBean> filesBeans) {
        StringBuilder codes = new StringBuilder();
        StringBuilder urls = new StringBuilder();
        FeedBackDetailBean.DataBean.FeedbackFilesBean bean;
        for (int i = 0; i < filesBeans.size(); i++) {
            bean = filesBeans.get(i);
            if (i == 0) {
                codes.append(bean.getCode());
                urls.append(bean.getUrl());
            } else {
                codes.append(",").append(bean.getCode());
                urls.append(",").append(bean.getUrl());
            }
        }
        replyCodes = codes.toString();
        replyUrls = urls.toString();
    }

    @Override
    public void showError(String msg) {
        // Like showDetail, this does nothing until the presenter exists. Otherwise it dismisses
        // the loading dialog and passes msg to b_2.d.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, msg);
        }
    }

    @OnClick({R.id.native_title_bar_back, R.id.feedback_detail_commit, R.id.feedback_detail_answer_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back action goes through ClickFilter. The commit and edit actions start the
            // reply screen on every tap.
            case R.id.native_title_bar_back: {
                if (ClickFilter.isValidClick()) {
                    finish();
                }
            }
            break;
            case R.id.feedback_detail_commit: {
                FeedBackReplyActivity.startReply(this, feedBackId);
            }
            break;
            case R.id.feedback_detail_answer_edit: {

                // Passes the values stored by fillDetail. If the current user never matched the
                // replier, replyDesc, replyCodes and replyUrls keep their earlier values, which
                // start as empty strings.
                FeedBackReplyActivity.startReplyWithParams(this, true,
                        replyId, replyDesc, replyCodes, replyUrls);
            }
            break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter cancels its pending subscriptions, so no result is delivered to
        // a destroyed activity.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.question_detail));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        // initData must run before the load below, because feedBackId is read from the intent
        // there.
        initData();
        // The null check means the presenter is created and attached only once.
        if (null == presenter) {
            presenter = new FeedBackDetailPresenter(model, rxBus);
            presenter.attachView(this);
        }
        PortalLoadingDialog.getInstance().showLoading(this);
        presenter.loadFeedBackDetail(feedBackId);
    }

    private void initData() {
        Intent receiveData = getIntent();
        if (null != receiveData) {
            feedBackId = receiveData.getStringExtra("id");
        }
    }

}
