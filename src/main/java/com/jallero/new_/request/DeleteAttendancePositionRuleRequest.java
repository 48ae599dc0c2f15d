/*
 * Wraps a single position id as a Gson payload, with equality and hashing based on that id alone.
 */
package com.jallero.new_.request;

public final class DeleteAttendancePositionRuleRequest {
    @com.google.gson.annotations.SerializedName(value = "positionId")
    private final long positionId;

    public DeleteAttendancePositionRuleRequest(long positionId) {
        super();
        this.positionId = positionId;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof DeleteAttendancePositionRuleRequest) {
                DeleteAttendancePositionRuleRequest other = (DeleteAttendancePositionRuleRequest) o;
                if (positionId == other.positionId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Gives the same result as Long.hashCode. For positionId 5 the high half is 0, so the hash
        // is 5.
        return (int) (positionId ^ (positionId >>> 32));
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "DeleteAttendancePositionRuleRequest(positionId=" + positionId + ")";
    }
}
