// Stand-in for PictureSelector 2.x widget.longimage.ImageViewState: the scale and centre a SubsamplingScaleImageView opens at.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {

    /** scale against the source pixels; 0 or less keeps the view's minimum scale */
    final float scale;
    /** source point shown in the middle of the view */
    final PointF center;
    /** rotation in degrees */
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
