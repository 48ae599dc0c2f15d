// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.autonavi.aps.amapapi.model.AMapLocationServer;

final class LocationUtil {
    static Object getPrimaryOption() {
        return null;
    }

    static Object getSecondaryOption() {
        return null;
    }

    static boolean isValidServer(AMapLocationServer server) {
        return false;
    }

    static boolean isValidLocation(AMapLocation location) {
        return false;
    }

    static long currentTime() {
        return 0L;
    }

    static float distanceBetween(Location a, Location b) {
        return 0f;
    }
}
