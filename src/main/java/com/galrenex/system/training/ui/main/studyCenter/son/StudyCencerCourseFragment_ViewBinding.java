/*
 * Connects the fields of StudyCencerCourseFragment to views in its inflated layout, and wires four
 * of those views to the fragment's onViewClicked. The constructor looks up each view in source by
 * id, casts it to the field's declared type and assigns it. For the search group, the add button
 * and the two "more" links, it also keeps the view and sets a debounced click listener on it.
 * unbind undoes this: it clears every field on the fragment, removes the four listeners and drops
 * its own references. It may run only once per binding.
 */
package com.galrenex.system.training.ui.main.studyCenter.son;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.youth.banner.Banner;

public class StudyCencerCourseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof that it already
     * ran.
     */
    private StudyCencerCourseFragment target;

    /**
     * The four clickable views are held only so that unbind can remove their click listeners.
     * Views with no listener are never kept in this class.
     */
    private View searchGroupView;
    private View addView;
    private View moreCoursesView;
    private View moreMicroView;

    public StudyCencerCourseFragment_ViewBinding(final StudyCencerCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is not found in source, and
        // the description string names the field and method in that message. The view is fetched
        // untyped first because the same reference also receives the listener and is stored below.
        view = Utils.findRequiredView(source, R.id.course_study_center_search_group, "field 'mCourseStudyCenterSearchGroup' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so a layout change to another
        // widget type fails here at bind time rather than later in the fragment.
        target.mCourseStudyCenterSearchGroup = Utils.castView(view, R.id.course_study_center_search_group, "field 'mCourseStudyCenterSearchGroup'", LinearLayout.class);
        searchGroupView = view;
        // Each of the four listeners forwards the clicked view unchanged to onViewClicked, so that
        // view is the only thing that tells the four click sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and leaves nothing stored in this class.
        target.mCourseStudyCenterBanner = Utils.findRequiredViewAsType(source, R.id.course_study_center_banner, "field 'mCourseStudyCenterBanner'", Banner.class);
        target.mCourseStudyCenterTablayout = Utils.findRequiredViewAsType(source, R.id.course_study_center_tablayout, "field 'mCourseStudyCenterTablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.course_study_center_add, "field 'mCourseStudyCenterAdd' and method 'onViewClicked'");
        target.mCourseStudyCenterAdd = Utils.castView(view, R.id.course_study_center_add, "field 'mCourseStudyCenterAdd'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCourseStudyCenterBarlayout = Utils.findRequiredViewAsType(source, R.id.course_study_center_barlayout, "field 'mCourseStudyCenterBarlayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.course_study_center_more_courses, "field 'mCourseStudyCenterMoreCourses' and method 'onViewClicked'");
        target.mCourseStudyCenterMoreCourses = Utils.castView(view, R.id.course_study_center_more_courses, "field 'mCourseStudyCenterMoreCourses'", TextView.class);
        moreCoursesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCourseStudyCenterOnlineCourseListParent = Utils.findRequiredViewAsType(source, R.id.course_study_center_online_course_list_parent, "field 'mCourseStudyCenterOnlineCourseListParent'", LinearLayout.class);
        target.mCourseStudyCenterOnlineCourseList = Utils.findRequiredViewAsType(source, R.id.course_study_center_online_course_list, "field 'mCourseStudyCenterOnlineCourseList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.course_study_center_more_micro, "field 'mCourseStudyCenterMoreMicro' and method 'onViewClicked'");
        target.mCourseStudyCenterMoreMicro = Utils.castView(view, R.id.course_study_center_more_micro, "field 'mCourseStudyCenterMoreMicro'", TextView.class);
        moreMicroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCourseStudyCenterMoreMicroParent = Utils.findRequiredViewAsType(source, R.id.course_study_center_more_micro_parent, "field 'mCourseStudyCenterMoreMicroParent'", LinearLayout.class);
        target.mCourseStudyCenterMicroList = Utils.findRequiredViewAsType(source, R.id.course_study_center_micro_list, "field 'mCourseStudyCenterMicroList'", RecyclerView.class);
        target.mCourseStudyCenterOnlineCourseListEmpt = Utils.findRequiredViewAsType(source, R.id.course_study_center_online_course_list_empt, "field 'mCourseStudyCenterOnlineCourseListEmpt'", TextView.class);
        target.mCourseStudyCenterViewpager = Utils.findRequiredViewAsType(source, R.id.course_study_center_viewpager, "field 'mCourseStudyCenterViewpager'", NestedScrollView.class);
        target.mCourseStudyCenterCoordi = Utils.findRequiredViewAsType(source, R.id.course_study_center_coordi, "field 'mCourseStudyCenterCoordi'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the lines below can still reach the
        // fragment.
        StudyCencerCourseFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, so the fragment no longer references
        // these views after unbinding.
        target.mCourseStudyCenterSearchGroup = null;
        target.mCourseStudyCenterBanner = null;
        target.mCourseStudyCenterTablayout = null;
        target.mCourseStudyCenterAdd = null;
        target.mCourseStudyCenterBarlayout = null;
        target.mCourseStudyCenterMoreCourses = null;
        target.mCourseStudyCenterOnlineCourseListParent = null;
        target.mCourseStudyCenterOnlineCourseList = null;
        target.mCourseStudyCenterMoreMicro = null;
        target.mCourseStudyCenterMoreMicroParent = null;
        target.mCourseStudyCenterMicroList = null;
        target.mCourseStudyCenterOnlineCourseListEmpt = null;
        target.mCourseStudyCenterViewpager = null;
        target.mCourseStudyCenterCoordi = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so leaving them set would keep the fragment reachable from its views.
        searchGroupView.setOnClickListener(null);
        searchGroupView = null;
        addView.setOnClickListener(null);
        addView = null;
        moreCoursesView.setOnClickListener(null);
        moreCoursesView = null;
        moreMicroView.setOnClickListener(null);
        moreMicroView = null;
    }
}
