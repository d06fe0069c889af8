// Stand-in for AMap's model.animation.TranslateAnimation: a marker moving from a point to its own position.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    public TranslateAnimation(LatLng from) {
    }
}
