// Stand-in for the AMap map SDK's Projection, written from the app's calls (toScreenLocation):
// a Web Mercator projection over the map view's size, centred on the camera target. Not the
// SDK's code.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private static final double TILE_SIZE = 256.0d;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = TILE_SIZE * Math.pow(2.0d, camera.zoom);
        double dx = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale;
        double dy = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale;
        return new Point((int) Math.round(map.viewWidth() / 2.0d + dx), (int) Math.round(map.viewHeight() / 2.0d + dy));
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0d) / 360.0d;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878d, Math.min(85.05112878d, latitude))));
        return 0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI);
    }
}
