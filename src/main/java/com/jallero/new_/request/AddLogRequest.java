/*
 * Holds a log entry body for Gson: two timestamps, required text and an optional list of image
 * ids. The second constructor takes a bitmask for the defaulted images argument and forwards to
 * the first, so every instance passes the same null check on logContent.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AddLogRequest {

    @SerializedName(value = "logTime")
    private final long logTime;

    @SerializedName(value = "submitTime")
    private final long submitTime;

    @SerializedName(value = "logContent")
    private final String logContent;

    @SerializedName(value = "images")
    private final List<Long> images;

    public AddLogRequest(long logTime, long submitTime, String logContent, List<Long> images) {
        Intrinsics.checkParameterIsNotNull(logContent, "logContent");
        this.logTime = logTime;
        this.submitTime = submitTime;
        this.logContent = logContent;
        // The list is stored as passed, so the request shares it with the caller; later changes to
        // it show up in equals, hashCode and serialized output.
        this.images = images;
    }

    // Default-argument constructor: bit 3 of the mask leaves images null.
    public AddLogRequest(long logTime, long submitTime, String logContent, List images, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is read: mask 8 with a non-empty list still yields images == null, while any
        // mask without that bit keeps the list; the marker is ignored.
        this(logTime, submitTime, logContent, (mask & 8) != 0 ? (List) null : images);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddLogRequest)) {
            return false;
        }
        AddLogRequest other = (AddLogRequest) o;
        // List equality is order-sensitive, so the same image ids in another order make two
        // requests unequal; a null list never equals an empty one.
        return logTime == other.logTime
                && submitTime == other.submitTime
                && Intrinsics.areEqual(logContent, other.logContent)
                && Intrinsics.areEqual(images, other.images);
    }

    @Override
    public int hashCode() {
        int hash = (int) (logTime ^ (logTime >>> 32));
        hash = hash * 31 + (int) (submitTime ^ (submitTime >>> 32));
        hash = hash * 31 + (logContent != null ? logContent.hashCode() : 0);
        return hash * 31 + (images != null ? images.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddLogRequest(logTime=" + logTime + ", submitTime=" + submitTime + ", logContent=" + logContent
                + ", images=" + images + ")";
    }
}
