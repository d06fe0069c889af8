/*
 * Connects SearchResultsActivity to its layout. It finds each required view by id, puts it in the
 * matching field, and sends clicks on three views to onViewClicked through
 * DebouncingOnClickListener. It keeps those three views so that unbind can detach their listeners
 * and clear every field. unbind can run only once.
 */
package com.galrenex.system.training.ui.search.searchresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same goes for the next two fields.
   */
  private View topSearchView;

  private View topCancelView;

  private View topBackPartalView;

  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mSearchResultTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.search_result_title_bar_guider, "field 'mSearchResultTitleBarGuider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_result_top_search, "field 'mSearchResultTopSearch' and method 'onViewClicked'");
    target.mSearchResultTopSearch = Utils.castView(view, R.id.search_result_top_search, "field 'mSearchResultTopSearch'", TextView.class);
    topSearchView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled. Any click that passes goes to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchResultSearchGroup = Utils.findRequiredViewAsType(source, R.id.search_result_search_group, "field 'mSearchResultSearchGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_result_top_cancel, "field 'mSearchResultTopCancel' and method 'onViewClicked'");
    target.mSearchResultTopCancel = Utils.castView(view, R.id.search_result_top_cancel, "field 'mSearchResultTopCancel'", TextView.class);
    topCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchResultTablayout = Utils.findRequiredViewAsType(source, R.id.search_result_tablayout, "field 'mSearchResultTablayout'", TabLayout.class);
    target.mSearchResultViewpager = Utils.findRequiredViewAsType(source, R.id.search_result_viewpager, "field 'mSearchResultViewpager'", ViewPager.class);
    // Only the listener is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.search_result_top_back_partal, "method 'onViewClicked'");
    topBackPartalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultTitleBarGuider = null;
    target.mSearchResultTopSearch = null;
    target.mSearchResultSearchGroup = null;
    target.mSearchResultTopCancel = null;
    target.mSearchResultTablayout = null;
    target.mSearchResultViewpager = null;

    // Removes each listener before dropping the view reference, so the views no longer hold
    // handlers that call into the activity.
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    topCancelView.setOnClickListener(null);
    topCancelView = null;
    topBackPartalView.setOnClickListener(null);
    topBackPartalView = null;
  }
}
