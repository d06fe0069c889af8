/*
 * Shows a question-detail screen with a title bar, fixed question fields and a vertical list of
 * answers built from an in-memory list of strings. The initViews override sizes the status-bar
 * spacer, shows the back button and sets the title. It then fills the answers list and only
 * afterwards attaches the adapter, so the adapter receives a list that is already full. Tapping
 * the add-answer text opens one input dialog, built on the first tap and reused after that; both
 * of its buttons only close it, and the typed text is not kept.
 */
package com.galrenex.system.training.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.edit.InputDialog;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.question_detail_questioner_title)
    TextView mQuestionDetailQuestionerTitle;
    @BindView(R.id.question_detail_questioner_number)
    TextView mQuestionDetailQuestionerNumber;
    @BindView(R.id.question_detail_questioner_time)
    TextView mQuestionDetailQuestionerTime;
    @BindView(R.id.question_detail_questioner_name)
    TextView mQuestionDetailQuestionerName;
    @BindView(R.id.question_detail_question_content)
    TextView mQuestionDetailQuestionContent;
    @BindView(R.id.question_detail_add_answer)
    TextView mQuestionDetailAddAnswer;
    @BindView(R.id.question_detail_answer_list)
    RecyclerView mQuestionDetailAnswerList;

    /**
     * Shared by initAnswerList, which fills it, and setupAnswerRecycler, which hands it to the
     * adapter; filling must come first.
     */
    private List<String> answers = new ArrayList<>();
    /**
     * Null until the first add-answer tap. The listener callbacks read this field, which is
     * assigned before the dialog is shown, so it is set by the time any button is pressed.
     */
    private InputDialog answerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * The title text is wired here too, but the switch has no case for it, so a tap on it does
     * nothing.
     */
    @OnClick({R.id.native_title_bar_text, R.id.native_title_bar_back, R.id.question_detail_add_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.question_detail_add_answer:
                showAnswerDialog();
                break;
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleBarText.setText("问题详情");

        // Order matters: the list must be filled before setupAnswerRecycler passes it to the
        // adapter.
        initAnswerList();
        setupAnswerRecycler();

    }

    private void initAnswerList() {
        // Adds six entries, "0" through "5", one per answer row.
        for (int i = 0; i < 6; i++) {
            answers.add(String.valueOf(i));
        }

    }

    private void setupAnswerRecycler() {
        QuestionDetailAdapter adapter = new QuestionDetailAdapter();
        adapter.setNewData(answers);
        // A LinearLayoutManager stacks the rows vertically, one per entry in the list.
        mQuestionDetailAnswerList.setLayoutManager(new LinearLayoutManager(this));
        mQuestionDetailAnswerList.setAdapter(adapter);
    }

    private void showAnswerDialog() {
        // The dialog is built only once; later taps show the same instance again.
        if (answerDialog == null) {
            answerDialog = new InputDialog(this, false, 200, new InputDialog.InputDialogListener() {
                @Override
                public void onCancel(String content) {
                    answerDialog.dismiss();
                }

                @Override
                public void onConfirm(String content) {
                    answerDialog.dismiss();
                }
            });
            // The dialog labels are set only when it is first built, from string resources.
            answerDialog.updateTexts(getString(R.string.answer),
                    getString(R.string.sure),
                    getString(R.string.cancel),null);
        }
        answerDialog.show();
    }
}
