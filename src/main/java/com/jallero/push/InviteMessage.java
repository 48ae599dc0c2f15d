/*
 * Model for a type "7" invitation payload. handleCustomMessage parses custom.data into this class
 * and copies its three values into an InviteParcelable for the local broadcast. Absent keys leave
 * the strings null and invitationId at 0. Equality and hashing cover all three fields.
 */
package com.jallero.push;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson creates the object through the implicit no-argument constructor, then sets each field that
 * matches a SerializedName key.
 */
public final class InviteMessage extends BaseMessage {


  @SerializedName("projectName")
  private String projectName;
  @SerializedName("invitationId")
  private long invitationId;
  @SerializedName("inviterName")
  private String inviterName;

  public final long getInvitationId() {
    return this.invitationId;
  }

  public final String getProjectName() {
    return this.projectName;
  }

  public final String getInviterName() {
    return this.inviterName;
  }

  public String toString() {
    // The values print as id, project and inviter, which is not their declaration order.
    return "InviteMessage(" +
        "invitationId=" + this.invitationId + ", " +
        "projectName=" + this.projectName + ", " +
        "inviterName=" + this.inviterName + ")";
  }

  /**
   * Mixes the folded id with the two string hashes, counting null as 0, using the multiplier 31.
   * For example, invitationId 1 with both names null gives 1, then 31, then 961.
   */
  public int hashCode() {
    int result = (int) (this.invitationId ^ this.invitationId >>> 32);
    result = 31 * result + (this.projectName != null ? this.projectName.hashCode() : 0);
    result = 31 * result + (this.inviterName != null ? this.inviterName.hashCode() : 0);
    return result;
  }


  /**
   * Equal only when the id and both names match; areEqual treats two nulls as equal.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof InviteMessage) {
        InviteMessage inviteMessage = (InviteMessage) other;
        if (this.invitationId == inviteMessage.invitationId) {
          if (Intrinsics.areEqual(this.projectName, inviteMessage.projectName)) {
            if (Intrinsics.areEqual(this.inviterName, inviteMessage.inviterName)) {
              return true;
            }
          }
        }
      }

      return false;
    } else {
      return true;
    }
  }




  /**
   * The Companion holds no members.
   */
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


  public static final class Companion {

    private Companion() {
    }


    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
