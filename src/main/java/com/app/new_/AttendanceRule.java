/*
 * Describes a project's attendance rule: sign-in and sign-out times kept as strings, and a list of
 * nested Position entries, each a named point with coordinates and an integer range. Gson fills
 * both classes through their @SerializedName keys, and both expose only getters. Equality and
 * hashing are value-based, so two rules match only when their position lists hold equal elements
 * in the same order.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceRule {

    @SerializedName("positions")
    private List<Position> positions;

    @SerializedName("signInTime")
    private String signInTime;

    @SerializedName("projectId")
    private int projectId;

    @SerializedName("signOutTime")
    private String signOutTime;

    public AttendanceRule() {
    }

    public final List<Position> getPositions() {
        return this.positions;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AttendanceRule) {
                AttendanceRule other = (AttendanceRule)o;

                // The positions list is compared with List.equals through a null-safe check, so
                // order matters and each element is matched by Position.equals.
                return Intrinsics.areEqual(this.positions, other.positions) && this.projectId == other.projectId && Intrinsics.areEqual(this.signInTime, other.signInTime) && Intrinsics.areEqual(this.signOutTime, other.signOutTime);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final String getSignOutTime() {
        return this.signOutTime;
    }

    public int hashCode() {
        Object value = this.positions;
        // A null field hashes as 0. The list hash comes from List.hashCode, which combines each
        // Position.hashCode in order, so reordering positions usually changes the result.
        int result = ((value != null ? value.hashCode() : 0) * 31 + this.projectId) * 31;
        value = this.signInTime;
        int signOutHash = 0;
        int signInHash;
        if (value != null) {
            signInHash = value.hashCode();
        } else {
            signInHash = 0;
        }

        if (this.signOutTime != null) {
            signOutHash = this.signOutTime.hashCode();
        }

        // The fields are chained in positions, projectId, signInTime, signOutTime order as
        // ((positionsHash*31 + projectId)*31 + signInHash)*31 + signOutHash; with everything null
        // or zero the result is 0.
        return (result + signInHash) * 31 + signOutHash;
    }

    public final String getSignInTime() {
        return this.signInTime;
    }

    public final String toString() {
        return "AttendanceRule(positions=" + this.positions + ", projectId=" + this.projectId + ", signInTime=" + this.signInTime + ", signOutTime=" + this.signOutTime + ")";
    }

    /**
     * A point inside a rule: an id, latitude and longitude, a full and a short location name, and
     * an integer range. All fields are final and assigned once.
     */
    public static final class Position {

        @SerializedName("id")
        private final long id;

        @SerializedName("latitude")
        private final double latitude;

        @SerializedName("longitude")
        private final double longitude;

        @SerializedName("locationName")
        private final String locationName;

        @SerializedName("locationShortName")
        private final String locationShortName;

        @SerializedName("range")
        private final int range;

        public Position(long id, double latitude, double longitude, String locationName, String locationShortName, int range) {
            // Both names must be non-null: the Kotlin runtime check throws before any field is
            // assigned.
            Intrinsics.checkParameterIsNotNull(locationName, "locationName");
            Intrinsics.checkParameterIsNotNull(locationShortName, "locationShortName");
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.locationName = locationName;
            this.locationShortName = locationShortName;
            this.range = range;
        }

        public final long getId() {
            return this.id;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Position) {
                    Position other = (Position)o;

                    // Coordinates use Double.compare rather than ==, so NaN equals NaN and 0.0
                    // differs from -0.0, which keeps equals consistent with the bit-based hash.
                    return this.id == other.id && Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && Intrinsics.areEqual(this.locationName, other.locationName) && Intrinsics.areEqual(this.locationShortName, other.locationShortName) && this.range == other.range;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public final double getLongitude() {
            return this.longitude;
        }

        public int hashCode() {
            long id = this.id;
            // doubleToLongBits gives the raw IEEE bits, which are then folded high-XOR-low like
            // the long id. Latitude 0.0 contributes 0, but -0.0 contributes 0x80000000 because its
            // sign bit is set.
            long latitudeBits = Double.doubleToLongBits(this.latitude);
            long longitudeBits = Double.doubleToLongBits(this.longitude);
            String locationName = this.locationName;
            int result = ((((int)(id ^ id >>> 32) * 31 + (int)(latitudeBits ^ latitudeBits >>> 32)) * 31 + (int)(longitudeBits ^ longitudeBits >>> 32)) * 31 + (locationName != null ? locationName.hashCode() : 0)) * 31;
            String locationShortName = this.locationShortName;

            // Null names still hash as 0 here, and range is added last with no multiplier after
            // it.
            return (result + (locationShortName != null ? locationShortName.hashCode() : 0)) * 31 + this.range;
        }

        public final double getLatitude() {
            return this.latitude;
        }

        public final String getLocationName() {
            return this.locationName;
        }

        public final String getLocationShortName() {
            return this.locationShortName;
        }

        public final String toString() {
            return "Position(id=" + this.id + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", locationName=" + this.locationName + ", locationShortName=" + this.locationShortName + ", range=" + this.range + ")";
        }

        public final int getRange() {
            return this.range;
        }

    }

}
