/*
 * Makes a container behave as one draggable button. It takes every touch away from its children
 * and remembers the raw touch point and its own position on down. Once the finger's offset passes
 * the slop, it moves itself by that offset, clamped to the parent. On up it calls its own click
 * listener only if no drag began.
 */
package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮: a floating container the user can drag inside its parent. A touch that moves
 * less than the touch slop counts as a click and goes to the listener; a drag does not.
 */
public class DragFloatActionButton extends FrameLayout {
    /**
     * The system touch slop in pixels; a total movement at or below it still counts as a tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;
    private OnClickListener clickListener;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * Takes the nested listener type, so this overloads View's setter rather than replacing it;
     * only ACTION_UP calls this listener.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The whole area, child button included, drags and clicks as one.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based and stay steady while the view moves under the
                // finger, whereas view-local ones would shift with every move.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // For example, with a slop of 24 px, dx 15 and dy 20 give a distance of 25, so
                // dragging starts; it stays set for the rest of the gesture.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The offset is taken from the down position rather than the last move, so
                    // rounding errors do not add up.
                    moveTo(startX + dx, startY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) {
                    clickListener.onClick();
                }
                dragging = false;
                return true;
            // A cancelled gesture ends any drag without a click.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Keeps the button fully inside its parent.
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent instanceof ViewGroup) {
            // For example, in a parent 1080 px wide a 150 px button keeps x within 0 to 930.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    public interface OnClickListener {
        void onClick();
    }
}
