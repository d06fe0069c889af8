/*
 * Binds the activity's annotated view fields to views found in the inflated layout and routes
 * clicks on the sure, commit and cancel views to onViewClicked. The constructor does every lookup
 * at once and fails for any required view that the layout lacks. unbind reverses this by clearing
 * the fields and the click listeners, and it may run only once.
 */
package com.galrenex.system.training.ui.editCourseType;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

/**
 * @Description 编辑课程类型
 */

public class EditCourseTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private EditCourseTypeActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after clearing
     * the activity's fields. Cancel has no field in the activity, so cancelView is its only
     * reference.
     */
    private View sureView;
    private View commitView;
    private View cancelView;

    public EditCourseTypeActivity_ViewBinding(final EditCourseTypeActivity target, View source) {
        this.target = target;

        View view;
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mEditCourseTypeList = Utils.findRequiredViewAsType(source, R.id.edit_course_type_list, "field 'mEditCourseTypeList'", RecyclerView.class);
        target.mEditCourseTypeNumber = Utils.findRequiredViewAsType(source, R.id.edit_course_type_number, "field 'mEditCourseTypeNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_course_type_sure, "field 'mEditCourseTypeSure' and method 'onViewClicked'");
        target.mEditCourseTypeSure = Utils.castView(view, R.id.edit_course_type_sure, "field 'mEditCourseTypeSure'", TextView.class);
        sureView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it forwards the view to
        // onViewClicked, which dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_course_type_commit, "field 'mEditCourseTypeCommit' and method 'onViewClicked'");
        target.mEditCourseTypeCommit = Utils.castView(view, R.id.edit_course_type_commit, "field 'mEditCourseTypeCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditCourseTypeTips = Utils.findRequiredViewAsType(source, R.id.edit_course_type_tips, "field 'mEditCourseTypeTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_course_type_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCourseTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNativeTitleBarGuider = null;
        target.mEditCourseTypeList = null;
        target.mEditCourseTypeNumber = null;
        target.mEditCourseTypeSure = null;
        target.mEditCourseTypeCommit = null;
        target.mEditCourseTypeTips = null;

        // Removing the listeners means these views no longer reach the activity through their
        // click callbacks.
        sureView.setOnClickListener(null);
        sureView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
