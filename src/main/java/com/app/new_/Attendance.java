/*
 * Holds one attendance record as an immutable value parsed from JSON: coordinates as doubles, a
 * full and a short place name, a timestamp, a numeric type, a user and file id, and flags for
 * whether location and time were current. Only locationName and locationShortName are checked for
 * null at construction, while description may be null. equals, hashCode and toString span all
 * twelve fields, so records that compare equal also hash alike.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Attendance {
    @SerializedName("description")
    private final String description;

    @SerializedName("fileId")
    private final long fileId;

    @SerializedName("id")
    private final long id;

    @SerializedName("isCurrentLocation")
    private final boolean isCurrentLocation;

    @SerializedName("isCurrentTime")
    private final boolean isCurrentTime;

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("locationName")
    private final String locationName;

    @SerializedName("locationShortName")
    private final String locationShortName;

    @SerializedName("longitude")
    private final double longitude;

    @SerializedName("time")
    private final long time;

    @SerializedName("type")
    private final int type;

    @SerializedName("userId")
    private final long userId;

    /**
     * Throws if locationName or locationShortName is null; description is stored unchecked and may
     * be null.
     */
    public Attendance(String description, long fileId, long id, boolean isCurrentLocation, boolean isCurrentTime, double latitude, String locationName, String locationShortName, double longitude, long time, int type, long userId) {
        Intrinsics.checkParameterIsNotNull(locationName, "locationName");
        Intrinsics.checkParameterIsNotNull(locationShortName, "locationShortName");
        this.description = description;
        this.fileId = fileId;
        this.id = id;
        this.isCurrentLocation = isCurrentLocation;
        this.isCurrentTime = isCurrentTime;
        this.latitude = latitude;
        this.locationName = locationName;
        this.locationShortName = locationShortName;
        this.longitude = longitude;
        this.time = time;
        this.type = type;
        this.userId = userId;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final String getLocationShortName() {
        return this.locationShortName;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attendance)) {
            return false;
        }
        Attendance attendance = (Attendance) obj;
        // Doubles are compared with Double.compare rather than ==, so two NaN coordinates count as
        // equal and 0.0 differs from -0.0; this matches Double.hashCode, keeping equal objects on
        // equal hashes.
        return Intrinsics.areEqual(this.description, attendance.description) && this.fileId == attendance.fileId && this.id == attendance.id && this.isCurrentLocation == attendance.isCurrentLocation && this.isCurrentTime == attendance.isCurrentTime && Double.compare(this.latitude, attendance.latitude) == 0 && Intrinsics.areEqual(this.locationName, attendance.locationName) && Intrinsics.areEqual(this.locationShortName, attendance.locationShortName) && Double.compare(this.longitude, attendance.longitude) == 0 && this.time == attendance.time && this.type == attendance.type && this.userId == attendance.userId;
    }

    public final long getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        String description = this.description;
        // Null strings hash as 0, so a record without a description still hashes.
        int descriptionHash = description != null ? description.hashCode() : 0;
        long fileId = this.fileId;
        long id = this.id;

        int currentLocation = this.isCurrentLocation ? 1 : 0;
        int currentTime = this.isCurrentTime ? 1 : 0;
        String locationName = this.locationName;
        String locationShortName = this.locationShortName;
        // Folds the first eight fields with the 31-multiplier chain in the same order as equals;
        // longs fold their high and low 32 bits by XOR and booleans give 1 or 0.
        int headHash = (((((((((((((descriptionHash * 31) + ((int) (fileId ^ (fileId >>> 32)))) * 31) + ((int) (id ^ (id >>> 32)))) * 31) + currentLocation) * 31) + currentTime) * 31) + Double.hashCode(this.latitude)) * 31) + (locationName != null ? locationName.hashCode() : 0)) * 31) + (locationShortName != null ? locationShortName.hashCode() : 0);
        // The chain is split across several locals, and each partial value already carries the
        // next multiplication by 31, so longitudeHash is (headHash * 31 + longitude hash) * 31 and
        // the time hash is simply added to it.
        int longitudeHash = ((headHash * 31) + Double.hashCode(this.longitude)) * 31;
        long time = this.time;
        // Same pattern: the trailing * 31 here is the step that type is then added to.
        int timeHash = (longitudeHash + ((int) (time ^ (time >>> 32)))) * 31;
        int type = this.type;
        long userId = this.userId;
        // type is added unmultiplied, and the sum is multiplied once more before userId is added;
        // with timeHash 0, type 2 and userId 0 the result is 2 * 31 = 62.
        return ((timeHash + type) * 31) + ((int) (userId ^ (userId >>> 32)));
    }

    public final long getFileId() {
        return this.fileId;
    }

    public final boolean isCurrentLocation() {
        return this.isCurrentLocation;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isCurrentTime() {
        return this.isCurrentTime;
    }

    @Override
    public String toString() {
        // Prints all twelve fields as name=value in declaration order.
        return "Attendance(description=" + this.description + ", fileId=" + this.fileId + ", id=" + this.id + ", isCurrentLocation=" + this.isCurrentLocation + ", isCurrentTime=" + this.isCurrentTime + ", latitude=" + this.latitude + ", locationName=" + this.locationName + ", locationShortName=" + this.locationShortName + ", longitude=" + this.longitude + ", time=" + this.time + ", type=" + this.type + ", userId=" + this.userId + ')';
    }

    public final double getLatitude() {
        return this.latitude;
    }
}
