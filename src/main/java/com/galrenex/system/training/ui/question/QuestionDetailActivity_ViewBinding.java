/*
 * Binds the question-detail activity's view fields by id from a source view, and routes clicks on
 * three of those views to the activity's onViewClicked. The constructor looks up each view, checks
 * that it has the declared type and stores it in the matching field. For each clickable view it
 * also keeps its own reference and attaches a click listener. unbind reverses this: it nulls the
 * activity's fields, then removes the listeners through those references. It can succeed only
 * once.
 */
package com.galrenex.system.training.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings have been cleared.
   */
  private QuestionDetailActivity target;

  /**
   * The clickable views are kept separately so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewNativeTitleBarText;

  private View viewNativeTitleBarBack;

  private View viewQuestionDetailAddAnswer;

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view or has another type; the quoted description
    // names the field in that error.
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    // Looked up and cast in two steps because the same view is both stored in a field and used as
    // a click source.
    view = Utils.findRequiredView(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText' and method 'onViewClicked'");
    target.mNativeTitleBarText = Utils.castView(view, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    viewNativeTitleBarText = view;
    // Butterknife's debouncing listener ignores clicks that come in rapid succession before
    // passing one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    viewNativeTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    target.mQuestionDetailQuestionerTitle = Utils.findRequiredViewAsType(source, R.id.question_detail_questioner_title, "field 'mQuestionDetailQuestionerTitle'", TextView.class);
    target.mQuestionDetailQuestionerNumber = Utils.findRequiredViewAsType(source, R.id.question_detail_questioner_number, "field 'mQuestionDetailQuestionerNumber'", TextView.class);
    target.mQuestionDetailQuestionerTime = Utils.findRequiredViewAsType(source, R.id.question_detail_questioner_time, "field 'mQuestionDetailQuestionerTime'", TextView.class);
    target.mQuestionDetailQuestionerName = Utils.findRequiredViewAsType(source, R.id.question_detail_questioner_name, "field 'mQuestionDetailQuestionerName'", TextView.class);
    target.mQuestionDetailQuestionContent = Utils.findRequiredViewAsType(source, R.id.question_detail_question_content, "field 'mQuestionDetailQuestionContent'", TextView.class);
    // Same pattern as the two title-bar views: field, kept reference, then a debounced click
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.question_detail_add_answer, "field 'mQuestionDetailAddAnswer' and method 'onViewClicked'");
    target.mQuestionDetailAddAnswer = Utils.castView(view, R.id.question_detail_add_answer, "field 'mQuestionDetailAddAnswer'", TextView.class);
    viewQuestionDetailAddAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQuestionDetailAnswerList = Utils.findRequiredViewAsType(source, R.id.question_detail_answer_list, "field 'mQuestionDetailAnswerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a partial unbind cannot be repeated.
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mTitleParent = null;
    target.mQuestionDetailQuestionerTitle = null;
    target.mQuestionDetailQuestionerNumber = null;
    target.mQuestionDetailQuestionerTime = null;
    target.mQuestionDetailQuestionerName = null;
    target.mQuestionDetailQuestionContent = null;
    target.mQuestionDetailAddAnswer = null;
    target.mQuestionDetailAnswerList = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    viewNativeTitleBarText.setOnClickListener(null);
    viewNativeTitleBarText = null;
    viewNativeTitleBarBack.setOnClickListener(null);
    viewNativeTitleBarBack = null;
    viewQuestionDetailAddAnswer.setOnClickListener(null);
    viewQuestionDetailAddAnswer = null;
  }
}
