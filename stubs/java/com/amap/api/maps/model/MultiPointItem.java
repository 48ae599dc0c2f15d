// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ (nothing runs them).
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.IPoint;

public class MultiPointItem {
    private final LatLng latLng;
    private IPoint iPoint;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public IPoint getIPoint() {
        return iPoint;
    }

    public void setIPoint(IPoint iPoint) {
        this.iPoint = iPoint;
    }
}
