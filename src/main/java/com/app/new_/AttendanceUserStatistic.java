/*
 * Holds per-user attendance counts read from JSON through Gson keys, plus an updateTime that
 * callers set after construction. The seven counts are final and take part in equals, hashCode and
 * toString. updateTime is mutable and excluded from all three, so records that differ only in it
 * compare equal. A companion object supplies an all-zero instance.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttendanceUserStatistic {

    public static final com.app.new_.AttendanceUserStatistic.Companion Companion = new com.app.new_.AttendanceUserStatistic.Companion((DefaultConstructorMarker)null);

    @SerializedName("actual")
    private final int actual;
    @SerializedName("early")
    private final int early;
    @SerializedName("lack")
    private final int lack;
    @SerializedName("late")
    private final int late;
    @SerializedName("should")
    private final int should;

    private long updateTime;

    @SerializedName("holiday")
    private final int holiday;

    @SerializedName("absent")
    private final int absent;

    public AttendanceUserStatistic(int actual, int early, int lack, int late, int should, int holiday, int absent) {
        this.actual = actual;
        this.early = early;
        this.lack = lack;
        this.late = late;
        this.should = should;
        this.holiday = holiday;
        this.absent = absent;
    }

    public final int getHoliday() {
        return this.holiday;
    }

    public final int getAbsent() {
        return this.absent;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AttendanceUserStatistic) {
                AttendanceUserStatistic other = (AttendanceUserStatistic)o;

                return this.actual == other.actual && this.early == other.early && this.lack == other.lack && this.late == other.late && this.should == other.should && this.holiday == other.holiday && this.absent == other.absent;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int getEarly() {
        return this.early;
    }

    public int hashCode() {
        // The counts chain with multiplier 31 from actual to absent: actual=1 with all others 0
        // yields 31^6 = 887503681, and an all-zero record hashes to 0.
        return (((((this.actual * 31 + this.early) * 31 + this.lack) * 31 + this.late) * 31 + this.should) * 31 + this.holiday) * 31 + this.absent;
    }

    public final int getActual() {
        return this.actual;
    }

    public final int getLack() {
        return this.lack;
    }

    public final int getLate() {
        return this.late;
    }

    public final String toString() {
        return "AttendanceUserStatistic(actual=" + this.actual + ", early=" + this.early + ", lack=" + this.lack + ", late=" + this.late + ", should=" + this.should + ", holiday=" + this.holiday + ", absent=" + this.absent + ")";
    }

    public final int getShould() {
        return this.should;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is not used. This public constructor only delegates to the private
         * one, and the static Companion field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new all-zero record on every call, so setting its updateTime never affects
         * another empty instance.
         */
        public final AttendanceUserStatistic getEmpty() {
            return new AttendanceUserStatistic(0, 0, 0, 0, 0, 0, 0);
        }

    }
}
