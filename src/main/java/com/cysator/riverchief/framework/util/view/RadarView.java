/*
 * startScan posts a runnable that turns the angle, redraws the view and posts itself again while
 * scanning is true. onDraw paints two rings and a 60-degree sector at the current angle. stopScan,
 * also called on detach, clears the flag and removes any pending post. Since onDraw then draws
 * nothing, the view is left blank.
 */
package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达扫描: while locating, a translucent sector sweeps round inside two rings; stopScan ends the
 * sweep and clears it.
 */
public class RadarView extends View {
    /**
     * At one step per 16 ms, a full turn is 60 steps, or about 960 ms.
     */
    private static final int DEGREES_PER_FRAME = 6;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean scanning;
    private int angle;

    private final Runnable sweep = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                // Wraps so the angle stays within 0 to 359 degrees.
                angle = (angle + DEGREES_PER_FRAME) % 360;
                invalidate();
                postDelayed(this, 16);
            }
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#661E6FFF"));
        sweepPaint.setStyle(Paint.Style.FILL);
        sweepPaint.setColor(Color.parseColor("#331E6FFF"));
    }

    public void startScan() {
        // The guard keeps repeated calls from posting a second loop, which would double the sweep
        // speed.
        if (!scanning) {
            scanning = true;
            post(sweep);
        }
    }

    public void stopScan() {
        scanning = false;
        // Removing the pending post stops the loop at once, instead of leaving one last run to
        // find the flag cleared.
        removeCallbacks(sweep);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scanning) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insetting by the stroke width keeps the ring inside the view; for example, a 200 by 100
        // px view at density 2 gives a radius of 48 px.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, radius / 2, ringPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Angles start at three o'clock and run clockwise; useCenter true joins the arc to the
        // centre, so the sector is filled as a wedge.
        canvas.drawArc(oval, angle, 60, true, sweepPaint);
    }
}
