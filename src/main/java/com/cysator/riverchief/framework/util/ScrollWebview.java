package com.cysator.riverchief.framework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scroll position to one listener.
 */
public class ScrollWebview extends WebView {
    private OnCustomScroolChangeListener listener;

    public ScrollWebview(Context context) {
        super(context);
    }

    public ScrollWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(OnCustomScroolChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCustomScroolChangeListener {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
