/*
 * Lets the user pick up to eight course categories from a two-level directory and save them.
 * initViews shows a loading dialog and asks the presenter for the directory. showCourseDirectories
 * turns the directory into courseGroups and then requests the user's current selection, which
 * showSelectDirectories marks on the matching items. Taps go through onItemClick, which keeps
 * selectedCount in step with the items' selected flags, and either save button sends the selected
 * ids to the presenter. A successful save returns the ids to the caller as a comma-joined string
 * and closes the screen.
 */
package com.galrenex.system.training.ui.editCourseType;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 编辑课程类型
 */

public class EditCourseTypeActivity extends BaseActivity implements EditCourseTypeView {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.edit_course_type_list)
    RecyclerView mEditCourseTypeList;
    @BindView(R.id.edit_course_type_number)
    TextView mEditCourseTypeNumber;
    @BindView(R.id.edit_course_type_sure)
    TextView mEditCourseTypeSure;
    @BindView(R.id.edit_course_type_commit)
    TextView mEditCourseTypeCommit;
    @BindView(R.id.edit_course_type_tips)
    TextView mEditCourseTypeTips;
    private EditCourseTypeAdapter adapter;
    private EditCourseTypePresenter presenter;
    /**
     * Passed to the adapter in initAdapter and filled later by addGroups; the group and child
     * indices from adapter taps index straight into this list.
     */
    private List<EditCourseTypeAdapter.CourseGroup> courseGroups = new ArrayList<>();
    /**
     * Running count of selected items. onItemClick and showSelectDirectories change it alongside
     * each item's selected flag, and it drives the number label, the commit button and the tips.
     */
    private int selectedCount = 0;
    /**
     * Upper limit on selections, enforced by onItemClick.
     */
    private int maxSelectable = 8;
    /**
     * Rebuilt by saveSelection just before each save and read by onSaveSuccess, so the returned
     * result holds the ids of the attempt that succeeded.
     */
    private StringBuffer selectedIds = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_course_type;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Passes the negated flag to setLocked on every unselected item in all groups and leaves
     * selected items as they are; onItemClick calls it only when selectedCount crosses the
     * maxSelectable boundary.
     */
    private void updateItemsEnabled(boolean enabled) {
        for (int i = 0; i < courseGroups.size(); i++) {
            List<EditCourseTypeAdapter.CourseGroup.CourseItem> children = courseGroups.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                EditCourseTypeAdapter.CourseGroup.CourseItem item = children.get(j);
                if (!item.isSelected()) {
                    item.setLocked(!enabled);
                }
            }
        }
    }

    /**
     * Sends a request only when at least one item is selected; with none selected it passes the
     * save_limit_course string to b_2.d and makes no request.
     */
    private void saveSelection() {
        if (selectedCount > 0) {
            List<String> ids = new ArrayList<>();
            // Cleared first so that a retried save does not append to the ids of an earlier
            // attempt.
            selectedIds.setLength(0);
            for (int i = 0; i < courseGroups.size(); i++) {
                List<EditCourseTypeAdapter.CourseGroup.CourseItem> children = courseGroups.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    EditCourseTypeAdapter.CourseGroup.CourseItem item = children.get(j);
                    if (item.isSelected()) {
                        String id = item.getId();
                        ids.add(id);
                        // A comma goes only between ids, so selecting ids 12 and 34 gives 12,34.
                        if (selectedIds.length() > 0) {
                            selectedIds.append(",");
                        }
                        selectedIds.append(id);
                    }

                }
            }
            // The dialog stays up until onSaveSuccess or onSaveFailed dismisses it.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            presenter.saveCourseTypes(ids);
        } else {
            b_2.d(this, getString(R.string.save_limit_course));
        }
    }

    /**
     * Turns each top-level directory entry into a CourseGroup named after it, with one unselected
     * CourseItem per second-level child carrying that child's id and name. Existing groups are
     * kept, so a second call appends the directory again.
     */
    private void addGroups(List<CourseDirectoryBean.DataBean> dataBeen) {

        for (int j = 0; j < dataBeen.size(); j++) {
            EditCourseTypeAdapter.CourseGroup courseGroup = new EditCourseTypeAdapter.CourseGroup();
            CourseDirectoryBean.DataBean dataBean = dataBeen.get(j);
            courseGroup.setName(dataBean.getName());
            List<CourseDirectoryBean.DataBean.ChildrenBeanX> childrenBeanXES = dataBean.getChildren();//二级标题
            List<EditCourseTypeAdapter.CourseGroup.CourseItem> courseItems = new ArrayList<>();
            for (int k = 0; k < childrenBeanXES.size(); k++) {
                CourseDirectoryBean.DataBean.ChildrenBeanX childrenBeanX = childrenBeanXES.get(k);
                EditCourseTypeAdapter.CourseGroup.CourseItem courseItem = new EditCourseTypeAdapter.CourseGroup.CourseItem(childrenBeanX.getId(), childrenBeanX.getName());
                courseItems.add(courseItem);
            }
            courseGroup.setChildren(courseItems);
            courseGroups.add(courseGroup);
            // Redraws the list after each group is appended.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Routes tag taps from the adapter to onItemClick and attaches the adapter to the list with a
     * vertical linear layout.
     */
    private void initAdapter() {
        adapter = new EditCourseTypeAdapter(this);
        adapter.setOnChildClickListener((view, groupPosition, childPosition) -> {
            onItemClick(view, groupPosition, childPosition);
        });
        adapter.setNewData(courseGroups);
        mEditCourseTypeList.setLayoutManager(new LinearLayoutManager(this));
        mEditCourseTypeList.setAdapter(adapter);
    }

    /**
     * Toggles the tapped item. Deselecting always succeeds, but selecting succeeds only while the
     * count is below maxSelectable; at the limit, categories_max goes to b_2.d and nothing
     * changes. With the limit of 8, both going from 7 to 8 and going from 8 to 7 also call
     * updateItemsEnabled. The list, the number label and the commit text are refreshed on every
     * tap.
     */
    private void onItemClick(View view, int groupPosition, int childPosition) {
        EditCourseTypeAdapter.CourseGroup.CourseItem courseItem = courseGroups.get(groupPosition).getChildren().get(childPosition);
        if (courseItem.isSelected()) {
            selectedCount--;
            courseItem.setSelected(false);
            if (selectedCount == maxSelectable - 1) {
                updateItemsEnabled(false);
            }
        } else {
            if (selectedCount < maxSelectable) {
                selectedCount++;
                courseItem.setSelected(true);
                if (selectedCount == maxSelectable) {
                    updateItemsEnabled(true);
                }
            } else {
                b_2.d(EditCourseTypeActivity.this, getString(R.string.categories_max));
            }
        }
        Logger.log("selectCount==" + selectedCount);
        adapter.notifyDataSetChanged();
        mEditCourseTypeNumber.setText(String.valueOf(selectedCount));
        updateSelectedCount(selectedCount);
    }

    /**
     * Builds the commit label by placing the count between the selected_star and selected_end
     * strings, and enables commit only for counts 1 through 8. At 8 or more the tips show
     * most_eight in red; otherwise they show least_one in grey. A count of 0 therefore gives a
     * disabled button with the grey hint.
     */
    private void updateSelectedCount(int selectCount) {
        String text = getString(R.string.selected_star) + selectCount + getString(R.string.selected_end);
        mEditCourseTypeCommit.setText(text);
        if (selectCount > 0 && selectCount < 9) {
            mEditCourseTypeCommit.setEnabled(true);
        } else {
            mEditCourseTypeCommit.setEnabled(false);
        }
        if (selectCount >= 8) {
            mEditCourseTypeTips.setText(R.string.most_eight);
            mEditCourseTypeTips.setTextColor(Color.parseColor("#FE4344"));
        } else {
            mEditCourseTypeTips.setText(R.string.least_one);
            mEditCourseTypeTips.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * The selection is requested only after the directory has become groups, because
     * showSelectDirectories can only mark items that already exist.
     */
    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> dataBeans) {
        if (presenter != null) {
            addGroups(dataBeans);
            presenter.loadSelectDirectory();
        }

    }

    @Override
    public void onDataLoadFailed() {

    }

    /**
     * Closes the loading dialog opened in initViews. It marks every item whose id equals any
     * returned id, compared with TextUtils.equals, and adds one to selectedCount per marked item.
     * The break stops a duplicated returned id from counting the same item twice. Returned ids
     * that match no item are ignored.
     */
    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> dataBeans) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            for (int j = 0; j < courseGroups.size(); j++) {
                List<EditCourseTypeAdapter.CourseGroup.CourseItem> children = courseGroups.get(j).getChildren();
                for (int k = 0; k < children.size(); k++) {
                    EditCourseTypeAdapter.CourseGroup.CourseItem courseItem = children.get(k);
                    for (int i = 0; i < dataBeans.size(); i++) {
                        SelectDirectoryListBean.DataBean dataBean = dataBeans.get(i);
                        String dataId = dataBean.getId();
                        String myId = courseItem.getId();
                        if (TextUtils.equals(myId, dataId)) {
                            courseItem.setSelected(true);
                            selectedCount++;
                            break;
                        }
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mEditCourseTypeNumber.setText(String.valueOf(selectedCount));
            updateSelectedCount(selectedCount);
        }
    }

    /**
     * Detaching lets the presenter cancel a pending save, so its result does not reach this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Closes the dialog opened by saveSelection and passes the failure message to b_2.d.
     */
    @Override
    public void onSaveFailed(String message) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    /**
     * The sure and commit views both run saveSelection; cancel closes the screen without setting a
     * result.
     */
    @OnClick({R.id.edit_course_type_sure, R.id.edit_course_type_commit, R.id.edit_course_type_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_course_type_sure:
            case R.id.edit_course_type_commit:
                saveSelection();
                break;
            case R.id.edit_course_type_cancel:
                finish();
                break;
        }
    }

    /**
     * Hands the comma-joined ids back to the caller under the key ids with result code 11, then
     * closes.
     */
    @Override
    public void onSaveSuccess() {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, getString(R.string.save_successfully));
            Intent intent = new Intent();
            intent.putExtra("ids", selectedIds.toString());
            setResult(11, intent);
            finish();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateType) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveType) {

    }

    /**
     * After a directory load error the list stays without groups and the message is only logged.
     */
    @Override
    public void showDirectoryError(String message) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(message);
        }
    }

    /**
     * If the current selection cannot be loaded, the directory stays on screen with no items
     * selected.
     */
    @Override
    public void showSelectDirectoryError(String message) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    /**
     * The adapter is attached before any data is requested, so addGroups and showSelectDirectories
     * find it in place. The loading dialog opened here is dismissed in showSelectDirectories or in
     * one of the two directory error callbacks.
     */
    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        initAdapter();
        presenter = new EditCourseTypePresenter(model, rxBus);
        presenter.attachView(this);
        PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
        presenter.loadCourseDirectory();
    }
}
