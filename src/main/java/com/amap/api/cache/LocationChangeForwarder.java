/*
 * Listener that stores each new Location and, when the map delegate has my-location enabled, hands
 * it to the delegate to draw; errors from the delegate are logged and swallowed.
 */
package com.amap.api.cache;

import android.location.Location;

import com.amap.api.maps.LocationSource;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

// 定位改变转发
class LocationChangeForwarder implements LocationSource.OnLocationChangedListener {
	private IAMapDelegate mapDelegate;
	/**
	 * Updated on every callback before the enabled check, so it holds the latest fix even while
	 * display is off.
	 */
	Location lastLocation;

	/**
	 * 构造函数
	 *
	 * @param mapDelegate
	 *            地图代理对象，用于显示定位图标
	 */
	LocationChangeForwarder(IAMapDelegate mapDelegate) {
		this.mapDelegate = mapDelegate;
	}

	@Override
	public void onLocationChanged(Location location) {
		lastLocation = location;
		try {
			if (mapDelegate.isMyLocationEnabled()) {
				mapDelegate.showMyLocationOverlay(location);
			}
		} catch (Throwable e) {
			ErrorLogger.log(e, "AMapOnLocationChangedListener", "onLocationChanged");

			e.printStackTrace();
		}

	}

}
