package com.cysator.riverchief.framework.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;

/**
 * Message dialog with a yes and a no button. A button with a listener leaves dismissing to the
 * listener; a button without one just dismisses. Texts set before the dialog is first shown are
 * kept and applied when its views are created.
 */
public class ConfirmDialog extends Dialog {

    private String message;
    private String yesLabel;
    private String noLabel;
    private YesListener yesListener;
    private NoListener noListener;
    private TextView messageText;
    private TextView yesButton;
    private TextView noButton;

    /**
     * @param cancelable whether back and a touch outside close the dialog
     */
    public ConfirmDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        messageText = findViewById(R.id.dialog_confirm_message);
        yesButton = findViewById(R.id.dialog_confirm_yes);
        noButton = findViewById(R.id.dialog_confirm_no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        applyTexts();
    }

    private void applyTexts() {
        if (messageText == null) {
            return;
        }
        messageText.setText(message);
        // A null label keeps the layout's own text.
        if (yesLabel != null) {
            yesButton.setText(yesLabel);
        }
        if (noLabel != null) {
            noButton.setText(noLabel);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        applyTexts();
    }

    public void setYesButton(String label, YesListener listener) {
        this.yesLabel = label;
        this.yesListener = listener;
        applyTexts();
    }

    public void setNoButton(String label, NoListener listener) {
        this.noLabel = label;
        this.noListener = listener;
        applyTexts();
    }

    /**
     * Replaces the message and both labels and keeps the listeners.
     */
    public void updateContent(String message, String noLabel, String yesLabel) {
        this.message = message;
        this.noLabel = noLabel;
        this.yesLabel = yesLabel;
        applyTexts();
    }

    public interface YesListener {
        void onClick();
    }

    public interface NoListener {
        void onClick();
    }
}
