package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder for an in-app document reader; onStop releases the views it shows.
 */
public class ScrollListenerReaderView extends FrameLayout {

    public ScrollListenerReaderView(Context context) {
        super(context);
    }

    public ScrollListenerReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStop() {
        removeAllViews();
    }
}
