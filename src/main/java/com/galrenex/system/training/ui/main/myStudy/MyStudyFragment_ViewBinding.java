/*
 * Wires MyStudyFragment's annotated view fields and its click handler to views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type, and attaches
 * debouncing click listeners to the calendar icon and the back-to-portal view, both routed to
 * onViewClicked. unbind may be called only once; it clears the fields and removes the two
 * listeners.
 */
package com.galrenex.system.training.ui.main.myStudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

public class MyStudyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  private MyStudyFragment target;

  /**
   * Kept only so unbind can remove the click listener from the calendar icon.
   */
  private View calenderView;

  private View backPortalView;

  public MyStudyFragment_ViewBinding(final MyStudyFragment target, View source) {
    this.target = target;

    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.mystuday_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.mystudy_tilte, "field 'mNativeTitleBarText'", TextView.class);
    // This view is both a bound field and a click target. It is found once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.mystudy_mycalender, "field 'mNativeTitleRigthImg' and method 'onViewClicked'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.mystudy_mycalender, "field 'mNativeTitleRigthImg'", ImageView.class);
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMystudyTablayout = Utils.findRequiredViewAsType(source, R.id.mystudy_tablayout, "field 'mMystudyTablayout'", TabLayout.class);
    target.mMystudyViewpager = Utils.findRequiredViewAsType(source, R.id.mystudy_viewpager, "field 'mMystudyViewpager'", ViewPager.class);
    target.mMystudyToTotalCredits = Utils.findRequiredViewAsType(source, R.id.mystudy_to_total_credits, "field 'mMystudyToTotalCredits'", ImageView.class);
    target.mMystudyTotalCredits = Utils.findRequiredViewAsType(source, R.id.mystudy_total_credits, "field 'mMystudyTotalCredits'", TextView.class);
    target.mMystudyTodayCredits = Utils.findRequiredViewAsType(source, R.id.mystudy_today_credits, "field 'mMystudyTodayCredits'", TextView.class);
    // The back view has no field; it is kept in backPortalView only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.mystudy_tilte_back_portal, "method 'onViewClicked'");
    backPortalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStudyFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleRigthImg = null;
    target.mMystudyTablayout = null;
    target.mMystudyViewpager = null;
    target.mMystudyToTotalCredits = null;
    target.mMystudyTotalCredits = null;
    target.mMystudyTodayCredits = null;

    calenderView.setOnClickListener(null);
    calenderView = null;
    backPortalView.setOnClickListener(null);
    backPortalView = null;
  }
}
