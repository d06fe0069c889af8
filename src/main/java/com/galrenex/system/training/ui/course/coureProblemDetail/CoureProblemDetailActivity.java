/*
 * Shows one course question and its replies, and lets the user add, like and delete replies. The
 * question header comes from an object cached under "courseProblemDetail" plus the id and name
 * passed by start(). Three presenters share this activity as their view:
 * CourseProblemDetailPresenter loads the reply count and pages of replies, ProblemPresenter
 * uploads images and posts replies, and CourseProblemPresenter handles likes and deletes. The
 * adapter position of the last tapped reply is kept in replyIndex, and each callback uses it to
 * change the local list in place. If anything changed, an event is posted on EventBus when the
 * screen finishes.
 */
package com.galrenex.system.training.ui.course.coureProblemDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.image.GlideImageLoader2;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.cache.WeakObjectCache;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarHelper;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.f0;
import com.luck.picture.lib.g0;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.ConditionDialog;
import com.galrenex.system.training.popup.FilterPopup;
import com.galrenex.system.training.popup.ImagePickPopup;
import com.galrenex.system.training.ui.course.fragment.problem.CourseProblemPresenter;
import com.galrenex.system.training.ui.course.fragment.problem.ProbleReplymListAdapter;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemImgAdapter;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemListView;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemPresenter;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemView;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatPickImgAdapter;
import com.galrenex.system.training.util.imgBrow.ViewPagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;

/**
 * 课程-提问详情页
 */
public class CoureProblemDetailActivity extends BaseActivity implements CourseProblemDetailView, ProblemView, ProblemListView {
    @BindView(R.id.item_course_problem_delect)
    TextView mItemCourseProblemDelect;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.course_problem_detail_head)
    ImageView mCourseProblemDetailHead;
    @BindView(R.id.course_problem_detail_name)
    TextView mCourseProblemDetailName;
    @BindView(R.id.course_problem_detail_islecturer)
    TextView mCourseProblemDetailIslecturer;
    @BindView(R.id.course_problem_detail_status)
    TextView mCourseProblemDetailStatus;
    @BindView(R.id.course_problem_detail_number)
    TextView mCourseProblemDetailNumber;
    @BindView(R.id.course_problem_detail_time)
    TextView mCourseProblemDetailTime;
    @BindView(R.id.course_problem_detail_like)
    ImageView mCourseProblemDetailLike;
    @BindView(R.id.course_problem_detail_content_tv)
    TextView mCourseProblemDetailContentTv;
    @BindView(R.id.course_problem_detail_content_open)
    TextView mCourseProblemDetailContentOpen;
    @BindView(R.id.course_problem_detail_content_imgs)
    RecyclerView mCourseProblemDetailContentImgs;
    @BindView(R.id.course_problem_detail_top)
    ImageView mCourseProblemDetailTop;
    @BindView(R.id.course_problem_detail_bottom_input_tv)
    TextView mCourseProblemDetailbottomInputTv;
    @BindView(R.id.course_problem_detail_nestscroll)
    NestedScrollView mCourseProblemDetailNestScroll;
    @BindView(R.id.course_problem_detail_reply_number)
    TextView mCourseProblemDetailReplyNumber;
    @BindView(R.id.course_problem_detail_reply_rank_type)
    TextView mCourseProblemDetailReplyRankType;
    @BindView(R.id.course_problem_detail_reply_list)
    RecyclerView mCourseProblemDetailReplyList;
    @BindView(R.id.course_problem_detail_reply_empt)
    LinearLayout mCourseProblemDetailReplyEmpt;
    @BindView(R.id.course_problem_detail_reply_smartview)
    SmartRefreshLayout mCourseProblemDetailReplySmartview;
    @BindView(R.id.course_problem_detail_parent)
    LinearLayout mCourseProblemDetailParent;
    private CourseProblemDetailPresenter replyListPresenter;
    /**
     * The list is changed in place (clear, addAll, insert, remove), and each change is followed by
     * notifyDataSetChanged on replyAdapter.
     */
    private List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replies = new ArrayList<>();
    private ProbleReplymListAdapter replyAdapter;
    private FilterPopup rankPopup;
    private ImagePickPopup imagePickPopup;
    private ProblemPresenter publishPresenter;
    private final List<FeedBackCreatPickImgAdapter.PickImgItem> imageItems = new ArrayList<>();
    /**
     * Set only from the flag returned with each reply page in showReplyList, so the label changes
     * after the server answers and not when the user taps an option.
     */
    private boolean rankIsLecturer = false;
    /**
     * The filter sent with each load request; onRankSelected sets it to true for any popup value
     * other than 0.
     */
    private boolean filterOnlyLecturer = false;
    /**
     * The images picked for the pending reply. showReplyInput clears them when the reply target
     * changes, and clearPendingImages clears them after a reply is posted.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private CourseProblemPresenter replyActionPresenter;
    private ConfirmDialog deleteDialog;
    private ConditionDialog loadingDialog;
    private String problemId = "";
    /**
     * An empty string means the reply goes to the question itself rather than to an existing
     * reply.
     */
    private String replyTargetId = "";//评论/回复的帖子id
    private String replyContent = "";//正在添加的回复内容
    private String problemName = "";
    /**
     * Adapter position of the reply last tapped in onReplyChildClick, or -1 when the bottom input
     * bar was used. The add, like and delete callbacks all read it, so it must be set before those
     * requests are sent.
     */
    private int replyIndex = 0;
    private int replyTotal = 0;
    /**
     * Set by the add, delete and like callbacks and read in finish() to decide whether to post the
     * change event.
     */
    private boolean replyChanged = false;
    /**
     * Id kept between opening the delete dialog and confirming it, because confirmDeleteReply runs
     * later from the dialog button.
     */
    private String pendingReplyId = "";

    private void checkPermissionThenPickImage() {
        // The picker opens only through onPermissionResult, and only when the permission is
        // granted.
        PermissionHelper.requestCameraPermissions(this, false, this::onPermissionResult);
    }

    private void openImagePicker() {
        // The chained calls build the picture library selector. Their arguments are passed to that
        // library as they stand.
        final f0 selector = g0
                .a(this)
                .f(com.luck.picture.lib.config.a_2.w());
        selector.c(GlideImageLoader2.getInstance());
        selector.g(true);
        selector.h(3);
        // The current selection is handed to the selector, and the result callback below replaces
        // it completely.
        selector.k(selectedMedia);
        selector.e(true);
        selector.f(false);
        selector.l(AppPreferences.getInstance().getSaveLanguage() == 1 ? 2 : 0);
        selector.d(true);
        selector.a(60);
        selector.i(100);
        // On a result, selectedMedia is cleared and refilled with the returned list, and the popup
        // thumbnails are rebuilt. A cancel leaves the earlier selection unchanged.
        selector.forResult(new com.luck.picture.lib.q0.m<LocalMedia>() {
            @Override
            public void a(List<LocalMedia> list) {
                selectedMedia.clear();
                selectedMedia.addAll(list);
                refreshImageList();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Called after a successful post, so the next reply starts with no images and targets the
     * question until showReplyInput sets a new target.
     */
    private void clearPendingImages() {
        selectedMedia.clear();
        replyTargetId = "";
        imagePickPopup.reset();
    }

    private void dismissLoadingOnUi() {
        // Called from the Timer thread in showLoadingDialog, so the dismiss is posted to the UI
        // thread.
        runOnUiThread(() -> dismissLoading());
    }

    private void submitReply(String content) {
        // The publishing presenter is created on the first submit, and its callbacks then attach
        // to this activity.
        if (publishPresenter == null) {
            publishPresenter = new ProblemPresenter(model, rxBus);
            publishPresenter.attachView(this);
        }

        // With images the reply takes two steps: upload the files, then onUploadSuccess posts the
        // reply with the returned list. The text is kept in replyContent so that it is still
        // available in that callback.
        if (selectedMedia.size() > 0) {
            final List<String> paths = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                final LocalMedia media = selectedMedia.get(i);
                if (media == null) continue;
                String path;
                // One of three path getters is chosen from the two media flags. The second
                // condition reduces to v() alone, so v() true always selects c().
                if (media.w() && !media.v()) {
                    path = media.i();
                } else if (media.v() || (media.w() && media.v())) {
                    path = media.c();
                } else {
                    path = media.p();
                }
                // Entries with an empty path are skipped, so the upload list can be shorter than
                // selectedMedia.
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
            replyContent = content;
            PortalLoadingDialog.getInstance().showLoading(this);
            publishPresenter.uploadFiles(false, paths, true);
        } else {
            PortalLoadingDialog.getInstance().showLoading(this);
            // With no images the reply is posted at once and the file list is null.
            publishPresenter.addProblemReply(problemId, replyTargetId, content, null);
        }
    }

    private void refreshReplies() {
        if (replyListPresenter != null) {
            // The true argument marks a first-page load. showReplyList then replaces the list
            // instead of appending, because the layout is not in its load-more state.
            PortalLoadingDialog.getInstance().showLoading(this);
            replyListPresenter.loadReplyList(true, problemId, filterOnlyLecturer);
        }
    }

    private void refreshImageList() {
        imageItems.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            // The list is rebuilt from selectedMedia each time, so removing or picking images
            // always leaves the thumbnails matching the selection.
            imageItems.add((new FeedBackCreatPickImgAdapter.PickImgItem(false, true, selectedMedia.get(i))));
        }
        // The popup is created lazily in showReplyInput, so it can still be null here.
        if (imagePickPopup != null) {
            imagePickPopup.updateImages(imageItems);
        }
    }

    private void setReplyCount(int count) {
        replyTotal = count;
        // A positive count is shown with a unit string, for example 12 gives "12 " followed by the
        // string. Zero or less hides the view with INVISIBLE, so its layout space is kept.
        if (replyTotal > 0) {
            mCourseProblemDetailReplyNumber.setText(replyTotal + " " + getString(R.string.tiao));
            mCourseProblemDetailReplyNumber.setVisibility(View.VISIBLE);
        } else {
            mCourseProblemDetailReplyNumber.setVisibility(View.INVISIBLE);
        }
    }

    private ArrayList<String> collectFileUrls(List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> files) {
        ArrayList<String> images = new ArrayList<>();
        // A null or empty file list gives an empty list of URLs.
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                images.add(files.get(i).getUrl());
            }
        }
        return images;
    }

    /**
     * Screen Y chosen as the scroll target when the input opens, and used by scrollToReply after a
     * reply is added.
     */
    private int replyScrollY = 0;
    /**
     * Screen Y of the NestedScrollView, measured once on the first scroll and then reused.
     */
    private int scrollOffsetBase = 0;

    /**
     * The target is the top edge of the anchor when afterOffset is false and the bottom edge when
     * it is true. For example, an item at screen Y 900 that is 120 px tall gives 1020.
     */
    private void computeViewScrollY(View anchor, boolean afterOffset) {
        try {
            // 获取该 View 在屏幕上的坐标
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int height = anchor.getHeight();
            // 取 Y 坐标作为页面滚动的目标位置
            replyScrollY = location[1];
            Logger.log("indexY  ===" + replyScrollY + "     height==" + height);
            // For a reply to a reply, the target is the bottom of the tapped item, which is where
            // the new reply is inserted.
            if (afterOffset) {
                replyScrollY = replyScrollY + height;
            }

        } catch (Exception exception) {
            Logger.log(exception.getMessage());
            Logger.log("indexY  ===" + exception.getMessage());
        }
    }

    private void bindProblemHeader() {
        Intent intent = getIntent();
        if (null != intent) {
            problemId = intent.getStringExtra("problemId");
            problemName = intent.getStringExtra("problemName");
        }
        // The caller must put the record under "courseProblemDetail" before start(), because
        // start() passes only the id and name. If the bean is missing, the screen closes.
        CoureseProblemListBean.DataBean.RecordsBean bean = (CoureseProblemListBean.DataBean.RecordsBean) WeakObjectCache.getInstance().get("courseProblemDetail");
        if (bean == null) {
            finish();
            return;
        }
        final GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.displayImage(this, bean.getQuestionerPicture(), mCourseProblemDetailHead, TextUtils.equals("FEMALE", bean.getQuestionerGender()) ? R.mipmap.evaluate_female : R.mipmap.evaluate_male);
        mCourseProblemDetailName.setText(bean.getQuestionerName());
        mCourseProblemDetailStatus.setVisibility(TextUtils.equals("Y", bean.getIsTop()) ? View.VISIBLE : View.GONE);
        mCourseProblemDetailContentTv.setText(bean.getContent());
        try {
            // If the time does not match the expected pattern, the exception is caught and the raw
            // string from the bean is shown.
            String time = DateUtils.convertFormat(bean.getQuestionerTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm");
            mCourseProblemDetailTime.setText(time);
        } catch (Exception exception) {
            Logger.log(exception.getMessage());
            mCourseProblemDetailTime.setText(bean.getQuestionerTime());
        }

        // The bottom bar reads the reply string followed by the question name passed by the
        // caller.
        String reply = getString(R.string.reply) + " " + problemName;
        mCourseProblemDetailbottomInputTv.setText(reply);
        List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> imgs = bean.getFiles();
        if (null != imgs && imgs.size() > 0) {
            ProblemImgAdapter picAdapter = new ProblemImgAdapter();
            picAdapter.setNewData(imgs);
            // Tapping a thumbnail opens the image viewer at that index, with all of the question's
            // file URLs.
            picAdapter.setOnItemChildClickListener((adapter, view, i) -> onProblemImageClick(bean, adapter, view, i));
            mCourseProblemDetailContentImgs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mCourseProblemDetailContentImgs.setAdapter(picAdapter);
            mCourseProblemDetailContentImgs.setVisibility(View.VISIBLE);
        } else {
            mCourseProblemDetailContentImgs.setVisibility(View.GONE);
        }
        // Only the exact value "Y" shows the lecturer badge. Any other value, including null,
        // hides it.
        if (TextUtils.equals("Y", bean.getIsLecturer())) {
            mCourseProblemDetailIslecturer.setVisibility(View.VISIBLE);
        } else {
            mCourseProblemDetailIslecturer.setVisibility(View.GONE);
        }
    }

    private void initReplyList() {
        replyAdapter = new ProbleReplymListAdapter(this, false);
        replyAdapter.setNewData(replies);
        // The argument is passed to the refresh layout as it stands. Paging is driven by the
        // listener set with U below.
        mCourseProblemDetailReplySmartview.S(false);
        replyAdapter.setOnItemChildClickListener((adapter, view, i) -> onReplyChildClick(adapter, view, i));
        replyAdapter.setOnProblemReplyImgClickListener(new ProbleReplymListAdapter.OnProblemReplyImgClickListener() {
            @Override
            public void onImageClick(int position, int pp) {
                // The tap is ignored unless ClickFilter accepts it. Both the reply position and
                // the image index are checked against the data before the viewer opens.
                if (ClickFilter.isValidClick()) {
                    CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean item = replyAdapter.getItem(position);
                    if (null != item) {
                        List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> files = item.getFiles();
                        if (null != files && files.size() > pp && pp >= 0) {
                            startActivity(ViewPagerActivity.newIntent(CoureProblemDetailActivity.this, pp, collectFileUrls(files), false));
                        }
                    }
                }
            }
        });
        mCourseProblemDetailReplyList.setLayoutManager(new LinearLayoutManager(this));
        mCourseProblemDetailReplyList.setAdapter(replyAdapter);
        mCourseProblemDetailReplySmartview.U(this::onLoadMoreReplies);
        // The first page is loaded once, after the adapter and listeners are attached.
        refreshReplies();
    }

    private void onPermissionResult(boolean granted) {
        if (granted) {
            openImagePicker();
        }
    }

    /**
     * Only the id and name travel in the Intent. The full record must already be in
     * WeakObjectCache, or bindProblemHeader closes the screen.
     */
    public static void start(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, CoureProblemDetailActivity.class);
        intent.putExtra("problemId", id);
        intent.putExtra("problemName", name);
        activity.startActivity(intent);
    }

    @Override
    public void onAddReplySucceed(CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean data) {
        if (null != publishPresenter) {
            replyChanged = true;
            PortalLoadingDialog.getInstance().dismissDialog();
            clearPendingImages();
            // The new reply is marked with IsDelete "Y" before it goes into the list.
            data.setIsDelete("Y");
            List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> cc = new ArrayList<>();
            // If replyIndex is not less than the list size, no position matches in the loop, and
            // cc ends up as a copy of replies without the new item.
            if (replyIndex >= 0) {
                for (int i = 0; i < replies.size(); i++) {
                    cc.add(replies.get(i));
                    if (replyIndex == i) {
                        cc.add(data);
                    }
                }
            } else {
                cc.add(data);
                cc.addAll(replies);
            }
            replies.clear();
            replies.addAll(cc);
            replyAdapter.notifyDataSetChanged();
            updateReplyEmptyState();
            // The count rises by one locally, with no new count request to the server.
            setReplyCount(replyTotal + 1);
            showLoadingDialog(false);
            // Scrolls by the offset computed from replyScrollY when the input was opened.
            scrollToReply(replyScrollY);
        }
    }

    @Override
    public void onAddProblemSucceed(CoureseProblemListBean.DataBean.RecordsBean data) {

    }

    @Override
    public void onUploadSuccess(List<String> list) {
        // This is the second step of an image reply. The uploaded file list goes out with the text
        // stored in submitReply.
        if (null != publishPresenter) {
            publishPresenter.addProblemReply(problemId, replyTargetId, replyContent, list);
        }
    }

    @Override
    public void showReplyCount(int count) {
        // Each callback checks that the presenter it belongs to exists, and does nothing if it
        // does not.
        if (null != replyActionPresenter) {
            setReplyCount(count);
        }
    }

    @Override
    public void showCountError(String error) {
        if (null != replyActionPresenter) {
            Logger.log(error);
        }
    }

    @Override
    public void showReplyList(boolean canMore, boolean f, List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> records) {
        if (null != replyListPresenter) {
            // When I() is false, the loading dialog is closed and the list is cleared before the
            // new records are added. Otherwise the records are appended to the current list.
            if (!mCourseProblemDetailReplySmartview.I()) {
                PortalLoadingDialog.getInstance().dismissDialog();
                replies.clear();
            }
            replies.addAll(records);
            if (replyAdapter != null) {
                replyAdapter.notifyDataSetChanged();
            }
            if (!mCourseProblemDetailReplySmartview.I()) {
                mCourseProblemDetailReplySmartview.T(canMore);
            } else {
                mCourseProblemDetailReplySmartview.w(0, true, canMore);
            }
            // The rank label is refreshed only when the server's lecturer flag differs from the
            // current one.
            if (rankIsLecturer != f) {
                rankIsLecturer = f;
                refreshRankUi();
            }
            updateReplyEmptyState();
        }
    }

    @Override
    public void showEmptyMessage(String message) {

    }

    @Override
    public void setEmptyVisible(boolean success) {
        // When a delete succeeds, the item at replyIndex is removed, and the count drops by one if
        // that position is still in range. A failed delete leaves the list as it is.
        if (null != replyActionPresenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (success) {
                replyChanged = true;
                if (replies.size() > replyIndex) {
                    CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean item = replyAdapter.getItem(replyIndex);
                    if (null != item) {
                        replies.remove(replyIndex);
                        replyAdapter.notifyDataSetChanged();
                        updateReplyEmptyState();
                        setReplyCount(replyTotal - 1);
                    }
                }
            }
        }
    }

    @Override
    public void showProblems(boolean canMore, String orderType, boolean hasLecturerReply, List<CoureseProblemListBean.DataBean.RecordsBean> records) {

    }

    @Override
    public void showError(String error) {
        if (null != replyListPresenter) {
            // The failure is reported to the refresh layout through B or x, matching the two
            // branches in showReplyList, and the error is shown as a message.
            if (!mCourseProblemDetailReplySmartview.I()) {
                PortalLoadingDialog.getInstance().dismissDialog();
                mCourseProblemDetailReplySmartview.B(false);
            } else {
                mCourseProblemDetailReplySmartview.x(false);
            }
            b_2.d(this, error);
            updateReplyEmptyState();
        }
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUploadError(String error) {
        if (null != publishPresenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, error);
        }
    }

    @Override
    public void onAddProblemFailed(String error) {

    }

    @Override
    public void onUploadJsonSuccess(String list) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window status bar setting is wrapped in try, so a failure there is only logged and
        // does not stop the screen from opening.
        super.onCreate(savedInstanceState);
        // 透明状态栏
        try {
            StatusBarHelper.setTranslucentStatus(this);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three presenters are detached, so late callbacks do not reach a destroyed activity.
        if (null != replyListPresenter) {
            replyListPresenter.detachView();
        }
        if (null != publishPresenter) {
            publishPresenter.detachView();
        }
        if (null != replyActionPresenter) {
            replyActionPresenter.detachView();
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> list) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void setRefreshState(boolean succeed, boolean star) {
        if (null != replyActionPresenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            try {
                // replyChanged is set before the success check, so any like callback marks the
                // screen as changed.
                replyChanged = true;
                CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean item = replyAdapter.getItem(replyIndex);
                if (null != item && succeed) {
                    item.setIsPraise(star ? "N" : "Y");
                    // A null count throws when it is unboxed for the arithmetic. The exception is
                    // caught and logged, and the item is left unchanged.
                    Integer praiseCount = item.getPraiseCount();
                    if (star) {
                        item.setPraiseCount(praiseCount - 1);
                    } else {
                        item.setPraiseCount(praiseCount + 1);
                    }
                    replyAdapter.notifyDataSetChanged();
                }
            } catch (Exception exception) {
                Logger.log(exception.getMessage());
            }
        }

    }

    @Override
    public void setRankType(int rank) {

    }

    @Override
    public void showRankTypeText(String text) {
        if (null != replyActionPresenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, text);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_problem_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        // bindProblemHeader must run before the presenters are used, because it sets problemId for
        // the count and list requests.
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.all_reply));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        bindProblemHeader();
        replyListPresenter = new CourseProblemDetailPresenter(model, rxBus);
        replyListPresenter.attachView(this);
        // The reply count and the first page of replies are separate requests, and they come back
        // through showReplyCount and showReplyList.
        replyListPresenter.loadReplyCount(problemId);
        replyActionPresenter = new CourseProblemPresenter(model, rxBus);
        replyActionPresenter.attachView(this);
        initReplyList();
    }

    private void onProblemImageClick(CoureseProblemListBean.DataBean.RecordsBean data, BaseQuickAdapter adapter, View view, int pp) {
        startActivity(ViewPagerActivity.newIntent(this, pp, collectFileUrls(data.getFiles()), false));
    }

    private void onReplyChildClick(BaseQuickAdapter adapter, View view, int i) {
        if (ClickFilter.isValidClick()) {
            CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean item = replyAdapter.getItem(i);
            if (null != item) {
                // The position is stored before the switch, so the like, delete and add callbacks
                // all act on this reply.
                replyIndex = i;
                String id = item.getId();
                final String replyName = item.getReplyName();
                switch (view.getId()) {
                    case R.id.item_course_problem_reply_number:
                    // Tapping either the like count or the like icon sends a toggle. The current
                    // IsPraise value tells the presenter which way to switch it.
                    case R.id.item_course_problem_reply_like: {
                        PortalLoadingDialog.getInstance().showLoading(this);
                        String isPraise = item.getIsPraise();
                        replyActionPresenter.setCourseProblemZan(true, TextUtils.equals("Y", isPraise), id);
                    }
                    break;
                    case R.id.item_course_problem_reply_parent: {
                        // The target is the bottom of the tapped item, because the new reply is
                        // inserted right after it.
                        computeViewScrollY(view, true);
                        showReplyInput(id, replyName);
                    }
                    break;

                    case R.id.item_course_problem_reply_delect:
                        pendingReplyId = id;
                        showDeleteDialog();
                        break;
                }
            }
        }
    }

    /**
     * A load with false requests the next page with the current lecturer filter, and showReplyList
     * appends the records.
     */
    private void onLoadMoreReplies(com.scwang.smartrefresh.layout.a.j layout) {
        if (null != replyListPresenter) {
            replyListPresenter.loadReplyList(false, problemId, filterOnlyLecturer);
        }
    }

    private void showRankPopup() {
        if (rankPopup == null) {
            // The popup is built once and reused, and its selection is kept in sync by
            // refreshRankText.
            rankPopup = new FilterPopup(this, this::onRankSelected);
        }
        rankPopup.show(mCourseProblemDetailParent);
    }

    private void refreshRankText() {
        // Both the label and the popup's selected option follow rankIsLecturer, using 1 for
        // lecturer and 0 for all.
        mCourseProblemDetailReplyRankType.setText(getString(rankIsLecturer ? R.string.all_leacture : R.string.all_reply));
        if (rankPopup != null) {
            rankPopup.setSelectedType(rankIsLecturer ? 1 : 0);
        }
    }

    private void onRankSelected(int value) {
        // The list reloads only when the chosen option differs from the current one. For example,
        // with rankIsLecturer false, value 1 sets the filter and reloads, while value 0 does
        // nothing and leaves the popup open.
        if (rankIsLecturer == (value == 0)) {
            filterOnlyLecturer = value != 0;
            rankPopup.dismiss();
            refreshReplies();
        }
    }

    private void showDeleteDialog() {
        // The dialog and its buttons are created once, and pendingReplyId tells it which reply to
        // delete on each use.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this, false);
            deleteDialog.setMessage(getString(R.string.sure_to_delect_message));
            deleteDialog.setYesButton(getString(R.string.sure), this::confirmDeleteReply);
            deleteDialog.setNoButton(getString(R.string.cancel), this::cancelDeleteReply);
        }
        if (deleteDialog != null) {
            deleteDialog.show();
        }
    }

    private void confirmDeleteReply() {
        PortalLoadingDialog.getInstance().showLoading(this);
        // The result comes back through setEmptyVisible, which removes the item at replyIndex.
        replyActionPresenter.deleteCourseProblem(true, pendingReplyId);
        deleteDialog.dismiss();
    }

    private void cancelDeleteReply() {
        deleteDialog.dismiss();
    }

    private void showLoadingDialog(boolean showRefresh) {
        if (loadingDialog == null) {
            loadingDialog = new ConditionDialog(this, 1);
        }
        // false shows the dialog's submitted word, which is how it is called after a reply is
        // added.
        String text = showRefresh ? getString(R.string.please_wait_reply) : "";
        loadingDialog.showWithMessage(mCourseProblemDetailParent, text);
        // The dialog is closed after 1000 ms. The Timer is cancelled in its own task, so it fires
        // only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismissLoadingOnUi();
                timer.cancel();
            }
        }, 1000);
    }

    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    private void updateReplyEmptyState() {
        // Switches between the list and the empty view. It runs after every add, delete, load and
        // error.
        if (replies.size() > 0) {
            mCourseProblemDetailReplyEmpt.setVisibility(View.GONE);
            mCourseProblemDetailReplyList.setVisibility(View.VISIBLE);
        } else {
            mCourseProblemDetailReplyEmpt.setVisibility(View.VISIBLE);
            mCourseProblemDetailReplyList.setVisibility(View.GONE);
        }
    }

    private void refreshRankUi() {
        // showReplyList may run off the UI thread, so the label update is posted to it.
        runOnUiThread(() -> refreshRankText());
    }

    @Override
    public void finish() {
        // The change event is posted after super.finish() and only when replyChanged is set. It
        // goes out on every path that finishes the activity, including the back button.
        super.finish();
        if (replyChanged) {
            EventBus.getDefault().post(new EventCenter(23021501));
        }
    }

    @OnClick({2131297817, 2131296745, 2131297227, 2131296749, 2131296752, 2131296762, 2131296742, 2131296757})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back: {
                if (ClickFilter.isValidClick()) {
                    finish();
                }
            }
            break;
            case R.id.course_problem_detail_reply_rank_group: {
                if (ClickFilter.isValidClick()) {
                    showRankPopup();
                }
            }
            break;
            case R.id.course_problem_detail_bottom_input: {
                if (ClickFilter.isValidClick()) {
                    // -1 makes onAddReplySucceed insert the new reply at the head of the list. The
                    // scroll target is the top of the reply list, because the new reply appears
                    // there.
                    replyIndex = -1;
                    showReplyInput("", problemName);
                    computeViewScrollY(mCourseProblemDetailReplyList, false);
                }
            }
            break;
        }
    }

    @Override
    public void showMoreMessage(String message) {
        if (null != replyActionPresenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    @Override
    public void onAddReplyFailed(String error) {
        if (null != publishPresenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, error);
        }
    }

    public void scrollToReply(int y) {
        // The scroll view's screen Y is measured only once, while scrollOffsetBase is still 0.
        // Screen coordinates become view offsets by subtracting it. For example, a target of 1020
        // with a base of 200 scrolls by 820.
        if (scrollOffsetBase == 0) {
            int[] basePos = new int[2];
            mCourseProblemDetailNestScroll.getLocationOnScreen(basePos);
            scrollOffsetBase = basePos[1];
        }
        int targetY = y - scrollOffsetBase;
        // The same offset is given to fling and then to smoothScrollBy.
        mCourseProblemDetailNestScroll.fling(targetY);
        mCourseProblemDetailNestScroll.smoothScrollBy(0, targetY);
    }

    public void showReplyInput(String replyId, String replyName) {
        if (imagePickPopup == null) {
            imagePickPopup = new ImagePickPopup(this, new ImagePickPopup.ImagePickCallback() {
                // The popup's submit, image remove or preview, and add-image actions all call back
                // into this activity, which owns the selected images.
                @Override
                public void onSubmit(String content) {
                    submitReply(content);
                }

                @Override
                public void onImageAction(boolean remove, int pp) {
                    if (remove) {
                        // An out-of-range index from the popup is ignored.
                        if (selectedMedia.size() > pp && pp >= 0) {
                            selectedMedia.remove(pp);
                            refreshImageList();
                        }
                    } else {
                        f0 se = g0.a(CoureProblemDetailActivity.this).i(R.style.picture_default_style);
                        se.f(false);
                        se.c(GlideImageLoader2.getInstance());
                        se.j(pp, selectedMedia);
                    }

                }

                @Override
                public void onAddImages() {
                    checkPermissionThenPickImage();
                }
            });
        }
        // Tapping again while the popup is showing closes it instead of reopening it.
        if (imagePickPopup.isShowing()) {
            imagePickPopup.dismiss();
        } else {
            // Images picked for one target are dropped when the user switches to another reply or
            // to the question. Reopening for the same target keeps them.
            if (!TextUtils.equals(replyTargetId, replyId)) {
                selectedMedia.clear();
                replyTargetId = replyId;
            }
            imagePickPopup.show(problemId, replyId, replyName, mCourseProblemDetailParent);
        }
    }
}
