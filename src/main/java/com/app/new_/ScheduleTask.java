/*
 * Carries one scheduled task read from JSON, with each field bound to a key by its
 * @SerializedName, and gives read access to a subset of the fields. The class declares no
 * constructor or setters, and every field is non-final and starts at Java's default of 0, false or
 * null. Equality, hashing and the text form cover all seventeen fields, so two tasks match only
 * when every value is the same.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ScheduleTask {
    /**
     * recordId is a separate value from id, and equals and hashCode compare both.
     */
    public final long getRecordId() {
        return recordId;
    }

    @SerializedName("rework")
    private boolean rework;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("location")
    private String location;
    @SerializedName("status")
    private int status;
    @SerializedName("descriptionText")
    private String descriptionText;
    @SerializedName("senderId")
    private long senderId;
    @SerializedName("taskStatus")
    private int taskStatus;
    @SerializedName("executorName")
    private String executorName;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private long id;
    @SerializedName("executorId")
    private long executorId;
    @SerializedName("category")
    private int category;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("descriptionVoice")
    private String descriptionVoice;
    @SerializedName("recordId")
    private long recordId;
    @SerializedName("type")
    private int type;

    /**
     * status and taskStatus are distinct fields with separate JSON keys, and each takes part in
     * equality on its own.
     */
    public final int getStatus() {
        return this.status;
    }

    public final int getTaskStatus() {
        return this.taskStatus;
    }

    public final int getCategory() {
        return this.category;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final String getDescriptionVoice() {
        return this.descriptionVoice;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleTask)) {
            return false;
        }
        ScheduleTask other = (ScheduleTask) o;
        // Primitive fields compare with == and strings with Objects.equals, so two null strings
        // count as equal. The fields are checked in alphabetical order, not declaration order.
        return category == other.category
                && Objects.equals(descriptionText, other.descriptionText)
                && Objects.equals(descriptionVoice, other.descriptionVoice)
                && endTime == other.endTime
                && executorId == other.executorId
                && Objects.equals(executorName, other.executorName)
                && id == other.id
                && Objects.equals(location, other.location)
                && Objects.equals(name, other.name)
                && recordId == other.recordId
                && rework == other.rework
                && senderId == other.senderId
                && Objects.equals(senderName, other.senderName)
                && startTime == other.startTime
                && status == other.status
                && taskStatus == other.taskStatus
                && type == other.type;
    }

    @Override
    public int hashCode() {
        // Starts from category and folds in the other fields in the same order equals uses,
        // multiplying by 31 at each step. A null string adds 0, and rework adds 1 or 0.
        int result = category;
        result = 31 * result + Objects.hashCode(descriptionText);
        result = 31 * result + Objects.hashCode(descriptionVoice);
        // Each long is folded into an int by XORing its high 32 bits onto its low 32 bits, as
        // Long.hashCode does. For example, endTime 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (int) (executorId ^ (executorId >>> 32));
        result = 31 * result + Objects.hashCode(executorName);
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + Objects.hashCode(location);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + (int) (recordId ^ (recordId >>> 32));
        result = 31 * result + (rework ? 1 : 0);
        result = 31 * result + (int) (senderId ^ (senderId >>> 32));
        result = 31 * result + Objects.hashCode(senderName);
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + status;
        result = 31 * result + taskStatus;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields alphabetically, matching the order of equals and hashCode rather than
        // declaration order.
        return "ScheduleTask(category=" + category + ", descriptionText=" + descriptionText + ", descriptionVoice="
                + descriptionVoice + ", endTime=" + endTime + ", executorId=" + executorId + ", executorName="
                + executorName + ", id=" + id + ", location=" + location + ", name=" + name + ", recordId="
                + recordId + ", rework=" + rework + ", senderId=" + senderId + ", senderName=" + senderName
                + ", startTime=" + startTime + ", status=" + status + ", taskStatus=" + taskStatus + ", type="
                + type + ")";
    }
}
