/*
 * Holds the body for creating a temporary task as an immutable value serialized by Gson: text and
 * optional voice description, a time range, a required location, an executor id and two optional
 * id lists. The second constructor applies a bitmask of defaulted arguments and delegates to the
 * first, so the location check runs on both paths. equals, hashCode and toString cover all eight
 * fields in declaration order.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CreateTempTaskRequest {

    @SerializedName(value = "descriptionText")
    private final String descriptionText;

    @SerializedName(value = "descriptionVoice")
    private final Long descriptionVoice;

    @SerializedName(value = "startTime")
    private final long startTime;

    @SerializedName(value = "endTime")
    private final long endTime;

    @SerializedName(value = "location")
    private final String location;

    @SerializedName(value = "executorId")
    private final long executorId;

    @SerializedName(value = "images")
    private final List<Long> images;

    @SerializedName(value = "relatives")
    private final List<Long> relatives;

    public CreateTempTaskRequest(String descriptionText, Long descriptionVoice, long startTime, long endTime, String location, long executorId, List<Long> images, List<Long> relatives) {
        // location is the only argument checked; descriptionText, descriptionVoice, images and
        // relatives are all accepted as null.
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.descriptionText = descriptionText;
        this.descriptionVoice = descriptionVoice;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.executorId = executorId;
        this.images = images;
        // Both lists are stored by reference, so changes the caller makes afterwards are visible
        // through this object.
        this.relatives = relatives;
    }

    // Default-argument constructor: bits 6 and 7 of the mask leave images and relatives null.
    public CreateTempTaskRequest(String descriptionText, Long descriptionVoice, long startTime, long endTime, String location, long executorId, List images, List relatives, int mask, DefaultConstructorMarker marker) {
        // Mask 64 nulls only images, 128 nulls only relatives and 192 nulls both; other bits and
        // the marker have no effect. Delegating through this(...) keeps the null check on
        // location.
        this(descriptionText, descriptionVoice, startTime, endTime, location, executorId,
                (mask & 64) != 0 ? (List) null : images, (mask & 128) != 0 ? (List) null : relatives);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateTempTaskRequest)) {
            return false;
        }
        CreateTempTaskRequest other = (CreateTempTaskRequest) o;
        // Intrinsics.areEqual is null-safe, so two null descriptions or lists count as equal, but
        // a null list never equals an empty one. List equality also depends on element order.
        return Intrinsics.areEqual(descriptionText, other.descriptionText)
                && Intrinsics.areEqual(descriptionVoice, other.descriptionVoice)
                && startTime == other.startTime
                && endTime == other.endTime
                && Intrinsics.areEqual(location, other.location)
                && executorId == other.executorId
                && Intrinsics.areEqual(images, other.images)
                && Intrinsics.areEqual(relatives, other.relatives);
    }

    @Override
    public int hashCode() {
        // A null descriptionText contributes 0, the same as an empty string, so the two hash alike
        // even though equals tells them apart.
        int hash = descriptionText != null ? descriptionText.hashCode() : 0;
        hash = hash * 31 + (descriptionVoice != null ? descriptionVoice.hashCode() : 0);
        hash = hash * 31 + (int) (startTime ^ (startTime >>> 32));
        hash = hash * 31 + (int) (endTime ^ (endTime >>> 32));
        hash = hash * 31 + (location != null ? location.hashCode() : 0);
        hash = hash * 31 + (int) (executorId ^ (executorId >>> 32));
        hash = hash * 31 + (images != null ? images.hashCode() : 0);
        return hash * 31 + (relatives != null ? relatives.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreateTempTaskRequest(descriptionText=" + descriptionText + ", descriptionVoice=" + descriptionVoice
                + ", startTime=" + startTime + ", endTime=" + endTime + ", location=" + location + ", executorId="
                + executorId + ", images=" + images + ", relatives=" + relatives + ")";
    }
}
