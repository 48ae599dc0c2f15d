// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.mapcore;

public class DPoint {
    public double x;
    public double y;

    public DPoint() {
    }

    public DPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static DPoint obtain() {
        return new DPoint();
    }

    public static DPoint obtain(double x, double y) {
        return new DPoint(x, y);
    }

    public void recycle() {
    }
}
