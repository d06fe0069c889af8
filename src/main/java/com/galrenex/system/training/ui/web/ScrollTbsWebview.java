/*
 * A WebView that forwards each scroll-position change to one optional listener after the normal
 * WebView handling. Setting a new listener replaces the old one, and null turns forwarding off.
 */
package com.galrenex.system.training.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView滚动监听
 */
public class ScrollTbsWebview extends WebView {

    public ScrollTbsWebview(Context context) {
        super(context);
    }

    public ScrollTbsWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTbsWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling only runs the WebView's own handling.
        if (scrollListener != null) {
            scrollListener.onScroll(x, y, oldx, oldy);
        }
    }

    /**
     * 滚动事件监听器
     */
    public interface ScrollChangeListener {
        public void onScroll(int x, int y, int oldX, int oldY);
    }

    /**
     * Public and settable directly as well as through the setter; only one listener is held.
     */
    public ScrollChangeListener scrollListener;

    public void setOnCustomScroolChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }
}
