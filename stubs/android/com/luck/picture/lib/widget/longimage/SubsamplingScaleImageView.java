// Stand-in for PictureSelector 2.x widget.longimage.SubsamplingScaleImageView: an ImageView that pans a large image and zooms on double tap.
package com.luck.picture.lib.widget.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {

    /** minimum scale type that fills the view, cropping the longer side */
    private static final int SCALE_TYPE_CENTER_CROP = 2;

    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestures;
    private boolean zoomEnabled = true;
    private int doubleTapZoomDuration = 500;
    private float doubleTapZoom = 2f;
    private int minimumScaleType;
    private ImageViewState pendingState;
    /** zoom on top of the minimum scale */
    private float zoom = 1f;
    /** offset of the image centre from the view centre, in view pixels */
    private float panX;
    private float panY;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                panX -= distanceX;
                panY -= distanceY;
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomEnabled) {
                    ValueAnimator animator = ValueAnimator.ofFloat(zoom, zoom > 1f ? 1f : doubleTapZoom);
                    animator.setDuration(doubleTapZoomDuration);
                    animator.addUpdateListener(animation -> {
                        float next = (float) animation.getAnimatedValue();
                        panX *= next / zoom;
                        panY *= next / zoom;
                        zoom = next;
                        applyMatrix();
                    });
                    animator.start();
                }
                return true;
            }
        });
    }

    /** Double-tap-and-drag zoom is not offered by this stand-in; plain double tap still zooms. */
    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        doubleTapZoomDuration = durationMs;
    }

    /** 2 fills the view (cropping the longer side, which can then be panned); others fit the whole image. */
    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        applyMatrix();
    }

    /** Double tap zooms until the image shows at this density, at most 3 times the minimum scale. */
    public void setDoubleTapZoomDpi(int dpi) {
        float screenDpi = getResources().getDisplayMetrics().densityDpi;
        doubleTapZoom = Math.max(1f, Math.min(3f, screenDpi / Math.max(dpi, 1)));
    }

    /** setImage(ImageSource, ImageViewState) */
    public void E0(e_2 imageSource, ImageViewState state) {
        setImageBitmap(imageSource.bitmap);
        setRotation(state != null ? state.orientation : 0);
        zoom = 1f;
        panX = 0;
        panY = 0;
        pendingState = state;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float sourceWidth = drawable.getIntrinsicWidth();
        float sourceHeight = drawable.getIntrinsicHeight();
        float fitWidth = getWidth() / sourceWidth;
        float fitHeight = getHeight() / sourceHeight;
        float minimumScale = minimumScaleType == SCALE_TYPE_CENTER_CROP
                ? Math.max(fitWidth, fitHeight) : Math.min(fitWidth, fitHeight);
        if (pendingState != null) {
            if (pendingState.scale > 0) {
                zoom = Math.max(1f, pendingState.scale / minimumScale);
            }
            if (pendingState.center != null) {
                float scale = minimumScale * zoom;
                panX = (sourceWidth / 2 - pendingState.center.x) * scale;
                panY = (sourceHeight / 2 - pendingState.center.y) * scale;
            }
            pendingState = null;
        }
        float scale = minimumScale * zoom;
        float shownWidth = sourceWidth * scale;
        float shownHeight = sourceHeight * scale;
        // the image may move only as far as it is larger than the view
        float maxX = Math.max(0, (shownWidth - getWidth()) / 2);
        float maxY = Math.max(0, (shownHeight - getHeight()) / 2);
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((getWidth() - shownWidth) / 2 + panX, (getHeight() - shownHeight) / 2 + panY);
        setImageMatrix(drawMatrix);
    }
}
