// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.aps.amapapi.model;

import com.amap.api.location.AMapLocation;

public class AMapLocationServer extends AMapLocation {
    public AMapLocationServer(String provider) {
        super(provider);
    }

    public String getBuildingId() {
        return "";
    }

    public int c() {
        return 0;
    }
}
