// Stand-in for AMap location's AMapLocation: a fix with its address, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String address;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, float accuracy, String address) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(accuracy);
        setTime(System.currentTimeMillis());
        this.address = address;
        errorCode = 0;
        errorInfo = "success";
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
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
