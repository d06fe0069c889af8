// Stand-in for AMap search's geocoder.RegeocodeAddress: the area a point lies in.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LocalPlaces;

public class RegeocodeAddress {

    private final LocalPlaces.Place area;

    RegeocodeAddress(LocalPlaces.Place area) {
        this.area = area;
    }

    /**
     * Joins area names only, with no street, unlike AMap's service-made address.
     */
    public String getFormatAddress() {
        return area.province + (area.province.equals(area.city) ? "" : area.city) + area.district + area.township;
    }

    public String getProvince() {
        return area.province;
    }

    public String getCity() {
        return area.city;
    }

    public String getCityCode() {
        return area.cityCode;
    }

    public String getDistrict() {
        return area.district;
    }

    public String getTownship() {
        return area.township;
    }
}
