/*
 * Camera update that moves the map to a computed zoom and center, then levels the view by clearing
 * tilt and rotation.
 */
package com.amap.api.cache;

import android.util.Pair;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;

public class CameraResetUpdate extends
		AbstractCameraUpdateMessage {


	@Override
	public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage cameraUpdateMessage) {
		
	}

	@Override
	public void runCameraUpdate(IGLMapState glMapState) {
		Pair<Float, IPoint> pair = CameraUpdateHelper.computeUpdate(this, glMapState, mapConfig);
		// A null result from computeUpdate leaves the map state untouched, tilt and rotation
		// included.
		if (pair == null) return;
		glMapState.setMapZoomer(pair.first);
		glMapState.setMapGeoCenter(pair.second.x, pair.second.y);
		// Tilt and rotation are zeroed only after the move, giving a flat, unrotated view at the
		// new position.
		glMapState.setCameraDegree(0);
		glMapState.setMapAngle(0);
	}



}
