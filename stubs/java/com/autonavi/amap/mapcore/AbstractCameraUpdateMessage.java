// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.mapcore;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.base.amap.mapcore.MapConfig;

public abstract class AbstractCameraUpdateMessage {
    public Type nowType;
    public float xPixel;
    public float yPixel;
    public float amount;
    public Point focus;
    public DPoint geoPoint;
    public float zoom = Float.NaN;
    public float tilt = Float.NaN;
    public float bearing = Float.NaN;
    public CameraPosition cameraPosition;
    public LatLngBounds bounds;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int width;
    public int height;
    public MapConfig mapConfig;

    public abstract void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage other);

    public abstract void runCameraUpdate(IGLMapState state);

    /**
     * This stub throws here, whereas the SDK's version applies the message's set fields, such as
     * centre, zoom, tilt and bearing, to the map state.
     */
    protected void normalChange(IGLMapState state) {
        throw new UnsupportedOperationException("stand-in");
    }

    public enum Type {
        none,
        zoomBy,
        scrollBy,
        newCameraPosition,
        newLatLngBounds,
        newLatLngBoundsWithSize
    }
}
