/*
 * Describes a location-based attendance rule for a project: a coordinate pair, a full and a short
 * place name, and an integer range. The JSON keys come from Gson's SerializedName annotations.
 * Instances are immutable, and the mask constructor lets callers leave range out and get 500
 * instead. equals and hashCode cover all six fields and compare the coordinates by their bit
 * patterns, so the two methods stay consistent.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddAttendancePositionRuleRequest {
    @com.google.gson.annotations.SerializedName(value = "projectId")
    private final long projectId;
    @com.google.gson.annotations.SerializedName(value = "latitude")
    private final double latitude;
    @com.google.gson.annotations.SerializedName(value = "longitude")
    private final double longitude;
    @com.google.gson.annotations.SerializedName(value = "locationName")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String locationName;
    @com.google.gson.annotations.SerializedName(value = "locationShortName")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String locationShortName;
    @com.google.gson.annotations.SerializedName(value = "range")
    private final int range;

    public AddAttendancePositionRuleRequest(long projectId, double latitude, double longitude, @org.jetbrains.annotations.NotNull()
    java.lang.String locationName, @org.jetbrains.annotations.NotNull()
    java.lang.String locationShortName, int range) {
        super();
        this.projectId = projectId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = locationName;
        this.locationShortName = locationShortName;
        this.range = range;
    }

    // Default-argument constructor: bit 0x20 of the mask selects the default range of 500.
    public AddAttendancePositionRuleRequest(long projectId, double latitude, double longitude,
            java.lang.String locationName, java.lang.String locationShortName, int range, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 0x20 is tested. Mask 0x20 with range 100 gives range 500, while mask 0x1F keeps
        // 100 because bit 0x20 is clear.
        this(projectId, latitude, longitude, locationName, locationShortName, (mask & 0x20) != 0 ? 500 : range);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof AddAttendancePositionRuleRequest) {
                AddAttendancePositionRuleRequest other = (AddAttendancePositionRuleRequest) o;
                // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. This matches the bit-pattern hashing below, which keeps equal objects on
                // equal hashes.
                if (projectId == other.projectId && Double.compare(latitude, other.latitude) == 0
                        && Double.compare(longitude, other.longitude) == 0
                        && Intrinsics.areEqual(locationName, other.locationName)
                        && Intrinsics.areEqual(locationShortName, other.locationShortName)
                        && range == other.range) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The doubles are hashed through their raw IEEE bit patterns, each folded to an int by
        // XORing its high and low halves.
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        int hash = ((((int) (projectId ^ (projectId >>> 32)) * 31 + (int) (latitudeBits ^ (latitudeBits >>> 32))) * 31
                + (int) (longitudeBits ^ (longitudeBits >>> 32))) * 31
                + (locationName != null ? locationName.hashCode() : 0)) * 31;
        // The final steps add the short name's hash (0 when null), multiply by 31 and add range.
        return (hash + (locationShortName != null ? locationShortName.hashCode() : 0)) * 31 + range;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "AddAttendancePositionRuleRequest(projectId=" + projectId + ", latitude=" + latitude + ", longitude="
                + longitude + ", locationName=" + locationName + ", locationShortName=" + locationShortName
                + ", range=" + range + ")";
    }
}
