/*
 * A camera update message that copies the values it has set onto another message, and applies
 * itself to the map state through the inherited normalChange.
 */
package com.amap.api.cache;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

public class CameraUpdateMessage extends AbstractCameraUpdateMessage {
    /**
     * Unset fields (a null geoPoint, or a NaN zoom, bearing or tilt) keep the target's values, so
     * only the fields this message defines overwrite the delegate.
     */
    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage cameraUpdateDelegate) {
        cameraUpdateDelegate.geoPoint = this.geoPoint == null ? cameraUpdateDelegate.geoPoint : this.geoPoint;
        cameraUpdateDelegate.zoom = Float.isNaN(this.zoom) ? cameraUpdateDelegate.zoom : this.zoom;
        cameraUpdateDelegate.bearing = Float.isNaN(this.bearing) ? cameraUpdateDelegate.bearing : this.bearing;
        cameraUpdateDelegate.tilt = Float.isNaN(this.tilt) ? cameraUpdateDelegate.tilt : this.tilt;
    }

    @Override
    public void runCameraUpdate(IGLMapState glMapState) {
        normalChange(glMapState);
    }
}
