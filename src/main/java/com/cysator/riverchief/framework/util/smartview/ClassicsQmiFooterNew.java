/*
 * Turns the classic footer into a load-more footer that hides the stock title and arrow views and
 * shows a centered frame animation. initViews writes the static footer texts and adds the
 * animation image, visible from the start. The state callback a switches views per state but does
 * nothing once m is set, and f sets or clears m when the no-more-data state changes. k shows the
 * image and starts the animation, while i and f stop it and hide the image. Whether k and i act at
 * all depends on loadingAnimation existing.
 */
package com.cysator.riverchief.framework.util.smartview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.Logger;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.e.c_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 加载更多Footer：加载时播放帧动画
 */

public class ClassicsQmiFooterNew extends ClassicsFooter {

    /**
     * Skips initViews, so loadingImage and loadingAnimation stay null and no image is added; the
     * null checks below cover this.
     */
    public ClassicsQmiFooterNew(Context context) {
        super(context);
    }

    public ClassicsQmiFooterNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClassicsQmiFooterNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**帧动画*/
    private ImageView loadingImage;
    /**
     * Null when initViews did not run or the drawable was not an AnimationDrawable; k and i then
     * do nothing.
     */
    private AnimationDrawable loadingAnimation;

    private void initViews(Context context) {

        // Same static ClassicsFooter fields the other footers write, so the last footer to run
        // initViews sets the texts for all of them.
        ClassicsFooter.n = context.getString(R.string.pull_up_load_more);

        ClassicsFooter.o = context.getString(R.string.release_hand_load);

        ClassicsFooter.p = context.getString(R.string.refresh_loading);

        ClassicsFooter.q = context.getString(R.string.refreshing);

        ClassicsFooter.r = context.getString(R.string.load_complete);

        ClassicsFooter.s = context.getString(R.string.load_failure);

        ClassicsFooter.t = context.getString(R.string.no_more_data);

        a_5.setTextSize(14);            //标题文字大小

        // A 75-by-75 size through sizeUtil.a, centered in the footer.
        c_2 sizeUtil = new c_2();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sizeUtil.a(75), sizeUtil.a(75));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loadingImage = new ImageView(context);
        // Unlike the headers, no visibility is set here, so the image is shown from the start
        // (ImageView is VISIBLE by default). A failed cast is only logged and leaves
        // loadingAnimation null.
        try{
            loadingImage.setImageResource(R.drawable.anination_smart_refresh_loading);
            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            loadingImage.setImageDrawable(loadingAnimation);
        }catch(Exception e){
            Logger.log("mAnimationDrawable==" + e.getMessage());
        }

        addView(loadingImage, layoutParams);
    }

    @Override
    public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
        // While m is true, every state change is ignored, so the no-more-data text that f set
        // stays in place.
        if (!m) {
            switch (newState) {
                // No break: None continues into PullUpToLoad, which hides title and arrow again,
                // sets the pull-up text and turns the arrow to 180.
                case None:
                    if (loadingImage != null) loadingImage.setVisibility(View.VISIBLE);
                    b.setVisibility(GONE);
                    a_5.setVisibility(GONE);
                case PullUpToLoad:
                    b.setVisibility(GONE);
                    a_5.setVisibility(GONE);
                    a_5.setText(ClassicsFooter.n);
                    b.animate().rotation(180);
                    break;
                // The title text is still updated to p although a_5 is hidden in the same branch.
                case Loading:
                case LoadReleased:
                    if (loadingImage != null) loadingImage.setVisibility(View.VISIBLE);
                    b.setVisibility(GONE);
                    a_5.setVisibility(GONE);
                    a_5.setText(ClassicsFooter.p);
                    break;
                case ReleaseToLoad:
                    if (loadingImage != null) loadingImage.setVisibility(View.VISIBLE);
                    b.setVisibility(GONE);
                    a_5.setVisibility(GONE);
                    a_5.setText(ClassicsFooter.o);
                    b.animate().rotation(0);
                    break;
                // Refreshing also hides c, which no other branch touches.
                case Refreshing:
                    if (loadingImage != null) loadingImage.setVisibility(View.VISIBLE);
                    a_5.setText(ClassicsFooter.q);
                    a_5.setVisibility(GONE);
                    c.setVisibility(GONE);
                    b.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Acts only when the flag changes, so repeated calls with the same value do nothing. For true,
     * the title gets the no-more-data text and the arrow hides; for false, the pull-up text
     * returns and the arrow shows. Either way the animation stops, or the bare image is turned
     * back to 0 over 300 ms when there is no animation, and the image is hidden. Always returns
     * true.
     */
    @Override
    public boolean f(boolean noMoreData) {
        if (this.m != noMoreData) {
            this.m = noMoreData;
            if (noMoreData) {
                a_5.setText(ClassicsFooter.t);
                b.setVisibility(View.GONE);
            } else {
                a_5.setText(ClassicsFooter.n);
                b.setVisibility(View.VISIBLE);
            }

            if(loadingAnimation != null){
                loadingAnimation.stop();
            }else if(loadingImage != null){
                loadingImage.animate().rotation(0).setDuration(300);
            }
            if (loadingImage != null) loadingImage.setVisibility(View.GONE);

        }
        return true;
    }

    /**
     * Stops the animation and hides the image only when loadingAnimation exists; otherwise the
     * image is left as it is. Returns 0 whether success is true or false.
     */
    @Override
    public int i(j layout, boolean success) {
        if(loadingAnimation != null){
            loadingAnimation.stop();
            if(loadingImage != null){
                loadingImage.setVisibility(View.GONE);
            }
        }
        return 0;
    }

    /**
     * On each size report, shows the image and starts the animation, but only when
     * loadingAnimation exists; height and maxDragHeight are unused.
     */
    @Override
    public void k(j kernel, int height, int maxDragHeight) {
        if(loadingAnimation != null){
            if(loadingImage != null){
                loadingImage.setVisibility(View.VISIBLE);
            }
            loadingAnimation.start();
        }

    }
}
