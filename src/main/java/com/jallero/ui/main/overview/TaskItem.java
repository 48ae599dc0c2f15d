/*
 * Wraps one task as a list entry whose timestamp is the task's creation time. The adapter shows
 * that time as the row's time and shows the end time as the deadline. Equality, hash code and text
 * form follow the wrapped task.
 */
package com.jallero.ui.main.overview;

import com.app.new_.MyTask;

import kotlin.jvm.internal.Intrinsics;

public final class TaskItem extends ListItem {
    private final MyTask.Task task;

    public final MyTask.Task getTask() {
        return this.task;
    }

    public TaskItem(MyTask.Task taskInfo) {
        super(taskInfo.getCreateTime(), null);
        Intrinsics.checkNotNullParameter(taskInfo, "task");
        this.task = taskInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another TaskItem can be equal, so an approval entry never matches a task entry.
        return this == obj || ((obj instanceof TaskItem) && Intrinsics.areEqual(this.task, ((TaskItem) obj).task));
    }

    @Override
    public int hashCode() {
        MyTask.Task taskInfo = this.task;
        if (taskInfo != null) {
            return taskInfo.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "TaskItem(task=" + this.task + ")";
    }
}
