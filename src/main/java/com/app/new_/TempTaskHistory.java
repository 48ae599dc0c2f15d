/*
 * Holds a task history read by Gson from JSON: a list of Task records plus a total count, each
 * bound through its @SerializedName key. A Task carries one execution's executor, result code and
 * text, comment, voice, images and execute time. The outer equals compares the task list with
 * List.equals, which runs Task.equals pairwise in order. The outer hashCode likewise builds on
 * each Task's hash, so both classes must keep equals and hashCode over the same fields for list
 * lookups to stay consistent.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TempTaskHistory {
    @SerializedName("tasks")
    private List<Task> tasks;
    /**
     * total is taken as sent in the JSON, independent of the size of tasks.
     */
    @SerializedName("total")
    private int total;

    /**
     * Getters cover comment, executor name, images, result text, voice and execute time;
     * executorId, result and taskId are read only by equals, hashCode and toString.
     */
    public static final class Task {
        @SerializedName("comment")
        private String comment;
        @SerializedName("executeTime")
        private long executeTime;
        @SerializedName("executorId")
        private long executorId;
        @SerializedName("executorName")
        private String executorName;
        @SerializedName("images")
        private List<String> images;
        @SerializedName("result")
        private int result;
        @SerializedName("resultText")
        private String resultText;
        @SerializedName("taskId")
        private long taskId;
        @SerializedName("voice")
        private String voice;

        public final String getComment() {
            return this.comment;
        }

        public final String getExecutorName() {
            return this.executorName;
        }

        public final List<String> getImages() {
            return this.images;
        }

        public final String getResultText() {
            return this.resultText;
        }

        public final String getVoice() {
            return this.voice;
        }

        public final long getExecuteTime() {
            return this.executeTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Task) {
                    Task task = (Task) obj;
                    // executeTime is compared last, matching its last place in hashCode.
                    if (Intrinsics.areEqual(this.comment, task.comment)
                            && this.executorId == task.executorId
                            && Intrinsics.areEqual(this.executorName, task.executorName)
                            && Intrinsics.areEqual(this.images, task.images)
                            && this.result == task.result
                            && Intrinsics.areEqual(this.resultText, task.resultText)
                            && this.taskId == task.taskId
                            && Intrinsics.areEqual(this.voice, task.voice)
                            && this.executeTime == task.executeTime) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // hashCode serves as a scratch variable: it first holds the comment hash times 31,
            // then the images hash, then the resultText hash. Each value is folded into hashCode2
            // before it is overwritten. The result matches a single 31-chain over all nine fields.
            int hashCode = (this.comment != null ? this.comment.hashCode() : 0)
                    * 31;
            int hashCode2 = (((hashCode + ((int) (this.executorId ^ (this.executorId >>> 32)))) * 31)
                    + (this.executorName != null ? this.executorName.hashCode() : 0)) * 31;
            // A null images list adds 0 while an empty one adds 1, which matches equals treating
            // them as different.
            if (this.images != null) {
                hashCode = this.images.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode2 = (((hashCode2 + hashCode) * 31) + this.result) * 31;
            if (this.resultText != null) {
                hashCode = this.resultText.hashCode();
            } else {
                hashCode = 0;
            }
            int hashCode3 = (((((hashCode2 + hashCode) * 31) + ((int) (this.taskId ^ (this.taskId >>> 32)))) * 31)
                    + (this.voice != null ? this.voice.hashCode() : 0)) * 31;
            // executeTime is added last with no further *31, in line with its last place in
            // equals.
            return hashCode3 + ((int) (this.executeTime ^ (this.executeTime >>> 32)));
        }

        @Override
        public String toString() {
            return "Task(comment=" + this.comment + ", executorId=" + this.executorId + ", executorName=" + this.executorName + ", images=" + this.images + ", result=" + this.result + ", resultText=" + this.resultText + ", taskId=" + this.taskId + ", voice=" + this.voice + ", executorTime=" + this.executeTime + ")";
        }
    }

    /**
     * Returns the stored list itself, shared with this object, or null when the JSON has no tasks
     * key.
     */
    public final List<Task> getTasks() {
        return this.tasks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TempTaskHistory) {
                TempTaskHistory tempTaskHistory = (TempTaskHistory) obj;
                // Because the list comparison runs Task.equals pairwise in order, the same tasks
                // in a different order make two histories unequal.
                if (Intrinsics.areEqual(this.tasks, tempTaskHistory.tasks)
                        && this.total == tempTaskHistory.total) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null tasks list with total 3 hashes to 0*31 + 3 = 3. A non-null list adds its
        // List.hashCode instead, which is built from each Task.hashCode.
        int hashCode = (this.tasks != null ? this.tasks.hashCode() : 0) * 31;
        return hashCode + this.total;
    }

    @Override
    public String toString() {
        return "TempTaskHistory(tasks=" + this.tasks + ", total=" + this.total + ")";
    }
}
