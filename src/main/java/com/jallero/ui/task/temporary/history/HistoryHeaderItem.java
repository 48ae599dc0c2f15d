/*
 * Immutable value object for the first row of the task history list. The constructor fixes view
 * type 1 through HistoryItem and stores twelve fields that only getters expose. equals and
 * hashCode read the same twelve fields, so equal headers always hash alike, as hash-based
 * collections require.
 */
package com.jallero.ui.task.temporary.history;

import com.app.new_.Relative;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The header row, view type 1: the task's description, place, people, time, team and craft.
 */
public final class HistoryHeaderItem extends HistoryItem {
    private final int taskType;
    private final String descriptionVoice;
    private final String descriptionText;
    private final String location;
    private final String executorName;
    /**
     * startTime and endTime are kept as raw longs. equals compares them exactly, and hashCode
     * folds each one through Long.hashCode.
     */
    private final long startTime;
    private final long endTime;
    private final String senderName;
    /**
     * This is compared with List.equals, so order and each element's equals matter, and a null
     * list equals only another null list.
     */
    private final List<Relative> relatives;
    private final String team;
    private final boolean isThereACraft;
    /**
     * The history activity's header click handler passes this id straight to CraftActivity.
     */
    private final long craftId;

    public HistoryHeaderItem(int taskType, String descriptionVoice, String descriptionText, String location, String executorName,
            long startTime, long endTime, String senderName, List<Relative> relatives, String team, boolean isThereACraft,
            long craftId) {
        // View type 1 marks this row as the header, and HistoryTaskItem uses 2, so callers can
        // branch on getViewType.
        super(1);
        this.taskType = taskType;
        this.descriptionVoice = descriptionVoice;
        this.descriptionText = descriptionText;
        this.location = location;
        this.executorName = executorName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.senderName = senderName;
        this.relatives = relatives;
        this.team = team;
        this.isThereACraft = isThereACraft;
        this.craftId = craftId;
    }

    public final int getTaskType() {
        return this.taskType;
    }

    public final String getDescriptionVoice() {
        return this.descriptionVoice;
    }

    public final String getDescriptionText() {
        return this.descriptionText;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getExecutorName() {
        return this.executorName;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getSenderName() {
        return this.senderName;
    }

    public final List<Relative> getRelatives() {
        return this.relatives;
    }

    public final String getTeam() {
        return this.team;
    }

    public final boolean isThereACraft() {
        return this.isThereACraft;
    }

    public final long getCraftId() {
        return this.craftId;
    }

    /**
     * The identity check comes first, then a type check that also rejects null. The references are
     * then compared with Intrinsics.areEqual, which treats two nulls as equal, and the primitives
     * with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryHeaderItem)) {
            return false;
        }
        HistoryHeaderItem other = (HistoryHeaderItem) o;
        // The chain stops at the first field that differs. The order of the fields changes only
        // how many are read, never the result.
        return this.taskType == other.taskType && Intrinsics.areEqual(this.descriptionVoice, other.descriptionVoice)
                && Intrinsics.areEqual(this.descriptionText, other.descriptionText) && Intrinsics.areEqual(this.location, other.location)
                && Intrinsics.areEqual(this.executorName, other.executorName) && this.startTime == other.startTime
                && this.endTime == other.endTime && Intrinsics.areEqual(this.senderName, other.senderName)
                && Intrinsics.areEqual(this.relatives, other.relatives) && Intrinsics.areEqual(this.team, other.team)
                && this.isThereACraft == other.isThereACraft && this.craftId == other.craftId;
    }

    @Override
    public int hashCode() {
        // The hash is a 31-multiplier fold seeded with taskType. Null references add 0 and the
        // boolean adds 1 or 0. Two headers that differ only in isThereACraft hash exactly 31
        // apart, because that term is multiplied once more before craftId is added.
        int result = this.taskType;
        result = result * 31 + (this.descriptionVoice != null ? this.descriptionVoice.hashCode() : 0);
        result = result * 31 + (this.descriptionText != null ? this.descriptionText.hashCode() : 0);
        result = result * 31 + (this.location != null ? this.location.hashCode() : 0);
        result = result * 31 + (this.executorName != null ? this.executorName.hashCode() : 0);
        // Long.hashCode XORs the high and low 32 bits, so a small value such as 5 contributes 5.
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + (this.senderName != null ? this.senderName.hashCode() : 0);
        result = result * 31 + (this.relatives != null ? this.relatives.hashCode() : 0);
        result = result * 31 + (this.team != null ? this.team.hashCode() : 0);
        result = result * 31 + (this.isThereACraft ? 1 : 0);
        return result * 31 + Long.hashCode(this.craftId);
    }
}
