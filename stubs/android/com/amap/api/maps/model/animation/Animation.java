// Stand-in for AMap's model.animation.Animation: how a marker animates; the plain map view draws no markers, so nothing is animated.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
