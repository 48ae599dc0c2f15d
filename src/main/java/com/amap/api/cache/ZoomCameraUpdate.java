/*
 * A camera update that zooms by amount relative to the current map zoom, clamped via
 * CameraUpdateHelper; e.g. zoom 10 with amount 2 targets 12, and merging adds amount to the other
 * update's zoom.
 */
package com.amap.api.cache;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

public class ZoomCameraUpdate extends AbstractCameraUpdateMessage {
	@Override
	public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage anotherUpdate) {
		anotherUpdate.zoom += amount;
	}

	@Override
	public void runCameraUpdate(IGLMapState mapState) {
		zoom = mapState.getMapZoomer() + amount;

		zoom = CameraUpdateHelper.clampZoom(mapConfig, zoom);

		normalChange(mapState);
	}
}
