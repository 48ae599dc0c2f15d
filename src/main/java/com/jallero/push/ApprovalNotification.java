/*
 * Model for the JSON in an approval notification's custom.data, which carries only the
 * holidayRecordId that handleNotificationOpened passes to LeaveReviewActivity. Gson fills the
 * field by its serialized name and leaves it at 0 when the key is absent.
 */
package com.jallero.push;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApprovalNotification extends BaseNotification {


  @SerializedName("holidayRecordId")
  private long holidayRecordId;

  public final long getHolidayRecordId() {
    return this.holidayRecordId;
  }

  public String toString() {
    return "ApprovalNotification(" +
        "holidayRecordId=" + this.holidayRecordId + ")";
  }

  public int hashCode() {
    // Folds the 64-bit id into an int by XOR-ing its high and low halves; for example, 5 hashes to
    // 5.
    int result = (int) (this.holidayRecordId ^ this.holidayRecordId >>> 32);
    return result;
  }


  /**
   * Two instances are equal exactly when their holidayRecordId values match, which keeps equals
   * consistent with hashCode.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ApprovalNotification) {
        ApprovalNotification approvalNotification = (ApprovalNotification) other;
        if (this.holidayRecordId == approvalNotification.holidayRecordId) {
          return true;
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
