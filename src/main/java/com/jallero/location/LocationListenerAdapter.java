package com.jallero.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import if_.new_.if_.else_;

final class LocationListenerAdapter implements AMapLocationListener {
    private final if_.new_.do_.if__2 listener;

    LocationListenerAdapter(if_.new_.do_.if__2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        // Forwards every location the client reports to the callback, unfiltered and unchanged.
        else_.do__8(this.listener.do__7(location), "invoke(...)");
    }
}
