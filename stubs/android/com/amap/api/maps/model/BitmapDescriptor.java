// Stand-in for AMap's model.BitmapDescriptor: a marker image.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
