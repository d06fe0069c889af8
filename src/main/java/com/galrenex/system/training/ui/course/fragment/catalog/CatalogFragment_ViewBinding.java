/*
 * Binds CatalogFragment's view fields by id from the inflated layout and sends clicks on the
 * finish-detail and conditions views to onViewClicked through debouncing listeners. unbind clears
 * every bound field and both listeners, and it may run only once.
 */
package com.galrenex.system.training.ui.course.fragment.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View finishDetailView;

  private View conditionsView;

  /**
   * Each lookup throws if its id is missing from the layout or the view has the wrong type, so the
   * layout must contain all seven ids.
   */
  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    target.mFragmentCatalogParent = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_parent, "field 'mFragmentCatalogParent'", LinearLayout.class);
    target.mFragmentCatalogList = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_list, "field 'mFragmentCatalogList'", RecyclerView.class);
    target.mFragmentCatalogListEmpt = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_list_empt, "field 'mFragmentCatalogListEmpt'", ImageView.class);
    View view;
    // The message names both the field and onViewClicked, because this view serves both.
    view = Utils.findRequiredView(source, R.id.fragment_catalog_finish_detail, "field 'mFragmentCatalogFinishDetail' and method 'onViewClicked'");
    target.mFragmentCatalogFinishDetail = Utils.castView(view, R.id.fragment_catalog_finish_detail, "field 'mFragmentCatalogFinishDetail'", TextView.class);
    finishDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_catalog_conditions, "field 'mFragmentCatalogConditions' and method 'onViewClicked'");
    target.mFragmentCatalogConditions = Utils.castView(view, R.id.fragment_catalog_conditions, "field 'mFragmentCatalogConditions'", TextView.class);
    conditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentCatalogFinishParent = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_finish_parent, "field 'mFragmentCatalogFinishParent'", LinearLayout.class);
    target.mFragmentCatalogJionTip = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_jion_tip, "field 'mFragmentCatalogJionTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentCatalogParent = null;
    target.mFragmentCatalogList = null;
    target.mFragmentCatalogListEmpt = null;
    target.mFragmentCatalogFinishDetail = null;
    target.mFragmentCatalogConditions = null;
    target.mFragmentCatalogFinishParent = null;
    target.mFragmentCatalogJionTip = null;

    finishDetailView.setOnClickListener(null);
    finishDetailView = null;
    conditionsView.setOnClickListener(null);
    conditionsView = null;
  }
}
