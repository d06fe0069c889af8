/*
 * Resizes or pads views by the height from StatusBarUtil.getStatusBarHeight so their content sits
 * below the status bar. applyStatusBarHeight treats a view in a LinearLayout as a spacer and a
 * view in a RelativeLayout as a bar that keeps its own content. setViewForSpecialFillTitle adds
 * the height to any view's top padding and fixed height.
 */
package com.cysator.riverchief.framework.util.files;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class StatusBarLayout {

    /* 适配状态栏高度 */
    public static void applyStatusBarHeight(View view, Context context) {
        // Below API 19 the view is left untouched, visibility included; from 19 on it is made
        // visible before resizing.
        if (Build.VERSION.SDK_INT >= 19) { // 4.4 及以上
            view.setVisibility(View.VISIBLE);
            int result = StatusBarUtil.getStatusBarHeight(context);
            // 获取当前View 的 LayoutParams
            if (view.getLayoutParams() != null && view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                // 设置新的高度
                lp.height = result;
                // 将新的高度赋值给控件
                view.setLayoutParams(lp);
            } else if (view.getLayoutParams() != null && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
                // 测量控件自身高度，再加上状态栏高度
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);
                // 设置新的高度
                lp.height = result + view.getMeasuredHeight();
                // 将新的高度赋值给控件
                view.setLayoutParams(lp);
                view.setPadding(0, result, 0, 0);
            }
        }
    }

    /**
     * For a title bar that fills the status bar area itself: its top padding grows by the status
     * bar height so the title stays below it.
     */
    public static void setViewForSpecialFillTitle(View view, Context context) {
        int result = StatusBarUtil.getStatusBarHeight(context);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + result, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are; only a fixed height
        // grows. Each call adds the bar height again, so call it once per view.
        if (lp != null && lp.height > 0) {
            lp.height += result;
            view.setLayoutParams(lp);
        }
    }
}
