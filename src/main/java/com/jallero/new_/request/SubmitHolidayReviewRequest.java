/*
 * Holds a review decision for Gson: an integer status and the id of the record it applies to, with
 * equality and hashing over both fields.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;

public final class SubmitHolidayReviewRequest {

    @SerializedName(value = "status")
    private final int status;

    @SerializedName(value = "recordId")
    private final long recordId;

    public SubmitHolidayReviewRequest(int status, long recordId) {
        this.status = status;
        this.recordId = recordId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubmitHolidayReviewRequest)) {
            return false;
        }
        SubmitHolidayReviewRequest other = (SubmitHolidayReviewRequest) o;
        return status == other.status && recordId == other.recordId;
    }

    @Override
    public int hashCode() {
        // For example status 2 and recordId 7 give 2 * 31 + 7 = 69; a recordId above 32 bits is
        // folded to an int first.
        return status * 31 + (int) (recordId ^ (recordId >>> 32));
    }

    @Override
    public String toString() {
        return "SubmitHolidayReviewRequest(status=" + status + ", recordId=" + recordId + ")";
    }
}
