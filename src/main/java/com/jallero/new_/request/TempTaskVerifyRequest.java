/*
 * Holds a task id, an integer result, an optional comment, an optional Long voice value and a list
 * of Long image ids for Gson serialisation. equals compares the boxed Long and the list by value
 * through Intrinsics.areEqual, so lists with the same ids in the same order match. hashCode
 * combines the fields in declaration order with a factor of 31.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.Intrinsics;

public final class TempTaskVerifyRequest {
    @com.google.gson.annotations.SerializedName(value = "taskId")
    private final long taskId;
    @com.google.gson.annotations.SerializedName(value = "result")
    private final int result;
    @org.jetbrains.annotations.Nullable()
    @com.google.gson.annotations.SerializedName(value = "comment")
    private final java.lang.String comment;
    /**
     * The value is boxed so that it can be null. Gson leaves null fields out of the JSON by
     * default unless serializeNulls is enabled.
     */
    @org.jetbrains.annotations.Nullable()
    @com.google.gson.annotations.SerializedName(value = "voice")
    private final java.lang.Long voice;
    @org.jetbrains.annotations.NotNull()
    @com.google.gson.annotations.SerializedName(value = "images")
    private final java.util.List<java.lang.Long> images;

    public TempTaskVerifyRequest(long taskId, int result, @org.jetbrains.annotations.Nullable()
    java.lang.String comment, @org.jetbrains.annotations.Nullable()
    java.lang.Long voice, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Long> images) {
        super();
        this.taskId = taskId;
        this.result = result;
        this.comment = comment;
        this.voice = voice;
        // The list is kept by reference, so later changes by the caller alter both what gets
        // serialised and what equals sees.
        this.images = images;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof TempTaskVerifyRequest) {
                TempTaskVerifyRequest other = (TempTaskVerifyRequest) o;
                if (taskId == other.taskId && result == other.result
                        && Intrinsics.areEqual(comment, other.comment)
                        && Intrinsics.areEqual(voice, other.voice)
                        && Intrinsics.areEqual(images, other.images)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // For taskId 1 and result 0, this step gives (1*31+0)*31 = 961. The comment, voice and
        // list hashes are then added in turn, with null counting as 0.
        int hash = ((int) (taskId ^ (taskId >>> 32)) * 31 + result) * 31;
        hash = (hash + (comment != null ? comment.hashCode() : 0)) * 31;
        hash = (hash + (voice != null ? voice.hashCode() : 0)) * 31;
        return hash + (images != null ? images.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "TempTaskVerifyRequest(taskId=" + taskId + ", result=" + result + ", comment=" + comment + ", voice="
                + voice + ", images=" + images + ")";
    }
}
