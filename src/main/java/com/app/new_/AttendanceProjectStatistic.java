/*
 * Holds one set of eleven integer attendance counters that Gson fills from the JSON keys named in
 * the annotations, plus a timestamp the caller can set later. The counters are final and fixed at
 * construction. equals, hashCode and toString read only those eleven values, so two instances with
 * different timestamps still compare equal. Factory.create, reached through Companion, supplies an
 * all-zero instance to use as an empty default.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttendanceProjectStatistic {
    /**
     * Single shared Factory; the null argument only fills the marker parameter, which the Factory
     * constructor never reads.
     */
    public static final Factory Companion = new Factory(null);
    @SerializedName("abnormal")
    private final int abnormal;
    @SerializedName("absent")
    private final int absent;
    @SerializedName("actual")
    private final int actual;
    @SerializedName("attend")
    private final int attend;
    @SerializedName("early")
    private final int early;
    @SerializedName("lack")
    private final int lack;
    @SerializedName("late")
    private final int late;
    @SerializedName("leave")
    private final int leave;
    @SerializedName("normal")
    private final int normal;
    @SerializedName("should")
    private final int should;
    /**
     * Not final, with no annotation, and left out of equals, hashCode and toString, so setting it
     * never changes equality or hashing; it is 0 until setTimestamp is called.
     */
    private long timestamp;
    @SerializedName("total")
    private final int total;
    
    public static final class Factory {
        private Factory() {
        }

        /**
         * Only delegates to the private constructor; the marker is ignored, so null is accepted.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every counter is 0, so the result equals any other all-zero instance whatever its
         * timestamp.
         */
        public final AttendanceProjectStatistic create() {
            return new AttendanceProjectStatistic(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }
    }

    public final int getAbnormal() {
        return this.abnormal;
    }

    public final int getActual() {
        return this.actual;
    }

    public final int getAttend() {
        return this.attend;
    }

    public final int getEarly() {
        return this.early;
    }

    public final int getLack() {
        return this.lack;
    }

    public final int getLate() {
        return this.late;
    }

    public final int getLeave() {
        return this.leave;
    }

    public final int getNormal() {
        return this.normal;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getShould() {
        return this.should;
    }

    public final int getAbsent() {
        return this.absent;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Parameter order differs from field declaration order: absent and attend come after should,
     * just before total. Callers passing values positionally must follow this order, and hashCode,
     * equals and toString use it too.
     */
    public AttendanceProjectStatistic(int abnormal, int actual, int early, int lack, int late, int leave, int normal, int should, int absent, int attend, int total) {
        this.abnormal = abnormal;
        this.actual = actual;
        this.early = early;
        this.lack = lack;
        this.late = late;
        this.leave = leave;
        this.normal = normal;
        this.should = should;
        this.absent = absent;
        this.attend = attend;
        this.total = total;
    }

    public String toString() {
        return "AttendanceProjectStatistic(abnormal=" + this.abnormal + ", actual=" + this.actual + ", early=" + this.early + ", lack=" + this.lack + ", late=" + this.late + ", leave=" + this.leave + ", normal=" + this.normal + ", should=" + this.should + ", absent=" + this.absent + ", attend=" + this.attend + ", total=" + this.total + ")";
    }

    /**
     * Folds the counters in constructor-parameter order as h = h*31 + next, starting from
     * abnormal, and int overflow wraps silently. Example: total=1 with all others 0 gives 1, and
     * attend=1 alone gives 31.
     */
    public int hashCode() {
        return (((((((((((((((((((this.abnormal * 31) + this.actual) * 31) + this.early) * 31) + this.lack) * 31) + this.late) * 31) + this.leave) * 31) + this.normal) * 31) + this.should) * 31) + this.absent) * 31) + this.attend) * 31) + this.total;
    }

    public boolean equals(Object obj) {
        // Identity returns true at once; null or another type fails the instanceof test and
        // returns false; otherwise all eleven counters must match.
        if (this != obj) {
            if (obj instanceof AttendanceProjectStatistic) {
                AttendanceProjectStatistic attendanceProjectStatistic = (AttendanceProjectStatistic) obj;
                return this.abnormal == attendanceProjectStatistic.abnormal && this.actual == attendanceProjectStatistic.actual && this.early == attendanceProjectStatistic.early && this.lack == attendanceProjectStatistic.lack && this.late == attendanceProjectStatistic.late && this.leave == attendanceProjectStatistic.leave && this.normal == attendanceProjectStatistic.normal && this.should == attendanceProjectStatistic.should && this.absent == attendanceProjectStatistic.absent && this.attend == attendanceProjectStatistic.attend && this.total == attendanceProjectStatistic.total;
            }
            return false;
        }
        return true;
    }
}
