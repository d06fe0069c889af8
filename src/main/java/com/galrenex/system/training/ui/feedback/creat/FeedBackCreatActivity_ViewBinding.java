/*
 * Connects FeedBackCreatActivity's annotated fields and its onClick handler to the inflated
 * layout. The constructor looks up each view by id and fails if a required view is missing or has
 * the wrong type. Taps on the back, commit and source-add views go through debouncing listeners
 * into target.onClick. unbind undoes all of this and can succeed only once per binding.
 */
package com.galrenex.system.training.ui.feedback.creat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedBackCreatActivity_ViewBinding implements Unbinder {

    /**
     * unbind clears this field, and a null target marks the binding as already released.
     */
    private FeedBackCreatActivity target;
    /**
     * The three views that were given click listeners, kept so that unbind can remove those
     * listeners.
     */
    private View backView, commitView, addSourceView;

    public FeedBackCreatActivity_ViewBinding(FeedBackCreatActivity target, View source) {
        this.target = target;
        View view;
        // The description strings appear in the exception text when a view cannot be found or
        // cast, and they name the field that failed to bind.
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onClick'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops taps that arrive right after one it has already passed
        // on, which adds to the activity's own ClickFilter check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mFeedbackCreatQuestionTypes = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_types, "field 'mFeedbackCreatQuestionTypes'", TagFlowLayout.class);
        target.mFeedbackCreatQuestionTitle = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_title, "field 'mFeedbackCreatQuestionTitle'", ClearEditText.class);
        target.mFeedbackCreatQuestionDesc = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_desc, "field 'mFeedbackCreatQuestionDesc'", ClearEditText.class);
        target.mFeedbackCreatQuestionNumber = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_number, "field 'mFeedbackCreatQuestionNumber'", TextView.class);
        target.mFeedbackCreatQuestionImgs = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_imgs, "field 'mFeedbackCreatQuestionImgs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.feedback_creat_commit, "field 'mFeedbackCreatCommit' and method 'onClick'");
        target.mFeedbackCreatCommit = Utils.castView(view, R.id.feedback_creat_commit, "field 'mFeedbackCreatCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mParent = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_parent, "field 'mParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.feedback_creat_question_source_add, "field 'mAddResource' and method 'onClick'");
        target.mAddResource = Utils.castView(view, R.id.feedback_creat_question_source_add, "field 'mAddResource'", ImageView.class);
        addSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mSourceList = Utils.findRequiredViewAsType(source, R.id.feedback_creat_question_source_list, "field 'mSourceList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedBackCreatActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the view references, so the activity must not use these fields
        // after unbinding.
        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mFeedbackCreatQuestionTypes = null;
        target.mFeedbackCreatQuestionTitle = null;
        target.mFeedbackCreatQuestionDesc = null;
        target.mFeedbackCreatQuestionNumber = null;
        target.mFeedbackCreatQuestionImgs = null;
        target.mFeedbackCreatCommit = null;
        target.mParent = null;
        target.mAddResource = null;
        target.mSourceList = null;

        // Listeners are removed from the saved views so that later taps no longer reach the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        addSourceView.setOnClickListener(null);
        addSourceView = null;
    }
}
