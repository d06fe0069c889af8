/*
 * Binds the views of a layout into a StudyCenterNewFragment's fields and sends clicks on seven of
 * them to the fragment's single onViewClicked method. The constructor looks up each view by id in
 * source and casts it to the field's type. It also keeps its own reference to every clickable view
 * so the listener can be removed later. unbind undoes all of this, clearing the fragment's fields
 * and detaching each listener. It may be called only once.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.youth.banner.Banner;

public class StudyCenterNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, and that null is how a second unbind is
     * detected.
     */
    private StudyCenterNewFragment target;

    /**
     * Clickable views are kept here because three of them (top type, add and back portal) have no
     * field in the fragment. This is the only reference unbind has to remove their listeners.
     */
    private View viewTopSearch;

    private View viewSearchGroup;

    private View viewMoreMicro;

    private View viewMoreCourses;

    private View viewTopType;

    private View viewAdd;

    private View viewTopBackPortal;

    public StudyCenterNewFragment_ViewBinding(final StudyCenterNewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has the
        // wrong class. The quoted text names the binding in that failure message.
        target.mStudyCenterTopParent = Utils.findRequiredViewAsType(source, R.id.study_center_new_top_parent, "field 'mStudyCenterTopParent'", LinearLayout.class);
        target.mStudyCenterTopGuider = Utils.findRequiredViewAsType(source, R.id.study_center_top_guider, "field 'mStudyCenterTopGuider'", TextView.class);
        // The view is first found as a plain View so a listener can be attached, then cast for the
        // typed field.
        View view = Utils.findRequiredView(source, R.id.study_center_new_top_search, "field 'mStudyCenterNewTopSearch' and method 'onViewClicked'");
        target.mStudyCenterNewTopSearch = Utils.castView(view, R.id.study_center_new_top_search, "field 'mStudyCenterNewTopSearch'", ImageView.class);
        viewTopSearch = view;
        // The listeners are debounced. Every one forwards the clicked view to the same
        // onViewClicked, where the fragment tells the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_center_new_search_group, "field 'mStudyCenterNewSearchGroup' and method 'onViewClicked'");
        target.mStudyCenterNewSearchGroup = Utils.castView(view, R.id.study_center_new_search_group, "field 'mStudyCenterNewSearchGroup'", LinearLayout.class);
        viewSearchGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStudyCenterBanner = Utils.findRequiredViewAsType(source, R.id.study_center_banner, "field 'mStudyCenterBanner'", Banner.class);
        target.mStudyCenterTablayout = Utils.findRequiredViewAsType(source, R.id.study_center_tablayout, "field 'mStudyCenterTablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.study_center_new_more_courses, "field 'mStudyCenterNewMoreCourses' and method 'onViewClicked'");
        target.mStudyCenterNewMoreCourses = Utils.castView(view, R.id.study_center_new_more_courses, "field 'mStudyCenterNewMoreCourses'", TextView.class);
        viewMoreCourses = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStudyCenterNewOnlineCourseList = Utils.findRequiredViewAsType(source, R.id.study_center_new_online_course_list, "field 'mStudyCenterNewOnlineCourseList'", RecyclerView.class);
        target.mStudyCenterNewCourseListEmpt = Utils.findRequiredViewAsType(source, R.id.study_center_new_online_course_list_empt, "field 'mStudyCenterNewCourseListEmpt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_center_new_more_micro, "field 'mStudyCenterNewMoreMicro' and method 'onViewClicked'");
        target.mStudyCenterNewMoreMicro = Utils.castView(view, R.id.study_center_new_more_micro, "field 'mStudyCenterNewMoreMicro'", TextView.class);
        viewMoreMicro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStudyCenterNewMicroList = Utils.findRequiredViewAsType(source, R.id.study_center_new_micro_list, "field 'mStudyCenterNewMicroList'", RecyclerView.class);
        target.mStudyCenterNewTopGroup2 = Utils.findRequiredViewAsType(source, R.id.study_center_new_top_group2, "field 'mStudyCenterNewTopGroup2'", LinearLayout.class);
        target.mStudyCenterNewTopDelect = Utils.findRequiredViewAsType(source, R.id.study_center_new_top_delect, "field 'mStudyCenterNewTopDelect'", ImageView.class);
        target.mStudyCenterNewOnlineCourseListParent = Utils.findRequiredViewAsType(source, R.id.study_center_new_online_course_list_parent, "field 'mStudyCenterNewOnlineCourseListParent'", LinearLayout.class);
        target.mStudyCenterNewMoreMicroParent = Utils.findRequiredViewAsType(source, R.id.study_center_new_more_micro_parent, "field 'mStudyCenterNewMoreMicroParent'", LinearLayout.class);
        target.mStudyCenterNewBarlayout = Utils.findRequiredViewAsType(source, R.id.study_center_new_barlayout, "field 'mStudyCenterNewBarlayout'", AppBarLayout.class);
        // These three views are looked up only to receive clicks; no fragment field holds them.
        view = Utils.findRequiredView(source, R.id.study_center_new_top_type, "method 'onViewClicked'");
        viewTopType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_center_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_center_new_top_back_portal, "method 'onViewClicked'");
        viewTopBackPortal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudyCenterNewFragment target = this.target;
        // Calling unbind a second time is an error rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from keeping views of a layout that is being
        // released.
        target.mStudyCenterTopParent = null;
        target.mStudyCenterTopGuider = null;
        target.mStudyCenterNewTopSearch = null;
        target.mStudyCenterNewSearchGroup = null;
        target.mStudyCenterBanner = null;
        target.mStudyCenterTablayout = null;
        target.mStudyCenterNewMoreCourses = null;
        target.mStudyCenterNewOnlineCourseList = null;
        target.mStudyCenterNewCourseListEmpt = null;
        target.mStudyCenterNewMoreMicro = null;
        target.mStudyCenterNewMicroList = null;
        target.mStudyCenterNewTopGroup2 = null;
        target.mStudyCenterNewTopDelect = null;
        target.mStudyCenterNewOnlineCourseListParent = null;
        target.mStudyCenterNewMoreMicroParent = null;
        target.mStudyCenterNewBarlayout = null;

        // Removing each listener breaks the link from the view back to the fragment that the
        // anonymous listener holds. The reference is then dropped.
        viewTopSearch.setOnClickListener(null);
        viewTopSearch = null;
        viewSearchGroup.setOnClickListener(null);
        viewSearchGroup = null;
        viewMoreCourses.setOnClickListener(null);
        viewMoreCourses = null;
        viewMoreMicro.setOnClickListener(null);
        viewMoreMicro = null;
        viewTopType.setOnClickListener(null);
        viewTopType = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewTopBackPortal.setOnClickListener(null);
        viewTopBackPortal = null;
    }
}
