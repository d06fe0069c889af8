/*
 * Binds SearchShareFragment's fields to views in its inflated layout and routes rank and type
 * clicks to onViewClicked. The constructor fills every field and installs the click listeners, and
 * unbind clears them; unbind may run only once.
 */
package com.galrenex.system.training.ui.search.searchresult.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShareFragment_ViewBinding implements Unbinder {
  private SearchShareFragment target;

  private View rankView;
  private View typeView;

  /**
   * Each findRequired call throws if the id is missing from source, naming the field in the
   * message. The rank and type views are kept so unbind can remove their listeners, and
   * DebouncingOnClickListener drops rapid repeat taps before onViewClicked.
   */
  public SearchShareFragment_ViewBinding(final SearchShareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.course_list_rank, "field 'mCourseListRank' and method 'onViewClicked'");
    target.mCourseListRank = Utils.castView(view, R.id.course_list_rank, "field 'mCourseListRank'", TextView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_list_type, "field 'mCourseListType' and method 'onViewClicked'");
    target.mCourseListType = Utils.castView(view, R.id.course_list_type, "field 'mCourseListType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCourseListRecycleEmpt = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt, "field 'mCourseListRecycleEmpt'", LinearLayout.class);
    target.mCourseListRecycle = Utils.findRequiredViewAsType(source, R.id.course_list_recycle, "field 'mCourseListRecycle'", RecyclerView.class);
    target.mCourseListRecycleSmartview = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_smartview, "field 'mCourseListRecycleSmartview'", SmartRefreshLayout.class);
    target.mCourseListRecycleEmptTv = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_empt_tv, "field 'mCourseListRecycleEmptTv'", TextView.class);
  }

  /**
   * Nulls the fragment's view fields and removes both click listeners; a second call throws
   * because target is already cleared.
   */
  @Override public void unbind() {
    SearchShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseListRank = null;
    target.mCourseListType = null;
    target.mCourseListRecycleEmpt = null;
    target.mCourseListRecycle = null;
    target.mCourseListRecycleSmartview = null;
    target.mCourseListRecycleEmptTv = null;

    rankView.setOnClickListener(null);
    rankView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
