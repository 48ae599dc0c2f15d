/*
 * Models a paged list of leave records parsed from JSON with Gson, where each @SerializedName key
 * fills the private field beside it, since no setter or constructor here assigns them.
 * HolidayRecord holds the list of HolidayItem entries and a total. Each nested HolidayItem holds
 * one request's parties, times, type and review state. Both classes define value equality. Two
 * instances are equal when every field matches, and each hashCode folds the same fields in the
 * same order as its equals, so equal objects always hash alike.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class HolidayRecord {
    /**
     * Null when the JSON has no "list" key. Null and an empty list are not equal here and hash
     * differently (0 against 1).
     */
    @SerializedName("list")
    private List<HolidayItem> list;

    /**
     * Taken as sent. Nothing here checks it against list.size(), so it can differ from the number
     * of items held.
     */
    @SerializedName("total")
    private int total;

    /**
     * Hands out the field itself, so a caller that changes the list also changes this record's
     * equals and hashCode results.
     */
    public final List<HolidayItem> getList() {
        return this.list;
    }

    @Override
    public String toString() {
        return "HolidayRecord(list=" + this.list + ", total=" + this.total + ")";
    }

    @Override
    public int hashCode() {
        // Null-safe: a null list adds 0. With a null list and total 3 the hash is 0*31+3 = 3. With
        // an empty list (hash 1) it is 1*31+3 = 34.
        return ((this.list != null ? this.list.hashCode() : 0) * 31) + this.total;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. A null or foreign argument fails instanceof and returns
        // false. Otherwise the list is compared with Intrinsics.areEqual, which treats two nulls
        // as equal, and then total is compared.
        if (this != other) {
            if (other instanceof HolidayRecord) {
                HolidayRecord holidayRecord = (HolidayRecord) other;
                if (Intrinsics.areEqual(this.list, holidayRecord.list) && this.total == holidayRecord.total) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * One leave entry with 13 fields. Only 7 have getters. approvalResult, approver, holidayTime,
     * id, jobName and type are read only by equals, hashCode and toString.
     */
    public static final class HolidayItem {
        @SerializedName("approvalResult")
        private String approvalResult;
        @SerializedName("approver")
        private String approver;
        @SerializedName("departmentType")
        private String departmentType;
        @SerializedName("endTime")
        private long endTime;
        @SerializedName("holidayReason")
        private String holidayReason;
        @SerializedName("holidayTime")
        private long holidayTime;
        @SerializedName("holidayType")
        private String holidayType;
        @SerializedName("id")
        private long id;
        @SerializedName("jobName")
        private String jobName;
        @SerializedName("reviewStatus")
        private int reviewStatus;
        @SerializedName("reviewUserName")
        private String reviewUserName;
        @SerializedName("startTime")
        private long startTime;
        @SerializedName("type")
        private int type;

        public final String getDepartmentType() {
            return this.departmentType;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final String getHolidayReason() {
            return this.holidayReason;
        }

        public final String getHolidayType() {
            return this.holidayType;
        }

        public final int getReviewStatus() {
            return this.reviewStatus;
        }

        public final String getReviewUserName() {
            return this.reviewUserName;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        @Override
        public int hashCode() {
            // Strings add 0 when null. Each long is folded to an int as (v ^ (v >>> 32)), the same
            // as Long.hashCode. Each step multiplies by 31, and int overflow wraps silently. The
            // field order matches equals, and reordering it changes every stored hash.
            int hashCode = ((((((this.approvalResult != null ? this.approvalResult.hashCode() : 0) * 31) + (this.approver != null ? this.approver.hashCode() : 0)) * 31) + (this.departmentType != null ? this.departmentType.hashCode() : 0)) * 31) + ((int) (this.endTime ^ (this.endTime >>> 32)));
            int hashCode2 = this.holidayReason != null ? this.holidayReason.hashCode() : 0;
            long j = this.holidayTime;
            int hashCode3 = (((((((((((hashCode * 31) + hashCode2) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + (this.holidayType != null ? this.holidayType.hashCode() : 0)) * 31) + ((int) (this.id ^ (this.id >>> 32)))) * 31) + (this.jobName != null ? this.jobName.hashCode() : 0)) * 31) + this.reviewStatus;
            int hashCode4 = this.reviewUserName != null ? this.reviewUserName.hashCode() : 0;
            long j2 = this.startTime;
            return (((((hashCode3 * 31) + hashCode4) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + this.type;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HolidayItem) {
                    HolidayItem holidayItem = (HolidayItem) other;
                    // Every one of the 13 fields must match. Strings go through
                    // Intrinsics.areEqual, so null equals null; primitives use ==.
                    if (Intrinsics.areEqual(this.approvalResult, holidayItem.approvalResult) && Intrinsics.areEqual(this.approver, holidayItem.approver) && Intrinsics.areEqual(this.departmentType, holidayItem.departmentType) && this.endTime == holidayItem.endTime && Intrinsics.areEqual(this.holidayReason, holidayItem.holidayReason) && this.holidayTime == holidayItem.holidayTime && Intrinsics.areEqual(this.holidayType, holidayItem.holidayType) && this.id == holidayItem.id && Intrinsics.areEqual(this.jobName, holidayItem.jobName) && this.reviewStatus == holidayItem.reviewStatus && Intrinsics.areEqual(this.reviewUserName, holidayItem.reviewUserName) && this.startTime == holidayItem.startTime && this.type == holidayItem.type) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // The output starts with "Record(" rather than the class name, so log searches for
            // "HolidayItem" will not find these lines.
            return "Record(approvalResult=" + this.approvalResult + ", approver=" + this.approver + ", departmentType=" + this.departmentType + ", endTime=" + this.endTime + ", holidayReason=" + this.holidayReason + ", holidayTime=" + this.holidayTime + ", holidayType=" + this.holidayType + ", id=" + this.id + ", jobName=" + this.jobName + ", reviewStatus=" + this.reviewStatus + ", reviewUserName=" + this.reviewUserName + ", startTime=" + this.startTime + ", type=" + this.type + ")";
        }
    }
}
