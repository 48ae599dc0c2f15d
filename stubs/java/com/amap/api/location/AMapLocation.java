// Stand-in for the AMap location SDK's AMapLocation, written from the app's and the internals'
// calls: an android.location.Location with an error code (0 = a fix) and address fields.
// Not the SDK's code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    // Error codes the stand-in answers with (any non-zero code is a failure).
    /** A fix. */
    public static final int CODE_OK = 0;
    /** No fix could be taken (no provider enabled, or none answered in time). */
    public static final int CODE_NO_FIX = 13;
    /** The app lacks the location permission. */
    public static final int CODE_NO_PERMISSION = 12;

    /** A fix from a satellite provider. */
    public static final int TYPE_GPS = 1;
    /** A fix from any other provider. */
    public static final int TYPE_OTHER = 6;

    private int errorCode = CODE_OK;
    private String errorInfo = "success";
    private int locationType;
    private String locationDetail = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String road = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getRoad() {
        return road;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", " + super.toString() + "}";
    }
}
