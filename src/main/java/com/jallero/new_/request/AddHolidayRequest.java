/*
 * Holds the body of a holiday request as an immutable value serialized by Gson under the annotated
 * keys: a project, a type code, start, end and request times, a description and a reviewer id.
 * equals and hashCode cover the same seven fields, so equal requests always hash alike.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AddHolidayRequest {

    @SerializedName(value = "projectId")
    private final long projectId;

    @SerializedName(value = "type")
    private final int type;

    @SerializedName(value = "startTime")
    private final long startTime;

    @SerializedName(value = "endTime")
    private final long endTime;

    @SerializedName(value = "requestTime")
    private final long requestTime;

    @SerializedName(value = "description")
    private final String description;

    @SerializedName(value = "reviewUserId")
    private final long reviewUserId;

    public AddHolidayRequest(long projectId, int type, long startTime, long endTime, long requestTime, String description, long reviewUserId) {
        // description is the only reference field, so it is the only one checked; the check throws
        // before any assignment.
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.projectId = projectId;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.requestTime = requestTime;
        this.description = description;
        this.reviewUserId = reviewUserId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddHolidayRequest)) {
            return false;
        }
        AddHolidayRequest other = (AddHolidayRequest) o;
        return projectId == other.projectId
                && type == other.type
                && startTime == other.startTime
                && endTime == other.endTime
                && requestTime == other.requestTime
                && Intrinsics.areEqual(description, other.description)
                && reviewUserId == other.reviewUserId;
    }

    @Override
    public int hashCode() {
        // The hash starts from projectId folded to an int and mixes each later field in with a
        // multiply by 31. For example type 3 with every other number 0 and an empty description
        // gives 3, then 93, 2883, 89373, 2770563 and finally 85887453.
        int hash = (int) (projectId ^ (projectId >>> 32));
        hash = hash * 31 + type;
        hash = hash * 31 + (int) (startTime ^ (startTime >>> 32));
        hash = hash * 31 + (int) (endTime ^ (endTime >>> 32));
        hash = hash * 31 + (int) (requestTime ^ (requestTime >>> 32));
        hash = hash * 31 + (description != null ? description.hashCode() : 0);
        return hash * 31 + (int) (reviewUserId ^ (reviewUserId >>> 32));
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; the description is inserted as-is, without
        // quoting.
        return "AddHolidayRequest(projectId=" + projectId + ", type=" + type + ", startTime=" + startTime + ", endTime="
                + endTime + ", requestTime=" + requestTime + ", description=" + description + ", reviewUserId="
                + reviewUserId + ")";
    }
}
