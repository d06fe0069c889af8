/*
 * Attaches the views of the course detail screen for a course not yet joined to fields of
 * CourseDetailNotJionActivity, and sends clicks on nine views to its single onViewClicked method.
 * The constructor looks up every id under source and casts each view to its declared widget type.
 * It keeps the clickable views in private fields so that unbind can later detach their listeners.
 * unbind clears the activity's fields and those listeners, and it may succeed only once per
 * binding.
 */
package com.galrenex.system.training.ui.coursedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

/**
 * @describe：课程详情未加入
 */

public class CourseDetailNotJionActivity_ViewBinding implements Unbinder {
    /**
     * Refers to the activity until unbind runs; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private CourseDetailNotJionActivity target;

    /**
     * These nine fields keep their own references to the clickable views. The two partal back
     * views have no field in the activity, so these fields are the only handle unbind has for
     * removing their listeners.
     */
    private View viewHintTitleBarBack;
    private View viewTitleBarImgBack;
    private View viewEnterStudy;
    private View viewConcern;
    private View viewShare;
    private View viewCatalogMore;
    private View viewEstimateMore;
    private View viewTitleBarBackPartal;
    private View viewHintTitleBarBackPartal;

    /**
     * Each ButterKnife required lookup throws if the id is missing under source or the view has
     * the wrong type, so the layout must contain every id used below. The description string is
     * the text that appears in that error.
     */
    public CourseDetailNotJionActivity_ViewBinding(CourseDetailNotJionActivity target, View source) {
        this.target = target;

        // Plain bindings: findRequiredViewAsType finds and casts in one step and attaches no
        // listener.
        target.mCourseDetailCover = Utils.findRequiredViewAsType(source, R.id.course_detail_title_cover, "field 'mCourseDetailCover'", ImageView.class);
        target.mHintTitleParent = Utils.findRequiredViewAsType(source, R.id.course_detail_hint_title_bar_parent, "field 'mHintTitleParent'", LinearLayout.class);
        target. mHintTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.course_detail_hint_title_bar_guider, "field 'mHintTitleBarGuider'", TextView.class);

        // Clickable views are found and cast in two steps, so one View object can fill the
        // activity field and also receive the listener. The description names both the field and
        // the method for the error text.
        View view = Utils.findRequiredView(source, R.id.course_detail_hint_title_bar_back, "field 'mHintTitleBarBack' and method 'onViewClicked'");
        target.mHintTitleBarBack = Utils.castView(view, R.id.course_detail_hint_title_bar_back, "field 'mHintTitleBarBack'", ImageView.class);
        // Kept here so that unbind can still reach the view after the activity's own field has
        // been set to null.
        viewHintTitleBarBack = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly. Every
        // handler in this class calls the same onViewClicked, which has to tell the views apart by
        // the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mHintTitleBarTile = Utils.findRequiredViewAsType(source, R.id.course_detail_hint_title_bar_tilte, "field 'mHintTitleBarTile'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.course_detail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.course_detail_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mAppBarlayout = Utils.findRequiredViewAsType(source, R.id.course_detail_barlayout, "field 'mAppBarlayout'", AppBarLayout.class);
        // The three mDemoImag fields are bound, in order, to the introduce, catalog and estimate
        // scroll sections.
        target.mDemoImag1 = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_introduce, "field 'mDemoImag1'", LinearLayout.class);
        target.mDemoImag2 = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_catalog, "field 'mDemoImag2'", LinearLayout.class);
        target.mDemoImag3 = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_estimate, "field 'mDemoImag3'", LinearLayout.class);
        // Despite the field name, this is bound as a NestedScrollView, so the activity must use it
        // as a scroll container.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'mViewpager'", NestedScrollView.class);
        target.mClContent = Utils.findRequiredViewAsType(source, R.id.course_detail_cl_content, "field 'mClContent'", CoordinatorLayout.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.course_detail_title_bar_parent, "field 'mTitleParent'", LinearLayout.class);
        target.mCourseDetailTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.course_detail_title_bar_guider, "field 'mCourseDetailTitleBarGuider'", TextView.class);

        // The title bar back image repeats the pattern above: the field, a saved View and a
        // debounced click handler.
        View view1 = Utils.findRequiredView(source, R.id.course_detail_title_bar_img_back, "field 'mCourseDetailTitleBarImgBack' and method 'onViewClicked'");
        target.mCourseDetailTitleBarImgBack = Utils.castView(view1, R.id.course_detail_title_bar_img_back, "field 'mCourseDetailTitleBarImgBack'", ImageView.class);
        viewTitleBarImgBack = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The follow and share images in the title bar are only bound to fields; no click handler
        // is set on them here.
        target.mCourseDetailTitleBarImgFollow = Utils.findRequiredViewAsType(source, R.id.course_detail_title_bar_img_follow, "field 'mCourseDetailTitleBarImgFollow'", ImageView.class);
        target.mCourseDetailTitleBarImgShare = Utils.findRequiredViewAsType(source, R.id.course_detail_title_bar_img_share, "field 'mCourseDetailTitleBarImgShare'", ImageView.class);
        target.mIntroduceCourseTitle = Utils.findRequiredViewAsType(source, R.id.introduce_course_title, "field 'mIntroduceCourseTitle'", TextView.class);
        target.mIntroduceCourseScore = Utils.findRequiredViewAsType(source, R.id.introduce_course_score, "field 'mIntroduceCourseScore'", TextView.class);
        target.mIntroduceCourseStudyNumber = Utils.findRequiredViewAsType(source, R.id.introduce_course_study_number, "field 'mIntroduceCourseStudyNumber'", TextView.class);
        target.mIntroduceCourseTeacherListTilte = Utils.findRequiredViewAsType(source, R.id.introduce_course_teacherList_tilte, "field 'mIntroduceCourseTeacherListTilte'", TextView.class);
        target.mIntroduceCourseTeacherList = Utils.findRequiredViewAsType(source, R.id.introduce_course_teacherList, "field 'mIntroduceCourseTeacherList'", RecyclerView.class);
        target.mIntroduceCourseIntroduceTilte = Utils.findRequiredViewAsType(source, R.id.introduce_course_introduce_tilte, "field 'mIntroduceCourseIntroduceTilte'", TextView.class);
        target.mIntroduceCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce_course_introduce, "field 'mIntroduceCourseIntroduce'", TextView.class);
        target.mCourseDetailScrollCatalogList = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_catalog_list, "field 'mCourseDetailScrollCatalogList'", RecyclerView.class);
        target.mCourseDetailScrollEstimateList = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_estimate_list, "field 'mCourseDetailScrollEstimateList'", RecyclerView.class);
        target.mCourseDetailScrollEstimateEmpt = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_estimate_empt, "field 'mCourseDetailScrollEstimateEmpt'", LinearLayout.class);

        // The enter-study text is clickable, and its clicks reach onViewClicked with this view as
        // the argument.
        View view2 = Utils.findRequiredView(source, R.id.course_detail_enter_study, "field 'mCourseDetailEnterStudy' and method 'onViewClicked'");
        target.mCourseDetailEnterStudy = Utils.castView(view2, R.id.course_detail_enter_study, "field 'mCourseDetailEnterStudy'", TextView.class);
        viewEnterStudy = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The concern and share targets are whole LinearLayouts, so a tap anywhere inside the
        // layout counts as a click on it.
        View view3 = Utils.findRequiredView(source, R.id.course_detail_concern, "field 'mCourseDetailConcern' and method 'onViewClicked'");
        target.mCourseDetailConcern = Utils.castView(view3, R.id.course_detail_concern, "field 'mCourseDetailConcern'", LinearLayout.class);
        viewConcern = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.course_detail_share, "field 'mCourseDetailShare' and method 'onViewClicked'");
        target.mCourseDetailShare = Utils.castView(view4, R.id.course_detail_share, "field 'mCourseDetailShare'", LinearLayout.class);
        viewShare = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The bottom container and the estimate count text are plain bindings with no listener.
        target.mCourseDetailBottomParent = Utils.findRequiredViewAsType(source, R.id.course_detail_bottom_parent, "field 'mCourseDetailBottomParent'", FrameLayout.class);
        target.mCourseDetailScrollEstimateCount = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_estimate_count, "field 'mCourseDetailScrollEstimateCount'", TextView.class);

        // The catalog "more" text is clickable and is saved in viewCatalogMore so its listener can
        // be removed later.
        View view5 = Utils.findRequiredView(source, R.id.course_detail_scroll_catalog_more, "field 'mCourseDetailScrollCatalogMore' and method 'onViewClicked'");
        target.mCourseDetailScrollCatalogMore = Utils.castView(view5, R.id.course_detail_scroll_catalog_more, "field 'mCourseDetailScrollCatalogMore'", TextView.class);
        viewCatalogMore = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mCourseDetailScrollCatalogListParent = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_catalog_list_parent, "field 'mCourseDetailScrollCatalogListParent'", LinearLayout.class);

        // The estimate "more" text follows the same clickable pattern, saved in viewEstimateMore.
        View view6 = Utils.findRequiredView(source, R.id.course_detail_scroll_estimate_more, "field 'mCourseDetailScrollEstimateMore' and method 'onViewClicked'");
        target.mCourseDetailScrollEstimateMore = Utils.castView(view6, R.id.course_detail_scroll_estimate_more, "field 'mCourseDetailScrollEstimateMore'", TextView.class);
        viewEstimateMore = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mCourseDetailScrollEstimateMoreLine = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_estimate_more_line, "field 'mCourseDetailScrollEstimateMoreLine'", TextView.class);
        target.mCourseDetailScrollEstimateListParent = Utils.findRequiredViewAsType(source, R.id.course_detail_scroll_estimate_list_parent, "field 'mCourseDetailScrollEstimateListParent'", LinearLayout.class);
        target.mIntroduceCourseTeacherListParent = Utils.findRequiredViewAsType(source, R.id.introduce_course_teacherList_parent, "field 'mIntroduceCourseTeacherListParent'", LinearLayout.class);

        // The local view is reused here. These two back views only get a click handler and fill no
        // activity field, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.course_detail_title_bar_back_partal, "method 'onViewClicked'");
        viewTitleBarBackPartal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This is the second handler-only back view, kept in viewHintTitleBarBackPartal.
        view = Utils.findRequiredView(source, R.id.course_detail_hint_title_bar_back_partal, "method 'onViewClicked'");
        viewHintTitleBarBackPartal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind runs in a fixed order: it marks the binding as cleared, nulls the activity's fields,
     * and then removes the listeners from the saved views.
     */
    @Override
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target
        // has been set to null.
        CourseDetailNotJionActivity target = this.target;
        // A second unbind on the same binding reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // This.target is cleared before any other work, so any later call fails the check above.
        this.target = null;

        // Setting every bound field to null stops the activity from keeping views alive after
        // unbind.
        target.mCourseDetailCover = null;
        target. mHintTitleParent = null;
        target. mHintTitleBarGuider = null;
        target.mHintTitleBarBack = null;
        target.mHintTitleBarTile = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target. mAppBarlayout = null;
        target.mDemoImag1 = null;
        target.mDemoImag2 = null;
        target.mDemoImag3 = null;
        target.mViewpager = null;
        target.mClContent = null;
        target.mTitleParent = null;
        target.mCourseDetailTitleBarGuider = null;
        target.mCourseDetailTitleBarImgBack = null;
        target.mCourseDetailTitleBarImgFollow = null;
        target.mCourseDetailTitleBarImgShare = null;
        target.mIntroduceCourseTitle = null;
        target.mIntroduceCourseScore = null;
        target.mIntroduceCourseStudyNumber = null;
        target.mIntroduceCourseTeacherListTilte = null;
        target. mIntroduceCourseTeacherList = null;
        target. mIntroduceCourseIntroduceTilte = null;
        target.mIntroduceCourseIntroduce = null;
        target. mCourseDetailScrollCatalogList = null;
        target.mCourseDetailScrollEstimateList = null;
        target. mCourseDetailScrollEstimateEmpt = null;
        target.mCourseDetailEnterStudy = null;
        target.mCourseDetailConcern = null;
        target.mCourseDetailShare = null;
        target.mCourseDetailBottomParent = null;
        target. mCourseDetailScrollEstimateCount = null;
        target.mCourseDetailScrollCatalogMore = null;
        target.mCourseDetailScrollCatalogListParent = null;
        target.mCourseDetailScrollEstimateMore = null;
        target. mCourseDetailScrollEstimateMoreLine = null;
        target. mCourseDetailScrollEstimateListParent = null;
        target.mIntroduceCourseTeacherListParent = null;

        // Each anonymous listener captures the activity and is held by its view. Removing the
        // listener breaks that link and stops later clicks from reaching onViewClicked.
        viewHintTitleBarBack.setOnClickListener(null);
        viewHintTitleBarBack = null;
        viewTitleBarImgBack.setOnClickListener(null);
        viewTitleBarImgBack = null;
        viewEnterStudy.setOnClickListener(null);
        viewEnterStudy = null;
        viewConcern.setOnClickListener(null);
        viewConcern = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewCatalogMore.setOnClickListener(null);
        viewCatalogMore = null;
        viewEstimateMore.setOnClickListener(null);
        viewEstimateMore = null;
        viewTitleBarBackPartal.setOnClickListener(null);
        viewTitleBarBackPartal = null;
        viewHintTitleBarBackPartal.setOnClickListener(null);
        viewHintTitleBarBackPartal = null;
    }
}
