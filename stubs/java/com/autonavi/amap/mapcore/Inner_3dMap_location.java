// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.amap.mapcore;

import android.location.Location;

public class Inner_3dMap_location extends Location {
    public Inner_3dMap_location(String provider) {
        super(provider);
    }

    public void setErrorCode(int code) {
    }

    public void setErrorInfo(String info) {
    }

    public void setLocationType(int type) {
    }

    public void setLocationDetail(String detail) {
    }

    public void setProvince(String province) {
    }

    public void setCity(String city) {
    }

    public void setCityCode(String cityCode) {
    }

    public void setCountry(String country) {
    }

    public void setDistrict(String district) {
    }

    public void setAddress(String address) {
    }

    public void setAdCode(String adCode) {
    }

    public void setRoad(String road) {
    }
}
