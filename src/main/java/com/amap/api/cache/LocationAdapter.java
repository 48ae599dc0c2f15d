/*
 * Adapts between the Inner_3dMap location types and the AMapLocationClient API. applyOption turns
 * an Inner_3dMap_locationOption into an AMapLocationClientOption and hands it to the client.
 * setListener wraps the inner listener in one reusable LocationListenerAdapter and registers it on
 * the client. toInnerLocation copies an AMapLocation field by field into a new
 * Inner_3dMap_location. Client parameters are typed Object and cast to AMapLocationClient, so any
 * other type fails with ClassCastException.
 */
package com.amap.api.cache;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.autonavi.amap.mapcore.Inner_3dMap_locationListener;
import com.autonavi.amap.mapcore.Inner_3dMap_locationOption;

public final class LocationAdapter {

    public static Inner_3dMap_location currentLocation;

    /**
     * Created lazily on the first setListener call and then reused, so later calls only swap the
     * wrapped listener on the same adapter object.
     */
    LocationListenerAdapter locationListener = null;

    /**
     * rawOption must be non-null, since getInterval is called on it first; only interval, mode,
     * cache, once-only and address flags are carried over.
     */
    private static AMapLocationClientOption toAMapOption(Inner_3dMap_locationOption rawOption) {
        AMapLocationClientOption localOption = new AMapLocationClientOption();
        localOption.setInterval(rawOption.getInterval());

        AMapLocationClientOption.AMapLocationMode locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        // Device_Sensors and Battery_Saving map by name, and every other mode falls back to
        // Hight_Accuracy.
        switch (rawOption.getLocationMode()) {
            case Device_Sensors:
                locationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
                break;
            case Battery_Saving:
                locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                break;
            default:
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                break;
        }
        localOption.setLocationMode(locationMode);
        localOption.setLocationCacheEnable(rawOption.isLocationCacheEnable());
        localOption.setOnceLocation(rawOption.isOnceLocation());
        localOption.setNeedAddress(rawOption.isNeedAddress());
        return localOption;
    }

    /**
     * A null locationClient fails on the cast's method call, unlike applyOption, which ignores
     * null.
     */
    public final void setListener(Object locationClient, Inner_3dMap_locationListener listener) {
        if (locationListener == null) {
            locationListener = new LocationListenerAdapter();
        }

        locationListener.setListener(listener);
        ((AMapLocationClient) locationClient).setLocationListener(locationListener);
    }

    /**
     * Does nothing for a null client; otherwise the converted option replaces the client's current
     * option.
     */
    public static void applyOption(Object locationClient, Inner_3dMap_locationOption rawOption) {
        if (locationClient == null) {
            return;
        }
        AMapLocationClientOption localOption = toAMapOption(rawOption);
        ((AMapLocationClient) locationClient).setLocationOption(localOption);
    }

    /**
     * Never returns null: a null input yields a fresh location built with an empty string and no
     * copied fields.
     */
    public static Inner_3dMap_location toInnerLocation(AMapLocation location) {
        Inner_3dMap_location inner = new Inner_3dMap_location("");
        if (location == null) {
            return inner;
        }
        try {
            inner.setLatitude(location.getLatitude());// 获取纬度
            inner.setLongitude(location.getLongitude());// 获取经度
            inner.setAccuracy(location.getAccuracy());// 获取精度信息
            inner.setBearing(location.getBearing());
            inner.setAltitude(location.getAltitude());
            inner.setProvider(location.getProvider());
            inner.setSpeed(location.getSpeed());
            inner.setTime(location.getTime());
            //定位信息
            inner.setErrorCode(location.getErrorCode());
            inner.setErrorInfo(location.getErrorInfo());
            inner.setLocationType(location.getLocationType());
            inner.setLocationDetail(location.getLocationDetail());
            inner.setProvince(location.getProvince());
            inner.setCity(location.getCity());
            inner.setCityCode(location.getCityCode());
            inner.setCountry(location.getCountry());
            inner.setDistrict(location.getDistrict());
            inner.setAddress(location.getAddress());
            inner.setAdCode(location.getAdCode());
            inner.setExtras(location.getExtras());
            inner.setRoad(location.getRoad());
        } catch (Throwable e) {
            ErrorLogger3.logError(e, "Util", "converterLocation");
        }
        return inner;
    }
}
