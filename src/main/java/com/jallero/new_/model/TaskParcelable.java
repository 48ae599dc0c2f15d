/*
 * Carries a task's id, status, type, category and record id between Android components as a
 * Parcelable. writeToParcel writes long, int, int, int, long in field order, and the parcel
 * constructor reads the same five values in the same order, so a change on one side must be
 * mirrored on the other. CREATOR builds instances from a parcel through that constructor. equals,
 * hashCode and toString cover all five fields, and the mask constructor lets callers leave
 * recordId out.
 */
package com.jallero.new_.model;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskParcelable implements android.os.Parcelable {
    private final long taskId;
    private final int taskStatus;
    private final int taskType;
    private final int category;
    private final long recordId;
    /**
     * The Parcelable contract requires this public static CREATOR field; the null argument only
     * picks the constructor that takes a marker.
     */
    public static final TaskParcelable.TaskParcelableCreator CREATOR = new TaskParcelable.TaskParcelableCreator(null);

    public TaskParcelable(long taskId, int taskStatus, int taskType, int category, long recordId) {
        super();
        this.taskId = taskId;
        this.taskStatus = taskStatus;
        this.taskType = taskType;
        this.category = category;
        this.recordId = recordId;
    }

    // Default-argument constructor: bit 0x10 of the mask selects the default recordId of 0.
    public TaskParcelable(long taskId, int taskStatus, int taskType, int category, long recordId, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 0x10 is tested. With mask 0x10, a passed recordId of 42 becomes 0, while mask 0
        // or 0x0F keeps 42.
        this(taskId, taskStatus, taskType, category, (mask & 0x10) != 0 ? 0L : recordId);
    }

    public TaskParcelable(Parcel parcel) {
        // Java evaluates arguments left to right, so the values are read in parameter order:
        // taskId, status, type, category, recordId. This must match the write order exactly.
        this(parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong());
    }

    public final long getTaskId() {
        return taskId;
    }

    public final int getTaskStatus() {
        return taskStatus;
    }

    public final int getTaskType() {
        return taskType;
    }

    public final int getCategory() {
        return category;
    }

    public final long getRecordId() {
        return recordId;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof TaskParcelable) {
                TaskParcelable other = (TaskParcelable) o;
                if (taskId == other.taskId && taskStatus == other.taskStatus && taskType == other.taskType
                        && category == other.category && recordId == other.recordId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Each field is added and then multiplied by 31 in declaration order; longs are first
        // reduced to an int by XORing their high and low 32 bits. For example, taskId 1 with all
        // other fields 0 gives 31^4 = 923521.
        int result = ((((int) (taskId ^ (taskId >>> 32)) * 31 + taskStatus) * 31 + taskType) * 31 + category) * 31;
        return result + (int) (recordId ^ (recordId >>> 32));
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "TaskParcelable(taskId=" + taskId + ", taskStatus=" + taskStatus + ", taskType=" + taskType
                + ", category=" + category + ", recordId=" + recordId + ")";
    }

    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int i) {
        // If any write is reordered without the matching change in the parcel constructor, every
        // value after it is read into the wrong field.
        parcel.writeLong(taskId);
        parcel.writeInt(taskStatus);
        parcel.writeInt(taskType);
        parcel.writeInt(category);
        parcel.writeLong(recordId);
    }

    @java.lang.Override()
    public int describeContents() {
        return 0;
    }

    public static final class TaskParcelableCreator implements android.os.Parcelable.Creator<com.jallero.new_.model.TaskParcelable> {

        private TaskParcelableCreator() {
            super();
        }

        public TaskParcelableCreator(DefaultConstructorMarker marker) {
            this();
        }

        @java.lang.Override()
        public com.jallero.new_.model.TaskParcelable createFromParcel(Parcel parcel) {
            // Delegates to create, so both entry points build instances the same way.
            return create(parcel);
        }

        @org.jetbrains.annotations.NotNull()
        public com.jallero.new_.model.TaskParcelable create(@org.jetbrains.annotations.NotNull()
        android.os.Parcel parcel) {
            return new com.jallero.new_.model.TaskParcelable(parcel);
        }

        @org.jetbrains.annotations.NotNull()
        public com.jallero.new_.model.TaskParcelable[] createArray(int n) {
            // Every slot of the returned array starts out null.
            return new com.jallero.new_.model.TaskParcelable[n];
        }

        @java.lang.Override()
        public com.jallero.new_.model.TaskParcelable[] newArray(int n) {
            return createArray(n);
        }
    }
}
