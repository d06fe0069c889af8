/*
 * Binds the activity's views by id, wires click handling, and releases both in unbind. The
 * constructor stores each required view in the target's fields and routes clicks on the back
 * button and the right title image through DebouncingOnClickListener to onViewClicked. unbind
 * clears those fields and listeners and can run only once.
 */
package com.galrenex.system.training.ui.coursedetail.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CatalogEstimateListActivity_ViewBinding implements Unbinder {
  private CatalogEstimateListActivity target;

  /**
   * Both views are kept so unbind can remove the listeners set on them.
   */
  private View backView;
  private View rightImgView;

  public CatalogEstimateListActivity_ViewBinding(CatalogEstimateListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the view is missing or has
    // another type.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    View view;
    // The back view is fetched untyped first so the same View can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mMoreCatalogEstimateCount = Utils.findRequiredViewAsType(source, R.id.more_catalog_estimate_count, "field 'mMoreCatalogEstimateCount'", TextView.class);
    target.mMoreCatalogEstimateCountParent = Utils.findRequiredViewAsType(source, R.id.more_catalog_estimate_count_parent, "field 'mMoreCatalogEstimateCountParent'", LinearLayout.class);
    target.mMoreCatalogEstimateListEmpt = Utils.findRequiredViewAsType(source, R.id.more_catalog_estimate_list_empt, "field 'mMoreCatalogEstimateListEmpt'", LinearLayout.class);
    target.mMoreCatalogEstimateList = Utils.findRequiredViewAsType(source, R.id.more_catalog_estimate_list, "field 'mMoreCatalogEstimateList'", RecyclerView.class);
    target.mMoreCatalogEstimateSmartview = Utils.findRequiredViewAsType(source, R.id.more_catalog_estimate_smartview, "field 'mMoreCatalogEstimateSmartview'", SmartRefreshLayout.class);
    // The right title image has no field and is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "method 'onViewClicked'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CatalogEstimateListActivity target = this.target;
    // A second call throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mTitleParent = null;
    target.mMoreCatalogEstimateCount = null;
    target.mMoreCatalogEstimateCountParent = null;
    target.mMoreCatalogEstimateListEmpt = null;
    target.mMoreCatalogEstimateList = null;
    target.mMoreCatalogEstimateSmartview = null;

    // Removing the listeners drops their references to the target.
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
