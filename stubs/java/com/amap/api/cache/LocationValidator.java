// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

final class LocationValidator {
    static boolean isValid(LocationInfo location) {
        return false;
    }

    static boolean isLocationValid(Inner_3dMap_location location) {
        return false;
    }
}
