// Signature-only stand-in for an SDK-internal name that the com.amap.api.cache files use unqualified; a
// different class of this name lives in the other dumped package (com.db.orm.LocationInfo), not imported
// here. Written from the calls in com.amap.api.cache (nothing runs them).
package com.amap.api.cache;

class LocationInfo {
    double getLatitude() {
        return 0d;
    }

    double getLongitude() {
        return 0d;
    }

    float getAccuracy() {
        return 0f;
    }

    long getTime() {
        return 0L;
    }

    String getProvider() {
        return null;
    }

    String getBuildingId() {
        return null;
    }

    int getSource() {
        return 0;
    }
}
