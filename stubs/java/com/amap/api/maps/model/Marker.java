// Stand-in for the AMap map SDK's Marker, written from the app's calls: a marker kept by the
// stand-in AMap, pinned either to a coordinate or to a screen pixel. Not the SDK's code.
package com.amap.api.maps.model;

import android.graphics.Point;

public final class Marker {
    private final MarkerOptions options;
    private LatLng position;
    private Point pixelPosition;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.options = options == null ? new MarkerOptions() : options;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixelPosition = null;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Pins the marker to a screen pixel instead of a coordinate. */
    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
    }

    /** The screen pixel the marker is pinned to, or null when it follows a coordinate. */
    public Point getPixelPosition() {
        return pixelPosition == null ? null : new Point(pixelPosition);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isDraggable() {
        return options.draggable;
    }
}
