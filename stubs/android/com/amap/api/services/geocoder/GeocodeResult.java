// Stand-in for AMap search's geocoder.GeocodeResult: the answer to an address-to-point search, which this app never asks.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
