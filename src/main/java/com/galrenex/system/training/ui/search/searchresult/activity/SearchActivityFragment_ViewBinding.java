/*
 * Connects SearchActivityFragment's bound fields to views found under source and routes clicks on
 * the rank and type headers to onViewClicked, using Butter Knife's Utils and
 * DebouncingOnClickListener. The constructor does every lookup at once. unbind clears the fields
 * and both click listeners, and it may run only once per instance.
 */
package com.galrenex.system.training.ui.search.searchresult.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivityFragment_ViewBinding implements Unbinder {
  private SearchActivityFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View rankView;

  private View typeView;

  public SearchActivityFragment_ViewBinding(final SearchActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.course_list_rank, "field 'mCourseListRank' and method 'onViewClicked'");
    target.mCourseListRank = Utils.castView(view, R.id.course_list_rank, "field 'mCourseListRank'", TextView.class);
    rankView = view;
    // Butter Knife's debouncing listener drops clicks that follow too quickly, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_list_type, "field 'mCourseListType' and method 'onViewClicked'");
    target.mCourseListType = Utils.castView(view, R.id.course_list_type, "field 'mCourseListType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The other five fields are looked up and cast in one step each, with no listeners.
    target.mCourseListRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt, "field 'mCourseListRecycleEmpt'", LinearLayout.class);
    target.mCourseListRecycle = Utils.findRequiredViewAsType(source, R.id.course_list_recycle, "field 'mCourseListRecycle'", RecyclerView.class);
    target.mCourseListRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_smartview, "field 'mCourseListRecycleSmartview'", SmartRefreshLayout.class);
    target.mCourseListRecycleEmptTv = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt_tv, "field 'mCourseListRecycleEmptTv'", TextView.class);
    target.mCourseListTypeGroup = Utils.findRequiredViewAsType(source, R.id.course_list_type_group, "field 'mCourseListTypeGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivityFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseListRank = null;
    target.mCourseListType = null;
    target.mCourseListRecycleEmpt = null;
    target.mCourseListRecycle = null;
    target.mCourseListRecycleSmartview = null;
    target.mCourseListRecycleEmptTv = null;
    target.mCourseListTypeGroup = null;

    // Listeners are removed through the saved views, since the fragment's fields are already null
    // at this point.
    rankView.setOnClickListener(null);
    rankView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
