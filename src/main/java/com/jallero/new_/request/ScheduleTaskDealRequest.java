/*
 * Holds the body that records how a scheduled task was handled: a task id, an optional labor team,
 * a result code, an optional comment, an optional voice id and optional image ids, serialized by
 * Gson under the annotated keys. No argument is checked, and equals and hashCode treat each
 * nullable field null-safely.
 */
package com.jallero.new_.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ScheduleTaskDealRequest {

    @SerializedName(value = "taskId")
    private final long taskId;

    @SerializedName(value = "laborTeamId")
    private final Long laborTeamId;

    @SerializedName(value = "result")
    private final int result;

    @SerializedName(value = "comment")
    private final String comment;

    @SerializedName(value = "voice")
    private final Long voice;

    @SerializedName(value = "images")
    private final List<Long> images;

    /**
     * No null checks here: comment, laborTeamId, voice and images may all be null.
     */
    public ScheduleTaskDealRequest(long taskId, Long laborTeamId, int result, String comment, Long voice, List<Long> images) {
        this.taskId = taskId;
        this.laborTeamId = laborTeamId;
        this.result = result;
        this.comment = comment;
        this.voice = voice;
        // images is kept by reference, so later edits to the caller's list change this request.
        this.images = images;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleTaskDealRequest)) {
            return false;
        }
        ScheduleTaskDealRequest other = (ScheduleTaskDealRequest) o;
        return taskId == other.taskId
                && Intrinsics.areEqual(laborTeamId, other.laborTeamId)
                && result == other.result
                && Intrinsics.areEqual(comment, other.comment)
                && Intrinsics.areEqual(voice, other.voice)
                && Intrinsics.areEqual(images, other.images);
    }

    @Override
    public int hashCode() {
        int hash = (int) (taskId ^ (taskId >>> 32));
        hash = hash * 31 + (laborTeamId != null ? laborTeamId.hashCode() : 0);
        // result is mixed in directly as an int. For example taskId 10, result 1 and every
        // reference field null gives 310 + 1 = 311, then 9641, 298871, 9265001 and finally
        // 287215031.
        hash = hash * 31 + result;
        hash = hash * 31 + (comment != null ? comment.hashCode() : 0);
        hash = hash * 31 + (voice != null ? voice.hashCode() : 0);
        return hash * 31 + (images != null ? images.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ScheduleTaskDealRequest(taskId=" + taskId + ", laborTeamId=" + laborTeamId + ", result=" + result
                + ", comment=" + comment + ", voice=" + voice + ", images=" + images + ")";
    }
}
