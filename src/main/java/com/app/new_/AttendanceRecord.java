/*
 * Holds one attendance entry filled from JSON by Gson, whose @SerializedName keys map JSON fields
 * onto the private fields. There are no setters, so after construction the values change only
 * through that reflective path. Getters expose the data read-only, and equals, hashCode and
 * toString cover all seven fields in one fixed order.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceRecord {

    @SerializedName("userName")
    private String userName;

    @SerializedName("attendanceDate")
    private long attendanceDate;

    @SerializedName("signInTime")
    private long signInTime;

    @SerializedName("id")
    private long id;

    @SerializedName("signOutTime")
    private long signOutTime;

    @SerializedName("status")
    private int status;

    @SerializedName("userId")
    private long userId;

    public AttendanceRecord() {
    }

    public final long getAttendanceDate() {
        return this.attendanceDate;
    }

    /**
     * Identity short-circuits to true; otherwise every field must match, and userName is compared
     * null-safely so two null names count as equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AttendanceRecord) {
                AttendanceRecord other = (AttendanceRecord)o;

                return this.attendanceDate == other.attendanceDate && this.id == other.id && this.signInTime == other.signInTime && this.signOutTime == other.signOutTime && this.status == other.status && this.userId == other.userId && Intrinsics.areEqual(this.userName, other.userName);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final long getSignInTime() {
        return this.signInTime;
    }

    public int hashCode() {
        long attendanceDate = this.attendanceDate;
        long id = this.id;
        long signInTime = this.signInTime;
        long signOutTime = this.signOutTime;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does:
        // signInTime 5 contributes 5, while 0x100000001 contributes 0. Fields are chained with
        // multiplier 31 in the same order equals checks them.
        int result = (((((int)(attendanceDate ^ attendanceDate >>> 32) * 31 + (int)(id ^ id >>> 32)) * 31 + (int)(signInTime ^ signInTime >>> 32)) * 31 + (int)(signOutTime ^ signOutTime >>> 32)) * 31 + this.status) * 31;
        long userId = this.userId;
        String userName = this.userName;

        // A null userName adds 0, which keeps the hash consistent with equals treating two nulls
        // as equal.
        return (result + (int)(userId ^ userId >>> 32)) * 31 + (userName != null ? userName.hashCode() : 0);
    }

    public final long getId() {
        return this.id;
    }

    public final long getSignOutTime() {
        return this.signOutTime;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String toString() {
        return "AttendanceRecord(attendanceDate=" + this.attendanceDate + ", id=" + this.id + ", signInTime=" + this.signInTime + ", signOutTime=" + this.signOutTime + ", status=" + this.status + ", userId=" + this.userId + ", userName=" + this.userName + ")";
    }

    public final String getUserName() {
        return this.userName;
    }

}
