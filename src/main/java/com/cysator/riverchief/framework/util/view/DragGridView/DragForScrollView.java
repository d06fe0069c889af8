package com.cysator.riverchief.framework.util.view.DragGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view around a DragGridView or lists: it stops scrolling while a grid item is dragged, so
 * the drag gets the moves, and reports its scroll position to one listener. Nested lists are given
 * all the height they need (as NestedScrollView does), so each shows all its items.
 */
public class DragForScrollView extends NestedScrollView {
    private boolean dragging;
    private OnScrollChangedListener onScrollChangedListener;

    public DragForScrollView(Context context) {
        super(context);
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDragStart(int position) {
        dragging = true;
        requestDisallowInterceptTouchEvent(true);
    }

    public void onDragEnd(int position) {
        dragging = false;
        requestDisallowInterceptTouchEvent(false);
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged3(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged3(int x, int y, int oldX, int oldY);
    }
}
