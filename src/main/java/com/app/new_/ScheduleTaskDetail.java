/*
 * Models one scheduled work task read from JSON by Gson. It covers the task's time span, labor
 * team and type, location and process, creator and responsible user, a craft flag and a record id.
 * It also holds nested groups of ZrrGroup, each holding Zrr entries. ScheduleTaskDetail, ZrrGroup
 * and Zrr each compare every field in equals and fold the same fields into hashCode. Equality is
 * therefore deep: two tasks are equal only if their group lists and the Zrr entries inside them
 * match element by element in order.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ScheduleTaskDetail {
    @SerializedName("endTime")
    private long endTime;

    @SerializedName("laborTeamId")
    private long laborTeamId;

    @SerializedName("laborTeamName")
    private String laborTeamName;

    @SerializedName("laborTypeId")
    private long laborTypeId;

    @SerializedName("laborTypeName")
    private String laborTypeName;

    @SerializedName("location")
    private String location;

    @SerializedName("processName")
    private String processName;

    @SerializedName("startTime")
    private long startTime;

    /**
     * Null when the key is absent. List equality compares elements in order with each ZrrGroup's
     * equals, so the same groups in another order make the tasks unequal.
     */
    @SerializedName("zrrGroups")
    private List<ZrrGroup> zrrGroups;

    /**
     * Compared and hashed as a list like zrrGroups, so equality depends on the element type's own
     * equals and on element order.
     */
    @SerializedName("relatives")
    private List<Relative> relatives;

    @SerializedName("creatorId")
    private long creatorId;

    @SerializedName("creatorName")
    private String creatorName;

    @SerializedName("responsibleUserId")
    private long responsibleUserId;

    @SerializedName("responsibleUserName")
    private String responsibleUserName;

    /**
     * The JSON key "isThereACraft" fills this field, and toString prints it under that JSON name,
     * not hasCraft.
     */
    @SerializedName("isThereACraft")
    private boolean hasCraft;

    /**
     * Part of equals and hashCode like every other field, so two payloads differing only in
     * recordId are unequal.
     */
    @SerializedName("recordId")
    private long recordId;

    /**
     * Getters cover 12 of the 16 fields. laborTeamId, laborTypeId, creatorId and responsibleUserId
     * are read only by equals, hashCode and toString.
     */
    public final long getEndTime() {
        return this.endTime;
    }

    public final String getLaborTeamName() {
        return this.laborTeamName;
    }

    public final String getLaborTypeName() {
        return this.laborTypeName;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getProcessName() {
        return this.processName;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * Returns the live list, so changes made through it alter this task's equality and hash.
     */
    public final List<ZrrGroup> getZrrGroups() {
        return this.zrrGroups;
    }

    public final List<Relative> getRelatives() {
        return this.relatives;
    }

    public final String getCreatorName() {
        return this.creatorName;
    }

    public final String getResponsibleUserName() {
        return this.responsibleUserName;
    }

    public final boolean getHasCraft() {
        return this.hasCraft;
    }

    public final long getRecordId() {
        return this.recordId;
    }

    @Override
    public String toString() {
        return "ScheduleTaskDetail(endTime=" + this.endTime + ", laborTeamId=" + this.laborTeamId + ", laborTeamName=" + this.laborTeamName + ", laborTypeId=" + this.laborTypeId + ", laborTypeName=" + this.laborTypeName + ", location=" + this.location + ", processName=" + this.processName + ", startTime=" + this.startTime + ", zrrGroups=" + this.zrrGroups + ", relatives=" + this.relatives + ", creatorId=" + this.creatorId + ", creatorName=" + this.creatorName + ", responsibleUserId=" + this.responsibleUserId + ", responsibleUserName=" + this.responsibleUserName + ", isThereACraft=" + this.hasCraft + ", recordId=" + this.recordId + ")";
    }

    @Override
    public int hashCode() {
        long j = this.endTime;
        long j2 = this.laborTeamId;
        // Fields are folded in declaration order with a factor of 31. Longs become (v ^ (v >>>
        // 32)), and null strings or lists add 0. Overflow wraps without error.
        int i = (((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.laborTeamName != null ? this.laborTeamName.hashCode() : 0);
        long j3 = this.laborTypeId;
        int hashCode = (((((((i * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + (this.laborTypeName != null ? this.laborTypeName.hashCode() : 0)) * 31) + (this.location != null ? this.location.hashCode() : 0)) * 31) + (this.processName != null ? this.processName.hashCode() : 0);
        long j4 = this.startTime;
        // The list hashes walk every ZrrGroup and, through it, every Zrr. The cost therefore grows
        // with the nested entries.
        int hashCode2 = (((((((hashCode * 31) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + (this.zrrGroups != null ? this.zrrGroups.hashCode() : 0)) * 31) + (this.relatives != null ? this.relatives.hashCode() : 0)) * 31) + ((int) (this.creatorId ^ (this.creatorId >>> 32)));
        long j5 = this.responsibleUserId;
        int hashCode3 = (((((hashCode2 * 31) + (this.creatorName != null ? this.creatorName.hashCode() : 0)) * 31) + ((int) (j5 ^ (j5 >>> 32)))) * 31) + (this.responsibleUserName != null ? this.responsibleUserName.hashCode() : 0);
        boolean z = this.hasCraft;
        // The flag adds 1 when true and 0 when false.
        int i2 = z ? 1 : 0;
        int i3 = (hashCode3 * 31) + i2;
        long j6 = this.recordId;
        return (i3 * 31) + ((int) (j6 ^ (j6 >>> 32)));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScheduleTaskDetail) {
                ScheduleTaskDetail scheduleTaskDetail = (ScheduleTaskDetail) other;
                // Checks run left to right and stop at the first mismatch. They cover the same 16
                // fields that hashCode folds, which keeps equal tasks hashing alike.
                if (this.endTime == scheduleTaskDetail.endTime && this.laborTeamId == scheduleTaskDetail.laborTeamId && Intrinsics.areEqual(this.laborTeamName, scheduleTaskDetail.laborTeamName) && this.laborTypeId == scheduleTaskDetail.laborTypeId && Intrinsics.areEqual(this.laborTypeName, scheduleTaskDetail.laborTypeName) && Intrinsics.areEqual(this.location, scheduleTaskDetail.location) && Intrinsics.areEqual(this.processName, scheduleTaskDetail.processName) && this.startTime == scheduleTaskDetail.startTime && Intrinsics.areEqual(this.zrrGroups, scheduleTaskDetail.zrrGroups) && Intrinsics.areEqual(this.relatives, scheduleTaskDetail.relatives) && this.creatorId == scheduleTaskDetail.creatorId && Intrinsics.areEqual(this.creatorName, scheduleTaskDetail.creatorName) && this.responsibleUserId == scheduleTaskDetail.responsibleUserId && Intrinsics.areEqual(this.responsibleUserName, scheduleTaskDetail.responsibleUserName) && this.hasCraft == scheduleTaskDetail.hasCraft && this.recordId == scheduleTaskDetail.recordId) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * A named group of Zrr entries. Only the entry list has a getter; id and name are used just
     * for equality, hashing and printing.
     */
    public static final class ZrrGroup {
        @SerializedName("id")
        private long id;

        @SerializedName("zrrs")
        private List<Zrr> zrrs;

        @SerializedName("name")
        private String name;

        public final List<Zrr> getZrrs() {
            return this.zrrs;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ZrrGroup) {
                    ZrrGroup zrrGroup = (ZrrGroup) other;
                    // The order here is id, name, zrrs, the same order hashCode folds them. A null
                    // name or list equals only another null.
                    if (this.id == zrrGroup.id && Intrinsics.areEqual(this.name, zrrGroup.name) && Intrinsics.areEqual(this.zrrs, zrrGroup.zrrs)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            long j = this.id;
            // For id 2, name null and zrrs null: 2*31+0 = 62, then 62*31+0 = 1922.
            int i = ((((int) (j ^ (j >>> 32))) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
            return i + (this.zrrs != null ? this.zrrs.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ZrrGroup(id=" + this.id + ", name=" + this.name + ", zrrs=" + this.zrrs + ")";
        }

        /**
         * One entry inside a group. Only userName has a getter. orderNumber, roleName, roleId and
         * userId are read only by equals, hashCode and toString.
         */
        public static final class Zrr {
            @SerializedName("orderNumber")
            private int orderNumber;

            @SerializedName("roleName")
            private String roleName;

            @SerializedName("roleId")
            private long roleId;

            @SerializedName("userId")
            private long userId;

            @SerializedName("userName")
            private String userName;

            public final String getUserName() {
                return this.userName;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Zrr) {
                        Zrr zrr = (Zrr) other;
                        if (this.orderNumber == zrr.orderNumber && this.roleId == zrr.roleId && Intrinsics.areEqual(this.roleName, zrr.roleName) && this.userId == zrr.userId && Intrinsics.areEqual(this.userName, zrr.userName)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Folds orderNumber, roleId, roleName, userId and userName in that order. For 1,
                // 2, null, 3, null: i = 31, i1 = ((31+2)*31+0)*31 = 31713, and the result is
                // (31713+3)*31+0 = 983196.
                int i = this.orderNumber * 31;
                long j = this.roleId;
                int i1 = ((i + ((int) (j ^ (j >>> 32)))) * 31 + (this.roleName != null ? this.roleName.hashCode() : 0)) * 31;
                long j2 = this.userId;
                return (i1 + ((int) (j2 ^ (j2 >>> 32)))) * 31 + (this.userName != null ? this.userName.hashCode() : 0);
            }

            @Override
            public String toString() {
                // The field order here differs from the declaration order but matches equals and
                // hashCode.
                return "Zrr(orderNumber=" + this.orderNumber + ", roleId=" + this.roleId + ", roleName=" + this.roleName + ", userId=" + this.userId + ", userName=" + this.userName + ")";
            }
        }
    }
}
