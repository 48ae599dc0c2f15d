/*
 * Models a temporary task mapped by Gson from JSON: sender and executor, start and end times,
 * location, text and voice descriptions, images, related entries, a history count and a nested
 * PreviousTaskResult for an earlier execution. The outer equals and hashCode walk all fourteen
 * fields in one shared order. They delegate to PreviousTaskResult's own equals and hashCode, and
 * to List equality for images and relatives. Equality is therefore deep across the nested object
 * and the list contents. PreviousTaskResult applies the same pattern to its own seven fields.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TempTaskDetail {
    @SerializedName("descriptionText")
    private String descriptionText;
    @SerializedName("descriptionVoice")
    private String descriptionVoice;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("executorId")
    private long executorId;
    @SerializedName("executorName")
    private String executorName;
    @SerializedName("historyCount")
    private int historyCount;
    @SerializedName("location")
    private String location;
    /**
     * Null when the JSON omits the key; equals then matches only another null, and hashCode counts
     * it as 0.
     */
    @SerializedName("previousTaskResult")
    private PreviousTaskResult previousTaskResult;
    @SerializedName("senderId")
    private long senderId;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("tempTaskId")
    private long tempTaskId;
    @SerializedName("images")
    private List<String> images;
    /**
     * Compared through List.equals, so each Relative's own equals decides equality element by
     * element, in order.
     */
    @SerializedName("relatives")
    private List<Relative> relatives;

    public final String getDescriptionText() {
        return this.descriptionText;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final String getDescriptionVoice() {
        return this.descriptionVoice;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getExecutorName() {
        return this.executorName;
    }

    public final int getHistoryCount() {
        return this.historyCount;
    }

    public final String getLocation() {
        return this.location;
    }

    public final PreviousTaskResult getPreviousTaskResult() {
        return this.previousTaskResult;
    }

    public final String getSenderName() {
        return this.senderName;
    }

    public final List<Relative> getRelatives() {
        return this.relatives;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TempTaskDetail) {
                TempTaskDetail tempTaskDetail = (TempTaskDetail) obj;
                // Intrinsics.areEqual on previousTaskResult calls PreviousTaskResult.equals, so
                // two separately parsed but identical previous results still compare equal.
                if (Intrinsics.areEqual(this.descriptionText, tempTaskDetail.descriptionText)
                        && Intrinsics.areEqual(this.descriptionVoice, tempTaskDetail.descriptionVoice)
                        && this.endTime == tempTaskDetail.endTime
                        && this.executorId == tempTaskDetail.executorId
                        && Intrinsics.areEqual(this.executorName, tempTaskDetail.executorName)
                        && this.historyCount == tempTaskDetail.historyCount
                        && Intrinsics.areEqual(this.location, tempTaskDetail.location)
                        && Intrinsics.areEqual(this.previousTaskResult, tempTaskDetail.previousTaskResult)
                        && this.senderId == tempTaskDetail.senderId
                        && Intrinsics.areEqual(this.senderName, tempTaskDetail.senderName)
                        && this.startTime == tempTaskDetail.startTime
                        && this.tempTaskId == tempTaskDetail.tempTaskId
                        && Intrinsics.areEqual(this.images, tempTaskDetail.images)
                        && Intrinsics.areEqual(this.relatives, tempTaskDetail.relatives)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i holds the relatives hash and stays 0 when that list is null.
        int i = 0;
        // The fields are folded into a 31-multiplier chain in equals' order, with each null
        // reference adding 0. Each long folds its high word into its low word: tempTaskId
        // 4294967298 has high word 1 and low word 2, and 2 ^ 1 gives 3.
        int hashCode = (((((((((((((this.descriptionText != null ? this.descriptionText.hashCode() : 0) * 31
                + (this.descriptionVoice != null ? this.descriptionVoice.hashCode() : 0)) * 31
                + (int) (this.endTime ^ (this.endTime >>> 32))) * 31
                + (int) (this.executorId ^ (this.executorId >>> 32))) * 31
                + (this.executorName != null ? this.executorName.hashCode() : 0)) * 31
                + this.historyCount) * 31
                + (this.location != null ? this.location.hashCode() : 0)) * 31
                + (this.previousTaskResult != null ? this.previousTaskResult.hashCode() : 0)) * 31
                + (int) (this.senderId ^ (this.senderId >>> 32))) * 31
                + (this.senderName != null ? this.senderName.hashCode() : 0)) * 31
                + (int) (this.startTime ^ (this.startTime >>> 32))) * 31
                + (int) (this.tempTaskId ^ (this.tempTaskId >>> 32))) * 31
                + (this.images != null ? this.images.hashCode() : 0)) * 31;
        if (this.relatives != null) {
            i = this.relatives.hashCode();
        }
        // relatives is added last with no trailing *31, which completes the chain over all
        // fourteen fields.
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The nested previousTaskResult and both lists print through their own toString methods.
        return "TempTaskDetail(descriptionText=" + this.descriptionText + ", descriptionVoice=" + this.descriptionVoice + ", endTime=" + this.endTime + ", executorId=" + this.executorId + ", executorName=" + this.executorName + ", historyCount=" + this.historyCount + ", location=" + this.location + ", previousTaskResult=" + this.previousTaskResult + ", senderId=" + this.senderId + ", senderName=" + this.senderName + ", startTime=" + this.startTime + ", tempTaskId=" + this.tempTaskId + ", images=" + this.images + ", relatives=" + this.relatives + ")";
    }

    /**
     * Holds the earlier run's comment, voice, images, executor, result code and task id. Here
     * taskId is an int, while the outer tempTaskId is a long.
     */
    public static final class PreviousTaskResult {
        @SerializedName("comment")
        private String comment;
        @SerializedName("executorId")
        private long executorId;
        @SerializedName("executorName")
        private String executorName;
        @SerializedName("images")
        private List<String> images;
        @SerializedName("result")
        private int result;
        @SerializedName("taskId")
        private int taskId;
        @SerializedName("voice")
        private String voice;

        public final String getComment() {
            return this.comment;
        }

        public final String getVoice() {
            return this.voice;
        }

        public final List<String> getImages() {
            return this.images;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PreviousTaskResult) {
                    PreviousTaskResult previousTaskResult = (PreviousTaskResult) obj;
                    // All seven fields take part, including executorId, executorName, result and
                    // taskId, which have no getters here.
                    if (Intrinsics.areEqual(this.comment, previousTaskResult.comment)
                            && this.executorId == previousTaskResult.executorId
                            && Intrinsics.areEqual(this.executorName, previousTaskResult.executorName)
                            && Intrinsics.areEqual(this.images, previousTaskResult.images)
                            && this.result == previousTaskResult.result
                            && this.taskId == previousTaskResult.taskId
                            && Intrinsics.areEqual(this.voice, previousTaskResult.voice)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The fold works as in the outer class, with the int fields result and taskId added
            // directly. For example, with every other field null or 0, result 2 and taskId 0 give
            // ((2*31)+0)*31 = 1922, and a null voice adds 0.
            int hashCode = ((((((this.comment != null ? this.comment.hashCode() : 0) * 31
                    + (int) (this.executorId ^ (this.executorId >>> 32))) * 31
                    + (this.executorName != null ? this.executorName.hashCode() : 0)) * 31
                    + (this.images != null ? this.images.hashCode() : 0)) * 31
                    + this.result) * 31
                    + this.taskId) * 31;
            return hashCode + (this.voice != null ? this.voice.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "PreviousTaskResult(comment=" + this.comment + ", executorId=" + this.executorId + ", executorName=" + this.executorName + ", images=" + this.images + ", result=" + this.result + ", taskId=" + this.taskId + ", voice=" + this.voice + ")";
        }
    }
}
