// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.util.Pair;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.amap.mapcore.MapConfig;
import java.util.List;

final class CameraUpdateHelper {
    static boolean isAtLeastFroyo() {
        return true;
    }

    static boolean isAtLeastGingerbread() {
        return true;
    }

    static boolean isAtLeastKitKat() {
        return true;
    }

    static boolean usesSoftCache() {
        return false;
    }

    static Pair<Float, IPoint> computeUpdate(AbstractCameraUpdateMessage update, IGLMapState state, MapConfig config) {
        return null;
    }

    static boolean containsPoint(LatLng point, List<LatLng> polygon) {
        return false;
    }

    static float clampZoom(MapConfig config, float zoom) {
        return zoom;
    }
}
