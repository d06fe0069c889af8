/*
 * Binds the search activity's view fields by id from a source view and routes clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each required view, checks its
 * type and stores it. For each clickable view it also keeps its own reference and attaches a
 * debounced click listener. unbind nulls the activity's fields and then detaches those listeners
 * through the kept references. A second call throws.
 */
package com.galrenex.system.training.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null target is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * Kept so unbind can remove listeners after the activity's fields are gone.
   */
  private View viewSearchTopCancel;

  private View viewSearchAcDelect;

  private View viewSearchAcEdit;

  private View viewSearchTopBackPartal;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.search_title_bar_guider, "field 'mSearchTitleBarGuider'", TextView.class);
    // Type-checked as ClearEditText, so the layout view with this id must be that class or a
    // subclass of it.
    target.mSearchTopSearch = Utils.findRequiredViewAsType(source, R.id.search_top_search, "field 'mSearchTopSearch'", ClearEditText.class);
    target.mSearchSearchGroup = Utils.findRequiredViewAsType(source, R.id.search_search_group, "field 'mSearchSearchGroup'", LinearLayout.class);
    // Looked up once, then cast into the field and kept as a click source; this same pattern
    // repeats for each clicked view.
    view = Utils.findRequiredView(source, R.id.search_top_cancel, "field 'mSearchTopCancel' and method 'onViewClicked'");
    target.mSearchTopCancel = Utils.castView(view, R.id.search_top_cancel, "field 'mSearchTopCancel'", TextView.class);
    viewSearchTopCancel = view;
    // The debouncing listener ignores rapid repeat clicks, on top of the ClickFilter check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ac_delect, "field 'mSearchAcDelect' and method 'onViewClicked'");
    target.mSearchAcDelect = Utils.castView(view, R.id.search_ac_delect, "field 'mSearchAcDelect'", ImageView.class);
    viewSearchAcDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ac_edit, "field 'mSearchAcEdit' and method 'onViewClicked'");
    target.mSearchAcEdit = Utils.castView(view, R.id.search_ac_edit, "field 'mSearchAcEdit'", TextView.class);
    viewSearchAcEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchHisSearchList = Utils.findRequiredViewAsType(source, R.id.search_his_search_list, "field 'mSearchHisSearchList'", TagFlowLayout.class);
    // Bound like the others, so this id must exist in the layout even though it gets no listener
    // here.
    target.mSearchTopSearchList = Utils.findRequiredViewAsType(source, R.id.search_top_search_list, "field 'mSearchTopSearchList'", TagFlowLayout.class);
    target.mSearchHisSearchGroup = Utils.findRequiredViewAsType(source, R.id.search_his_search_group, "field 'mSearchHisSearchGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_top_back_partal, "field 'mSearchTopBackPartal' and method 'onViewClicked'");
    target.mSearchTopBackPartal = Utils.castView(view, R.id.search_top_back_partal, "field 'mSearchTopBackPartal'", ImageView.class);
    viewSearchTopBackPartal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failed unbind cannot be retried.
    this.target = null;

    target.mSearchTitleBarGuider = null;
    target.mSearchTopSearch = null;
    target.mSearchSearchGroup = null;
    target.mSearchTopCancel = null;
    target.mSearchAcDelect = null;
    target.mSearchAcEdit = null;
    target.mSearchHisSearchList = null;
    target.mSearchTopSearchList = null;
    target.mSearchHisSearchGroup = null;
    target.mSearchTopBackPartal = null;

    // Each listener is removed so these views no longer call the activity after unbinding.
    viewSearchTopCancel.setOnClickListener(null);
    viewSearchTopCancel = null;
    viewSearchAcDelect.setOnClickListener(null);
    viewSearchAcDelect = null;
    viewSearchAcEdit.setOnClickListener(null);
    viewSearchAcEdit = null;
    viewSearchTopBackPartal.setOnClickListener(null);
    viewSearchTopBackPartal = null;
  }
}
