/*
 * Groups three statistics objects (user, project and task, by field type) into one value that Gson
 * fills from the userStatistic, projectStatistic and taskStatistic keys. Any of the three may be
 * null, and hashCode and equals accept null rather than failing.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HomePage {
    @SerializedName("projectStatistic")
    private final AttendanceProjectStatistic projectStatistic;
    @SerializedName("taskStatistic")
    private final TaskStatistic taskStatistic;
    @SerializedName("userStatistic")
    private final AttendanceUserStatistic userStatistic;

    public final TaskStatistic getTaskStatistic() {
        return this.taskStatistic;
    }

    public final AttendanceUserStatistic getUserStatistic() {
        return this.userStatistic;
    }

    public final AttendanceProjectStatistic getProjectStatistic() {
        return this.projectStatistic;
    }

    /**
     * Arguments go in user, project, task order, which is also the order hashCode, equals and
     * toString use.
     */
    public HomePage(AttendanceUserStatistic attendanceUserStatistic, AttendanceProjectStatistic attendanceProjectStatistic, TaskStatistic taskStatistic) {
        this.userStatistic = attendanceUserStatistic;
        this.projectStatistic = attendanceProjectStatistic;
        this.taskStatistic = taskStatistic;
    }

    public int hashCode() {
        AttendanceUserStatistic attendanceUserStatistic = this.userStatistic;
        int taskHash = 0;
        // Computes (user*31 + project)*31 + task, where a null component contributes 0; for
        // example, all three null gives 0.
        int hashCode = (attendanceUserStatistic != null ? attendanceUserStatistic.hashCode() : 0) * 31;
        AttendanceProjectStatistic attendanceProjectStatistic = this.projectStatistic;
        int partial = (hashCode + (attendanceProjectStatistic != null ? attendanceProjectStatistic.hashCode() : 0)) * 31;
        TaskStatistic taskStatistic = this.taskStatistic;
        if (taskStatistic != null) {
            taskHash = taskStatistic.hashCode();
        }
        return partial + taskHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomePage) {
                HomePage homePage = (HomePage) obj;
                // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise the left
                // side's equals decides, so each component's own equals defines HomePage equality.
                return Intrinsics.areEqual(this.userStatistic, homePage.userStatistic) && Intrinsics.areEqual(this.projectStatistic, homePage.projectStatistic) && Intrinsics.areEqual(this.taskStatistic, homePage.taskStatistic);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return "HomePage(userStatistic=" + this.userStatistic + ", projectStatistic=" + this.projectStatistic + ", taskStatistic=" + this.taskStatistic + ")";
    }
}
