// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.mapcore;

public class VirtualEarthProjection {
    public static DPoint latLongToPixelsDouble(double latitude, double longitude, int level) {
        throw new UnsupportedOperationException("stand-in");
    }
}
