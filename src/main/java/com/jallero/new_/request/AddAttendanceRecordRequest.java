/*
 * Holds the body of an attendance-record submission as an immutable value that Gson writes as JSON
 * under the keys given by each @SerializedName, so renaming a Java field leaves the wire format
 * unchanged but editing an annotation changes it. The constructor rejects null location names
 * while desc and fileId may be null. equals, hashCode and toString walk all eleven fields in the
 * same order, so two requests built from the same arguments are interchangeable as map keys or set
 * members.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AddAttendanceRecordRequest {

    @SerializedName(value = "type")
    private final int type;

    @SerializedName(value = "projectId")
    private final long projectId;

    @SerializedName(value = "time")
    private final long time;

    @SerializedName(value = "desc")
    private final String desc;

    @SerializedName(value = "latitude")
    private final double latitude;

    @SerializedName(value = "longitude")
    private final double longitude;

    @SerializedName(value = "locationName")
    private final String locationName;

    @SerializedName(value = "locationShortName")
    private final String locationShortName;

    @SerializedName(value = "isCurrentLocation")
    private final boolean isCurrentLocation;

    @SerializedName(value = "isCurrentTime")
    private final boolean isCurrentTime;

    /**
     * Boxed so it can be null; with Gson's default settings a null field is left out of the JSON
     * rather than sent as 0.
     */
    @SerializedName(value = "fileId")
    private final Long fileId;

    public AddAttendanceRecordRequest(int type, long projectId, long time, String desc, double latitude, double longitude, String locationName, String locationShortName, boolean isCurrentLocation, boolean isCurrentTime, Long fileId) {
        // The checks throw before any field is assigned, so a null locationName or
        // locationShortName never produces a half-built object.
        Intrinsics.checkParameterIsNotNull(locationName, "locationName");
        Intrinsics.checkParameterIsNotNull(locationShortName, "locationShortName");
        this.type = type;
        this.projectId = projectId;
        this.time = time;
        this.desc = desc;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = locationName;
        this.locationShortName = locationShortName;
        this.isCurrentLocation = isCurrentLocation;
        this.isCurrentTime = isCurrentTime;
        this.fileId = fileId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddAttendanceRecordRequest)) {
            return false;
        }
        AddAttendanceRecordRequest other = (AddAttendanceRecordRequest) o;
        // The doubles go through Double.compare rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0; this matches the bit patterns hashed below and keeps equal objects on equal
        // hash codes.
        return type == other.type
                && projectId == other.projectId
                && time == other.time
                && Intrinsics.areEqual(desc, other.desc)
                && Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && Intrinsics.areEqual(locationName, other.locationName)
                && Intrinsics.areEqual(locationShortName, other.locationShortName)
                && isCurrentLocation == other.isCurrentLocation
                && isCurrentTime == other.isCurrentTime
                && Intrinsics.areEqual(fileId, other.fileId);
    }

    @Override
    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        // Each long is folded into an int as (x ^ x >>> 32), the same result as Long.hashCode; for
        // example projectId 4294967301 (high word 1, low word 5) gives 5 ^ 1 = 4. The running
        // value is multiplied by 31 per field and overflow wraps silently.
        int hash = type * 31 + (int) (projectId ^ (projectId >>> 32));
        hash = hash * 31 + (int) (time ^ (time >>> 32));
        hash = hash * 31 + (desc != null ? desc.hashCode() : 0);
        hash = hash * 31 + (int) (latitudeBits ^ (latitudeBits >>> 32));
        hash = hash * 31 + (int) (longitudeBits ^ (longitudeBits >>> 32));
        hash = hash * 31 + (locationName != null ? locationName.hashCode() : 0);
        hash = hash * 31 + (locationShortName != null ? locationShortName.hashCode() : 0);
        hash = hash * 31 + (isCurrentLocation ? 1 : 0);
        hash = hash * 31 + (isCurrentTime ? 1 : 0);
        return hash * 31 + (fileId != null ? fileId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddAttendanceRecordRequest(type=" + type + ", projectId=" + projectId + ", time=" + time + ", desc="
                + desc + ", latitude=" + latitude + ", longitude=" + longitude + ", locationName=" + locationName
                + ", locationShortName=" + locationShortName + ", isCurrentLocation=" + isCurrentLocation
                + ", isCurrentTime=" + isCurrentTime + ", fileId=" + fileId + ")";
    }
}
