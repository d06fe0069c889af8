/*
 * Renders a course directory tree as nested lists, with one shared row layout whose chapter,
 * section or lesson block is shown according to the node's type code. A chapter or section row
 * that has children builds a new CatalogAdapter inside its own RecyclerView on every bind. It
 * copies the study mode into that adapter and wires the child's click callbacks back into this
 * adapter. As a result, a lesson or node click deep in the tree climbs through each parent's
 * listener to the one set on the outermost adapter. Lesson rows show a number, a type icon and a
 * duration, plus either learning progress (study mode) or trial status (detail mode). In detail
 * mode, a lesson click under a chapter resets the trial flag across that chapter's subtree and
 * marks the clicked lesson before the click is reported.
 */
package com.galrenex.system.training.ui.course.fragment.catalog.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.view.circlebar.CircleProgressBar;
import com.galrenex.portal.prd.R;

import java.util.List;

/**
 * @description 通用的课程目录适配器
 */
public class CatalogAdapter extends BaseQuickAdapter<CourseDirectoryTreeBean.DataBean, CatalogAdapter.CatalogViewHolder> {

    /**
     * 当前是否为学习模式，学习模式和学习详情目录样式略有区别
     */
    private boolean studyMode = true;

    /**
     * The value is read when rows bind and is copied into each nested adapter as its parent row
     * binds, so a change shows only after those rows bind again. It also decides whether
     * onItemChildClick updates trial flags on a lesson click.
     */
    public void setStudyMode(boolean studyMode) {
        this.studyMode = studyMode;
    }

    /**
     * 目录节点点击事件
     */
    private OnNodeClickListener nodeListener;

    /**
     * 课时点击事件
     */
    private OnLessonClickListener lessonListener;

    /**
     * 所属的Activity，用于取资源文件里的文字、颜色及创建子列表
     */
    private final Activity activity;

    /**
     * All three row kinds use the item_catalog_common layout. The activity is kept for strings,
     * colors and the layout managers of the nested lists.
     */
    public CatalogAdapter(Activity activity) {
        super(R.layout.item_catalog_common);
        this.activity = activity;
    }

    /**
     * Binds one node by its type code: "0" chapter, "1" section, "2" lesson. An empty code or any
     * other value matches no case, so no view in the row is touched and it keeps what an earlier
     * bind set.
     */
    @Override
    protected void convert(CatalogViewHolder helper, CourseDirectoryTreeBean.DataBean item) {

        String typeCode = item.getTypeCode();

        if (!TextUtils.isEmpty(typeCode)) {

            switch (typeCode) {
                case "0": {

                    //显示章节
                    helper.chapterLayout.setVisibility(View.VISIBLE);
                    // Only one of the three blocks stays visible; hiding the other two clears what
                    // a recycled row showed before.
                    helper.sectionLayout.setVisibility(View.GONE);
                    helper.lessonLayout.setVisibility(View.GONE);

                    //是否展开，来设置箭头方向
                    helper.chapterArrow.setRotation(!item.isClose() ? 180 : 0);

                    //章节名
                    if (null != activity) {

                        // The title is the chapter_nos string, the sort value, the chapter string,
                        // a full-width colon and the name. For sort 3 and name Intro it reads:
                        // first string, "3", second string, "：Intro". With a null activity the
                        // title keeps its old text.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(activity.getString(R.string.chapter_nos));
                        stringBuilder.append(item.getSort());
                        stringBuilder.append(activity.getString(R.string.chapter));
                        stringBuilder.append("：");

                        stringBuilder.append(item.getName());
                        helper.chapterName.setText(stringBuilder.toString());
                    }

                    //子节点
                    List<CourseDirectoryTreeBean.DataBean> childList = item.getChildren();

                    //如果二级category有数据
                    if (childList != null && childList.size() > 0) {

                        //二级的数据适配器
                        CatalogAdapter adapter = new CatalogAdapter(activity);

                        //设置当前模式
                        adapter.setStudyMode(studyMode);

                        //设置数据
                        adapter.setNewData(childList);

                        //监听
                        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter, childList, adapter1, view, position));
                        // Together with the item-child handler above, which sends clicks on the
                        // chapter's direct children to this adapter's onItemChildClick, these
                        // method references forward deeper lesson and node callbacks.
                        // dispatchLessonPlay and notifyNodeClick read this adapter's listeners
                        // only when a click arrives, so listeners set after binding still receive
                        // nested clicks.
                        adapter.setOnLessonClickListener(this::dispatchLessonPlay);
                        adapter.setOnNodeClickListener(this::notifyNodeClick);

                        // Each bind installs a fresh layout manager and adapter, so nested rows
                        // are rebuilt from the node data every time this row binds. Whether the
                        // list is open comes from isClose alone.
                        helper.chapterList.setLayoutManager(new LinearLayoutManager(activity));
                        helper.chapterList.setAdapter(adapter);

                        //isClose为true时代表当前是关闭的状态，需要隐藏
                        helper.chapterList.setVisibility(!item.isClose() ? View.VISIBLE : View.GONE);

                        //该目录节点包含子节点，箭头显示
                        helper.chapterArrow.setVisibility(View.VISIBLE);

                    } else {

                        //二级名称列表隐藏
                        helper.chapterList.setVisibility(View.GONE);

                        //没有二级的话，箭头隐藏
                        helper.chapterArrow.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                // Section rows mirror chapter rows with their own views, with three differences.
                // Nested lesson clicks go to onLessonChildClick. Node clicks from the nested
                // adapter are not forwarded. A section without children hides its arrow with GONE,
                // so it takes no space, while a chapter arrow becomes INVISIBLE and keeps its
                // space.
                case "1": {

                    //显示节
                    helper.chapterLayout.setVisibility(View.GONE);
                    helper.sectionLayout.setVisibility(View.VISIBLE);
                    helper.lessonLayout.setVisibility(View.GONE);

                    //是否展开，来设置箭头方向
                    helper.sectionArrow.setRotation(!item.isClose() ? 180 : 0);

                    if (null != activity) {

                        // The title has the same shape as the chapter title, built from the
                        // section_nos and section strings around the sort value.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(activity.getString(R.string.section_nos));
                        stringBuilder.append(item.getSort());
                        stringBuilder.append(activity.getString(R.string.section));
                        stringBuilder.append("：");

                        stringBuilder.append(item.getName());
                        helper.sectionName.setText(stringBuilder.toString());
                    }

                    //子节点
                    List<CourseDirectoryTreeBean.DataBean> childList = item.getChildren();

                    //如果二级category有数据
                    if (childList != null && childList.size() > 0) {

                        //二级的数据适配器
                        CatalogAdapter adapter = new CatalogAdapter(activity);

                        //设置当前模式
                        adapter.setStudyMode(studyMode);

                        //设置数据
                        adapter.setNewData(childList);

                        //监听
                        adapter.setOnItemChildClickListener((adapter1, view, position) -> onLessonChildClick(adapter, adapter1, view, position));
                        // When this section row sits in a chapter's nested adapter, this adapter's
                        // lessonListener is that chapter adapter's dispatchLessonPlay. A lesson
                        // click under the section therefore keeps climbing to the outermost
                        // listener.
                        adapter.setOnLessonClickListener(this::dispatchNestedLessonPlay);

                        // As in the chapter branch, the nested list is rebuilt on every bind and
                        // shown only while isClose is false.
                        helper.sectionList.setLayoutManager(new LinearLayoutManager(activity));
                        helper.sectionList.setAdapter(adapter);

                        //isClose为true时代表当前是关闭的状态，需要隐藏
                        helper.sectionList.setVisibility(!item.isClose() ? View.VISIBLE : View.GONE);

                        //该目录节点包含子节点，箭头显示
                        helper.sectionArrow.setVisibility(View.VISIBLE);

                    } else {

                        //二级名称列表隐藏
                        helper.sectionList.setVisibility(View.GONE);

                        //没有二级的话，箭头隐藏
                        helper.sectionArrow.setVisibility(View.GONE);
                    }

                    break;
                }
                case "2": {

                    //显示课时
                    helper.chapterLayout.setVisibility(View.GONE);
                    helper.sectionLayout.setVisibility(View.GONE);
                    helper.lessonLayout.setVisibility(View.VISIBLE);

                    //课时名字
                    helper.lessonName.setText(item.getName());

                    //如果是选中状态，文字为蓝色
                    helper.lessonName.setTextColor(item.isSelect() ? Color.parseColor("#3E7EFF") : Color.parseColor("#303133"));
                    // When the activity is non-null, the status color set here is replaced further
                    // down: gray in study mode, blue in detail mode.
                    helper.lessonStatus.setTextColor(item.isSelect() ? Color.parseColor("#3E7EFF") : Color.parseColor("#CACFD3"));

                    //如果是视频类型，就显示时长
                    if (TextUtils.equals(item.getLessonType(), "0") || TextUtils.equals(item.getLessonType(), "6")) {

                        // The duration appears only for types "0" and "6", the same two that get
                        // the video label and icon below.
                        helper.lessonTime.setVisibility(View.VISIBLE);
                        helper.lessonTimeLine.setVisibility(View.VISIBLE);

                        String lessonVideoDuration = item.getTime();

                        if (!TextUtils.isEmpty(lessonVideoDuration)) {

                            try {

                                // formatDuration turns the raw time string into display text. If
                                // it or a later step throws, the message is logged and the
                                // duration view keeps its previous text.
                                String organizingTime = DateUtils.formatDuration(lessonVideoDuration, activity);

                                Logger.log("organizingTime==" + organizingTime + "  time==" + lessonVideoDuration);

                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(activity.getString(R.string.duration));
                                stringBuilder.append(organizingTime);

                                helper.lessonTime.setText(stringBuilder.toString());

                            } catch (Exception e) {

                                Logger.log(e.getMessage());
                            }

                        } else {

                            // An empty time shows the duration label followed by "0" and the
                            // unit_second string instead of a formatted value.
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(activity.getString(R.string.duration));
                            stringBuilder.append("0");
                            stringBuilder.append(activity.getString(R.string.unit_second));

                            helper.lessonTime.setText(stringBuilder.toString());
                        }
                    } else {

                        // Any other type hides both the duration and its separator line.
                        helper.lessonTime.setVisibility(View.GONE);
                        helper.lessonTimeLine.setVisibility(View.GONE);
                    }

                    try {

                        // The sort value is padded to two digits: sort 7 becomes "07", and sort 12
                        // stays "12". Any exception here is logged and the number view keeps its
                        // earlier text.
                        String number = String.valueOf(item.getSort());

                        int sort = item.getSort();

                        if (sort < 10) {

                            number = "0" + number;
                        }

                        helper.lessonNumber.setText(number);

                    } catch (Exception e) {

                        Logger.log(e.getMessage());
                    }

                    // The type label, icon and status text are set only when the activity is
                    // present.
                    if (null != activity) {

                        //不同类型的课时，显示的文字和图标都不一样，所以根据type值进行切换显示
                        String lessonType = item.getLessonType();

                        if (!TextUtils.isEmpty(lessonType)) {

                            // Types "0" and "6" share the video label and icon. A type matching no
                            // case leaves the previous label and icon in place.
                            switch (lessonType) {
                                case "0":
                                case "6": {
                                    //视频
                                    helper.lessonTypeText.setText(activity.getString(R.string.video));
                                    helper.lessonTypeIcon.setImageResource(R.mipmap.ic_catalog_video);
                                    break;
                                }
                                case "1": {
                                    //文档
                                    helper.lessonTypeText.setText(activity.getString(R.string.document));
                                    helper.lessonTypeIcon.setImageResource(R.mipmap.ic_catalog_file);
                                    break;
                                }
                                case "2": {
                                    //练习
                                    helper.lessonTypeText.setText(activity.getString(R.string.exercise));
                                    helper.lessonTypeIcon.setImageResource(R.mipmap.ic_catalog_exercise);
                                    break;
                                }
                                case "3": {
                                    //测试
                                    helper.lessonTypeText.setText(activity.getString(R.string.test));
                                    helper.lessonTypeIcon.setImageResource(R.mipmap.ic_catalog_test);
                                    break;
                                }
                                case "4": {
                                    //音频
                                    helper.lessonTypeText.setText(activity.getString(R.string.audio));
                                    helper.lessonTypeIcon.setImageResource(R.mipmap.ic_course_voice);
                                    break;
                                }
                                case "5": {
                                    //图文
                                    helper.lessonTypeText.setText(activity.getString(R.string.image_text));
                                    helper.lessonTypeIcon.setImageResource(R.mipmap.ic_course_image_text);
                                    break;
                                }
                            }
                        }

                        // Study status codes are "1" studying and "2" finished; every other value,
                        // and an empty one, counts as not studied.
                        String state = item.getStudyStatus();

                        //学习模式
                        if (studyMode) {

                            if (!TextUtils.isEmpty(state)) {

                                //0未学习/1学习中/2已学习
                                switch (state) {
                                    // Studying shows a fixed 30 percent ring in the warning color
                                    // and hides the finish mark.
                                    case "1": {
                                        helper.lessonProgressFinish.setVisibility(View.GONE);
                                        helper.lessonProgress.setPercent(30);
                                        helper.lessonProgress.setStrokeColor(R.color.red_color_warn);
                                        helper.lessonProgress.setAngleColor(R.color.red_color_warn);
                                        helper.lessonStatus.setText(activity.getString(R.string.studying));
                                        break;
                                    }
                                    // Finished fills the ring to 100 percent and shows the finish
                                    // mark.
                                    case "2": {
                                        helper.lessonProgressFinish.setVisibility(View.VISIBLE);
                                        helper.lessonProgress.setPercent(100);
                                        helper.lessonProgress.setStrokeColor(R.color.red_color_warn);
                                        helper.lessonProgress.setAngleColor(R.color.red_color_warn);
                                        helper.lessonStatus.setText(activity.getString(R.string.studyed));
                                        break;
                                    }
                                    // Any other code resets the ring to 0 percent in gray, so a
                                    // recycled row does not keep another lesson's progress.
                                    default: {
                                        helper.lessonProgressFinish.setVisibility(View.GONE);
                                        helper.lessonProgress.setPercent(0);
                                        helper.lessonProgress.setStrokeColor(R.color.gray_b);
                                        helper.lessonProgress.setAngleColor(R.color.gray_b);
                                        helper.lessonStatus.setText(activity.getString(R.string.not_studying));
                                        break;
                                    }
                                }

                            } else {

                                //null表示未学习
                                helper.lessonProgressFinish.setVisibility(View.GONE);
                                helper.lessonProgress.setPercent(0);
                                helper.lessonProgress.setStrokeColor(R.color.gray_b);
                                helper.lessonProgress.setAngleColor(R.color.gray_b);
                                helper.lessonStatus.setText(activity.getString(R.string.not_studying));
                            }

                            // In study mode the status text is always gray, replacing the
                            // selection color set earlier.
                            helper.lessonStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_cacfd3));

                        } else {

                            //详情模式
                            helper.lessonStatus.setTextColor(ContextCompat.getColor(activity, R.color.blue_1e6));

                            // Detail mode shows trial status instead of progress, and a type "3"
                            // lesson hides the status text completely.
                            if (TextUtils.equals("3", lessonType)) {
                                //测试类型不显示试听字样
                                helper.lessonStatus.setVisibility(View.GONE);
                            } else {

                                // Visibility is restored here because a recycled row may have been
                                // a type "3" lesson with the status hidden.
                                helper.lessonStatus.setVisibility(View.VISIBLE);
                                // For types "2", "0", "6" and "4" the text follows the node's
                                // trial flag, which onItemChildClick sets. Every other type always
                                // shows can_try.
                                if (TextUtils.equals("2", lessonType) || TextUtils.equals("0", lessonType) ||
                                        TextUtils.equals("6", lessonType) || TextUtils.equals("4", lessonType)) {
                                    //根据当前试听状态显示"正在试听"或"可试听"
                                    helper.lessonStatus.setText(item.isTryItIng() ? R.string.available_to_try : R.string.can_try);
                                } else {
                                    helper.lessonStatus.setText(activity.getString(R.string.can_try));
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Handles child-view clicks from a chapter's nested adapter. helper is that nested adapter and
     * childList its data, so position indexes the chapter's children. The method runs on the
     * parent, so studyMode and both listeners are the parent's.
     */
    private void onItemChildClick(CatalogAdapter helper, List<CourseDirectoryTreeBean.DataBean> childList,
                                  BaseQuickAdapter<?, ?> adapter1, View view, int position) {

        if (view.getId() == R.id.item_catalog_common_lesson) {

            // Without a lesson listener a lesson click does nothing at all, not even the
            // trial-flag update.
            if (null != lessonListener) {

                CourseDirectoryTreeBean.DataBean lessonObject = helper.getItem(position);

                //非学习模式，先把所有课时置为不可试听，再把点击的可试听课时状态改好
                if (!studyMode) {
                    // In detail mode the flag is first cleared on every node of this chapter's
                    // subtree, so after the click at most one lesson there is marked. Lessons
                    // under other chapters are not touched.
                    clearTryItIng(childList);

                    if (lessonObject != null) {
                        String itemType = lessonObject.getLessonType();
                        // Only types "0" and "4" are marked. Clicking any other type leaves every
                        // lesson in the subtree unmarked, and the click is still reported.
                        if (TextUtils.equals(itemType, "0") || TextUtils.equals(itemType, "4")) {
                            //可以试听的课时类型：视频、音频
                            lessonObject.setTryItIng(true);
                        }
                        // Rebinds every row of the nested adapter so the cleared and set flags are
                        // redrawn. Because convert rebuilds nested lists, section lists inside it
                        // are recreated too.
                        helper.notifyDataSetChanged();
                    }
                }
                // Reports, in this order, the lesson's type, id, view time, file URL, study
                // status, cover, file code, file name and exam exercise id. The listener's
                // parameter names differ from these fields, so this order is what callers receive.
                if (lessonObject != null)
                    lessonListener.onLessonClick(lessonObject.getLessonType(), lessonObject.getId(), lessonObject.getViewTime(),
                            lessonObject.getFileUrl(), lessonObject.getStudyStatus(), lessonObject.getCover(), lessonObject.getFileCode(), lessonObject.getFileName(), lessonObject.getExamExerciseId());
            }

        } else if (view.getId() == R.id.item_catalog_common_jie_name_parent) {

            // A section-title click reports the node's type code and id. This method does not
            // change isClose itself.
            if (null != nodeListener) {

                //如果是节
                CourseDirectoryTreeBean.DataBean contentMenuBean = helper.getItem(position);

                if (contentMenuBean != null)
                    nodeListener.onNodeClick(contentMenuBean.getTypeCode(), contentMenuBean.getId());
            }
        }
    }

    /**
     * Forwards a lesson click from a chapter's nested adapter to this adapter's listener, read at
     * call time. With no listener the click is dropped.
     */
    private void dispatchLessonPlay(String lessonType, int id, String viewTime, String fileUrl, String studyStatus, String cover, String fileCode, String fileName, Integer examExerciseId) {
        if (lessonListener != null) {
            lessonListener.onLessonClick(lessonType, id, viewTime, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId);
        }
    }

    /**
     * Forwards a node click the same way, reading nodeListener only when the click arrives.
     */
    private void notifyNodeClick(String typeCode, int nodeId) {
        if (nodeListener != null) {
            nodeListener.onNodeClick(typeCode, nodeId);
        }
    }

    /**
     * Handles clicks on lessons directly under a section. parentAdapter is the section's nested
     * adapter, so position indexes its lessons. Unlike onItemChildClick, it ignores study mode,
     * trial flags and section-title clicks.
     */
    private void onLessonChildClick(CatalogAdapter parentAdapter, BaseQuickAdapter<?, ?> lessonAdapter,
                                    View view, int position) {
        if (view.getId() == R.id.item_catalog_common_lesson && lessonListener != null) {
            // The clicked lesson's fields are reported in the same order as in onItemChildClick.
            CourseDirectoryTreeBean.DataBean lessonObject = parentAdapter.getItem(position);
            if (lessonObject != null)
                lessonListener.onLessonClick(lessonObject.getLessonType(), lessonObject.getId(), lessonObject.getViewTime(),
                        lessonObject.getFileUrl(), lessonObject.getStudyStatus(), lessonObject.getCover(), lessonObject.getFileCode(), lessonObject.getFileName(), lessonObject.getExamExerciseId());
        }
    }

    /**
     * Same forwarding as dispatchLessonPlay, used for callbacks coming out of a section's nested
     * adapter.
     */
    private void dispatchNestedLessonPlay(String lessonType, int id, String viewTime, String fileUrl, String studyStatus, String cover, String fileCode, String fileName, Integer examExerciseId) {
        if (lessonListener != null) {
            lessonListener.onLessonClick(lessonType, id, viewTime, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId);
        }
    }

    /**
     * Resets the trial flag depth-first on each node in the list and, by recursion, on all of
     * their descendants. Null or empty lists are skipped, and recursion depth equals tree depth.
     */
    private void clearTryItIng(List<CourseDirectoryTreeBean.DataBean> list) {
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CourseDirectoryTreeBean.DataBean menuBean = list.get(i);
                menuBean.setTryItIng(false);

                // A node without children returns null or an empty list here, and either way the
                // recursion stops.
                List<CourseDirectoryTreeBean.DataBean> childs = menuBean.getChildren();
                if (null != childs) {
                    clearTryItIng(childs);
                }
            }
        }
    }

    /**
     * 目录节点点击事件
     */
    public interface OnNodeClickListener {

        /**
         * 节点被点击了
         */
        void onNodeClick(String typeCode, int id);
    }

    /**
     * 课时点击事件
     */
    public interface OnLessonClickListener {

        /**
         * 课时被点击了
         */
        void onLessonClick(String lessonType, int lessonId, String lessonDbId, String lessonUrl, String lessonSection,
                           String cover, String encrypt, String fileName, Integer examExerciseId);
    }

    /**
     * 设置目录节点点击事件
     */
    public void setOnNodeClickListener(OnNodeClickListener listener) {

        // Nested adapters call notifyNodeClick, which reads this field on each click, so setting
        // or replacing the listener after rows are bound still reaches nested rows.
        this.nodeListener = listener;
    }

    /**
     * 设置课时点击事件
     */
    public void setOnLessonClickListener(OnLessonClickListener listener) {

        // Besides receiving clicks, a non-null listener is what lets onItemChildClick run the
        // detail-mode trial-flag update.
        this.lessonListener = listener;
    }

    /**
     * Looks up every view of the shared layout once per holder, so convert can switch blocks
     * without further lookups.
     */
    static class CatalogViewHolder extends BaseViewHolder {

        /**
         * The two RecyclerView fields host the nested adapters that chapter and section rows
         * create.
         */
        private final LinearLayout chapterLayout;
        private final ImageView chapterArrow;
        private final TextView chapterName;
        private final RecyclerView chapterList;
        private final LinearLayout sectionLayout;
        private final TextView sectionName;
        private final ImageView sectionArrow;
        private final RecyclerView sectionList;
        private final LinearLayout lessonLayout;
        private final TextView lessonNumber;
        private final CircleProgressBar lessonProgress;
        private final ImageView lessonProgressFinish;
        private final TextView lessonName;
        private final ImageView lessonTypeIcon;
        private final TextView lessonTypeText;
        private final TextView lessonTime;
        private final TextView lessonTimeLine;
        private final TextView lessonStatus;

        public CatalogViewHolder(View itemView) {
            super(itemView);
            chapterLayout = itemView.findViewById(R.id.item_catalog_common_chapter);
            chapterArrow = itemView.findViewById(R.id.item_catalog_common_chapter_name_arrow);
            chapterName = itemView.findViewById(R.id.item_catalog_common_chapter_name);
            chapterList = itemView.findViewById(R.id.item_catalog_common_chapter_list);
            sectionLayout = itemView.findViewById(R.id.item_catalog_common_jie);
            sectionName = itemView.findViewById(R.id.item_catalog_common_jie_name);
            sectionArrow = itemView.findViewById(R.id.item_catalog_common_jie_name_arrow);
            sectionList = itemView.findViewById(R.id.item_catalog_common_jie_list);
            lessonLayout = itemView.findViewById(R.id.item_catalog_common_lesson);
            lessonNumber = itemView.findViewById(R.id.item_catalog_common_lesson_number);
            lessonProgress = itemView.findViewById(R.id.item_catalog_common_lesson_program);
            lessonProgressFinish = itemView.findViewById(R.id.item_catalog_common_lesson_program_finish);
            lessonName = itemView.findViewById(R.id.item_catalog_common_lesson_name);
            lessonTypeIcon = itemView.findViewById(R.id.item_catalog_common_lesson_type);
            lessonTypeText = itemView.findViewById(R.id.item_catalog_common_lesson_type_tv);
            lessonTime = itemView.findViewById(R.id.item_catalog_common_lesson_time);
            lessonTimeLine = itemView.findViewById(R.id.item_catalog_common_lesson_time_line);
            lessonStatus = itemView.findViewById(R.id.item_catalog_common_lesson_status);
            // Registers three clickable ids with BaseQuickAdapter so their clicks reach the
            // adapter's item-child click listener. The lesson id is the whole lesson block, so a
            // tap anywhere on a lesson row counts. The chapter-title id is handled by neither
            // onItemChildClick nor onLessonChildClick.
            addOnClickListener(R.id.item_catalog_common_jie_name_parent);
            addOnClickListener(R.id.item_catalog_common_chapter_name_parent);
            addOnClickListener(R.id.item_catalog_common_lesson);
        }
    }
}
