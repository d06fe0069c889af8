/*
 * Lets the user compose a feedback entry: pick one type from tags loaded through
 * CreateFeedBackPresenter, enter a title and a description, attach pictures from a picture picker,
 * attach sources that come back by event after SearchActivity is opened, and then submit.
 * initViews wires the inputs and requests the types, and the presenter answers through the
 * FeedBackCreatView callbacks below. On commit, pictures with usable paths are uploaded first, and
 * onUploadSuccess then sends the feedback with the returned list. Without such pictures,
 * addFeedBack is called directly. isCommitFilter is shared by the commit button and the picture
 * grid: it turns false when a submit starts, and only the two failure callbacks set it back to
 * true.
 */
package com.galrenex.system.training.ui.feedback.creat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.bean.FeedBackTypeListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.image.GlideImageLoader2;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.cache.WeakObjectCache;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.f0;
import com.luck.picture.lib.g0;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.ConditionDialog;
import com.galrenex.system.training.ui.feedback.detail.FeedBackDetailSourceAdapter;
import com.galrenex.system.training.ui.search.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FeedBackCreatActivity extends BaseActivity implements FeedBackCreatView {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.feedback_creat_question_types)
    TagFlowLayout mFeedbackCreatQuestionTypes;
    @BindView(R.id.feedback_creat_question_title)
    ClearEditText mFeedbackCreatQuestionTitle;
    @BindView(R.id.feedback_creat_question_desc)
    ClearEditText mFeedbackCreatQuestionDesc;
    @BindView(R.id.feedback_creat_question_number)
    TextView mFeedbackCreatQuestionNumber;
    @BindView(R.id.feedback_creat_question_imgs)
    RecyclerView mFeedbackCreatQuestionImgs;
    @BindView(R.id.feedback_creat_commit)
    TextView mFeedbackCreatCommit;
    @BindView(R.id.feedback_creat_question_parent)
    LinearLayout mParent;
    @BindView(R.id.feedback_creat_question_source_add)
    ImageView mAddResource;
    @BindView(R.id.feedback_creat_question_source_list)
    RecyclerView mSourceList;

    private CreateFeedBackPresenter presenter;

    /**
     * Type tags shown in the flow layout. Each bean's selected flag drives its tag's selected
     * state, and after any tag click only the clicked position stays selected.
     */
    private final List<FeedBackTypeListBean.DataBean> typeList = new ArrayList<>();
    private com.zhy.view.flowlayout.a_2<FeedBackTypeListBean.DataBean> typeAdapter;
    /**
     * Id of the chosen type. It stays empty until a tag is clicked, which keeps the commit button
     * disabled until then.
     */
    private String selectId = "";
    /**
     * title and desc hold trimmed text from the watchers, so input made only of spaces counts as
     * empty for the commit rule.
     */
    private String title = "";
    private String desc = "";
    /**
     * Grid cells: one picture cell per entry of selectList, in the same order, followed by an add
     * cell when there are fewer than nine cells. Index i of a picture cell matches index i of
     * selectList, and the delete and preview handlers rely on that.
     */
    private final List<FeedBackCreatPickImgAdapter.PickImgItem> imgList = new ArrayList<>();
    private FeedBackCreatPickImgAdapter adapter;
    /**
     * Attached sources, appended by handleEvent and passed to every addFeedBack call. The add icon
     * is hidden once this list holds three entries.
     */
    private final List<FeedBackDetailBean.DataBean.FeedbackSourcesBean> sourceList = new ArrayList<>();
    private FeedBackDetailSourceAdapter sourceAdapter;

    /**
     * Holds the ConditionDialog shown after a successful submit so that the timer can dismiss it.
     * The spinner is PortalLoadingDialog, not this field.
     */
    private ConditionDialog loadingDialog;
    //点击过滤
    private boolean isCommitFilter = true;
    /**
     * Media returned by the picker, kept in the same order as the picture cells. It is also passed
     * back to the picker and preview calls.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.i_want_feedback));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        DateUtils.addInputFilter(mFeedbackCreatQuestionTitle);
        DateUtils.addInputFilter(mFeedbackCreatQuestionDesc);

        // On each keystroke the trimmed title is stored and the commit button is re-evaluated: it
        // is enabled only when a type, a title and a description are all non-empty. The
        // description watcher and the tag click apply the same rule, so all three places must
        // change together.
        mFeedbackCreatQuestionTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title = s.toString().trim();
                mFeedbackCreatCommit.setEnabled(!TextUtils.isEmpty(selectId) &&
                        !TextUtils.isEmpty(title) &&
                        !TextUtils.isEmpty(desc));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mFeedbackCreatQuestionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                desc = s.toString().trim();
                // The counter shows the trimmed length. For example, typing "  hello " shows
                // 5/200, because the leading and trailing spaces are not counted.
                mFeedbackCreatQuestionNumber.setText(desc.length() + "/200");
                mFeedbackCreatCommit.setEnabled(!TextUtils.isEmpty(selectId) &&
                        !TextUtils.isEmpty(title) &&
                        !TextUtils.isEmpty(desc));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The grid starts with a single add cell and no pictures.
        imgList.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
        adapter = new FeedBackCreatPickImgAdapter();
        adapter.setNewData(imgList);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Taps are ignored when they come in rapid repeats, and while a submit holds
            // isCommitFilter false, so the picture set cannot change during an upload.
            if (!ClickFilter.isValidClick() || !isCommitFilter) {
                return; //防止重复点击
            }
            if (view.getId() == R.id.item_feedback_delect) {
                //删除
                if (imgList.size() > position) {
                    // The same index is removed from both lists to keep the picture cells and
                    // selectList aligned.
                    imgList.remove(position);
                    selectList.remove(position);
                    // If the last remaining cell is a picture, an add cell is appended. For
                    // example, with nine pictures and no add cell, deleting one leaves eight
                    // pictures with a picture last, so an add cell is added. When an add cell is
                    // already last, nothing is added.
                    int size = imgList.size() - 1;
                    if (imgList.size() > size && size >= 0 && !imgList.get(size).isAddButton()) {
                        imgList.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (imgList.size() > position) {
                    FeedBackCreatPickImgAdapter.PickImgItem item = imgList.get(position);
                    if (item.isAddButton()) {
                        //添加
                        PermissionHelper.requestCameraPermissions(this, false, open -> {
                            if (open) {
                                f0 selectionModel = g0.a(this)
                                        .f(com.luck.picture.lib.config.a_2.w());
                                selectionModel.c(GlideImageLoader2.getInstance());
                                selectionModel.g(true);
                                selectionModel.h(9);
                                selectionModel.k(selectList);
                                selectionModel.e(true);
                                selectionModel.f(false);
                                selectionModel.l(AppPreferences.getInstance().getSaveLanguage() == 1 ? 2 : 0);
                                selectionModel.d(true);
                                selectionModel.a(60);
                                selectionModel.i(100);
                                selectionModel.forResult(new com.luck.picture.lib.q0.m<LocalMedia>() {
                                    @Override
                                    public void a(List<LocalMedia> list) {
                                        // The picker result replaces the whole selection instead
                                        // of adding to it, so imgList is rebuilt from scratch.
                                        // Three picks give three deletable picture cells plus an
                                        // add cell, and nine picks give nine cells with no add
                                        // cell.
                                        selectList.clear();
                                        selectList.addAll(list);
                                        imgList.clear();
                                        for (int i = 0; i < selectList.size(); i++) {
                                            imgList.add(new FeedBackCreatPickImgAdapter.PickImgItem(false, true, selectList.get(i)));
                                        }
                                        if (imgList.size() < 9) {
                                            imgList.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
                                        }
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        });
                    } else {
                        // Tapping a picture cell opens the preview for that position over
                        // selectList, which is why the two lists must stay index-aligned.
                        f0 selectionModel =
                                g0.a(this)
                                        .i(R.style.picture_default_style);
                        selectionModel.f(false);
                        selectionModel.c(GlideImageLoader2.getInstance());
                        selectionModel.j(position, selectList);
                    }
                }
            }
        });
        // The grid shows four cells per row.
        mFeedbackCreatQuestionImgs.setLayoutManager(new GridLayoutManager(this, 4));
        mFeedbackCreatQuestionImgs.setAdapter(adapter);

        // model and rxBus are inherited fields. The spinner shown next is dismissed by
        // onTypesLoaded or by onRequestFailed.
        presenter = new CreateFeedBackPresenter(model, rxBus);
        presenter.attachView(this);
        PortalLoadingDialog.getInstance().showLoading(this);
        presenter.loadFeedBackTypes();
    }

    @OnClick({R.id.native_title_bar_back, R.id.feedback_creat_commit, R.id.feedback_creat_question_source_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                if (ClickFilter.isValidClick()) {
                    finish();
                }
                break;
            case R.id.feedback_creat_commit:
                // A commit is ignored while an earlier one is still running, that is, while
                // isCommitFilter is false.
                if (ClickFilter.isValidClick() && isCommitFilter) {
                    // With pictures picked, each media's path comes from the same three-way choice
                    // the grid adapter makes for display. Null media and empty paths are skipped.
                    if (selectList.size() > 0) {
                        List<String> files = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            if (media != null) {
                                String path;
                                if (media.w() && !media.v()) {
                                    path = media.i();
                                } else if (media.v() || (media.w() && media.v())) {
                                    path = media.c();
                                } else {
                                    path = media.p();
                                }
                                if (!TextUtils.isEmpty(path))
                                    files.add(path);
                            }
                        }
                        // If at least one path is left, the upload runs first and onUploadSuccess
                        // completes the submit. Otherwise the feedback is sent with an empty
                        // picture array, just as when nothing was picked.
                        if (files.size() > 0 && presenter != null) {
                            PortalLoadingDialog.getInstance().showLoading(this);
                            // Set to false before the request so that further commits and grid
                            // taps are ignored. Only onCommitFailed and onUploadError set it back.
                            isCommitFilter = false;
                            presenter.uploadFiles(false, files, true);
                        } else {
                            if (presenter != null && presenter.isViewAttached()) {
                                PortalLoadingDialog.getInstance().showLoading(this);
                                isCommitFilter = false;
                                presenter.addFeedBack(title, selectId, desc, new JSONArray(), sourceList);
                            }
                        }
                    } else {
                        if (presenter != null && presenter.isViewAttached()) {
                            PortalLoadingDialog.getInstance().showLoading(this);
                            isCommitFilter = false;
                            presenter.addFeedBack(title, selectId, desc, new JSONArray(), sourceList);
                        }
                    }
                }
                break;
            case R.id.feedback_creat_question_source_add:
                if (ClickFilter.isValidClick()) {
                    // The current sources are stored in WeakObjectCache under feedbackSources
                    // before the search screen opens. A newly chosen source arrives later through
                    // handleEvent.
                    WeakObjectCache.getInstance().append("feedbackSources", sourceList);
                    SearchActivity.startSearch(this, true);
                }
                break;
        }
    }

    /**
     * Builds a new tag adapter over typeList each time types load. Clicking an unselected tag
     * stores its id, marks only that position as selected, refreshes the tags and re-evaluates the
     * commit button. Clicking the tag that is already selected does nothing, so a type can be
     * changed but never cleared.
     */
    private void setTypeFlowLayout() {
        typeAdapter = new com.zhy.view.flowlayout.a_2<FeedBackTypeListBean.DataBean>(typeList) {

            @Override
            public View d(FlowLayout parent, int position, FeedBackTypeListBean.DataBean s) {
                LinearLayout topView =
                        (LinearLayout) View.inflate(context, R.layout.item_feedback_type_flow, null);
                TextView textView = topView.findViewById(R.id.item_feedback_type_flow_name);
                textView.setText(s.getName());
                textView.setSelected(s.isSelected());
                textView.setOnClickListener(v -> {
                    if (!s.isSelected()) {
                        selectId = s.getId();
                        for (int i = 0; i < typeList.size(); i++) {
                            typeList.get(i).setSelected(i == position);
                        }
                        typeAdapter.e();
                        mFeedbackCreatCommit.setEnabled(!TextUtils.isEmpty(selectId) &&
                                !TextUtils.isEmpty(title) &&
                                !TextUtils.isEmpty(desc));
                    }
                });
                return topView;
            }

        };
        mFeedbackCreatQuestionTypes.setAdapter(typeAdapter);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {
    }

    @Override
    public void onRequestFailed(String msg) {
        // These callbacks do nothing when presenter is null. Otherwise the spinner is closed and
        // the message is shown in a dialog.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this, msg);
        }
    }

    @Override
    public void onDataLoadFailed() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTypesLoaded(List<FeedBackTypeListBean.DataBean> list) {
        // A null or empty list still closes the spinner but leaves the tag area as it was. With no
        // tags, selectId stays empty and commit stays disabled.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (list != null && list.size() > 0) {
                typeList.clear();
                typeList.addAll(list);
                setTypeFlowLayout();
            }
        }
    }

    @Override
    public void onCommitFailed(String s) {
        if (presenter != null) {
            // isCommitFilter is set back to true so that the user can edit the pictures and retry.
            isCommitFilter = true;
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this, s);
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // Event code 22121001 is posted on the default EventBus before the confirmation is
            // shown. isCommitFilter stays false, so this screen cannot submit a second time.
            EventBus.getDefault().post(new EventCenter(22121001));
            runOnUiThread(this::showSubmitSuccessDialog);
        }
    }

    private void showSubmitSuccessDialog() {
        loadingDialog = new ConditionDialog(this, 1);
        loadingDialog.showAt(mParent);
        // close the dialog again after three seconds
        final Timer timer = new Timer();
        // The TimerTask runs on the Timer's own thread, which is why the dismissal is passed to
        // the UI thread. cancel then ends that thread after its single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismissLoadingDialogOnUi();
                timer.cancel();
            }
        }, 3000);
    }

    @Override
    public void onUploadSuccess(List<String> files) {
        if (presenter != null) {
            // The strings returned by the upload become the picture array of the feedback. The
            // spinner stays up until onSubmitSuccess or onCommitFailed.
            JSONArray picArray = new JSONArray();
            picArray.addAll(files);
            presenter.addFeedBack(title, selectId, desc, picArray, sourceList);
        }
    }

    @Override
    public void onUploadJsonSuccess(String result) {
    }

    @Override
    public void onUploadError(String msg) {
        if (presenter != null) {
            // As in onCommitFailed, commits and grid taps are unlocked again so that the user can
            // retry.
            isCommitFilter = true;
            PortalLoadingDialog.getInstance().dismissDialog();
            runOnUiThread(() -> showMessageDialog(msg));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_creat;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the view that initViews attached to the presenter.
            presenter.detachView();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissLoadingDialogOnUi() {
        runOnUiThread(this::dismissLoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure in setStatusBarDarkMode is logged and does not stop the screen from opening.
        try {
            StatusBarUtils.setStatusBarDarkMode(this, true);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    private void showMessageDialog(String msg) {
        com.maning.mndialoglibrary.b_2.d(this, msg);
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        // Only event code 23021101 is handled here. Its data map must hold a FeedbackSourcesBean
        // under the key feedbackSource, and the bean is marked as created before it is appended.
        if (event.getEventCode() == 23021101) {
            FeedBackDetailBean.DataBean.FeedbackSourcesBean bean =
                    (FeedBackDetailBean.DataBean.FeedbackSourcesBean) event.getData().get("feedbackSource");
            bean.setCreat(true);
            sourceList.add(bean);
            // The source adapter is built on the first source and is backed by sourceList itself,
            // so later events only need a refresh.
            if (sourceAdapter == null) {
                sourceAdapter = new FeedBackDetailSourceAdapter();
                sourceAdapter.setNewData(sourceList);
                sourceAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                    if (ClickFilter.isValidClick()) {
                        // Deleting a row removes it and shows the add icon again once fewer than
                        // three sources remain.
                        if (view1.getId() == R.id.item_feedback_source_delect) {
                            if (sourceList.size() > position && position >= 0) {
                                sourceList.remove(position);
                                sourceAdapter.notifyDataSetChanged();
                                if (sourceList.size() < 3) {
                                    mAddResource.setVisibility(View.VISIBLE);
                                } else {
                                    mAddResource.setVisibility(View.GONE);
                                }
                            }
                        }
                        FeedBackDetailBean.DataBean.FeedbackSourcesBean item =
                                sourceAdapter.getItem(position);
                    }
                });
                mSourceList.setLayoutManager(new LinearLayoutManager(this));
                mSourceList.setAdapter(sourceAdapter);
            } else {
                sourceAdapter.notifyDataSetChanged();
            }
            // The add icon is shown while fewer than three sources are attached. For example,
            // adding the third source hides it.
            if (sourceList.size() < 3) {
                mAddResource.setVisibility(View.VISIBLE);
            } else {
                mAddResource.setVisibility(View.GONE);
            }
        }
    }
}
