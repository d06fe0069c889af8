/*
 * Supplies the rows for the question-detail answer list. The super constructor receives the single
 * item layout, so every string item is shown with that layout, and the nested AnswerViewHolder is
 * the holder type each row uses.
 */
package com.galrenex.system.training.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

public class QuestionDetailAdapter extends BaseQuickAdapter<String, QuestionDetailAdapter.AnswerViewHolder> {
    public QuestionDetailAdapter() {
        // This one layout is used for every item; no other view types are registered.
        super(R.layout.item_qustion_answer);
    }

    @Override
    protected void convert(AnswerViewHolder holder, String item) {

    }


    class AnswerViewHolder extends BaseViewHolder {

        public AnswerViewHolder(View view) {
            super(view);
            ImageView itemQuestionAnswerHead = view.findViewById(R.id.item_question_answer_head);
            TextView itemQuestionAnswerName = view.findViewById(R.id.item_question_answer_name);
            TextView itemQuestionAnswerContent = view.findViewById(R.id.item_question_answer_content);
            TextView itemQuestionAnswerTime = view.findViewById(R.id.item_question_answer_time);
        }
    }
}
