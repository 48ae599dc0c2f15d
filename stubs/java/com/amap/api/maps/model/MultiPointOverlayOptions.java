// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ (nothing runs them).
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    public BitmapDescriptor getIcon() {
        return null;
    }

    public float getAnchorU() {
        return 0.5f;
    }

    public float getAnchorV() {
        return 0.5f;
    }
}
