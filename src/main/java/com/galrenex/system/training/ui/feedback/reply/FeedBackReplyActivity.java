/*
 * Lets the user write a reply with images, either as a new reply or as an edit of an existing one,
 * and submits it through FeedBackReplyPresenter. Callers use startReply or startReplyWithParams,
 * which pass the edit flag, id, text and comma-separated file codes and urls as extras. initViews
 * reads those extras, prefills the editor, and then builds the image grid. Files that are already
 * uploaded sit at the front of selectedMedia, paired by index with fileCodes and fileUrls, so
 * submitReply uploads only the entries after them. The upload callback then merges the returned
 * codes before the reply is saved, and on success the activity returns RESULT_OK and finishes.
 */
package com.galrenex.system.training.ui.feedback.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.image.GlideImageLoader2;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarHelper;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.f0;
import com.luck.picture.lib.g0;
import com.luck.picture.lib.q0.m;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatPickImgAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈回复页面
 */

public class FeedBackReplyActivity extends BaseActivity implements FeedBackReplyView {
    /**
     * Bound by FeedBackReplyActivity_ViewBinding, which also sets the click listeners on the back
     * and commit views.
     */
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.feedback_reply_edit)
    ClearEditText mFeedbackReplyEdit;
    @BindView(R.id.feedback_reply_number)
    TextView mFeedbackReplyNumber;
    @BindView(R.id.feedback_repl_imgs)
    RecyclerView mFeedbackReplyImgs;
    @BindView(R.id.feedback_reply_commit)
    TextView mFeedbackReplyCommit;
    private FeedBackCreatPickImgAdapter imgAdapter;
    private FeedBackReplyPresenter presenter;
    /**
     * Invariant: the first fileCodes.size() entries are the already-uploaded files, in the same
     * order as fileCodes and fileUrls; the later entries are new picks that submitReply uploads.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();//已选图片

    private boolean isEdit = false;//是否编辑回复
    private String replayId;//回复id
    /**
     * Holds the trimmed editor text once the watcher runs; submitReply sends it, and
     * updateCommitButton enables commit only when it is non-empty.
     */
    private String desc;//回复内容
    /**
     * fileCodes and fileUrls are parallel lists paired by index. They stay null unless the screen
     * opened in edit mode with both extras non-empty, and they shrink when existing images are
     * removed.
     */
    private List<String> fileCodes;//已标记的文件列表
    private List<String> fileUrls;//已标记的文件url路径

    /**
     * One tile per selectedMedia entry in the same order, plus a trailing add tile while there are
     * fewer than nine; handleImageAction relies on tile positions matching selectedMedia indexes.
     */
    private final List<FeedBackCreatPickImgAdapter.PickImgItem> imgItems = new ArrayList<>();//adapter数据

    /**
     * Opens a new reply; the presenter sends the id as fbId.
     */
    public static void startReply(Activity activity, String id) {
        startReplyWithParams(activity, false, id, null, null, null);
    }

    /**
     * Empty arguments are left out of the intent, so initViews reads them back as null. fileCodes
     * and filesUrls must list the same files in the same order to pair by index. Request code 1201
     * lets the caller receive the RESULT_OK set by onReplySuccess.
     */
    public static void startReplyWithParams(Activity activity, boolean isEdit, String id, String desc, String fileCodes, String filesUrls) {
        Intent replyIntent = new Intent(activity, FeedBackReplyActivity.class);
        replyIntent.putExtra("isEdit", isEdit);
        if (!TextUtils.isEmpty(id)) {
            replyIntent.putExtra("replayId", id);
        }
        if (!TextUtils.isEmpty(desc)) {
            replyIntent.putExtra("desc", desc);
        }
        if (!TextUtils.isEmpty(fileCodes)) {
            replyIntent.putExtra("filesCodes", fileCodes);
        }
        if (!TextUtils.isEmpty(filesUrls)) {
            replyIntent.putExtra("filesUrls", filesUrls);
        }
        activity.startActivityForResult(replyIntent, 1201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_reply;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure here is only logged, so the screen still opens.
        try {
            StatusBarHelper.setTranslucentStatus(this);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.reply));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        // Edit data is read before initEditor, so fileUrls is already parsed when initImageList
        // builds the grid.
        Intent intent = getIntent();
        if (intent != null) {
            isEdit = intent.getBooleanExtra("isEdit", false);
            replayId = intent.getStringExtra("replayId");
            if (isEdit) {
                desc = intent.getStringExtra("desc");
                String fileCodes = intent.getStringExtra("filesCodes");
                String fileUrls = intent.getStringExtra("filesUrls");
                // Leaves both lists null unless codes and urls are both given.
                parseFileLists(fileCodes, fileUrls);
                // The text watcher is not attached yet, so desc keeps the passed value and the
                // button state and counter are set here directly.
                if (!TextUtils.isEmpty(desc)) {
                    mFeedbackReplyEdit.setText(desc);
                    // For desc "  ok " the counter shows 2/200, because it counts the trimmed text
                    // just as the watcher does.
                    mFeedbackReplyNumber.setText(desc.trim().length() + "/200");
                    updateCommitButton();
                }
            }
        }
        // model and rxBus are inherited. The presenter must be attached before any submit, since
        // submitReplyRequest returns silently when it is not.
        presenter = new FeedBackReplyPresenter(model, rxBus);
        presenter.attachView(this);
        initEditor();
    }

    @Override
    public void onDataLoadFailed() {
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> list) {
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    /**
     * Both clicks are dropped unless ClickFilter.isValidClick allows them, on top of the
     * debouncing listener set by the view binding.
     */
    @OnClick({R.id.feedback_reply_commit, R.id.native_title_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_reply_commit:
                if (ClickFilter.isValidClick()) {
                    submitReply();
                }
                break;
            case R.id.native_title_bar_back:
                if (ClickFilter.isValidClick()) {
                    finish();
                }
                break;
        }
    }

    /**
     * 权限回调
     *
     * @param result 是否允许
     */
    private void onPermissionResult(boolean result) {
        // A denial does nothing, so the picker opens only after a grant.
        if (result) {
            openPictureSelector();
        }
    }

    /**
     * 选择图片回复点击事件
     */
    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilter.isValidClick()) {
            int id = view.getId();
            // The delete icon removes the tile; any other child view adds or previews it.
            boolean isDeleteIcon = id == R.id.item_feedback_delect;
            handleImageAction(position, isDeleteIcon);
        }
    }

    /**
     * 请求权限
     */
    private void requestStoragePermission() {
        PermissionHelper.requestCameraPermissions(this, false, this::onPermissionResult);
    }

    /**
     * 更新提交按钮状态
     */
    private void updateCommitButton() {
        // Whitespace-only text leaves desc empty after the watcher's trim, so the button stays
        // disabled.
        mFeedbackReplyCommit.setEnabled(!TextUtils.isEmpty(desc));
    }

    /**
     * 打开图片选择
     */
    private void openPictureSelector() {
        f0 picker = g0.a(this).f(com.luck.picture.lib.config.a_2.w());
        picker.c(GlideImageLoader2.getInstance());
        picker.g(true);
        picker.h(9);
        picker.k(selectedMedia);
        picker.e(true);
        picker.f(false);
        picker.l(AppPreferences.getInstance().getSaveLanguage() == 1 ? 2 : 0);
        picker.d(true);
        picker.a(60);
        picker.i(100);
        // The callback's a method receives the chosen list; onCancel leaves the current selection
        // untouched.
        picker.forResult(new m<LocalMedia>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void a(List<LocalMedia> result) {
                // The result replaces the whole selection, including placeholders built from
                // fileUrls, and the grid is rebuilt. Existing files still chosen keep their codes
                // and come first, in their old order, so that only the new picks are uploaded.
                selectedMedia.clear();
                if (fileUrls != null) {
                    // Walking from the end lets removeFileAt delete index i without shifting
                    // indexes still to visit, and add(0) keeps the old order. Example: fileUrls
                    // [u1,u2,u3] and a result holding u3, u1 and a new n. i=2 keeps u3, i=1 drops
                    // u2 with its code, and i=0 puts u1 first, giving [u1,u3]; the append loop
                    // then makes it [u1,u3,n].
                    for (int i = fileUrls.size() - 1; i >= 0; i--) {
                        LocalMedia kept = null;
                        for (LocalMedia media : result) {
                            if (TextUtils.equals(media.p(), fileUrls.get(i))) {
                                kept = media;
                            }
                        }
                        if (kept == null) {
                            removeFileAt(i);
                        } else {
                            selectedMedia.add(0, kept);
                        }
                    }
                }
                for (LocalMedia media : result) {
                    // Skips the existing entries already placed at the front, so they are not
                    // added twice.
                    if (!selectedMedia.contains(media)) {
                        selectedMedia.add(media);
                    }
                }
                refreshImageItems();
            }
        });
    }

    /**
     * 处理图片回复图片删除和添加点击事件
     *
     * @param position       图片添加或者删除的position
     * @param isDeleteAction true：删除 false：添加或预览
     */
    private void handleImageAction(int position, boolean isDeleteAction) {

        // Out-of-range positions are ignored.
        if (imgItems.size() > position) {
            FeedBackCreatPickImgAdapter.PickImgItem item = imgItems.get(position);
            if (isDeleteAction) {
                imgItems.remove(position);
                // One position indexes imgItems, selectedMedia and the existing-file lists,
                // because tiles mirror selectedMedia and existing files lead both lists. Removing
                // from only one list would make the next submit keep or upload the wrong files.
                selectedMedia.remove(position);
                removeFileAt(position);
                // After a delete there are fewer than nine images, so an add tile is appended
                // unless the last item already is one; nine images with no add tile become eight
                // plus an add tile.
                int addIndex = imgItems.size() - 1;
                if (imgItems.size() > addIndex && addIndex >= 0 && !imgItems.get(addIndex).isAddButton()) {
                    imgItems.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
                }
                imgAdapter.notifyDataSetChanged();
            } else {
                if (item.isAddButton()) {
                    requestStoragePermission();
                } else {
                    // Non-add tiles pass their position and selectedMedia to the picture library
                    // for preview.
                    f0 picker = g0.a(this).i(R.style.picture_default_style);
                    picker.f(false);
                    picker.c(GlideImageLoader2.getInstance());
                    picker.j(position, selectedMedia);
                }
            }
        }
    }

    /**
     * 移除已标记的文件
     */
    private void removeFileAt(int position) {
        // Absent lists or positions past the existing files are ignored, so deleting a new pick
        // removes no code.
        if (fileCodes == null || fileUrls == null || fileCodes.size() <= position || fileUrls.size() <= position) {
            return;
        }
        fileCodes.remove(position);
        fileUrls.remove(position);
    }

    /**
     * 将已标记的fileCodes合并到新上传的数据中
     *
     * @param uploadFiles 已上传的新文件
     * @return 非空json array
     */
    private JSONArray mergeFileCodes(List<String> uploadFiles) {
        // Existing codes come first, then the new ones, matching the order of selectedMedia:
        // existing [c1,c3] with uploaded [n1] gives [c1,c3,n1].
        JSONArray array = new JSONArray();
        if (fileCodes != null && fileCodes.size() > 0) {
            array.addAll(fileCodes);
        }
        array.addAll(uploadFiles);
        return array;
    }

    /**
     * 提交回复
     */
    private void submitReply() {
        // startIndex skips the leading existing files, which already have codes. If nothing lies
        // past them, the reply is sent with the existing codes only.
        if (selectedMedia.size() > 0) {
            List<String> pathList = new ArrayList<>();
            int startIndex = 0;
            if (fileCodes != null && fileCodes.size() > 0) {
                startIndex = fileCodes.size();
            }
            if (selectedMedia.size() <= startIndex) {
                submitReplyRequest();
                return;
            }
            for (int i = startIndex; i < selectedMedia.size(); i++) {
                LocalMedia media = selectedMedia.get(i);
                if (media != null) {
                    String path;
                    // The path comes from one of three LocalMedia getters depending on the w() and
                    // v() flags; entries without a path are skipped.
                    if (media.w() && !media.v()) {
                        path = media.i();
                    } else if (!media.v() && !(media.w() && media.v())) {
                        path = media.p();
                    } else {
                        path = media.c();
                    }
                    if (!TextUtils.isEmpty(path)) {
                        pathList.add(path);
                    }
                }
            }
            // The loading dialog shown here stays up through onUploadSuccess until the reply
            // succeeds or an error dismisses it. With nothing uploadable, the reply is sent
            // directly.
            if (pathList.size() > 0 && presenter != null) {
                PortalLoadingDialog.getInstance().showLoading(this);
                presenter.uploadFiles(false, pathList, true);
            } else {
                submitReplyRequest();
            }

        } else {
            submitReplyRequest();
        }
    }

    private void submitReplyRequest() {
        // Returns without feedback when the presenter is missing or detached. Otherwise it sends
        // only the existing codes, which is an empty array for a new reply without images.
        if (presenter == null || !presenter.isViewAttached()) {
            return;
        }
        PortalLoadingDialog.getInstance().showLoading(this);
        JSONArray array = new JSONArray();
        if (fileCodes != null && fileCodes.size() > 0) {
            array.addAll(fileCodes);
        }
        presenter.submitReply(isEdit, replayId, desc, array);
    }

    private void showDialogMessage(String msg) {
        com.maning.mndialoglibrary.b_2.d(this, msg);
    }

    @Override
    public void onReplySuccess() {
        // RESULT_OK reaches the caller that used request code 1201, and the event is posted on the
        // default EventBus before the screen closes.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            setResult(RESULT_OK);
            EventBus.getDefault().post(new EventCenter(22121001));
            finish();
        }
    }

    @Override
    public void onReplyError(String errorMsg) {
        // Dismisses loading and shows the message; the screen stays open so the user can try
        // again.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this, errorMsg);
        }
    }

    @Override
    public void onUploadSuccess(List<String> fileCodes) {
        if (presenter != null) {
            presenter.submitReply(isEdit, replayId, desc, mergeFileCodes(fileCodes));
        }
    }

    @Override
    public void onUploadError(String msg) {
        // Dismisses the dialog from submitReply and shows msg through runOnUiThread; no reply is
        // sent.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            runOnUiThread(() -> showDialogMessage(msg));
        }
    }

    @Override
    public void onUploadJsonSuccess(String json) {

    }

    /**
     * 解析已选的文件标识和url
     *
     * @param fileCodes 逗号分隔的文件标记
     * @param fileUrls  逗号分隔的文件url，与fileCodes顺序相同，一一对应
     */
    private void parseFileLists(String fileCodes, String fileUrls) {
        // Both strings must be non-empty, otherwise the lists stay null and no existing images are
        // shown. Example: "c1,c2" and "u1,u2" give fileCodes [c1,c2] and fileUrls [u1,u2], paired
        // by index.
        if (TextUtils.isEmpty(fileCodes) || TextUtils.isEmpty(fileUrls)) {
            return;
        }
        this.fileCodes = new ArrayList<>();
        this.fileUrls = new ArrayList<>();
        String[] codes = fileCodes.split(",");
        this.fileCodes.addAll(Arrays.asList(codes));
        String[] urls = fileUrls.split(",");
        this.fileUrls.addAll(Arrays.asList(urls));

    }

    /**
     * Makes a placeholder LocalMedia from each existing url, so selectedMedia and imgItems start
     * with the existing files in fileCodes order. It adds the add tile when there are fewer than
     * nine, on a four-column grid, and must run after parseFileLists.
     */
    private void initImageList() {
        if (fileUrls != null && fileUrls.size() > 0) {
            for (int i = 0; i < fileUrls.size(); i++) {
                String url = fileUrls.get(i);
                LocalMedia media = new LocalMedia();
                media.Y(url);
                selectedMedia.add(media);
                imgItems.add(new FeedBackCreatPickImgAdapter.PickImgItem(false, true, media));
            }
        }
        if (imgItems.size() < 9) {
            imgItems.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
        }
        imgAdapter = new FeedBackCreatPickImgAdapter();
        imgAdapter.setNewData(imgItems);
        imgAdapter.setOnItemChildClickListener(this::onImageChildClick);
        mFeedbackReplyImgs.setLayoutManager(new GridLayoutManager(this, 4));
        mFeedbackReplyImgs.setAdapter(imgAdapter);
    }

    private void initEditor() {
        DateUtils.addInputFilter(mFeedbackReplyEdit);
        // Keeps desc, the counter and the commit button in step with every edit; trimming means
        // leading and trailing spaces neither count nor enable commit.
        mFeedbackReplyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                desc = s.toString().trim();
                String wordCount = desc.length() + "/200";
                mFeedbackReplyNumber.setText(wordCount);
                updateCommitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The grid is built last, after initViews has parsed the edit-mode lists.
        initImageList();
    }

    /**
     * 刷新图片条目
     */
    private void refreshImageItems() {
        //清除所有已添加的图片条目
        imgItems.clear();
        //添加所有已选中的图片条目
        for (int i = 0; i < selectedMedia.size(); i++) {
            // Rebuilding from selectedMedia keeps tile positions equal to selectedMedia indexes,
            // which the delete in handleImageAction needs.
            imgItems.add(new FeedBackCreatPickImgAdapter.PickImgItem(false, true, selectedMedia.get(i)));
        }
        //如果已选择数量小于9添加添加按钮条目
        if (imgItems.size() < 9) {
            imgItems.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
        }
        //刷新adapter
        imgAdapter.notifyDataSetChanged();
    }

}
