/*
 * Wires FeedBackListActivity's annotated fields and click handler to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks each id up in source, casts it to the
 * field's type and stores it on target. The back button and the right title image also get click
 * listeners that forward to target.onClick. unbind may be called once; after it, the activity's
 * view fields are null.
 */
package com.galrenex.system.training.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  private View viewNativeTitleBarBack;

  private View viewNativeTitleRigthImg;

  public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewNativeTitleBarBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then forwards to onClick, which applies its own ClickFilter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFeedbackListCreatParent = Utils.findRequiredViewAsType(source, R.id.feedback_list_creat_parent, "field 'mFeedbackListCreatParent'", DragFloatActionButton.class);
    target.mFeedbackListTablayout = Utils.findRequiredViewAsType(source, R.id.feedback_list_tablayout, "field 'mFeedbackListTablayout'", TabLayout.class);
    target.mFeedbackListViewpager = Utils.findRequiredViewAsType(source, R.id.feedback_list_viewpager, "field 'mFeedbackListViewpager'", ViewPager.class);
    // This image has no field on the activity, so only its listener is kept; onClick does nothing
    // for its id.
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "method 'onClick'");
    viewNativeTitleRigthImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mFeedbackListCreatParent = null;
    target.mFeedbackListTablayout = null;
    target.mFeedbackListViewpager = null;

    viewNativeTitleBarBack.setOnClickListener(null);
    viewNativeTitleBarBack = null;
    viewNativeTitleRigthImg.setOnClickListener(null);
    viewNativeTitleRigthImg = null;
  }
}
