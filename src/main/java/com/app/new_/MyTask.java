/*
 * Models a task response made of an optional ApproveInfo summary and a list of Task records, whose
 * fields Gson fills from the annotated JSON keys. MyTask declares no constructor, so its two
 * fields stay null until something assigns them, such as Gson's reflective deserialization. Its
 * getters return the fields as stored. ApproveInfo and Task define equals and hashCode over their
 * annotated fields, so task lists compare element by element. ApproveInfo's extra timestamp is
 * caller-managed state outside that equality.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MyTask {
    /**
     * Nothing in this class assigns this field, so it is null unless it is set from outside, for
     * example by deserialization.
     */
    @SerializedName("approveInfo")
    private ApproveInfo approveInfo;
    @SerializedName("tasks")
    private List<Task> tasks;

    /**
     * Value holder whose equality covers content, time and title; timestamp is extra state that
     * the caller sets and reads.
     */
    public static final class ApproveInfo {
        @SerializedName("content")
        private final String content;
        /**
         * Not a constructor parameter and left out of equals, hashCode and toString, so it is 0
         * until setTimestamp is called.
         */
        private long timestamp;
        @SerializedName("time")
        private final long time;
        @SerializedName("title")
        private final String title;

        public ApproveInfo(String content, long time, String title) {
            this.content = content;
            this.time = time;
            this.title = title;
        }

        public final String getContent() {
            return this.content;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final long getTime() {
            return this.time;
        }

        public final String getTitle() {
            return this.title;
        }

        public String toString() {
            return "ApproveInfo(content=" + this.content + ", time=" + this.time + ", title=" + this.title + ")";
        }

        public int hashCode() {
            String content = this.content;
            int titleHash = 0;
            int hashCode = content != null ? content.hashCode() : 0;
            long time = this.time;
            // Each long is folded to an int as (int)(v ^ (v >>> 32)), the same mixing
            // Long.hashCode uses. For example, time = 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4,
            // which truncates to 4. The full result is (content*31 + timeFold)*31 + title, with a
            // null string contributing 0.
            int partial = ((hashCode * 31) + ((int) (time ^ (time >>> 32)))) * 31;
            String title = this.title;
            if (title != null) {
                titleHash = title.hashCode();
            }
            return partial + titleHash;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ApproveInfo) {
                    ApproveInfo approveInfo = (ApproveInfo) obj;
                    // Strings compare null-safely through Intrinsics.areEqual, and time compares
                    // by value.
                    return Intrinsics.areEqual(this.content, approveInfo.content) && this.time == approveInfo.time && Intrinsics.areEqual(this.title, approveInfo.title);
                }
                return false;
            }
            return true;
        }
    }

    public final ApproveInfo getApproveInfo() {
        return this.approveInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object's
     * hashCode and equality.
     */
    public final List<Task> getTasks() {
        return this.tasks;
    }

    public String toString() {
        return "MyTask(approveInfo=" + this.approveInfo + ", tasks=" + this.tasks + ")";
    }

    public int hashCode() {
        ApproveInfo approveInfo = this.approveInfo;
        int tasksHash = 0;
        // The result is approveInfo*31 + tasks, where a null part contributes 0. A non-null list
        // hashes through List.hashCode over its elements in order, so the same tasks in a
        // different order usually hash differently.
        int hashCode = (approveInfo != null ? approveInfo.hashCode() : 0) * 31;
        List<Task> tasks = this.tasks;
        if (tasks != null) {
            tasksHash = tasks.hashCode();
        }
        return hashCode + tasksHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyTask) {
                MyTask myTask = (MyTask) obj;
                // List equality through areEqual delegates to List.equals, which requires the same
                // size and pairwise-equal elements in the same order.
                return Intrinsics.areEqual(this.approveInfo, myTask.approveInfo) && Intrinsics.areEqual(this.tasks, myTask.tasks);
            }
            return false;
        }
        return true;
    }

    /**
     * One task record: all fourteen fields are final, there are no setters, and equality and
     * hashing cover every field.
     */
    public static final class Task {
        @SerializedName("category")
        private final int category;
        @SerializedName("createTime")
        private final long createTime;
        @SerializedName("descriptionText")
        private final String descriptionText;
        @SerializedName("descriptionVoice")
        private final String descriptionVoice;
        @SerializedName("endTime")
        private final long endTime;
        @SerializedName("id")
        private final long id;
        @SerializedName("location")
        private final String location;
        @SerializedName("recordId")
        private final long recordId;
        @SerializedName("rework")
        private final boolean rework;
        @SerializedName("senderId")
        private final long senderId;
        @SerializedName("senderName")
        private final String senderName;
        @SerializedName("startTime")
        private final long startTime;
        @SerializedName("status")
        private final int status;
        @SerializedName("type")
        private final int type;

        /**
         * Parameter order (createTime first, category and recordId last) differs from the order in
         * which the fields are declared. hashCode, equals and toString all follow this parameter
         * order.
         */
        public Task(long createTime, String descriptionText, String descriptionVoice, long endTime, long id, String location, boolean rework, long senderId, String senderName, long startTime, int status, int type, int category, long recordId) {
            this.createTime = createTime;
            this.descriptionText = descriptionText;
            this.descriptionVoice = descriptionVoice;
            this.endTime = endTime;
            this.id = id;
            this.location = location;
            this.rework = rework;
            this.senderId = senderId;
            this.senderName = senderName;
            this.startTime = startTime;
            this.status = status;
            this.type = type;
            this.category = category;
            this.recordId = recordId;
        }

        public final long getCreateTime() {
            return this.createTime;
        }

        public final String getDescriptionText() {
            return this.descriptionText;
        }

        public final String getDescriptionVoice() {
            return this.descriptionVoice;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final long getId() {
            return this.id;
        }

        public final int getType() {
            return this.type;
        }

        public final String getLocation() {
            return this.location;
        }

        public final boolean isRework() {
            return this.rework;
        }

        public final long getSenderId() {
            return this.senderId;
        }

        public final String getSenderName() {
            return this.senderName;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final int getCategory() {
            return this.category;
        }

        public final int getStatus() {
            return this.status;
        }

        public final long getRecordId() {
            return this.recordId;
        }

        public int hashCode() {
            long createTime = this.createTime;
            int createHash = ((int) (createTime ^ (createTime >>> 32))) * 31;
            String descriptionText = this.descriptionText;
            int hashCode = (createHash + (descriptionText != null ? descriptionText.hashCode() : 0)) * 31;
            String descriptionVoice = this.descriptionVoice;
            int voiceHash = descriptionVoice != null ? descriptionVoice.hashCode() : 0;
            long endTime = this.endTime;
            long id = this.id;
            String location = this.location;
            // Continues the h*31 + next chain through descriptionVoice, endTime, id and location.
            // Each long is folded by XORing its upper and lower 32 bits, and each null string
            // counts as 0.
            int withLocation = (((((((hashCode + voiceHash) * 31) + ((int) (endTime ^ (endTime >>> 32)))) * 31) + ((int) (id ^ (id >>> 32)))) * 31) + (location != null ? location.hashCode() : 0)) * 31;
            // A boolean adds 1 for true and 0 for false here, not the 1231 and 1237 that
            // Boolean.hashCode gives.
            int reworkHash = this.rework ? 1 : 0;
            int withRework = (withLocation + reworkHash) * 31;
            long senderId = this.senderId;
            String senderName = this.senderName;
            int withSender = ((withRework + ((int) (senderId ^ (senderId >>> 32)))) * 31) + (senderName != null ? senderName.hashCode() : 0);
            long startTime = this.startTime;
            int withCategory = (((((((withSender * 31) + ((int) (startTime ^ (startTime >>> 32)))) * 31) + this.status) * 31) + this.type) * 31) + this.category;
            long recordId = this.recordId;
            // recordId is folded last. The chain covers the same fourteen fields that equals
            // compares, so equal tasks always hash alike.
            return (withCategory * 31) + ((int) (recordId ^ (recordId >>> 32)));
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Task) {
                    Task task = (Task) obj;
                    // Compares every field: primitives by value, and the four strings null-safely
                    // through Intrinsics.areEqual.
                    return this.createTime == task.createTime && Intrinsics.areEqual(this.descriptionText, task.descriptionText) && Intrinsics.areEqual(this.descriptionVoice, task.descriptionVoice) && this.endTime == task.endTime && this.id == task.id && Intrinsics.areEqual(this.location, task.location) && this.rework == task.rework && this.senderId == task.senderId && Intrinsics.areEqual(this.senderName, task.senderName) && this.startTime == task.startTime && this.status == task.status && this.type == task.type && this.category == task.category && this.recordId == task.recordId;
                }
                return false;
            }
            return true;
        }

        public String toString() {
            return "Task(createTime=" + this.createTime + ", descriptionText=" + this.descriptionText + ", descriptionVoice=" + this.descriptionVoice + ", endTime=" + this.endTime + ", id=" + this.id + ", location=" + this.location + ", rework=" + this.rework + ", senderId=" + this.senderId + ", senderName=" + this.senderName + ", startTime=" + this.startTime + ", status=" + this.status + ", type=" + this.type + ", category=" + this.category + ", recordId=" + this.recordId + ")";
        }
    }
}
