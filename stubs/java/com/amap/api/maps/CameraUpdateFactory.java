// Stand-in for the AMap map SDK's CameraUpdateFactory, written from the app's calls
// (newLatLngZoom). Not the SDK's code.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom, Float.NaN, Float.NaN));
    }
}
