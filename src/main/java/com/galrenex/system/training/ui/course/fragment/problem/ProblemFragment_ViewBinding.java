/*
 * Binds the problem fragment's views and click handlers from an inflated view tree, then releases
 * them on unbind. The constructor looks up each required view by id, stores it in the fragment's
 * fields, and routes clicks on the newest, hottest and rank-group views to the fragment's single
 * onClick. unbind must run once, after construction, and clears those fields and the listeners.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind, so the fragment's view fields are
 * non-null only in that window.
 */
public class ProblemFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared, which makes a second unbind call throw.
   */
  private ProblemFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewNewest;

  private View viewHottest;

  private View viewRankGroup;

  /**
   * Utils.findRequiredView throws if an id is missing from source, so the layout must contain
   * every view listed here. The description string only appears in that error message.
   */
  public ProblemFragment_ViewBinding(final ProblemFragment target, View source) {
    this.target = target;

    View view;
    target.mCourseDetailProblemParent = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_parent, "field 'mCourseDetailProblemParent'", LinearLayout.class);
    target.mCourseDetailProblemCount = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_count, "field 'mCourseDetailProblemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_detail_problem_newest, "field 'mCourseDetailProblemNewest' and method 'onClick'");
    target.mCourseDetailProblemNewest = Utils.castView(view, R.id.course_detail_problem_newest, "field 'mCourseDetailProblemNewest'", TextView.class);
    viewNewest = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_problem_hottest, "field 'mCourseDetailProblemHottest' and method 'onClick'");
    target.mCourseDetailProblemHottest = Utils.castView(view, R.id.course_detail_problem_hottest, "field 'mCourseDetailProblemHottest'", TextView.class);
    viewHottest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCourseDetailProblemList = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_list, "field 'mCourseDetailProblemList'", RecyclerView.class);
    target.mCourseDetailProblemSmartview = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_smartview, "field 'mCourseDetailProblemSmartview'", SmartRefreshLayout.class);
    target.mCourseDetailProbleEmpt = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_empt, "field 'mCourseDetailProbleEmpt'", LinearLayout.class);
    target.mCourseDetailProbleRankType = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_rank_type, "field 'mCourseDetailProbleRankType'", TextView.class);
    // All three clickable views share target.onClick, so the fragment must tell them apart by the
    // id of v.
    view = Utils.findRequiredView(source, R.id.course_detail_problem_rank_group, "field 'mCourseDetailProbleRankGroup' and method 'onClick'");
    target.mCourseDetailProbleRankGroup = Utils.castView(view, R.id.course_detail_problem_rank_group, "field 'mCourseDetailProbleRankGroup'", LinearLayout.class);
    viewRankGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCourseDetailProbleHotGroup = Utils.findRequiredViewAsType(source, R.id.course_detail_problem_hotgroup, "field 'mCourseDetailProbleHotGroup'", LinearLayout.class);
  }

  /**
   * The target is nulled before anything else, so a repeated call fails fast instead of clearing
   * fields twice.
   */
  @Override
  public void unbind() {
    ProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseDetailProblemParent = null;
    target.mCourseDetailProblemCount = null;
    target.mCourseDetailProblemNewest = null;
    target.mCourseDetailProblemHottest = null;
    target.mCourseDetailProblemList = null;
    target.mCourseDetailProblemSmartview = null;
    target.mCourseDetailProbleEmpt = null;
    target.mCourseDetailProbleRankType = null;
    target.mCourseDetailProbleRankGroup = null;
    target.mCourseDetailProbleHotGroup = null;

    // The anonymous listeners capture the fragment, so they are detached to stop these views from
    // keeping it reachable.
    viewNewest.setOnClickListener(null);
    viewNewest = null;
    viewHottest.setOnClickListener(null);
    viewHottest = null;
    viewRankGroup.setOnClickListener(null);
    viewRankGroup = null;
  }
}
