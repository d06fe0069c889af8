/*
 * Connects EstimateFragment's four @BindView fields to views found by id in the given layout and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when an id is absent or the view
 * has another type, and names the field in its message.
 */
package com.galrenex.system.training.ui.course.fragment.estimate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EstimateFragment_ViewBinding implements Unbinder {
  private EstimateFragment target;

  public EstimateFragment_ViewBinding(EstimateFragment target, View source) {
    this.target = target;

    target.mFragmentEstimateSmartview = Utils.findRequiredViewAsType(source, R.id.fragment_estimate_smartview, "field 'mFragmentEstimateSmartview'", SmartRefreshLayout.class);
    target.mFragmentEstimeList = Utils.findRequiredViewAsType(source, R.id.fragment_estime_list, "field 'mFragmentEstimeList'", RecyclerView.class);
    target.mFragmentEstimeListEmpt = Utils.findRequiredViewAsType(source, R.id.fragment_estime_list_empt, "field 'mFragmentEstimeListEmpt'", LinearLayout.class);
    target.mFragmentEstimeAddEstimate = Utils.findRequiredViewAsType(source, R.id.fragment_estime_add_estimate, "field 'mFragmentEstimeAddEstimate'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    EstimateFragment target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the views once it is unbound.
    target.mFragmentEstimateSmartview = null;
    target.mFragmentEstimeList = null;
    target.mFragmentEstimeListEmpt = null;
    target.mFragmentEstimeAddEstimate = null;
  }
}
