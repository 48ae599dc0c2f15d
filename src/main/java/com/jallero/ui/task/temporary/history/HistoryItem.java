package com.jallero.ui.task.temporary.history;

/**
 * One row of the process list: the header (view type 1) or a task step (view type 2).
 */
public abstract class HistoryItem {
    private final int viewType;

    public HistoryItem(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return this.viewType;
    }
}
