/*
 * A Drawable that tiles rotated, translucent dark-gray watermark text over its bounds. Each tile
 * draws every string stacked 50 px apart. Alpha and color-filter calls are ignored, and opacity is
 * reported as UNKNOWN.
 */
package com.galrenex.softweb.android.portal.view.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * 背景水印
 */

public class WatermarkDrawable extends Drawable{

    private Paint paint = new Paint();
    private Context context;
    private List<String> texts;
    private int textSize;
    private int angle;//旋转水印  角度

    public WatermarkDrawable(Context context, List<String> texts, int angle, int textSize) {
        this.texts = texts;
        this.context = context;
        this.angle = angle;
        this.textSize = textSize;
    }

    /**
     * Adds 0.5 before truncating to round: 14 sp at scaledDensity 2.625 gives 36.75 + 0.5, which
     * becomes 37 px.
     */
    public static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // right and bottom serve as width and height, which matches the size only when bounds
        // start at 0.
        int w = getBounds().right;
        int h = getBounds().bottom;

        canvas.drawColor(Color.TRANSPARENT);

        paint.setColor(Color.parseColor("#261B1B1B"));
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, textSize));

        // save/restore keeps the rotation from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.rotate(angle);//水平线 旋转的角度
        // Column spacing comes from the first string, so texts must be non-empty or get(0) throws.
        float textWidth = paint.measureText(texts.get(0));

        // Rows start at h/10 and advance by h/10 + 60 px: for h = 1000 they fall at 100, 260, 420,
        // 580, 740 and 900. Columns run from -w + textWidth up to w in steps of twice textWidth.
        int step = h / 10;
        for (int j = step; j <= h; j = j + step + 60) {
            for (float i = -w + textWidth; i < w; i += textWidth * 2) {
                int stepInner = 0;
                for (String text : texts) {
                    canvas.drawText(text, i, j + stepInner, paint);
                    stepInner += 50;
                }

            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
