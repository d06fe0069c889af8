/*
 * Dialog for entering text, with a title, a ClearEditText, a length counter, and cancel and
 * confirm buttons that report the typed text to an InputDialogListener. Labels can be set through
 * updateTexts before or after the layout exists: they are kept in fields, and initViews, run from
 * onCreate, applies the non-null ones. The buttons only report the text; closing the dialog is
 * left to the listener or the caller, and dismiss hides the soft keyboard first.
 */
package com.cysator.riverchief.framework.util.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.view.ToastUtils;

public class InputDialog extends Dialog {

    private InputDialogListener listener;
    private TextView titleText;
    private ClearEditText editText;
    private TextView sizeText;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * The constructor always replaces this default; the limit drives the counter and the warning
     * text.
     */
    private int maxLength = 200;//最大字符长度
    private String hintLabel;
    private String titleLabel;
    private String cancelLabel;
    private String confirmLabel;
    /**
     * Kept for loading the warning string inside the text watcher.
     */
    private Context context;

    public InputDialog(Context context, boolean isCancelOnTouchOutside, int maxLength, InputDialogListener listener) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(isCancelOnTouchOutside);
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_edit);
        this.initViews();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the decor view still has its window
        // token.
        this.hideKeyboard();
        super.dismiss();
    }

    private void hideKeyboard() {

        Window window = this.getWindow();

        InputMethodManager inputMethodManager =
                ((InputMethodManager) FrameApplication.getInstance()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));

        if (null != window && null != inputMethodManager) {

            // peekDecorView gives null instead of creating a decor, e.g. when dismiss runs before
            // the dialog was ever shown.
            View decorView = window.peekDecorView();

            if (null != decorView) {

                inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }
    }

    private void initViews() {

        // Views exist only after setContentView, so initViews must run after it.
        editText = ((ClearEditText) this.findViewById(R.id.dialog_edit));

        // Labels given to updateTexts before onCreate are applied here.
        if (null != this.hintLabel) {

            this.editText.setHint(this.hintLabel);
        }

        sizeText = ((TextView) this.findViewById(R.id.dialog_edit_size));
        titleText = ((TextView) this.findViewById(R.id.dialog_title));

        if (null != this.titleLabel) {

            this.titleText.setText(this.titleLabel);
        }

        sizeText.setMaxEms(this.maxLength);
        cancelButton = ((Button) this.findViewById(R.id.dialog_edit_no));

        if (null != this.cancelLabel) {

            this.cancelButton.setText(this.cancelLabel);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != listener && null != editText) {

                    listener.onCancel(editText.getText().toString());
                }

            }
        });

        confirmButton = ((Button) this.findViewById(R.id.dialog_edit_yes));

        if (null != this.confirmLabel) {

            this.confirmButton.setText(this.confirmLabel);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != listener && null != editText) {

                    // The text is passed untrimmed and may be empty; the dialog stays open.
                    listener.onConfirm(editText.getText().toString());
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String textString = s.toString();
                int textLength = textString.length();

                // Reaching the limit, not only exceeding it, shows the warning, and it repeats on
                // each further change. The count is clamped, so 53 characters with a limit of 50
                // shows 50/50, while the text itself is not cut.
                if (textString.length() >= InputDialog.this.maxLength) {

                    String hint = context.getString(R.string.edit_hint_textview);

                    // The resource text is expected to hold the literal 200, which is swapped for
                    // the actual limit; without it the text is shown as is.
                    hint = hint.replace("200", String.valueOf(InputDialog.this.maxLength));

                    ToastUtils.getInstance().showMessage(hint);

                    textLength = (InputDialog.this.maxLength);
                }

                // E.g. 12 characters with a limit of 200 shows 12/200.
                String sizeString = textLength + "/" + (InputDialog.this.maxLength);

                sizeText.setText(sizeString);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Stores each label for a later initViews and applies it at once to views already created.
     * Unlike initViews, it also applies nulls, which clears a label or hint.
     */
    public void updateTexts(String title, String conifirmLabel, String cancelLabel,
                            String hintLabel) {

        this.confirmLabel = conifirmLabel;

        if (null != this.confirmButton) {

            this.confirmButton.setText(this.confirmLabel);
        }

        this.titleLabel = title;

        if (null != this.titleText) {

            this.titleText.setText(this.titleLabel);
        }

        this.cancelLabel = cancelLabel;

        if (null != this.cancelButton) {

            this.cancelButton.setText(this.cancelLabel);
        }

        this.hintLabel = hintLabel;

        if (null != this.editText) {

            this.editText.setHint(this.hintLabel);
        }
    }

    public interface InputDialogListener {
        void onCancel(String inputString);

        void onConfirm(String inputString);
    }
}
