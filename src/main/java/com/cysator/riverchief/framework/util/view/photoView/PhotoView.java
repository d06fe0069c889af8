/*
 * Touches reach the two gesture detectors only after enable() and while a drawable is set. The
 * first zoom copies the fitted image matrix and switches to MATRIX scale type. From then on, pinch
 * and double tap scale that matrix about a focus point, and scrolling moves it. applyMatrix
 * re-centres or pins the edges before each use. Back at 1x the matrix is dropped and the outside
 * scale type, kept in fitType, returns.
 */
package com.cysator.riverchief.framework.util.view.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放图片: once enabled, the picture zooms with two fingers (1x to 4x), pans while zoomed, and a
 * double tap switches between fitted and 2x. Until then it behaves as a plain ImageView.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean enabled;
    /**
     * The zoom relative to the fitted picture, where 1 means not zoomed; it is tracked here rather
     * than read back from the matrix.
     */
    private float scale = 1f;
    /**
     * The scale type that reset restores; MATRIX is never stored here, so a reset cannot leave the
     * view in matrix mode.
     */
    private ScaleType fitType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan, but the scroll is still consumed.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap always toggles: from 3x it goes back to the fitted picture, not to
                // 2x.
                if (scale > 1f) {
                    reset();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap is used so that the first tap of a double tap does not
                // also click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * Turns the zoom gestures on.
     */
    public void enable() {
        enabled = true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only outside calls update fitType; the internal switches call super.setScaleType and
        // skip this method.
        if (scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so one gesture can both zoom and pan.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed the picture keeps the touch, so a pager around it does not swipe away.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getScaleType() != ScaleType.MATRIX) {
            // Copying the matrix that the fit scale type computed makes zooming start from the
            // picture as shown, not from the drawable's raw size.
            matrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        // The factor is recalculated against the clamp. For example, scale 3 times factor 2 is
        // capped at 4, so the matrix scales by only 4/3. At scale 1.5, a factor of 0.5 gives 0.75,
        // which is clamped to 1 and resets.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        // An exact comparison holds here because the clamp sets the value to exactly 1f.
        if (scale == 1f) {
            reset();
            return;
        }
        matrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void reset() {
        scale = 1f;
        matrix.reset();
        // With the fit scale type back, ImageView computes its own matrix again; the cleared local
        // matrix is replaced by a fresh copy on the next zoom.
        super.setScaleType(fitType);
    }

    /**
     * Keeps the zoomed picture covering the view, without empty edges inside it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // A picture no wider than the view is centred; a wider one has its edges pinned. For
            // example, in a view 1000 px wide, an 800 px picture at left 50 gets dx 50 and sits
            // from 100 to 900. A wider picture at left 120 gets dx -120.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }
}
