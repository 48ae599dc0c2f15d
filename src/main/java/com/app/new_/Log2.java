/*
 * Represents one log entry mapped by Gson from JSON through its @SerializedName keys: text
 * content, log and submit times, the submitter and an optional list of image strings. Getters
 * cover every field except submitUserId. equals, hashCode and toString all use all seven fields,
 * so two entries are equal only when every value matches and the image lists hold the same strings
 * in the same order.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Log2 {
    /**
     * Compared with List.equals, which is order-sensitive, so the same strings in another order
     * make two entries unequal.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("logContent")
    private String logContent;
    @SerializedName("logId")
    private long logId;
    @SerializedName("logTime")
    private long logTime;
    @SerializedName("submitTime")
    private long submitTime;
    @SerializedName("submitUserId")
    private long submitUserId;
    @SerializedName("submitUserName")
    private String submitUserName;

    public final String getLogContent() {
        return this.logContent;
    }

    public final long getLogId() {
        return this.logId;
    }

    public final long getLogTime() {
        return this.logTime;
    }

    public final long getSubmitTime() {
        return this.submitTime;
    }

    public final String getSubmitUserName() {
        return this.submitUserName;
    }

    public final List<String> getImages() {
        return this.images;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Log2) {
                Log2 log = (Log2) obj;
                // The comparison order differs from the declaration order but covers the same
                // seven fields; hashCode folds them in this same order.
                if (Intrinsics.areEqual(this.logContent, log.logContent)
                        && this.logId == log.logId
                        && this.logTime == log.logTime
                        && this.submitTime == log.submitTime
                        && this.submitUserId == log.submitUserId
                        && Intrinsics.areEqual(this.submitUserName, log.submitUserName)
                        && Intrinsics.areEqual(this.images, log.images)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i stays 0 when images is null. An empty list contributes 1 instead (List.hashCode of no
        // elements), so null and empty images hash differently, just as equals tells them apart.
        int i = 0;
        int hashCode = (((((((this.logContent != null ? this.logContent.hashCode() : 0) * 31)
                + ((int) (this.logId ^ (this.logId >>> 32)))) * 31)
                + ((int) (this.logTime ^ (this.logTime >>> 32)))) * 31)
                + ((int) (this.submitTime ^ (this.submitTime >>> 32)))) * 31;
        // submitUserId folds like the other longs, with its high 32 bits XORed onto its low 32
        // bits before the next multiply by 31.
        hashCode = (hashCode + ((int) (this.submitUserId ^ (this.submitUserId >>> 32)))) * 31;
        int hashCode2;
        if (this.submitUserName != null) {
            hashCode2 = this.submitUserName.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 31;
        if (this.images != null) {
            i = this.images.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The output starts with "Log(" and lists the fields in equals' order.
        return "Log(logContent=" + this.logContent + ", logId=" + this.logId + ", logTime=" + this.logTime + ", submitTime=" + this.submitTime + ", submitUserId=" + this.submitUserId + ", submitUserName=" + this.submitUserName + ", images=" + this.images + ")";
    }
}
