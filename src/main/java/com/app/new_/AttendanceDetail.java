/*
 * Holds one attendance record read from JSON by Gson: a date, the user, a status code, a list of
 * holiday records, and the on-duty and off-duty sign-in entries as nested Onwork and Offwork
 * objects. Gson fills the private fields through reflection using the @SerializedName keys, and
 * there are no setters, so after parsing the object is only read through its getters. equals and
 * hashCode walk the same fields in the same order and treat null as equal to null, so two records
 * parsed from identical JSON content compare equal and hash alike. The nested objects and the
 * holiday list delegate to their own equals and hashCode.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 考勤信息返回
 */
public final class AttendanceDetail {

    /** 考勤日期 */
    @SerializedName("attendanceDate")
    private long attendanceDate;

    /** 节假日记录 */
    @SerializedName("holidayRecords")
    private List<HolidayRecord> holidayRecords;

    /** id */
    @SerializedName("id")
    private int id;

    /** Offwork */
    @SerializedName("offwork")
    private Offwork offwork;

    /** onwork */
    @SerializedName("onwork")
    private Onwork onwork;

    /** 考勤状态 */
    @SerializedName("status")
    private int status;

    /** 用户id */
    @SerializedName("userId")
    private long userId;

    /** 用户名 */
    @SerializedName("userName")
    private String userName;

    /**
     * Gson leaves a long at 0 when the key is missing from the JSON, so 0 here cannot be told
     * apart from an explicit zero.
     */
    public final long getAttendanceDate() {
        return attendanceDate;
    }

    /**
     * Null when the JSON has no holidayRecords key or sets it to null, so callers must check
     * before iterating; elements keep the order received, and that order matters for equals.
     */
    public final List<HolidayRecord> getHolidayRecords() {
        return holidayRecords;
    }

    /**
     * Null when the record has no off-duty entry in the JSON; the nested object carries its own
     * location names, photo and sign time.
     */
    public final Offwork getOffwork() {
        return offwork;
    }

    /**
     * Same shape as getOffwork but for the on-duty entry, and also null when absent.
     */
    public final Onwork getOnwork() {
        return onwork;
    }

    public final String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Nested objects and the list are printed through their own toString, so one call renders
        // the whole tree, including every holiday record.
        return "AttendanceDetail(attendanceDate=" + attendanceDate + ", holidayRecords=" + holidayRecords + ", id=" + id + ", offwork=" + offwork + ", onwork=" + onwork + ", status=" + status + ", userId=" + userId + ", userName=" + userName + ")";
    }

    @Override
    public int hashCode() {
        int result;
        // A long is folded into an int by XOR-ing its high and low 32 bits; for example 4294967297
        // (high word 1, low word 1) yields 0.
        result = (int) (attendanceDate ^ (attendanceDate >>> 32));
        // Each later field multiplies the running value by 31 and adds its own hash, with 0 for
        // null, so a record where every field is zero or null hashes to 0; the list hash depends
        // on element order.
        result = result * 31 + (holidayRecords != null ? holidayRecords.hashCode() : 0);
        result = result * 31 + id;
        result = result * 31 + (offwork != null ? offwork.hashCode() : 0);
        result = result * 31 + (onwork != null ? onwork.hashCode() : 0);
        result = result * 31 + status;
        result = result * 31 + (int) (userId ^ (userId >>> 32));
        result = result * 31 + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof AttendanceDetail)) {
            return false;
        }
        AttendanceDetail rhs = (AttendanceDetail) other;
        if (!(attendanceDate == rhs.attendanceDate)) {
            return false;
        }
        // Intrinsics.areEqual returns true when both sides are null and otherwise calls equals on
        // the first, so a null list matches only another null list, and an empty list differs from
        // null.
        if (!Intrinsics.areEqual(holidayRecords, rhs.holidayRecords)) {
            return false;
        }
        if (!(id == rhs.id)) {
            return false;
        }
        // Delegates to Offwork.equals, which compares every sign-in field.
        if (!Intrinsics.areEqual(offwork, rhs.offwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(onwork, rhs.onwork)) {
            return false;
        }
        if (!(status == rhs.status)) {
            return false;
        }
        if (!(userId == rhs.userId)) {
            return false;
        }
        return Intrinsics.areEqual(userName, rhs.userName);
    }

    /**
     * On-duty sign-in entry; its fields, equals and hashCode match Offwork field for field, but
     * equals tests instanceof Onwork, so an Onwork never equals an Offwork with the same values.
     */
    public static final class Onwork {

        /** 考勤位置名称 */
        @SerializedName("locationName")
        private String locationName;

        /** 照片地址 */
        @SerializedName("imageUrl")
        private String imageUrl;

        /** 是否是现在地点 */
        @SerializedName("isCurrentLocation")
        private boolean isCurrentLocation;

        /** 是否是现在时间 */
        @SerializedName("isCurrentTime")
        private boolean isCurrentTime;

        /** 考勤短位置名称 */
        @SerializedName("shortLocationName")
        private String shortLocationName;

        /**
         * Read from the remark key; null when absent, and part of equals and hashCode.
         */
        @SerializedName("remark")
        private String remark;

        /** 签到时间 */
        @SerializedName("signTime")
        private long signTime;

        public final String getImageUrl() {
            return imageUrl;
        }

        /**
         * Gson writes the isCurrentLocation field directly and this getter only reads it; false is
         * also the value when the key is missing.
         */
        public final boolean isCurrentLocation() {
            return isCurrentLocation;
        }

        public final String getLocationName() {
            return locationName;
        }

        public final boolean isCurrentTime() {
            return isCurrentTime;
        }

        public final String getShortLocationName() {
            return shortLocationName;
        }

        public final String getRemark() {
            return remark;
        }

        public final long getSignTime() {
            return signTime;
        }

        @Override
        public String toString() {
            return "Onwork(isCurrentLocation=" + isCurrentLocation + ", isCurrentTime=" + isCurrentTime + ", locationName=" + locationName + ", shortLocationName=" + shortLocationName + ", remark=" + remark + ", signTime=" + signTime + ", imageUrl=" + imageUrl + ")";
        }

        @Override
        public int hashCode() {
            int result;
            // The two booleans contribute 1 or 0; with isCurrentLocation and isCurrentTime both
            // true the value is 32 after the second step.
            result = isCurrentLocation ? 1 : 0;
            result = result * 31 + (isCurrentTime ? 1 : 0);
            result = result * 31 + (locationName != null ? locationName.hashCode() : 0);
            result = result * 31 + (shortLocationName != null ? shortLocationName.hashCode() : 0);
            result = result * 31 + (remark != null ? remark.hashCode() : 0);
            // signTime is folded to 32 bits the same way as the outer record's long fields.
            result = result * 31 + (int) (signTime ^ (signTime >>> 32));
            result = result * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Onwork)) {
                return false;
            }
            Onwork rhs = (Onwork) other;
            // Primitive fields are compared first with ==, then strings through null-safe
            // Intrinsics.areEqual; the first mismatch returns false.
            if (!(isCurrentLocation == rhs.isCurrentLocation)) {
                return false;
            }
            if (!(isCurrentTime == rhs.isCurrentTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(locationName, rhs.locationName)) {
                return false;
            }
            if (!Intrinsics.areEqual(shortLocationName, rhs.shortLocationName)) {
                return false;
            }
            if (!Intrinsics.areEqual(remark, rhs.remark)) {
                return false;
            }
            if (!(signTime == rhs.signTime)) {
                return false;
            }
            return Intrinsics.areEqual(imageUrl, rhs.imageUrl);
        }
    }

    /**
     * Off-duty sign-in entry with the same fields and rules as Onwork; equals accepts only other
     * Offwork instances.
     */
    public static final class Offwork {

        /** 考勤位置名称 */
        @SerializedName("locationName")
        private String locationName;

        /** 照片地址 */
        @SerializedName("imageUrl")
        private String imageUrl;

        /** 是否是现在地点 */
        @SerializedName("isCurrentLocation")
        private boolean isCurrentLocation;

        /** 是否是现在时间 */
        @SerializedName("isCurrentTime")
        private boolean isCurrentTime;

        /** 考勤短位置名称 */
        @SerializedName("shortLocationName")
        private String shortLocationName;

        /**
         * Read from the remark key; Gson leaves it null when absent.
         */
        @SerializedName("remark")
        private String remark;

        /** 签到时间 */
        @SerializedName("signTime")
        private long signTime;

        public final String getImageUrl() {
            return imageUrl;
        }

        public final boolean isCurrentLocation() {
            return isCurrentLocation;
        }

        public final String getLocationName() {
            return locationName;
        }

        public final boolean isCurrentTime() {
            return isCurrentTime;
        }

        public final String getShortLocationName() {
            return shortLocationName;
        }

        public final String getRemark() {
            return remark;
        }

        public final long getSignTime() {
            return signTime;
        }

        @Override
        public String toString() {
            return "Offwork(isCurrentLocation=" + isCurrentLocation + ", isCurrentTime=" + isCurrentTime + ", locationName=" + locationName + ", shortLocationName=" + shortLocationName + ", remark=" + remark + ", signTime=" + signTime + ", imageUrl=" + imageUrl + ")";
        }

        @Override
        public int hashCode() {
            int result;
            // Same hash scheme as Onwork.hashCode: the booleans count as 1 or 0, then the running
            // value is multiplied by 31 and each field's hash is added.
            result = isCurrentLocation ? 1 : 0;
            result = result * 31 + (isCurrentTime ? 1 : 0);
            result = result * 31 + (locationName != null ? locationName.hashCode() : 0);
            result = result * 31 + (shortLocationName != null ? shortLocationName.hashCode() : 0);
            result = result * 31 + (remark != null ? remark.hashCode() : 0);
            result = result * 31 + (int) (signTime ^ (signTime >>> 32));
            result = result * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Offwork)) {
                return false;
            }
            Offwork rhs = (Offwork) other;
            if (!(isCurrentLocation == rhs.isCurrentLocation)) {
                return false;
            }
            if (!(isCurrentTime == rhs.isCurrentTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(locationName, rhs.locationName)) {
                return false;
            }
            if (!Intrinsics.areEqual(shortLocationName, rhs.shortLocationName)) {
                return false;
            }
            if (!Intrinsics.areEqual(remark, rhs.remark)) {
                return false;
            }
            if (!(signTime == rhs.signTime)) {
                return false;
            }
            return Intrinsics.areEqual(imageUrl, rhs.imageUrl);
        }
    }

    /**
     * One entry from the holidayRecords list: a start value, an end value, an id and a type
     * string, all four of which take part in equals and hashCode.
     */
    public static final class HolidayRecord {

        /** 结束时间 */
        @SerializedName("endTime")
        private long endTime;

        /** id */
        @SerializedName("id")
        private long id;

        /** 开始时间 */
        @SerializedName("startTime")
        private long startTime;

        /**
         * Kept as the raw string from the JSON; null when absent.
         */
        @SerializedName("type")
        private String type;

        /**
         * Neither this nor getStartTime checks that the end comes after the start; the values are
         * returned as parsed.
         */
        public final long getEndTime() {
            return endTime;
        }

        public final String getType() {
            return type;
        }

        public final long getStartTime() {
            return startTime;
        }

        @Override
        public String toString() {
            return "HolidayRecord(endTime=" + endTime + ", id=" + id + ", startTime=" + startTime + ", type=" + type + ")";
        }

        @Override
        public int hashCode() {
            int result;
            // Each of the three long fields is folded by XOR of its high and low words before
            // being mixed with 31, so swapping endTime and startTime generally changes the hash,
            // because position in the chain matters.
            result = (int) (endTime ^ (endTime >>> 32));
            result = result * 31 + (int) (id ^ (id >>> 32));
            result = result * 31 + (int) (startTime ^ (startTime >>> 32));
            result = result * 31 + (type != null ? type.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HolidayRecord)) {
                return false;
            }
            HolidayRecord rhs = (HolidayRecord) other;
            if (!(endTime == rhs.endTime)) {
                return false;
            }
            if (!(id == rhs.id)) {
                return false;
            }
            if (!(startTime == rhs.startTime)) {
                return false;
            }
            return Intrinsics.areEqual(type, rhs.type);
        }
    }
}
