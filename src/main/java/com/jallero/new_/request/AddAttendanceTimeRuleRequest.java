/*
 * Holds a project id and two time strings as an immutable Gson payload. The JSON keys are the
 * snake_case names set by SerializedName, while the Java fields use camelCase. equals, hashCode
 * and toString are derived from all three fields.
 */
package com.jallero.new_.request;

import kotlin.jvm.internal.Intrinsics;

public final class AddAttendanceTimeRuleRequest {
    @com.google.gson.annotations.SerializedName(value = "projectId")
    private final long projectId;
    /**
     * The string's format is not checked here; whatever text is passed is sent under onwork_time.
     */
    @com.google.gson.annotations.SerializedName(value = "onwork_time")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String onworkTime;
    @com.google.gson.annotations.SerializedName(value = "offwork_time")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String offworkTime;

    public AddAttendanceTimeRuleRequest(long projectId, @org.jetbrains.annotations.NotNull()
    java.lang.String onworkTime, @org.jetbrains.annotations.NotNull()
    java.lang.String offworkTime) {
        super();
        this.projectId = projectId;
        this.onworkTime = onworkTime;
        this.offworkTime = offworkTime;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof AddAttendanceTimeRuleRequest) {
                AddAttendanceTimeRuleRequest other = (AddAttendanceTimeRuleRequest) o;
                if (projectId == other.projectId && Intrinsics.areEqual(onworkTime, other.onworkTime)
                        && Intrinsics.areEqual(offworkTime, other.offworkTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The id hash and the two string hashes are combined with a factor of 31, and null counts
        // as 0. For example, projectId 1 with both strings null gives (1*31+0)*31 = 961.
        int hash = ((int) (projectId ^ (projectId >>> 32)) * 31 + (onworkTime != null ? onworkTime.hashCode() : 0))
                * 31;
        return hash + (offworkTime != null ? offworkTime.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "AddAttendanceTimeRuleRequest(projectId=" + projectId + ", onworkTime=" + onworkTime + ", offworkTime="
                + offworkTime + ")";
    }
}
