// Stand-in for AMap location's AMapLocation: a fix with its address, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String address;

    AMapLocation(double latitude, double longitude, float accuracy, String address) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(accuracy);
        setTime(System.currentTimeMillis());
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /** 1: a GPS fix */
    public int getLocationType() {
        return 1;
    }

    /** 0 for a good fix */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
