/*
 * Shows a new-version prompt built from the values given to the constructor and kept in final
 * fields. onCreate runs when the dialog is first shown: it inflates the layout, fills in the
 * version and description, and wires the two buttons to the caller's callbacks. Either callback
 * may be null, and then its button only dismisses the dialog.
 */
package com.cysator.riverchief.framework.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;

/**
 * New-version dialog: the version, its description, an update button and, unless the update is
 * forced, a close button. Either button dismisses the dialog before its listener runs; back and
 * outside touches do nothing, so the user has to choose.
 */
public class UpdateDialog extends Dialog {

    private final boolean forceUpdate;
    private final String version;
    private final String description;
    private final OnUpdateListener updateListener;
    private final OnLaterListener laterListener;

    public UpdateDialog(Context context, boolean forceUpdate, String version, String description,
                        OnUpdateListener updateListener, OnLaterListener laterListener) {
        super(context);
        this.forceUpdate = forceUpdate;
        this.version = version;
        this.description = description;
        this.updateListener = updateListener;
        this.laterListener = laterListener;
        // With the dialog not cancelable, back and outside taps never close it, so the user leaves
        // through the buttons. With forceUpdate set the close button is hidden, so update is the
        // one button left.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws. Without a
        // title the custom layout fills the whole dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_updated);
        TextView versionText = findViewById(R.id.dialog_updated_version);
        TextView descText = findViewById(R.id.dialog_updated_desc);
        TextView updateButton = findViewById(R.id.dialog_updated_bt);
        TextView closeButton = findViewById(R.id.dialog_updated_close);
        // A null version shows only the label and a trailing space, instead of printing "null".
        versionText.setText(getContext().getString(R.string.version) + " " + (version == null ? "" : version));
        descText.setText(description);
        // GONE rather than INVISIBLE, so the hidden close button takes no room in the layout.
        closeButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (updateListener != null) {
                    updateListener.onUpdate();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (laterListener != null) {
                    laterListener.onLater();
                }
            }
        });
    }

    public interface OnUpdateListener {
        void onUpdate();
    }

    public interface OnLaterListener {
        void onLater();
    }
}
