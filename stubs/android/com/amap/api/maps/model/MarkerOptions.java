// Stand-in for AMap's model.MarkerOptions: a new marker's look (the plain map view does not draw markers, so it is not kept).
package com.amap.api.maps.model;

public class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
