/*
 * Base for dialog fragments shown at the bottom by default. onCreateView requests no title,
 * inflates the subclass layout and hands it to initViews. onViewCreated sets outside-touch
 * cancelling and a dismiss listener that only logs. onStart styles the window with a transparent
 * background, full width, wrapped height, a 0.2 dim and the gravity from getGravity. getGravity is
 * the only hook a subclass can override besides the two abstract methods.
 */
package com.galrenex.aliyunplayer.common.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.cysator.riverchief.framework.util.Logger;

public abstract class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment() {
        getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null)
            getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = null;
        // A layout id of 0 or less skips inflation, so initViews and the framework both receive a
        // null view.
        if (getLayoutId() > 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        initViews(view);
        return view;
    }


    protected abstract int getLayoutId();


    protected abstract void initViews(View view);


    public int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                // getDialogWidth returns MATCH_PARENT (-1), which is not above 0, so the else
                // branch applies; height likewise resolves to WRAP_CONTENT (-2).
                if (getDialogWidth() > 0) {
                    params.width = getDialogWidth();
                } else {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }

                if (getDialogHeight() > 0) {
                    params.height = getDialogHeight();
                } else {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }


                // A dim of 0.2 darkens whatever is behind the dialog by 20 percent.
                params.dimAmount = getDimAmount();
                params.gravity = getGravity();
                window.setAttributes(params);
            }
        }
    }

    private int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    private int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    private float getDimAmount() {
        return 0.2f;
    }

    private int getWindowAnimations() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Window features can only be requested before the decor view exists, so the request
            // is skipped once peekDecorView returns one.
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == null)
                dialog.requestWindowFeature(STYLE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            if (dialog.getWindow() != null) {
                // getWindowAnimations returns 0, so no animation is set here; likewise
                // getOnKeyListener returns null, so no key listener is set.
                if (getWindowAnimations() > 0)
                    dialog.getWindow().setWindowAnimations(getWindowAnimations());
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Logger.log("hideSoftInput Dialog onDismiss 调用了");
                }
            });

            if (getOnKeyListener() != null) {
                dialog.setOnKeyListener(getOnKeyListener());
            }
        }
    }

    private DialogInterface.OnKeyListener getOnKeyListener() {
        return null;
    }


    private boolean isCanceledOnTouchOutside() {
        return true;
    }

}
