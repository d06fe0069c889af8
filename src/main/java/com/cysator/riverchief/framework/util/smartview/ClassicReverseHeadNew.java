/*
 * Uses the same frame-animation header scheme as the pull-down one, but its texts speak of loading
 * more and of the last load time. Two of its three constructors run initViews, which writes the
 * static header texts and date format, fills the last-loaded line and adds a hidden, centered
 * animation image. The state callback a hides the stock title, time and arrow views and shows the
 * image, starting the animation for Refreshing and RefreshReleased. i stops the animation and
 * hides the image again, and k restarts it. Each use of loadingImage and loadingAnimation is
 * null-checked, because either may be missing.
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
 * 反向Header：显示加载更多的文字，加载时播放帧动画
 */

public class ClassicReverseHeadNew extends ClassicsHeader {

    private String lastTimePrefix = "";

    /**帧动画*/
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    /**
     * Unlike the other two constructors, this one does not run initViews. loadingImage and
     * loadingAnimation therefore stay null, no image is added, and the static texts keep whatever
     * was last written.
     */
    public ClassicReverseHeadNew(Context context) {
        super(context);
    }

    public ClassicReverseHeadNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClassicReverseHeadNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    private void initViews(Context context) {
        // Static fields of ClassicsHeader, shared by every header instance; u and v both get
        // refresh_loading, so the refreshing and loading titles are the same text.
        ClassicsHeader.t = context.getString(R.string.drop_to_load_more);
        ClassicsHeader.u = context.getString(R.string.refresh_loading);
        ClassicsHeader.v = context.getString(R.string.refresh_loading);
        ClassicsHeader.w = context.getString(R.string.release_hand_load) ;
        ClassicsHeader.x = context.getString(R.string.load_complete) ;
        ClassicsHeader.y = context.getString(R.string.load_failure) ;
        ClassicsHeader.A = context.getString(R.string.refresh_hand_to_next) ;

        ClassicsHeader.z = " MM-dd HH:mm"; //包括前面的空格占位
        lastTimePrefix = context.getString(R.string.load_more_time_last) ;
        // Built from z with its leading space, so d reads as the load-more prefix, a space,
        // month-day, then hour:minute; w reuses this formatter.
        l = new SimpleDateFormat(ClassicsHeader.z, Locale.getDefault());
        String text = lastTimePrefix + l.format(new Date());
        d.setText(text);
        c.setTextSize(14);
        d.setTextSize(10);

        // The side length here is 75 through sizeUtil.a, against 70 in the pull-down header.
        c_2 sizeUtil = new c_2();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sizeUtil.a(75), sizeUtil.a(75));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loadingImage = new ImageView(context);
        // A failed cast is logged, leaves loadingAnimation null and skips hiding the image. The
        // image is still added below, but showing it then plays no animation.
        try{
            loadingImage.setImageResource(R.drawable.anination_smart_refresh_loading);
            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            loadingImage.setImageDrawable(loadingAnimation);
            loadingImage.setVisibility(View.GONE);
        }catch(Exception e){
            Logger.log("mAnimationDrawable==" + e.getMessage());
        }
        addView(loadingImage, layoutParams);
    }

    @Override
    public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Falls through into PullDownToRefresh, so both states end with the stock views hidden
            // and the image shown when it exists.
            case None:
                d.setVisibility(s ? VISIBLE : GONE);
            case PullDownToRefresh:
                c.setVisibility(GONE);
                f.setVisibility(GONE);
                d.setVisibility(GONE);

                e.setVisibility(GONE);
                if(loadingImage != null){
                    loadingImage.setVisibility(View.VISIBLE);
                }
                break;
            // Same view changes as the pulling states, plus starting the animation when it was
            // created.
            case Refreshing:
            case RefreshReleased:
                c.setVisibility(GONE);
                f.setVisibility(GONE);
                d.setVisibility(GONE);

                e.setVisibility(GONE);
                if(loadingImage != null){
                    loadingImage.setVisibility(View.VISIBLE);
                }
                if(loadingAnimation != null){
                    loadingAnimation.start();
                }
                break;
            // Only the title text and the arrow rotation change here: 180 for release-to-load, 0
            // for the second level.
            case ReleaseToRefresh:
                c.setText(ClassicsHeader.w);
                e.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                c.setText(ClassicsHeader.A);
                e.animate().rotation(0);
                break;
            // Loading keeps the stock title and sets it to v, while e and f are hidden and d
            // becomes INVISIBLE or GONE depending on s.
            case Loading:
                e.setVisibility(GONE);
                f.setVisibility(GONE);
                d.setVisibility(s ? INVISIBLE : GONE);
                c.setText(ClassicsHeader.v);
                break;
        }
    }

    /**
     * Stops the animation and also hides the image, so none of the loading view stays after
     * finishing; returns the inherited p as is.
     */
    @Override
    public int i(j layout, boolean success) {
        if(loadingAnimation != null){
            loadingAnimation.stop();
        }
        if(loadingImage != null){
            loadingImage.setVisibility(View.GONE);
        }
        return p;
    }

    /**
     * Starts the animation on each size report from the library; the size arguments are not used.
     */
    @Override
    public void k(j kernel, int height, int maxDragHeight) {
        if(loadingAnimation != null){
            loadingAnimation.start();
        }
    }

    /**
     * Same as the pull-down header: stores time in b, writes prefix plus formatted time to d, and
     * saves the millisecond value under a_5 through g outside edit mode; returns this.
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
