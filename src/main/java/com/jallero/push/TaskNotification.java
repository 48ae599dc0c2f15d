/*
 * Model for a type "2" task payload. handleNotificationOpened opens the deal screen only when
 * taskType is 2, and then copies all four values into a TaskParcelable in the order id, status,
 * type, category. Keys absent from the JSON leave their fields at 0.
 */
package com.jallero.push;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskNotification extends BaseNotification {

  /**
   * The fields are declared in a different order from the getters and toString; Gson matches them
   * by their SerializedName key, not by position.
   */
  @SerializedName("taskStatus")
  private int taskStatus;
  @SerializedName("taskId")
  private long taskId;
  @SerializedName("taskType")
  private int taskType;
  @SerializedName("taskCategory")
  private int taskCategory;

  public final long getTaskId() {
    return this.taskId;
  }

  public final int getTaskStatus() {
    return this.taskStatus;
  }

  public final int getTaskType() {
    return this.taskType;
  }

  public final int getTaskCategory() {
    return this.taskCategory;
  }


  @Override
  public String toString() {
    return "TaskNotification(" +
        "taskId=" + this.taskId + ", " +
        "taskStatus=" + this.taskStatus + ", " +
        "taskType=" + this.taskType + ", " +
        "taskCategory=" + this.taskCategory +
        ")";
  }


  @Override
  public int hashCode() {
    // Starts from the folded taskId and adds each int field with the multiplier 31
    // (Integer.hashCode returns the value itself). For example, id 3, status 1, type 2 and
    // category 0 give 3, then 94, then 2916, then 90396.
    int result = (int) (this.taskId ^ this.taskId >>> 32);
    result = 31 * result + Integer.hashCode(this.taskStatus) ;
    result = 31 * result + Integer.hashCode(this.taskType) ;
    result = 31 * result + Integer.hashCode(this.taskCategory) ;
    return result;
  }


  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TaskNotification) {
        TaskNotification notification = (TaskNotification) other;
        if (this.taskId == notification.taskId) {
          if (this.taskStatus == notification.taskStatus) {
            if (this.taskType == notification.taskType) {
              if (this.taskCategory == notification.taskCategory) {
                return true;
              }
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
