/*
 * Wires MyCalenderActivity's bound fields and its click handler to views found in a source view,
 * and undoes this in unbind. The constructor assigns each required view; Utils fails if a view is
 * missing or has the wrong type. For the four title-bar controls it also stores the view and
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. unbind may run only
 * once: it drops the target, clears all ten fields and removes the four listeners.
 */
package com.galrenex.system.training.ui.mycalender;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.galrenex.portal.prd.R;

public class MyCalenderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the bindings as already released.
   */
  private MyCalenderActivity target;

  /**
   * The four click targets are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View nativeTitleBarBackView;

  private View nativeTitleRigthImgView;

  private View nativeTitleRigthTvView;

  private View nativeTitleBackPartalView;

  public MyCalenderActivity_ViewBinding(final MyCalenderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view is of another type.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // For clickable views the lookup and the cast are split, so the raw View can be stored and
    // given a listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    nativeTitleBarBackView = view;
    // The debouncing listener drops repeated clicks in quick succession before calling doClick,
    // and onViewClicked then applies its own ClickFilter as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onViewClicked'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    nativeTitleRigthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv' and method 'onViewClicked'");
    target.mNativeTitleRigthTv = Utils.castView(view, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    nativeTitleRigthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_back_partal, "field 'mNativeTitleBackPartal' and method 'onViewClicked'");
    target.mNativeTitleBackPartal = Utils.castView(view, R.id.native_title_back_partal, "field 'mNativeTitleBackPartal'", ImageView.class);
    nativeTitleBackPartalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyCanlenderTime = Utils.findRequiredViewAsType(source, R.id.my_canlender_time, "field 'mMyCanlenderTime'", TextView.class);
    target.mMyCanlenderCalendarView = Utils.findRequiredViewAsType(source, R.id.my_canlender_calendar_view, "field 'mMyCanlenderCalendarView'", MyMonthPager.class);
    target.mMyCanlenderList = Utils.findRequiredViewAsType(source, R.id.my_canlender_list, "field 'mMyCanlenderList'", RecyclerView.class);
    target.mMyCanlenderContent = Utils.findRequiredViewAsType(source, R.id.my_canlender_content, "field 'mMyCanlenderContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    MyCalenderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleRigthTv = null;
    target.mNativeTitleBackPartal = null;
    target.mMyCanlenderTime = null;
    target.mMyCanlenderCalendarView = null;
    target.mMyCanlenderList = null;
    target.mMyCanlenderContent = null;

    // Each listener captures the target activity, so it is removed from its stored view and the
    // stored view reference is dropped.
    nativeTitleBarBackView.setOnClickListener(null);
    nativeTitleBarBackView = null;
    nativeTitleRigthImgView.setOnClickListener(null);
    nativeTitleRigthImgView = null;
    nativeTitleRigthTvView.setOnClickListener(null);
    nativeTitleRigthTvView = null;
    nativeTitleBackPartalView.setOnClickListener(null);
    nativeTitleBackPartalView = null;
  }
}
