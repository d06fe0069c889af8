/*
 * Connects CreditsRecordListActivity's annotated fields to views inside a given root and routes
 * clicks on two of those views to its onClick. The constructor fills the fields and installs the
 * listeners. unbind clears the same fields and listeners, and it can run only once per binding.
 */
package com.galrenex.system.training.ui.credits;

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

public class CreditsRecordListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CreditsRecordListActivity target;

  /**
   * The back and month views are kept here so unbind can remove their click listeners after the
   * activity's fields have been cleared.
   */
  private View backView;

  private View currentMonthView;

  public CreditsRecordListActivity_ViewBinding(CreditsRecordListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so this filtering
    // comes before the activity's own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNativeTitleRigthImg = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mCreditsRecordListTotalCredits = Utils.findRequiredViewAsType(source, R.id.credits_record_list_total_credits, "field 'mCreditsRecordListTotalCredits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.credits_record_list_current_month, "field 'mCreditsRecordListCurrentMonth' and method 'onClick'");
    target.mCreditsRecordListCurrentMonth = Utils.castView(view, R.id.credits_record_list_current_month, "field 'mCreditsRecordListCurrentMonth'", TextView.class);
    currentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCreditsRecordListCurrentMonthCredits = Utils.findRequiredViewAsType(source, R.id.credits_record_list_current_month_credits, "field 'mCreditsRecordListCurrentMonthCredits'", TextView.class);
    target.mCreditsRecordListEmptGroup = Utils.findRequiredViewAsType(source, R.id.credits_record_list_empt_group, "field 'mCreditsRecordListEmptGroup'", LinearLayout.class);
    target.mCreditsRecordList = Utils.findRequiredViewAsType(source, R.id.credits_record_list, "field 'mCreditsRecordList'", RecyclerView.class);
    target.mCreditsRecordSmartview = Utils.findRequiredViewAsType(source, R.id.credits_record_smartview, "field 'mCreditsRecordSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreditsRecordListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs the activity's view fields are null, so any later code in it that touches
    // them would throw NullPointerException.
    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleRigthTv = null;
    target.mTitleParent = null;
    target.mCreditsRecordListTotalCredits = null;
    target.mCreditsRecordListCurrentMonth = null;
    target.mCreditsRecordListCurrentMonthCredits = null;
    target.mCreditsRecordListEmptGroup = null;
    target.mCreditsRecordList = null;
    target.mCreditsRecordSmartview = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    currentMonthView.setOnClickListener(null);
    currentMonthView = null;
  }
}
