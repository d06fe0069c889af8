/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. It wraps the
 * search group, cancel and back views in DebouncingOnClickListener instances that forward to
 * onViewClicked, keeping those views so unbind can detach them. unbind clears the target
 * reference, every bound field and the three listeners.
 */
package com.galrenex.system.training.ui.course.courseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoureseSearchListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private CoureseSearchListActivity target;

  /**
   * This and the next two views are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View viewSearchGroup;

  private View viewCancel;

  private View viewBack;

  public CoureseSearchListActivity_ViewBinding(final CoureseSearchListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field instead of leaving it null.
    target.mSearchTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.search_title_bar_guider, "field 'mSearchTitleBarGuider'", TextView.class);
    target.mSearchTopSearch = Utils.findRequiredViewAsType(source, R.id.search_top_search, "field 'mSearchTopSearch'", ClearEditText.class);
    // For each clickable view one lookup into the local view serves both the cast field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.search_search_group, "field 'mSearchSearchGroup' and method 'onViewClicked'");
    target.mSearchSearchGroup = Utils.castView(view, R.id.search_search_group, "field 'mSearchSearchGroup'", LinearLayout.class);
    viewSearchGroup = view;
    // All three listeners end in the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_top_cancel, "field 'mSearchTopCancel' and method 'onViewClicked'");
    target.mSearchTopCancel = Utils.castView(view, R.id.search_top_cancel, "field 'mSearchTopCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_top_back_partal, "field 'mSearchTopBackPartal' and method 'onViewClicked'");
    target.mSearchTopBackPartal = Utils.castView(view, R.id.search_top_back_partal, "field 'mSearchTopBackPartal'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearchTitleBarParent = Utils.findRequiredViewAsType(source, R.id.search_title_bar_parent, "field 'mSearchTitleBarParent'", LinearLayout.class);
    target.mCommonSearchListEmptTv = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_tv, "field 'mCommonSearchListEmptTv'", TextView.class);
    target.mCommonSearchListEmptGroup = Utils.findRequiredViewAsType(source, R.id.common_search_list_empt_group, "field 'mCommonSearchListEmptGroup'", LinearLayout.class);
    target.mCommonSearchList = Utils.findRequiredViewAsType(source, R.id.common_search_list, "field 'mCommonSearchList'", RecyclerView.class);
    target.mCommonSearchListSmartview = Utils.findRequiredViewAsType(source, R.id.common_search_list_smartview, "field 'mCommonSearchListSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoureseSearchListActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the torn-down layout.
    target.mSearchTitleBarGuider = null;
    target.mSearchTopSearch = null;
    target.mSearchSearchGroup = null;
    target.mSearchTopCancel = null;
    target.mSearchTopBackPartal = null;
    target.mSearchTitleBarParent = null;
    target.mCommonSearchListEmptTv = null;
    target.mCommonSearchListEmptGroup = null;
    target.mCommonSearchList = null;
    target.mCommonSearchListSmartview = null;

    // Listeners are removed from the kept views so they can no longer call into the activity.
    viewSearchGroup.setOnClickListener(null);
    viewSearchGroup = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
