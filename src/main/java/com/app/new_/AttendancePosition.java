/*
 * Holds one sign-in location parsed from JSON by Gson: latitude and longitude, an allowed range,
 * full and short names, a project id, and create, update and delete bookkeeping. The boxed Long
 * and Integer fields stay null when their keys are absent, while the primitive fields fall back to
 * 0. equals and hashCode cover all twelve fields in the same order, which keeps them consistent.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 上下班位置
 */
public final class AttendancePosition {

    /** 允许范围 */
    @SerializedName("allowRange")
    private int allowRange;

    /** 创建时间 */
    @SerializedName("createTime")
    private Long createTime;

    /** 创建人 */
    @SerializedName("createUser")
    private String createUser;

    /** 删除标志 */
    @SerializedName("delflag")
    private Integer delflag;

    /** id */
    @SerializedName("id")
    private long id;

    /** 纬度 */
    @SerializedName("latitude")
    private double latitude;

    /** 位置名称 */
    @SerializedName("locationName")
    private String locationName;

    /** 位置短名称 */
    @SerializedName("locationShortName")
    private String locationShortName;

    /** 经度 */
    @SerializedName("longitude")
    private double longitude;

    /** 工程id */
    @SerializedName("proId")
    private long proId;

    /** 修改时间 */
    @SerializedName("updateTime")
    private Long updateTime;

    /** 修改人 */
    @SerializedName("updateUser")
    private String updateUser;

    /**
     * Returned as the raw int from the JSON; its unit is not set here, and a missing key also
     * gives 0.
     */
    public final int getAllowRange() {
        return allowRange;
    }

    /**
     * A missing latitude or longitude key leaves 0.0, which is a real coordinate, so absence
     * cannot be detected through these getters.
     */
    public final double getLatitude() {
        return latitude;
    }

    public final long getId() {
        return id;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final String getLocationShortName() {
        return locationShortName;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttendancePosition)) {
            return false;
        }
        AttendancePosition rhs = (AttendancePosition) other;
        if (!(allowRange == rhs.allowRange)) {
            return false;
        }
        // createTime is a boxed Long, so areEqual matches null with null and otherwise compares by
        // value, not identity.
        if (!Intrinsics.areEqual(createTime, rhs.createTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(createUser, rhs.createUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(delflag, rhs.delflag)) {
            return false;
        }
        if (!(id == rhs.id)) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0;
        // hashCode uses doubleToLongBits, which draws the same lines, so equal positions hash
        // alike.
        if (!(Double.compare(latitude, rhs.latitude) == 0)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationName, rhs.locationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationShortName, rhs.locationShortName)) {
            return false;
        }
        if (!(Double.compare(longitude, rhs.longitude) == 0)) {
            return false;
        }
        if (!(proId == rhs.proId)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateTime, rhs.updateTime)) {
            return false;
        }
        return Intrinsics.areEqual(updateUser, rhs.updateUser);
    }

    @Override
    public int hashCode() {
        int result;
        result = allowRange;
        result = result * 31 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 31 + (createUser != null ? createUser.hashCode() : 0);
        result = result * 31 + (delflag != null ? delflag.hashCode() : 0);
        // Long.valueOf(id).hashCode() gives the same value as XOR-folding the high and low 32
        // bits; for id 1 it is 1.
        result = result * 31 + Long.valueOf(id).hashCode();
        // doubleToLongBits turns the coordinate into its IEEE 754 bit pattern before hashing, so
        // 0.0 contributes 0 and -0.0 does not.
        result = result * 31 + Long.valueOf(Double.doubleToLongBits(latitude)).hashCode();
        result = result * 31 + (locationName != null ? locationName.hashCode() : 0);
        result = result * 31 + (locationShortName != null ? locationShortName.hashCode() : 0);
        result = result * 31 + Long.valueOf(Double.doubleToLongBits(longitude)).hashCode();
        result = result * 31 + Long.valueOf(proId).hashCode();
        result = result * 31 + (updateTime != null ? updateTime.hashCode() : 0);
        result = result * 31 + (updateUser != null ? updateUser.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AttendancePosition(allowRange=" + allowRange + ", createTime=" + createTime + ", createUser=" + createUser + ", delflag=" + delflag + ", id=" + id + ", latitude=" + latitude + ", locationName=" + locationName + ", locationShortName=" + locationShortName + ", longitude=" + longitude + ", proId=" + proId + ", updateTime=" + updateTime + ", updateUser=" + updateUser + ")";
    }
}
