/*
 * Bridges the public location callback to the inner 3D map location listener by converting each
 * AMapLocation and forwarding it. Only converted fixes that pass LocationValidator replace the
 * shared static LocationAdapter.currentLocation, yet every converted fix is forwarded to the
 * listener, if one is set.
 */
package com.amap.api.cache;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.autonavi.amap.mapcore.Inner_3dMap_locationListener;

/**
 * 定位封装类
 */
public final class LocationListenerAdapter implements AMapLocationListener {
    /**
     * Stays null until setListener is called; while it is null, updates still refresh
     * currentLocation but are not forwarded.
     */
    public Inner_3dMap_locationListener listener;

    public LocationListenerAdapter() {
        listener = null;
    }

    public final void setListener(Inner_3dMap_locationListener inner_3dmap_locationlistener) {
        listener = inner_3dmap_locationlistener;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        try {
            Inner_3dMap_location inner_3dmap_location = LocationAdapter.toInnerLocation(location);
            if (LocationValidator.isLocationValid(inner_3dmap_location)) {
                LocationAdapter.currentLocation = inner_3dmap_location;
            }
            if (listener != null) {
                listener.onLocationChanged(inner_3dmap_location);
            }
        } catch (Throwable th) {
            // Any failure in conversion, validation or the listener is logged and swallowed, so it
            // never reaches the calling location service.
            ErrorLogger3.logException(th, "LocationListener", "onLocationChanged");
        }
    }
}
