// Stand-in for AMap's model.Marker: a point on the map, or pinned to a screen pixel; the plain map view does not draw it.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

public class Marker {

    private final Projection projection;
    private Point pixel;

    public Marker(MarkerOptions options, Projection projection) {
        this.projection = projection;
    }

    /** The map point under the marker, once it is pinned to a pixel; it follows the camera. */
    public LatLng getPosition() {
        return pixel != null ? projection.fromScreenLocation(pixel) : null;
    }

    /** Pins the marker to this screen pixel, so it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    /** The marker is not drawn, so its drawing order does not matter. */
    public void setZIndex(float zIndex) {
    }

    public void setAnimation(Animation animation) {
    }

    /** The marker is not drawn, so there is nothing to animate. */
    public void startAnimation() {
    }
}
