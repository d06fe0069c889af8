/*
 * Wires the study plan fragment to its layout: the constructor looks up the tab layout, header
 * text and pager into the fragment's fields and routes clicks on the pager and on the time-type
 * image to onViewClicked. unbind undoes this once, clearing the fields and both listeners.
 */
package com.galrenex.system.training.ui.main.home.plan;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

public class HomeStudyPlanFragment_ViewBinding implements Unbinder {
  private HomeStudyPlanFragment target;

  private View viewPagerView;

  private View timeTypeImageView;

  public HomeStudyPlanFragment_ViewBinding(final HomeStudyPlanFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mHomeTrainingPalnTablayout = Utils.findRequiredViewAsType(source, R.id.home_training_paln_tablayout, "field 'mHomeTrainingPalnTablayout'", TabLayout.class);
    target.mHomeTrainingPalnTimetype = Utils.findRequiredViewAsType(source, R.id.home_training_paln_timetype, "field 'mHomeTrainingPalnTimetype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_training_paln_viewpager, "field 'mHhomeTrainingPalnViewpager' and method 'onViewClicked'");
    target.mHhomeTrainingPalnViewpager = Utils.castView(view, R.id.home_training_paln_viewpager, "field 'mHhomeTrainingPalnViewpager'", ViewPager.class);
    viewPagerView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_training_paln_timetype_imag, "method 'onViewClicked'");
    // Kept only so unbind can detach its listener.
    timeTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeStudyPlanFragment target = this.target;
    // A second unbind call fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTrainingPalnTablayout = null;
    target.mHomeTrainingPalnTimetype = null;
    target.mHhomeTrainingPalnViewpager = null;

    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    timeTypeImageView.setOnClickListener(null);
    timeTypeImageView = null;
  }
}
