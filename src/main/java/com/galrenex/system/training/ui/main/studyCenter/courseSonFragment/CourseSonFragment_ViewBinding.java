/*
 * Connects CourseSonFragment's annotated view fields to views in its layout and clears them again
 * later. The constructor looks each field up by id in source and casts it to the field's type.
 * unbind may be called only once, and it sets every field back to null.
 */
package com.galrenex.system.training.ui.main.studyCenter.courseSonFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseSonFragment_ViewBinding implements Unbinder {
  private CourseSonFragment target;

  public CourseSonFragment_ViewBinding(CourseSonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout that drops one of these ids fails here, at bind time.
    target.mCourseListOnlineCourse = Utils.findRequiredViewAsType(source, R.id.course_list_online_course, "field 'mCourseListOnlineCourse'", TextView.class);
    target.mCourseListRank = Utils.findRequiredViewAsType(source, R.id.course_list_rank, "field 'mCourseListRank'", TextView.class);
    target.mCourseListType = Utils.findRequiredViewAsType(source, R.id.course_list_type, "field 'mCourseListType'", TextView.class);
    target.mCourseListRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt, "field 'mCourseListRecycleEmpt'", LinearLayout.class);
    target.mCourseListRecycle = Utils.findRequiredViewAsType(source, R.id.course_list_recycle, "field 'mCourseListRecycle'", RecyclerView.class);
    target.mCourseListRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_smartview, "field 'mCourseListRecycleSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseSonFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseListOnlineCourse = null;
    target.mCourseListRank = null;
    target.mCourseListType = null;
    target.mCourseListRecycleEmpt = null;
    target.mCourseListRecycle = null;
    target.mCourseListRecycleSmartview = null;
  }
}
