/*
 * Wires MessageListlActivity's fields to views in a given source view and removes that wiring
 * later. The constructor looks up each required id, casts it to the field's type and stores it on
 * the target; three views also get a DebouncingOnClickListener that forwards clicks to
 * onViewClicked. unbind nulls those fields, detaches the three listeners and forgets the target,
 * so it may run only once.
 */
package com.galrenex.system.training.ui.message.list;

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

public class MessageListlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MessageListlActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on them.
   */
  private View titleView;
  private View backView;
  private View rightView;

  public MessageListlActivity_ViewBinding(final MessageListlActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method and appear in the exception Butterknife's
    // Utils throws when a required id is missing or has the wrong type.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    // Looked up as a plain View so the same object gets both the cast field assignment and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText' and method 'onViewClicked'");
    target.mNativeTitleBarText = Utils.castView(view, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg' and method 'onViewClicked'");
    target.mNativeTitleRigthImg = Utils.castView(view, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mMessageListEmpt = Utils.findRequiredViewAsType(source, R.id.message_list_empt, "field 'mMessageListEmpt'", LinearLayout.class);
    target.mMessageListNewsList = Utils.findRequiredViewAsType(source, R.id.message_list_news_list, "field 'mMessageListNewsList'", RecyclerView.class);
    target.mMessageListSmartview = Utils.findRequiredViewAsType(source, R.id.message_list_smartview, "field 'mMessageListSmartview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListlActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleRigthTv = null;
    target.mTitleParent = null;
    target.mMessageListEmpt = null;
    target.mMessageListNewsList = null;
    target.mMessageListSmartview = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
