// Stand-in for MNProgressHUD's MProgressBarDialog under its obfuscated name a_2 (builder a_2.c_2), a plain Dialog with a progress bar and a text.
package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import static com.maning.mndialoglibrary.c.a_2.a;

public class a_2 {

    private final Context context;
    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView textView;

    private a_2(c_2 builder) {
        context = builder.context;
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = a(context, 16);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable panelBackground = new GradientDrawable();
        panelBackground.setColor(builder.backgroundViewColor);
        panelBackground.setCornerRadius(a(context, builder.cornerRadius));
        panelBackground.setStroke(a(context, builder.strokeWidth), builder.strokeColor);
        panel.setBackground(panelBackground);

        if (builder.style == 0) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setProgressDrawable(barDrawable(builder));
            panel.addView(progressBar, new LinearLayout.LayoutParams(a(context, 200), a(context, builder.horizontalHeight)));
        } else {
            // circle style: a plain spinner, the percentage is in the text
            progressBar = new ProgressBar(context);
            panel.addView(progressBar, new LinearLayout.LayoutParams(a(context, 48), a(context, 48)));
        }
        // With a style other than 0, the bar is a default ProgressBar, which is an indeterminate
        // spinner, so this maximum and any progress that h sets do not show; only the text carries
        // the value. The library's circle style instead draws the progress as a ring, which the
        // ring-width setters e and f would size.
        progressBar.setMax(100);

        textView = new TextView(context);
        textView.setTextColor(builder.textColor);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = a(context, 10);
        panel.addView(textView, textParams);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundWindowColor);
        root.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (builder.fullscreen) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /** Rounded track and bar in the builder's colours. */
    private Drawable barDrawable(c_2 builder) {
        GradientDrawable track = new GradientDrawable();
        track.setColor(builder.progressBackgroundColor);
        track.setCornerRadius(a(context, builder.progressCornerRadius));
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(builder.progressColor);
        bar.setCornerRadius(a(context, builder.progressCornerRadius));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }

    /** showProgress: sets progress (0..100) and text, and shows the dialog unless its activity is going away. */
    public void h(int progress, String message, boolean animate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, animate);
        } else {
            progressBar.setProgress(progress);
        }
        textView.setText(message);
        if (!dialog.isShowing()) {
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            dialog.show();
        }
    }

    /** isShowing */
    public boolean f() {
        return dialog.isShowing();
    }

    /** dismiss */
    public void d() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** MProgressBarDialog.Builder; setters in the order a..o of their real names. */
    public static class c_2 {

        private final Context context;
        private boolean fullscreen;
        private int backgroundViewColor = 0xB3000000;
        private int backgroundWindowColor = Color.TRANSPARENT;
        private float cornerRadius = 6;
        private int horizontalHeight = 4;
        private int progressColor = Color.WHITE;
        private int progressCornerRadius;
        private int progressBackgroundColor = Color.GRAY;
        private int strokeColor = Color.TRANSPARENT;
        private float strokeWidth;
        private int style;
        private int textColor = Color.WHITE;

        public c_2(Context context) {
            this.context = context;
        }

        /** build */
        public a_2 a() {
            return new a_2(this);
        }

        /** isWindowFullscreen */
        public c_2 b(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        /** setBackgroundViewColor */
        public c_2 c(int color) {
            backgroundViewColor = color;
            return this;
        }

        /** setBackgroundWindowColor */
        public c_2 d(int color) {
            backgroundWindowColor = color;
            return this;
        }

        /** setCircleProgressBarBackgroundWidth: the circle style here is a plain spinner, so it has no effect */
        public c_2 e(int width) {
            return this;
        }

        /** setCircleProgressBarWidth: the circle style here is a plain spinner, so it has no effect */
        public c_2 f(int width) {
            return this;
        }

        /** setCornerRadius, dp */
        public c_2 g(float radius) {
            cornerRadius = radius;
            return this;
        }

        /** setHorizontalProgressBarHeight, dp */
        public c_2 h(int height) {
            horizontalHeight = height;
            return this;
        }

        /** setProgressColor */
        public c_2 i(int color) {
            progressColor = color;
            return this;
        }

        /** setProgressCornerRadius, dp */
        public c_2 j(int radius) {
            progressCornerRadius = radius;
            return this;
        }

        /** setProgressbarBackgroundColor */
        public c_2 k(int color) {
            progressBackgroundColor = color;
            return this;
        }

        /** setStrokeColor */
        public c_2 l(int color) {
            strokeColor = color;
            return this;
        }

        /** setStrokeWidth, dp */
        public c_2 m(float width) {
            strokeWidth = width;
            return this;
        }

        /** setStyle: 0 horizontal bar, otherwise a spinner */
        public c_2 n(int style) {
            this.style = style;
            return this;
        }

        /** setTextColor */
        public c_2 o(int color) {
            textColor = color;
            return this;
        }
    }
}
