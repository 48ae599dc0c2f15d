/*
 * Wraps a JSON page of completed tasks, a list of Task entries plus a total count. No code here
 * assigns the fields; they are filled from the JSON keys named in @SerializedName. Equality of the
 * wrapper rests on list equality, which compares Task elements in order through Task.equals, and
 * hashCode follows the same path through List.hashCode.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedTask {
    /**
     * Can be null; equals treats two null lists as equal and hashCode counts a null list as 0.
     */
    @SerializedName("tasks")
    private List<Task> tasks;

    /**
     * total has no getter here, yet it still takes part in equals, hashCode and toString.
     */
    @SerializedName("total")
    private int total;

    /**
     * One task entry: sender, text and voice descriptions, an execute time, a location and a
     * numeric type; getters expose every field except senderId.
     */
    public static final class Task {
        @SerializedName("senderName")
        private String senderName;

        @SerializedName("type")
        private int type;
        @SerializedName("descriptionText")
        private String descriptionText;

        @SerializedName("executeTime")
        private long executeTime;

        @SerializedName("descriptionVoice")
        private String descriptionVoice;

        @SerializedName("id")
        private long id;

        @SerializedName("location")
        private String location;

        @SerializedName("senderId")
        private long senderId;

        public final int getType() {
            return this.type;
        }

        public final String getDescriptionText() {
            return this.descriptionText;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Task)) {
                return false;
            }
            Task task = (Task) obj;
            // Compares fields in alphabetical name order rather than declaration order; strings
            // use Intrinsics.areEqual, so null equals null.
            return Intrinsics.areEqual(this.descriptionText, task.descriptionText) && Intrinsics.areEqual(this.descriptionVoice, task.descriptionVoice) && this.executeTime == task.executeTime && this.id == task.id && Intrinsics.areEqual(this.location, task.location) && this.senderId == task.senderId && Intrinsics.areEqual(this.senderName, task.senderName) && this.type == task.type;
        }

        public final long getExecuteTime() {
            return this.executeTime;
        }

        @Override
        public int hashCode() {
            String descriptionText = this.descriptionText;
            int textHash = descriptionText != null ? descriptionText.hashCode() : 0;
            String descriptionVoice = this.descriptionVoice;
            int voiceHash = descriptionVoice != null ? descriptionVoice.hashCode() : 0;
            long executeTime = this.executeTime;
            long id = this.id;
            String location = this.location;
            long senderId = this.senderId;
            String senderName = this.senderName;
            // Chains the fields in the same order as equals with multiplier 31, nulls as 0 and
            // longs folded by XOR of their halves. type is added last without a multiplier, so two
            // tasks that differ only by type 1 versus 2 differ in hash by exactly 1.
            return (((((((textHash * 31 + voiceHash) * 31 + (int) (executeTime ^ (executeTime >>> 32))) * 31 + (int) (id ^ (id >>> 32))) * 31 + (location != null ? location.hashCode() : 0)) * 31 + (int) (senderId ^ (senderId >>> 32))) * 31 + (senderName != null ? senderName.hashCode() : 0)) * 31) + this.type;
        }

        public final String getDescriptionVoice() {
            return this.descriptionVoice;
        }

        public final long getId() {
            return this.id;
        }

        public final String getLocation() {
            return this.location;
        }

        @Override
        public String toString() {
            return "Task(descriptionText=" + this.descriptionText + ", descriptionVoice=" + this.descriptionVoice + ", executeTime=" + this.executeTime + ", id=" + this.id + ", location=" + this.location + ", senderId=" + this.senderId + ", senderName=" + this.senderName + ", type=" + this.type + ')';
        }

        public final String getSenderName() {
            return this.senderName;
        }
    }

    public final List<Task> getTasks() {
        return this.tasks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedTask)) {
            return false;
        }
        CompletedTask completedTask = (CompletedTask) obj;
        // Two pages are equal only when both lists hold equal tasks in the same order, or are both
        // null, and the totals match.
        return Intrinsics.areEqual(this.tasks, completedTask.tasks) && this.total == completedTask.total;
    }

    @Override
    public int hashCode() {
        List<Task> tasks = this.tasks;
        // List.hashCode combines element hashes in order, so it agrees with the list equality
        // above.
        return ((tasks != null ? tasks.hashCode() : 0) * 31) + this.total;
    }

    @Override
    public String toString() {
        return "CompletedTask(tasks=" + this.tasks + ", total=" + this.total + ')';
    }
}
