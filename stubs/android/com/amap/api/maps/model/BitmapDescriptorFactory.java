// Stand-in for AMap's model.BitmapDescriptorFactory.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    /**
     * Ignores the resource id and holds no image, whereas AMap's loads that drawable.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
