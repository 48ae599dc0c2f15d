/*
 * Model for a type "6" task-begin payload, which carries only taskId. handleNotificationOpened
 * places that id in a TaskParcelable with fixed other values. An absent key leaves the id at 0.
 */
package com.jallero.push;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskBeginNotification extends BaseNotification {

  @SerializedName("taskId")
  private long taskId;

  public final long getTaskId() {
    return this.taskId;
  }

  public String toString() {
    return "TaskBeginNotification(taskId=" + this.taskId + ")";
  }

  public int hashCode() {
    // Folds the 64-bit taskId into an int by XOR-ing its high and low halves.
    int result = (int) (this.taskId ^ this.taskId >>> 32);
    return result;
  }

  /**
   * Equal exactly when both taskId values match, consistent with hashCode.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TaskBeginNotification) {
        TaskBeginNotification notification = (TaskBeginNotification) other;
        if (this.taskId == notification.taskId) {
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
