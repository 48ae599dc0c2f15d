/*
 * Extends the indoor building info model with public fields for name, ids, floors, center point
 * and current floor index.
 */
package com.amap.api.cache;

import android.graphics.Point;

import com.amap.api.maps.model.IndoorBuildingInfo;

public class IndoorBuildingDetail extends IndoorBuildingInfo {
	public int floorCount;
	public String buildingName;
	public String buildingId;
	public String poiId;
	public int floorIds[];
	public String floorNames[];
	public Point center = null;
	public int floorIndex;
}
