// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.mapcore;

public class Inner_3dMap_locationOption {
    public long getInterval() {
        return 2000L;
    }

    public LocationMode getLocationMode() {
        return LocationMode.Hight_Accuracy;
    }

    public boolean isLocationCacheEnable() {
        return true;
    }

    public boolean isOnceLocation() {
        return false;
    }

    public boolean isNeedAddress() {
        return true;
    }

    public enum LocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }
}
