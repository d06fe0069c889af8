package com.galrenex.softweb.android.portal.view.utils.view;

import android.content.Context;

import java.util.List;

/**
 * 背景水印 for a whole view's background: the same faint rotated text grid as WatermarkDrawable.
 */
public class WatermarkBackgroundDrawable extends WatermarkDrawable {

    public WatermarkBackgroundDrawable(Context context, List<String> texts, int angle, int textSize) {
        super(context, texts, angle, textSize);
    }
}
