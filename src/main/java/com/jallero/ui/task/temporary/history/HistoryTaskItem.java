/*
 * Wraps one TempTaskHistory.Task as a row of view type 2. Equality and hashing delegate entirely
 * to the wrapped task.
 */
package com.jallero.ui.task.temporary.history;

import com.app.new_.TempTaskHistory;

import kotlin.jvm.internal.Intrinsics;

/**
 * A task step row, view type 2.
 */
public final class HistoryTaskItem extends HistoryItem {
    private final TempTaskHistory.Task task;

    public HistoryTaskItem(TempTaskHistory.Task task) {
        super(2);
        this.task = task;
    }

    public final TempTaskHistory.Task getTask() {
        return this.task;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof HistoryTaskItem && Intrinsics.areEqual(this.task, ((HistoryTaskItem) o).task));
    }

    @Override
    public int hashCode() {
        // A null task hashes to 0 and equals only another row with a null task.
        return this.task != null ? this.task.hashCode() : 0;
    }
}
