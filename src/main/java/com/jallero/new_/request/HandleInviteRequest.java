/*
 * Pairs an invitation id with an integer result as a Gson payload, compared and hashed on both
 * fields.
 */
package com.jallero.new_.request;

public final class HandleInviteRequest {
    @com.google.gson.annotations.SerializedName(value = "invitationId")
    private final long invitationId;
    @com.google.gson.annotations.SerializedName(value = "result")
    private final int result;

    public HandleInviteRequest(long invitationId, int result) {
        super();
        this.invitationId = invitationId;
        this.result = result;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof HandleInviteRequest) {
                HandleInviteRequest other = (HandleInviteRequest) o;
                if (invitationId == other.invitationId && result == other.result) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The id is folded to an int as Long.hashCode does, then multiplied by 31 and added to
        // result. For example, id 1 and result 2 give 1*31+2 = 33.
        return (int) (invitationId ^ (invitationId >>> 32)) * 31 + result;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "HandleInviteRequest(invitationId=" + invitationId + ", result=" + result + ")";
    }
}
