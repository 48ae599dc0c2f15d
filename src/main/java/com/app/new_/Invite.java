/*
 * Represents an invitation of one user to a project: inviter and invitee ids and names, the target
 * project's id and name, a time and an integer status, all filled from JSON through Gson's
 * @SerializedName keys. Only id, inviterName and inviteToProjectName have getters; the other
 * fields are read only by equals, hashCode and toString. All three follow the same field order,
 * from id through status.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Invite {

    @SerializedName("inviterId")
    private long inviterId;

    @SerializedName("inviterName")
    private String inviterName;

    @SerializedName("status")
    private int status;

    @SerializedName("id")
    private long id;

    @SerializedName("inviteToProjectId")
    private long inviteToProjectId;

    @SerializedName("inviteTime")
    private long inviteTime;

    @SerializedName("inviteToProjectName")
    private String inviteToProjectName;

    @SerializedName("inviteeId")
    private long inviteeId;

    @SerializedName("inviteeName")
    private String inviteeName;

    public Invite() {
    }

    public final long getId() {
        return this.id;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Invite) {
                Invite other = (Invite)o;

                // All nine fields must match. The three names are compared null-safely, so two
                // nulls are equal but a null and an empty string are not.
                return this.id == other.id && this.inviteTime == other.inviteTime && this.inviteToProjectId == other.inviteToProjectId && Intrinsics.areEqual(this.inviteToProjectName, other.inviteToProjectName) && this.inviteeId == other.inviteeId && Intrinsics.areEqual(this.inviteeName, other.inviteeName) && this.inviterId == other.inviterId && Intrinsics.areEqual(this.inviterName, other.inviterName) && this.status == other.status;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final String getInviterName() {
        return this.inviterName;
    }

    public int hashCode() {
        long id = this.id;
        long inviteTime = this.inviteTime;
        long inviteToProjectId = this.inviteToProjectId;
        String inviteToProjectName = this.inviteToProjectName;
        // The long ids and the time are folded high-XOR-low. For example, id 7 with every other
        // field 0 or null ends as 7·31^8 after the remaining steps, wrapped to 32 bits.
        int result = ((((int)(id ^ id >>> 32) * 31 + (int)(inviteTime ^ inviteTime >>> 32)) * 31 + (int)(inviteToProjectId ^ inviteToProjectId >>> 32)) * 31 + (inviteToProjectName != null ? inviteToProjectName.hashCode() : 0)) * 31;
        long inviteeId = this.inviteeId;
        String inviteeName = this.inviteeName;
        int result2 = ((result + (int)(inviteeId ^ inviteeId >>> 32)) * 31 + (inviteeName != null ? inviteeName.hashCode() : 0)) * 31;
        long inviterId = this.inviterId;
        String inviterName = this.inviterName;
        // Status is added last, with no multiplier after it.
        return ((result2 + (int)(inviterId ^ inviterId >>> 32)) * 31 + (inviterName != null ? inviterName.hashCode() : 0)) * 31 + this.status;
    }

    public final String getInviteToProjectName() {
        return this.inviteToProjectName;
    }

    public final String toString() {
        return "Invite(id=" + this.id + ", inviteTime=" + this.inviteTime + ", inviteToProjectId=" + this.inviteToProjectId + ", inviteToProjectName=" + this.inviteToProjectName + ", inviteeId=" + this.inviteeId + ", inviteeName=" + this.inviteeName + ", inviterId=" + this.inviterId + ", inviterName=" + this.inviterName + ", status=" + this.status + ")";
    }

}
