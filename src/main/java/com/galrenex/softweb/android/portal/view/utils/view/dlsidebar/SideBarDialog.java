/*
 * Shows the letter currently touched on the side bar in a small dialog window. The constructor
 * inflates the bubble layout and applies the size, colour, text size and background that DLSideBar
 * resolved. showText updates the text and opens the dialog only when it is not already showing, so
 * repeated calls during a drag just change the letter. dismissDialog closes it on release.
 */
package com.galrenex.softweb.android.portal.view.utils.view.dlsidebar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Side bar pop-up text boxes
 */
public class SideBarDialog {

    private final Dialog dialog;
    private final TextView textView;

    public SideBarDialog(Context context, int width, int height, int textColor, float textSize, Drawable background) {
        dialog = new Dialog(context, R.style.dialog);

        // Inflating with no parent ignores the layout's root size, so the window size comes from
        // the layout params set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dl_dialog, null);

        RelativeLayout container = view.findViewById(R.id.rl);
        textView = view.findViewById(R.id.txt);
        container.setBackground(background);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        // This gravity is written into the window attributes after the earlier setGravity call, so
        // CENTER is the value in effect.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The text is set before show, so a newly opened dialog never shows the previous letter.
     */
    public void showText(String s) {
        if (textView != null) {
            textView.setText(s);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
