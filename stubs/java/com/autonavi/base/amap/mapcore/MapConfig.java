// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.base.amap.mapcore;

import android.graphics.Rect;

public class MapConfig {
    public float getSR() {
        return 0f;
    }

    public float getSC() {
        return 0f;
    }

    public double getSX() {
        return 0d;
    }

    public double getSY() {
        return 0d;
    }

    public float getChangeRatio() {
        return 1f;
    }

    public float getMapPerPixelUnitLength() {
        return 1f;
    }

    public GeoRectangle getGeoRectangle() {
        return new GeoRectangle();
    }

    public static class GeoRectangle {
        public Rect getRect() {
            return new Rect();
        }
    }
}
