/*
 * setPercent and the two colour setters update state and ask for a redraw. onDraw fits one oval
 * inside the padding, then draws the whole ring and the progress arc on that same oval, so the two
 * strokes line up.
 */
package com.cysator.riverchief.framework.util.view.circlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 圆形进度条: a thin ring in the stroke colour with an arc in the angle colour covering the percent,
 * starting at twelve o'clock.
 */
public class CircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2 dp, and both paints share it so the arc exactly covers the ring beneath
        // it.
        float width = 2 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.RED);
    }

    /**
     * 0 to 100; values outside are clamped.
     */
    public void setPercent(int percent) {
        // For example, 130 is stored as 100 and -5 as 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    /**
     * The ring's colour, as a colour resource id.
     */
    public void setStrokeColor(int colorRes) {
        ringPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * The progress arc's colour, as a colour resource id.
     */
    public void setAngleColor(int colorRes) {
        arcPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of a stroke lies outside its path, so insetting by half keeps the ring within the
        // padding.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(oval, ringPaint);
        // At 0 percent only the ring is drawn.
        if (percent > 0) {
            // 360 times percent over 100 gives the sweep: 25 percent sweeps 90 degrees, from
            // twelve o'clock to three.
            canvas.drawArc(oval, -90, 360f * percent / 100, false, arcPaint);
        }
    }
}
