/*
 * A drag lasts from startDrag until the next up or cancel. While dragPosition is valid, the grid
 * takes every touch and dims its dragged child. The child is then shifted by the finger's offset
 * from a reference point. Crossing another cell asks the adapter to swap the two items. The drag
 * then follows the item to its new position, and the reference point restarts at the finger.
 */
package com.cysator.riverchief.framework.util.view.DragGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的网格: after startDrag(position) (usually from a long click) the item follows the
 * finger; each time it passes over another cell the adapter, an OnPositionSwapListener, moves it
 * there. Lifting the finger ends the drag. The drag listener hears the start and the end.
 */
public class DragGridView extends GridView {
    private OnDragStateListener dragCallback;
    /**
     * INVALID_POSITION means no drag is running, and every touch path checks for it.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * The visible child for dragPosition, or null when that item is off screen; resetDragView
     * undoes its alpha and translation.
     */
    private View dragView;
    private float downX;
    private float downY;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(OnDragStateListener dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void startDrag(int position) {
        if (position == INVALID_POSITION) {
            return;
        }
        dragPosition = position;
        // Children are counted from the first visible item, so position 12 with first visible 8
        // gives child 4.
        dragView = getChildAt(position - getFirstVisiblePosition());
        if (dragView != null) {
            dragView.setAlpha(0.6f);
        }
        if (dragCallback != null) {
            dragCallback.onDragStart(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // Once a drag has started, every event comes to this grid's onTouchEvent, so children and
        // the grid's own scrolling get no more moves.
        return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragView != null) {
                    // The translation is cleared before the hit test, so pointToPosition sees
                    // cells at their laid-out places and not the moved item under the finger.
                    dragView.setTranslationX(0);
                    dragView.setTranslationY(0);
                }
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target != INVALID_POSITION && target != dragPosition) {
                    ListAdapter adapter = getAdapter();
                    if (adapter instanceof OnPositionSwapListener) {
                        // The old child is restored before the adapter changes its data, because
                        // after the swap that view may show another item.
                        resetDragView();
                        ((OnPositionSwapListener) adapter).onSwap(dragPosition, target);
                        // From here the drag follows the item at its new position. The offset
                        // restarts at the current finger, so the new child begins at its own cell.
                        dragPosition = target;
                        downX = ev.getX();
                        downY = ev.getY();
                        dragView = getChildAt(target - getFirstVisiblePosition());
                        if (dragView != null) {
                            dragView.setAlpha(0.6f);
                        }
                    }
                }
                if (dragView != null) {
                    dragView.setTranslationX(ev.getX() - downX);
                    dragView.setTranslationY(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Kept aside because the field is cleared before the listener hears the end.
                int position = dragPosition;
                resetDragView();
                dragPosition = INVALID_POSITION;
                if (dragCallback != null) {
                    dragCallback.onDragEnd(position);
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed here so they do not reach
                // the grid during a drag.
                return true;
        }
    }

    private void resetDragView() {
        if (dragView != null) {
            dragView.setAlpha(1f);
            dragView.setTranslationX(0);
            dragView.setTranslationY(0);
            dragView = null;
        }
    }

    /**
     * Implemented by the grid's adapter: move the item at fromPos to toPos.
     */
    public interface OnPositionSwapListener {
        void onSwap(int fromPos, int toPos);
    }

    public interface OnDragStateListener {
        void onDragStart(int position);

        void onDragEnd(int position);
    }
}
