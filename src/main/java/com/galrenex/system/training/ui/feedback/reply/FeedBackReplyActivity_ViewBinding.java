/*
 * Binds FeedBackReplyActivity with ButterKnife. The constructor looks up each required view in
 * source, casts it into the activity's fields, and routes clicks on the back and commit views to
 * the activity's onClick through DebouncingOnClickListener. unbind reverses this by nulling the
 * fields and removing both listeners. It works only once, because a second call finds target null
 * and throws IllegalStateException.
 */
package com.galrenex.system.training.ui.feedback.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;

public class FeedBackReplyActivity_ViewBinding implements Unbinder {
  private FeedBackReplyActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;
  private View commitView;

  public FeedBackReplyActivity_ViewBinding(FeedBackReplyActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field description appears in the exception thrown when the id is missing from the
    // layout or the view has another type.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // The back view is looked up once and then cast, so the same View receives both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFeedbackReplyEdit = Utils.findRequiredViewAsType(source, R.id.feedback_reply_edit, "field 'mFeedbackReplyEdit'", ClearEditText.class);
    target.mFeedbackReplyNumber = Utils.findRequiredViewAsType(source, R.id.feedback_reply_number, "field 'mFeedbackReplyNumber'", TextView.class);
    target.mFeedbackReplyImgs = Utils.findRequiredViewAsType(source, R.id.feedback_repl_imgs, "field 'mFeedbackReplyImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.feedback_reply_commit, "field 'mFeedbackReplyCommit' and method 'onClick'");
    target.mFeedbackReplyCommit = Utils.castView(view, R.id.feedback_reply_commit, "field 'mFeedbackReplyCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackReplyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mFeedbackReplyEdit = null;
    target.mFeedbackReplyNumber = null;
    target.mFeedbackReplyImgs = null;
    target.mFeedbackReplyCommit = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
