// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

class ScrollCameraUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage other) {
    }

    @Override
    public void runCameraUpdate(IGLMapState state) {
    }
}
