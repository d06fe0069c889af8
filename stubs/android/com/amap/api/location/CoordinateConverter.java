// Stand-in for AMap location's CoordinateConverter: the distance between two points.
package com.amap.api.location;

/**
 * Only measures distance here; AMap's class also converts coordinates from other systems.
 */
public class CoordinateConverter {

    private static final double EARTH_RADIUS_METERS = 6371008.8;

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(DPoint from, DPoint to) {
        double fromLatitude = Math.toRadians(from.getLatitude());
        double toLatitude = Math.toRadians(to.getLatitude());
        double latitudeDelta = toLatitude - fromLatitude;
        double longitudeDelta = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(latitudeDelta / 2) * Math.sin(latitudeDelta / 2)
                + Math.cos(fromLatitude) * Math.cos(toLatitude) * Math.sin(longitudeDelta / 2) * Math.sin(longitudeDelta / 2);
        return (float) (2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
