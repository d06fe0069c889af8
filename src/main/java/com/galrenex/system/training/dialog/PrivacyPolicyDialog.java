/*
 * Shows a full-screen dialog that asks the user to accept terms. The dialog holds one sentence
 * with two tappable phrases, plus agree and disagree buttons. onCreate sets the layout and then
 * calls initAgreementText, which finds the views, wires both buttons to this dialog's onClick and
 * builds the clickable sentence. Tapping a phrase opens the matching agreement through
 * saveAgreement and leaves the dialog open. The buttons report the choice to the OnChoiceListener
 * and then dismiss the dialog.
 */
package com.galrenex.system.training.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.common.UiHelper;

import com.cysator.riverchief.framework.util.ClickFilter;
import com.galrenex.portal.prd.R;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private OnChoiceListener callback;

    public PrivacyPolicyDialog(Context context, OnChoiceListener callback) {
        super(context, R.style.MyDialog);
        // Touching outside does not close the dialog, so the user answers with a button; the back
        // key keeps the Dialog default and can cancel it without onChoice being called.
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.callback = callback;
    }

    /**
     * 点击协议跳转
     */
    private void saveAgreement(boolean isPrivacyTpc) {
        // The flag is inverted before it is passed on: a tap on the privacy phrase sends false,
        // and a tap on the service phrase sends true.
        UiHelper.openAgreement(context, !isPrivacyTpc);
    }

    /**
     * 显示使用协议
     */
    private void initAgreementText() {
        TextView sureTpcContent = findViewById(R.id.sure_tpc_content);
        TextView sureTpcDisagree = findViewById(R.id.sure_tpc_disagree);
        TextView sureTpcAgree = findViewById(R.id.sure_tpc_agree);
        sureTpcDisagree.setOnClickListener(this);
        sureTpcAgree.setOnClickListener(this);

        String serveTpc = context.getString(R.string.serve_tpc);
        String privacyTpc = context.getString(R.string.privacy_tpc);
        String protocolValidation = context.getString(R.string.protocol_validation);
        // Both phrases must occur inside protocol_validation, because indexOf returns -1 otherwise
        // and setSpan rejects a negative start. Only the first occurrence is linked. For example,
        // a phrase of length 6 found at index 10 gives the range 10 to 16, with the end exclusive.
        int serveTpcStartIndex = protocolValidation.indexOf(serveTpc);
        int serveTpcEndIndex = serveTpcStartIndex + serveTpc.length();
        int privacyTpcStartIndex = protocolValidation.indexOf(privacyTpc);
        int privacyTpcEndIndex = privacyTpcStartIndex + privacyTpc.length();
        //创建一个 SpannableString对象
        SpannableString spannableString = new SpannableString(protocolValidation);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from growing when text is inserted at its edges;
        // updateDrawState applies the colour from resources and hides the underline whenever the
        // span is drawn.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                saveAgreement(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.blue_1e6));
                //去除超链接的下划线
                ds.setUnderlineText(false);
            }
        }, serveTpcStartIndex, serveTpcEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                saveAgreement(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.blue_1e6));
                //去除超链接的下划线
                ds.setUnderlineText(false);
            }
        }, privacyTpcStartIndex, privacyTpcEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
        // handlers.
        sureTpcContent.setMovementMethod(LinkMovementMethod.getInstance());
        sureTpcContent.setText(spannableString);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View v) {
        // Only the two button ids are handled. The callback runs before dismiss(), and a click
        // that ClickFilter rejects does nothing at all.
        switch (v.getId()) {
            case R.id.sure_tpc_disagree:
                if (ClickFilter.isValidClick()) {
                    if (callback != null) {
                        callback.onChoice(false);
                    }
                    dismiss();
                }
                break;
            case R.id.sure_tpc_agree:
                if (ClickFilter.isValidClick()) {
                    if (callback != null) {
                        callback.onChoice(true);
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_sure_tpc);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        // initAgreementText must run after setContentView because it looks up views in that
        // layout.
        window.setLayout(-1, -1);
        initAgreementText();
    }

    /**
     * Receives true from the agree button and false from the disagree button.
     */
    public interface OnChoiceListener {
        void onChoice(boolean isSure);
    }

}
