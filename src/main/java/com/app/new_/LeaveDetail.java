/*
 * Holds one leave request as mapped from JSON by Gson, with each field bound to the key in its
 * @SerializedName annotation. The class declares only getters, so values are set through Gson's
 * field-level deserialization and callers can only read them. equals, hashCode and toString all
 * cover the same thirteen fields in declaration order. Two instances parsed from the same payload
 * therefore compare equal and hash alike, and act as one key in hash-based collections.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveDetail {
    /**
     * The annotation pins the JSON key, so renaming the Java field would not change which key
     * fills it.
     */
    @SerializedName("applicantDepartName")
    private String applicantDepartName;
    @SerializedName("applicantId")
    private long applicantId;
    @SerializedName("applicantName")
    private String applicantName;
    @SerializedName("description")
    private String description;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("holidayType")
    private int holidayType;
    @SerializedName("holidayTypeName")
    private String holidayTypeName;
    @SerializedName("id")
    private long id;
    @SerializedName("requestTime")
    private long requestTime;
    @SerializedName("reviewStatus")
    private int reviewStatus;
    @SerializedName("reviewerId")
    private long reviewerId;
    @SerializedName("reviewerName")
    private String reviewerName;
    @SerializedName("startTime")
    private long startTime;

    public final String getApplicantDepartName() {
        return this.applicantDepartName;
    }

    public final String getApplicantName() {
        return this.applicantName;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getHolidayTypeName() {
        return this.holidayTypeName;
    }

    public final long getId() {
        return this.id;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true at once; a null argument or another class fails
        // instanceof and falls through to the false return.
        if (this != obj) {
            if (obj instanceof LeaveDetail) {
                LeaveDetail leaveDetail = (LeaveDetail) obj;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
                // null string fields cause no NullPointerException; long and int fields compare
                // with ==.
                if (Intrinsics.areEqual(this.applicantDepartName, leaveDetail.applicantDepartName)
                        && this.applicantId == leaveDetail.applicantId
                        && Intrinsics.areEqual(this.applicantName, leaveDetail.applicantName)
                        && Intrinsics.areEqual(this.description, leaveDetail.description)
                        && this.endTime == leaveDetail.endTime
                        && this.holidayType == leaveDetail.holidayType
                        && Intrinsics.areEqual(this.holidayTypeName, leaveDetail.holidayTypeName)
                        && this.id == leaveDetail.id
                        && this.requestTime == leaveDetail.requestTime
                        && this.reviewStatus == leaveDetail.reviewStatus
                        && this.reviewerId == leaveDetail.reviewerId
                        && Intrinsics.areEqual(this.reviewerName, leaveDetail.reviewerName)
                        && this.startTime == leaveDetail.startTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, and a null
        // string counts as 0. int overflow wraps silently, which is fine for a hash. The field set
        // must stay identical to the one in equals so that equal objects hash alike.
        int hashCode = ((((((((((((this.applicantDepartName != null ? this.applicantDepartName.hashCode() : 0) * 31
                + (int) (this.applicantId ^ (this.applicantId >>> 32))) * 31
                + (this.applicantName != null ? this.applicantName.hashCode() : 0)) * 31
                + (this.description != null ? this.description.hashCode() : 0)) * 31
                + (int) (this.endTime ^ (this.endTime >>> 32))) * 31
                + this.holidayType) * 31
                + (this.holidayTypeName != null ? this.holidayTypeName.hashCode() : 0)) * 31
                + (int) (this.id ^ (this.id >>> 32))) * 31
                + (int) (this.requestTime ^ (this.requestTime >>> 32))) * 31
                + this.reviewStatus) * 31
                + (int) (this.reviewerId ^ (this.reviewerId >>> 32))) * 31
                + (this.reviewerName != null ? this.reviewerName.hashCode() : 0)) * 31;
        // startTime is added without a further *31. Each long folds its high word onto its low
        // word via v ^ (v >>> 32): 5 adds 5, while 4294967297 adds 0 because its high and low
        // words are both 1 and cancel.
        return hashCode + (int) (this.startTime ^ (this.startTime >>> 32));
    }

    @Override
    public String toString() {
        // Prints every field in equals' order, with null strings shown as "null".
        return "LeaveDetail(applicantDepartName=" + this.applicantDepartName + ", applicantId=" + this.applicantId + ", applicantName=" + this.applicantName + ", description=" + this.description + ", endTime=" + this.endTime + ", holidayType=" + this.holidayType + ", holidayTypeName=" + this.holidayTypeName + ", id=" + this.id + ", requestTime=" + this.requestTime + ", reviewStatus=" + this.reviewStatus + ", reviewerId=" + this.reviewerId + ", reviewerName=" + this.reviewerName + ", startTime=" + this.startTime + ")";
    }
}
