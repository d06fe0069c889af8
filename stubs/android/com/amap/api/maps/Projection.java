// Stand-in for AMap's Projection: screen pixels to map points and back, Web Mercator around the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = worldSize();
        double x = (worldX(point.longitude) - worldX(camera.target.longitude)) * scale + view.getWidth() / 2.0;
        double y = (worldY(point.latitude) - worldY(camera.target.latitude)) * scale + view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize();
        double x = worldX(camera.target.longitude) + (point.x - view.getWidth() / 2.0) / scale;
        double y = worldY(camera.target.latitude) + (point.y - view.getHeight() / 2.0) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    /** pixels across the whole world at this zoom: 256 dp tiles, doubling per zoom level */
    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
    }

    /** 0..1 from the date line eastwards */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 from the north edge southwards */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
