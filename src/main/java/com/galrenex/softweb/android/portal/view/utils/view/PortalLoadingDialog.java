/*
 * Shows a full-screen loading dialog with an animated wheel and an optional message. Shared state
 * is the static dialog and config plus the view fields of the object returned by getInstance. Each
 * show call dismisses any current dialog, inflates a new one, and styles it from the library
 * config. It then shows the dialog and starts the animation; dismissDialog stops the animation and
 * clears the reference. Failures are logged, not thrown.
 */
package com.galrenex.softweb.android.portal.view.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.softweb.android.galrenex.portal.R;

public class PortalLoadingDialog {
    /**
     * Built once on the first setupDialog and reused for every later dialog.
     */
    private static com.maning.mndialoglibrary.config.a_2 config;
    /**
     * Static, so there is at most one tracked dialog across all callers.
     */
    private static Dialog dialog;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static PortalLoadingDialog instance;
    private ImageView wheelView;
    private TextView messageView;
    private RelativeLayout contentLayout;
    private RelativeLayout bgLayout;

    public PortalLoadingDialog() {
    }

    public static PortalLoadingDialog getInstance() {
        if (instance == null) {
            synchronized (PortalLoadingDialog.class) {
                if (instance == null) {
                    instance = new PortalLoadingDialog();
                }
            }
        }
        return instance;
    }

    /**
     * The window fills the screen so bgLayout covers everything behind it. The cancel flags set
     * here are then overridden by setupDialog from config.
     */
    private void createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_portal_loading, null);
        dialog = new Dialog(context, R.style.MNCustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        WindowManager.LayoutParams varparams = dialog.getWindow().getAttributes();
        varparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        varparams.height = WindowManager.LayoutParams.MATCH_PARENT;
        varparams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(varparams);
        bgLayout = (RelativeLayout) view.findViewById(R.id.dialog_portal_loading_bg);
        contentLayout = (RelativeLayout) view.findViewById(R.id.dialog_portal_loading_view_bg);
        wheelView = (ImageView) view.findViewById(R.id.dialog_portal_loading_wheel);
        messageView = (TextView) view.findViewById(R.id.dialog_portal_loading_tv);
        //That layout for additional customizing dialog
        setupDialog(context);
    }

    private void setupDialog(Context context) {
        if (config == null) {
            config = new com.maning.mndialoglibrary.config.a_2.b_2().a();
        }
        try {
            // A window animation is applied only when the config value is nonzero; any failure
            // doing so is ignored.
            if (config != null && config.l != 0) {
                //show/dismiss的动画
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setWindowAnimations(config.l);
                }
            }
        } catch (Exception e) {
            //ignore the exception
        }
        //设置取消属性
        dialog.setCanceledOnTouchOutside(config.b);
        dialog.setCancelable(config.c);
        bgLayout.setBackgroundColor(config.d);
        //设置背景样式
        GradientDrawable bgDrawable = new GradientDrawable();
        //设置背景的颜色
        bgDrawable.setColor(config.e);
        //设置背景的边线
        bgDrawable.setStroke(com.maning.mndialoglibrary.c.a_2.a(context, config.h), config.f);
        //设置背景的圆角
        bgDrawable.setCornerRadius(com.maning.mndialoglibrary.c.a_2.a(context, config.g));
        // Each config dimension goes through the library helper with the context before being used
        // as pixels.
        contentLayout.setPadding(com.maning.mndialoglibrary.c.a_2.a(context, config.m),
                com.maning.mndialoglibrary.c.a_2.a(context, config.n),
                com.maning.mndialoglibrary.c.a_2.a(context, config.o),
                com.maning.mndialoglibrary.c.a_2.a(context, config.p));

        // The wheel is made square, with width and height from the same config value.
        ViewGroup.LayoutParams layoutParams = wheelView.getLayoutParams();
        layoutParams.width = com.maning.mndialoglibrary.c.a_2.a(context, config.i);
        layoutParams.height = com.maning.mndialoglibrary.c.a_2.a(context, config.i);
        wheelView.setLayoutParams(layoutParams);

        messageView.setTextColor(config.j);
        messageView.setTextSize(config.k);

        //添加点击事件
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config != null && config.b) {
                    dismissDialog();
                }
            }
        });

        //沉浸式
        if (config.a) {
            // Fullscreen is applied only when config.a is set.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * If the wheel's drawable is not an AnimationDrawable, or start is null, the exception is
     * caught and only logged.
     */
    private void setAnimating(final Boolean start) {
        try {
            if (wheelView != null) {
                final Drawable drawable = wheelView.getDrawable();
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (start) {
                    animationDrawable.start();
                } else {
                    animationDrawable.stop();
                }
            }
        } catch(Exception e) {
            Logger.error("startAnimatable===" + e.getMessage());
        }
    }

    /**
     * Acts only when a dialog is showing. Clearing the reference makes the next show build a fresh
     * dialog.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                setAnimating(false);
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public void showLoading(Context context) {
        showLoadingWithMessage(context, null);
    }

    /**
     * Dismissing first means repeated calls replace the dialog instead of stacking them. A null or
     * empty message hides the text view. The animation starts after show().
     */
    public void showLoadingWithMessage(Context context, String message) {
        try {
            dismissDialog();
            createDialog(context);
            if (dialog == null || messageView == null) {
                return;
            }
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
            dialog.show();
            setAnimating(true);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
