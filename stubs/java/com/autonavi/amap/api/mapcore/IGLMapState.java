// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.api.mapcore;

public interface IGLMapState {
    float getMapZoomer();

    void setMapZoomer(float zoom);

    void setMapGeoCenter(double x, double y);

    void setCameraDegree(float degree);

    void setMapAngle(float angle);
}
