/*
 * Lists strings in the item_questions layout; convert binds nothing, so each row shows the layout
 * as inflated.
 */
package com.galrenex.system.training.ui.course.study;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

public class QuestionAdapter extends BaseQuickAdapter<String, QuestionAdapter.QuestionViewHolder> {
    public QuestionAdapter() {
        super(R.layout.item_questions);
    }

    @Override
    protected void convert(QuestionAdapter.QuestionViewHolder helper, String item) {

    }

    static class QuestionViewHolder extends BaseViewHolder {
        public QuestionViewHolder(View view) {
            super(view);
            // Taps on the question view are reported through the item child click listener.
            addOnClickListener(R.id.item_question_list_questions);
        }
    }
}
