/*
 * Mutable holder for what a leave form needs, filled from JSON by Gson field names: a department
 * id and name, the available holiday types and the users who can review. The class declares no
 * constructor or setters, so fields keep Java defaults (0 and null) unless set reflectively, as
 * Gson does; the getters may therefore return null. Each of the three classes here defines value
 * equality over all its fields. Nested lists are compared element by element through the nested
 * types' own equals.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class LeaveBaseData {
    @SerializedName(value = "departId")
    private long departId;
    @SerializedName(value = "departName")
    private String departName;
    @SerializedName(value = "holidayTypeOutPuts")
    private List<HolidayTypeOutPut> holidayTypeOutPuts;
    @SerializedName(value = "reviewUserModels")
    private List<ReviewUserModel> reviewUserModels;

    public final String getDepartName() {
        return this.departName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // List fields go through the null-safe areEqual, so two null lists match, while a null
            // list and an empty list do not.
            return (obj instanceof LeaveBaseData) && this.departId == ((LeaveBaseData) obj).departId && kotlin.jvm.internal.Intrinsics.areEqual(this.departName, ((LeaveBaseData) obj).departName) && kotlin.jvm.internal.Intrinsics.areEqual(this.holidayTypeOutPuts, ((LeaveBaseData) obj).holidayTypeOutPuts) && kotlin.jvm.internal.Intrinsics.areEqual(this.reviewUserModels, ((LeaveBaseData) obj).reviewUserModels);
        }
        return true;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are visible through this object
     * and alter its hash.
     */
    public final List<ReviewUserModel> getReviewUserModels() {
        return this.reviewUserModels;
    }

    @Override
    public int hashCode() {
        long departId = this.departId;
        int reviewUserModelsHash = 0;
        // The chain starts from the folded departId, then mixes in the name and both lists with a
        // multiply by 31 each; a null list adds 0, while an empty list adds 1 under the List
        // hashCode contract.
        int departIdPart = 31 * ((int) (departId ^ (departId >>> 32)));
        String departName = this.departName;
        int departNamePart = 31 * (departIdPart + (departName != null ? departName.hashCode() : 0));
        List<HolidayTypeOutPut> holidayTypeOutPuts = this.holidayTypeOutPuts;
        int holidayTypeOutPutsPart = 31 * (departNamePart + (holidayTypeOutPuts != null ? holidayTypeOutPuts.hashCode() : 0));
        List<ReviewUserModel> reviewUserModels = this.reviewUserModels;
        if (reviewUserModels != null) {
            reviewUserModelsHash = reviewUserModels.hashCode();
        }
        return holidayTypeOutPutsPart + reviewUserModelsHash;
    }

    public final List<HolidayTypeOutPut> getHolidayTypeOutPuts() {
        return this.holidayTypeOutPuts;
    }

    @Override
    public String toString() {
        return "LeaveBaseData(departId=" + this.departId + ", departName=" + this.departName + ", holidayTypeOutPuts=" + this.holidayTypeOutPuts + ", reviewUserModels=" + this.reviewUserModels + ")";
    }

    /**
     * One selectable leave type, held as an integer id and a display name.
     */
    public static final class HolidayTypeOutPut {
        @SerializedName(value = "typeId")
        private int typeId;
        @SerializedName(value = "typeName")
        private String typeName;

        public final int getTypeId() {
            return this.typeId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof HolidayTypeOutPut) && this.typeId == ((HolidayTypeOutPut) obj).typeId && kotlin.jvm.internal.Intrinsics.areEqual(this.typeName, ((HolidayTypeOutPut) obj).typeName);
            }
            return true;
        }

        @Override
        public int hashCode() {
            int typeNameHash;
            int typeId = this.typeId;
            String typeName = this.typeName;
            if (typeName != null) {
                typeNameHash = typeName.hashCode();
            } else {
                typeNameHash = 0;
            }
            // typeId 2 with a null name hashes to 62; with a non-null name its String hash is
            // added instead of 0.
            return (typeId * 31) + typeNameHash;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        @Override
        public String toString() {
            return "HolidayTypeOutPut(typeId=" + this.typeId + ", typeName=" + this.typeName + ")";
        }
    }

    /**
     * A reviewer option pairing a display name with a numeric user id.
     */
    public static final class ReviewUserModel {
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "userId")
        private long userId;

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ReviewUserModel) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((ReviewUserModel) obj).name) && this.userId == ((ReviewUserModel) obj).userId;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String name = this.name;
            // The name hash is multiplied by 31 and the folded userId is added; a null name with
            // userId 7 gives 7.
            int namePart = 31 * (name != null ? name.hashCode() : 0);
            long userId = this.userId;
            return namePart + ((int) (userId ^ (userId >>> 32)));
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public String toString() {
            return "ReviewUserModel(name=" + this.name + ", userId=" + this.userId + ")";
        }
    }
}
