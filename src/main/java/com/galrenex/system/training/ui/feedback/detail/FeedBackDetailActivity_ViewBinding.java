/*
 * Binds the feedback detail screen's views into the activity's fields and wires three of them (the
 * title back button, the answer edit view and the commit view) to the activity's onClick. The
 * constructor looks up every view under source by id and assigns it to the activity. For each
 * clickable view it also keeps a reference here and sets a click listener. unbind reverses this:
 * it nulls every field on the activity, then removes the three listeners. It must be called at
 * most once, after the constructor has completed.
 */
package com.galrenex.system.training.ui.feedback.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a second unbind finds null and
   * throws instead of clearing again.
   */
  private FeedBackDetailActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the next two fields follow the same
   * pattern, one per clickable view.
   */
  private View titleBarBackView;

  private View answerEditView;

  private View commitView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids or holds a different widget
   * type fails here with the quoted field description, rather than leaving a field null for later
   * code.
   */
  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found untyped so it can be cast into its
    // field and also given a listener.
    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    titleBarBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // rest to the activity's single onClick, which has to tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNativeTitleRigthImg = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_img, "field 'mNativeTitleRigthImg'", ImageView.class);
    target.mNativeTitleRigthTv = Utils.findRequiredViewAsType(source, R.id.native_title_rigth_tv, "field 'mNativeTitleRigthTv'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mFeedbackDetailTitle = Utils.findRequiredViewAsType(source, R.id.feedback_detail_title, "field 'mFeedbackDetailTitle'", TextView.class);
    target.mFeedbackDetailSourceList = Utils.findRequiredViewAsType(source, R.id.feedback_detail_source_list, "field 'mFeedbackDetailSourceList'", RecyclerView.class);
    target.mFeedbackDetailContent = Utils.findRequiredViewAsType(source, R.id.feedback_detail_content, "field 'mFeedbackDetailContent'", TextView.class);
    target.mFeedbackDetailImgs = Utils.findRequiredViewAsType(source, R.id.feedback_detail_imgs, "field 'mFeedbackDetailImgs'", RecyclerView.class);
    target.mFeedbackDetailQuestionType = Utils.findRequiredViewAsType(source, R.id.feedback_detail_question_type, "field 'mFeedbackDetailQuestionType'", TextView.class);
    target.mFeedbackDetailImg = Utils.findRequiredViewAsType(source, R.id.feedback_detail_img, "field 'mFeedbackDetailImg'", CircleImageView.class);
    target.mFeedbackDetailName = Utils.findRequiredViewAsType(source, R.id.feedback_detail_name, "field 'mFeedbackDetailName'", TextView.class);
    target.mFeedbackDetailTime = Utils.findRequiredViewAsType(source, R.id.feedback_detail_time, "field 'mFeedbackDetailTime'", TextView.class);
    target.mFeedbackDetailStatus = Utils.findRequiredViewAsType(source, R.id.feedback_detail_status, "field 'mFeedbackDetailStatus'", TextView.class);
    target.mFeedbackDetailAnswerImg = Utils.findRequiredViewAsType(source, R.id.feedback_detail_answer_img, "field 'mFeedbackDetailAnswerImg'", CircleImageView.class);
    target.mFeedbackDetailAnswerName = Utils.findRequiredViewAsType(source, R.id.feedback_detail_answer_name, "field 'mFeedbackDetailAnswerName'", TextView.class);
    target.mFeedbackDetailAnswerTime = Utils.findRequiredViewAsType(source, R.id.feedback_detail_answer_time, "field 'mFeedbackDetailAnswerTime'", TextView.class);
    // Same steps as the back button: find, cast into the field, remember for unbind, then attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.feedback_detail_answer_edit, "field 'mFeedbackDetailAnswerEdit' and method 'onClick'");
    target.mFeedbackDetailAnswerEdit = Utils.castView(view, R.id.feedback_detail_answer_edit, "field 'mFeedbackDetailAnswerEdit'", TextView.class);
    answerEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFeedbackDetailAnswerContent = Utils.findRequiredViewAsType(source, R.id.feedback_detail_answer_content, "field 'mFeedbackDetailAnswerContent'", TextView.class);
    target.mFeedbackDetailNoReply = Utils.findRequiredViewAsType(source, R.id.feedback_detail_no_reply, "field 'mFeedbackDetailNoReply'", LinearLayout.class);
    // Third and last clickable view; its listener also calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.feedback_detail_commit, "field 'mFeedbackDetailCommit' and method 'onClick'");
    target.mFeedbackDetailCommit = Utils.castView(view, R.id.feedback_detail_commit, "field 'mFeedbackDetailCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFeedbackDetailReplyGroup = Utils.findRequiredViewAsType(source, R.id.feedback_detail_reply_group, "field 'mFeedbackDetailReplyGroup'", LinearLayout.class);
    target.mFeedbackDetailAnswerFiles = Utils.findRequiredViewAsType(source, R.id.feedback_detail_answer_files, "field 'mFeedbackDetailAnswerFiles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method work on the activity
    // while this binding already rejects any further unbind call.
    FeedBackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that touches
    // these views after unbinding sees null.
    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mNativeTitleRigthImg = null;
    target.mNativeTitleRigthTv = null;
    target.mTitleParent = null;
    target.mFeedbackDetailTitle = null;
    target.mFeedbackDetailSourceList = null;
    target.mFeedbackDetailContent = null;
    target.mFeedbackDetailImgs = null;
    target.mFeedbackDetailQuestionType = null;
    target.mFeedbackDetailImg = null;
    target.mFeedbackDetailName = null;
    target.mFeedbackDetailTime = null;
    target.mFeedbackDetailStatus = null;
    target.mFeedbackDetailAnswerImg = null;
    target.mFeedbackDetailAnswerName = null;
    target.mFeedbackDetailAnswerTime = null;
    target.mFeedbackDetailAnswerEdit = null;
    target.mFeedbackDetailAnswerContent = null;
    target.mFeedbackDetailNoReply = null;
    target.mFeedbackDetailCommit = null;
    target.mFeedbackDetailReplyGroup = null;
    target.mFeedbackDetailAnswerFiles = null;

    // Each anonymous listener captures the activity through the final constructor parameter, so
    // removing them stops the views from keeping the activity reachable.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    answerEditView.setOnClickListener(null);
    answerEditView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
