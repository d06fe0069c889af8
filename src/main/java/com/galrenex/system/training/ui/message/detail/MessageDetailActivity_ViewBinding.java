/*
 * Connects the annotated fields and click handler of MessageDetailActivity to the inflated layout.
 * The constructor looks up each view by id through ButterKnife's Utils, which fails if a required
 * view is missing or has the wrong type. It also sets debouncing listeners on the back arrow and
 * on the message body, both calling onViewClicked. unbind reverses all of this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.galrenex.system.training.ui.message.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View backView;

  private View parentView;

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mMessageDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.message_detail_creat_time, "field 'mMessageDetailCreatTime'", TextView.class);
    target.mMessageDetailName = Utils.findRequiredViewAsType(source, R.id.message_detail_name, "field 'mMessageDetailName'", TextView.class);
    target.mMessageDetailContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'mMessageDetailContent'", TextView.class);
    target.mItemMessageListType = Utils.findRequiredViewAsType(source, R.id.item_message_list_type, "field 'mItemMessageListType'", TextView.class);
    // Both the back arrow and the message body forward to the single onViewClicked, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_message_parent, "field 'mParent' and method 'onViewClicked'");
    target.mParent = Utils.castView(view, R.id.item_message_parent, "field 'mParent'", LinearLayout.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageDetailArrow = Utils.findRequiredViewAsType(source, R.id.message_detail_arrow, "field 'mMessageDetailArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mTitleParent = null;
    target.mMessageDetailCreatTime = null;
    target.mMessageDetailName = null;
    target.mMessageDetailContent = null;
    target.mItemMessageListType = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthTv = null;
    target.mParent = null;
    target.mMessageDetailArrow = null;

    // Listeners are removed here because the views are reached through these fields, not through
    // target.
    backView.setOnClickListener(null);
    backView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
