/*
 * Dialog whose window is sized by screen mode and shown without leaving immersive mode. onCreate
 * runs on the first show, clears the decor padding and applies the mode. Small docks the window
 * bottom-centre with wrapped height; any other mode docks it to the right edge at full height.
 * Both use the shorter screen side as the width. show sets immersive flags while the window is
 * briefly unfocusable, then slides and fades in the view passed to setContentView.
 */
package com.galrenex.aliyunplayer.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.galrenex.aliyunplayer.R;
import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.cysator.riverchief.framework.util.files.DateUtils;

import java.lang.ref.WeakReference;

public class ScreenModeDialog extends Dialog  {

    /**
     * Set only by the setContentView(View) override; content set by layout id leaves it null, and
     * then no enter animation runs.
     */
    private View contentView;
    private AliyunScreenMode screenMode;

    public ScreenModeDialog(Context context) {
        this(context, AliyunScreenMode.Full);
    }

    public ScreenModeDialog(Context context, AliyunScreenMode screenMode) {
        super(context, R.style.addDownloadDialog);
        this.screenMode = screenMode;
        new WeakReference<>(context);
    }

    private void startEnterAnimation() {
        if (contentView == null) {
            return;
        }
        // Moves from one full own height below the final position (Y fraction 1) up to it, with X
        // unchanged, while alpha goes from 0 to 1 over 200 ms with deceleration; fillAfter keeps
        // the end state.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        contentView.startAnimation(animationSet);
    }

    private void hideSystemUi(View view) {
        // The immersive sticky flags need API 19 (KitKat); older versions keep their system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // hide navigation bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
        }
    }



    /**
     * 适配屏幕模式
     * @param screenMode
     */
    private void applyScreenMode(AliyunScreenMode screenMode) {
        if (screenMode == AliyunScreenMode.Small) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

            int screenW = DateUtils.getScreenWidth(getContext());
            int screenH = DateUtils.getScreenHeight(getContext());
            // Width is the shorter of the two sizes DateUtils reports, e.g. 1080 for both a
            // 1080x1920 and a 1920x1080 screen.
            lp.width = (screenW < screenH) ? screenW : screenH;

            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(true);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Full height on the right; on a 2340x1080 landscape screen the panel is 1080 wide and
            // leaves the left part visible.
            lp.gravity = Gravity.RIGHT;

            int screenW = DateUtils.getScreenWidth(getContext());
            int screenH = DateUtils.getScreenHeight(getContext());
            lp.width = (screenW < screenH) ? screenW : screenH;

            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the decor's default padding so the sized content reaches the window edges.
        getWindow().getDecorView().setPadding(0,0,0,0);
        applyScreenMode(screenMode);
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void show() {
        // An unfocusable window does not take focus when shown, so the hidden system bars stay
        // hidden; focus is allowed again once the immersive flags are on the decor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        hideSystemUi(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        startEnterAnimation();
    }

}
