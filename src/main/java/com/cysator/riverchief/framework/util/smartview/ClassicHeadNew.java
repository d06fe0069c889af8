/*
 * Replaces the library's classic pull-down header display with a centered frame animation while
 * the user pulls and while refreshing runs. Every constructor runs initViews, which writes the
 * header's static texts and date format, fills the last-updated line and adds the animation image.
 * The state callback a hides the stock title, time and arrow views and shows the image, starting
 * the animation once refreshing begins. i stops the animation when the library finishes, k starts
 * it again, and w keeps the last-updated text in step with the shared prefix and format.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 正向刷新Header：定制版，刷新时播放帧动画
 */

public class ClassicHeadNew extends ClassicsHeader {

    private String lastTimePrefix = "";

    /**帧动画*/
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    /**
     * Runs initViews like the other constructors, so the texts, the date format and the loading
     * image are set here.
     */
    public ClassicHeadNew(Context context) {
        super(context);
        initViews(context);
    }

    public ClassicHeadNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClassicHeadNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // These are static fields reached through the class name, so they hold for every
        // ClassicsHeader in the process; whichever header ran initViews last decides the texts all
        // of them show.
        ClassicsHeader.t = context.getString(R.string.drop_to_refresh);
        ClassicsHeader.u = context.getString(R.string.refreshing);
        ClassicsHeader.v = context.getString(R.string.refresh_loading);
        ClassicsHeader.w = context.getString(R.string.release_hand_refresh) ;
        ClassicsHeader.x = context.getString(R.string.refresh_complete);
        ClassicsHeader.y = context.getString(R.string.refresh_failure) ;
        ClassicsHeader.A = context.getString(R.string.refresh_hand_to_next) ;

        // The leading space is what separates lastTimePrefix from the time, both in the first text
        // below and in w, so the result reads as the prefix, a space, month-day, then 24-hour
        // hour:minute.
        ClassicsHeader.z = " MM-dd HH:mm"; //包括前面的空格占位
        lastTimePrefix = context.getString(R.string.refresh_time_last) ;

        // The formatter is rebuilt from z, so this first text and every later call to w use the
        // same pattern and the device's default locale.
        l = new SimpleDateFormat(ClassicsHeader.z, Locale.getDefault());
        String text = lastTimePrefix + l.format(new Date());
        d.setText(text);
        c.setTextSize(14);
        d.setTextSize(10);

        // Both sides pass 70 through sizeUtil.a, giving a square image that CENTER_IN_PARENT
        // places in the middle of the header.
        c_2 sizeUtil = new c_2();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sizeUtil.a(70), sizeUtil.a(70));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loadingImage = new ImageView(context);
        // If the drawable is not an AnimationDrawable, the cast throws and the exception is only
        // logged. loadingAnimation then stays null and the visibility line is skipped; the later
        // null checks on loadingAnimation cover this case.
        try{
            loadingImage.setImageResource(R.drawable.anination_smart_refresh_loading);
            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            loadingImage.setImageDrawable(loadingAnimation);
            loadingImage.setVisibility(View.GONE);
        }catch(Exception e){
            Logger.log("mAnimationDrawable==" + e.getMessage());
        }

        // Added outside the try, so the image is part of the layout even when the cast failed.
        addView(loadingImage, layoutParams);
    }

    /**
     * Library callback on each refresh state change; only newState is read, so each branch sets
     * the views for the state being entered whatever the previous state was.
     */
    @Override
    public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // No break here: None runs on into the PullDownToRefresh branch, so both states end
            // with the texts and arrow hidden and only the loading image visible.
            case None:
                d.setVisibility(s ? VISIBLE : GONE);
            case PullDownToRefresh:
                c.setVisibility(GONE);
                f.setVisibility(GONE);
                d.setVisibility(GONE);

                e.setVisibility(GONE);
                loadingImage.setVisibility(View.VISIBLE);
                break;
            // Both states hide the stock views, show the image and start the animation when one
            // was created.
            case Refreshing:
            case RefreshReleased:

                c.setVisibility(GONE);
                f.setVisibility(GONE);
                d.setVisibility(GONE);

                e.setVisibility(GONE);
                loadingImage.setVisibility(View.VISIBLE);
                if(loadingAnimation != null){
                    loadingAnimation.start();
                }
                break;
            // These two branches only change the title text and the arrow rotation (180 when
            // releasing would refresh, back to 0 for the second level); visibility stays as
            // earlier states left it.
            case ReleaseToRefresh:
                c.setText(ClassicsHeader.w);
                e.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                c.setText(ClassicsHeader.A);
                e.animate().rotation(0);
                break;
            // When s is set, the last-updated line becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            case Loading:
                e.setVisibility(GONE);
                f.setVisibility(GONE);
                d.setVisibility(s ? INVISIBLE : GONE);
                c.setText(ClassicsHeader.v);
                break;
        }
    }

    /**
     * Called when refreshing finishes, for success or failure alike; it stops the animation but
     * leaves the image visible, and returns the inherited p unchanged.
     */
    @Override
    public int i(j layout, boolean success) {
        if(loadingAnimation != null){
            loadingAnimation.stop();
        }
        return p;
    }

    /**
     * Starts the animation whenever the library reports the header's sizes; height and
     * maxDragHeight are not used.
     */
    @Override
    public void k(j kernel, int height, int maxDragHeight) {
        if(loadingAnimation != null){
            loadingAnimation.start();
        }
    }

    /**
     * Records time in b and shows it in d as lastTimePrefix plus l's format. Outside the layout
     * editor, and only when g is set, it writes time.getTime() under key a_5 through g's editor
     * with apply. Returns this for chaining.
     */
    @Override
    public com.scwang.smartrefresh.layout.header.ClassicsHeader w(Date time){
        b = time;
        String text = lastTimePrefix + l.format(time);
        d.setText(text);
        if (g != null && !isInEditMode()) {
            g.edit().putLong(a_5, time.getTime()).apply();
        }
        return this;
    }
}
