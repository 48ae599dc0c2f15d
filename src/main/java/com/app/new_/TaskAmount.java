/*
 * Carries nine integer task counters that Gson fills from matching JSON keys. By name they form
 * three prefixes (execute, relative, responsible), each split into done, overdue and undone. The
 * counters are final and alone define equals, hashCode and toString. A separate mutable timestamp
 * is carried alongside them, outside that equality.
 */
package com.app.new_;

import com.google.gson.annotations.SerializedName;

public final class TaskAmount {
    @SerializedName("executeDone")
    private final int executeDone;
    @SerializedName("executeOverdue")
    private final int executeOverdue;
    @SerializedName("executeUndone")
    private final int executeUndone;
    @SerializedName("relativeDone")
    private final int relativeDone;
    @SerializedName("relativeOverdue")
    private final int relativeOverdue;
    @SerializedName("relativeUndone")
    private final int relativeUndone;
    @SerializedName("responsibleDone")
    private final int responsibleDone;
    @SerializedName("responsibleOverdue")
    private final int responsibleOverdue;
    @SerializedName("responsibleUndone")
    private final int responsibleUndone;
    /**
     * Set to 1 whenever the constructor runs. It has no SerializedName annotation and is left out
     * of equals, hashCode and toString, so changing it never affects comparisons.
     */
    private long timestamp = 1;
    
    public final int getExecuteDone() {
        return this.executeDone;
    }
    
    public final int getExecuteOverdue() {
        return this.executeOverdue;
    }
    
    public final int getExecuteUndone() {
        return this.executeUndone;
    }
    
    public final int getRelativeDone() {
        return this.relativeDone;
    }
    
    public final int getRelativeOverdue() {
        return this.relativeOverdue;
    }
    
    public final int getRelativeUndone() {
        return this.relativeUndone;
    }
    
    public final int getResponsibleDone() {
        return this.responsibleDone;
    }
    
    public final int getResponsibleOverdue() {
        return this.responsibleOverdue;
    }
    
    public final int getResponsibleUndone() {
        return this.responsibleUndone;
    }
    
    /**
     * Parameters follow field declaration order, grouped by prefix and then done, overdue, undone;
     * hashCode, equals and toString use the same order.
     */
    public TaskAmount(int executeDone, int executeOverdue, int executeUndone, int relativeDone, int relativeOverdue, int relativeUndone, int responsibleDone, int responsibleOverdue, int responsibleUndone) {
        this.executeDone = executeDone;
        this.executeOverdue = executeOverdue;
        this.executeUndone = executeUndone;
        this.relativeDone = relativeDone;
        this.relativeOverdue = relativeOverdue;
        this.relativeUndone = relativeUndone;
        this.responsibleDone = responsibleDone;
        this.responsibleOverdue = responsibleOverdue;
        this.responsibleUndone = responsibleUndone;
    }
    
    public final long getTimestamp() {
        return this.timestamp;
    }
    
    /**
     * This is the class's only mutator, and it touches only state outside equality, so an instance
     * used as a hash key keeps its hash after this call.
     */
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    public String toString() {
        return "TaskAmount(executeDone=" + this.executeDone + ", executeOverdue=" + this.executeOverdue + ", executeUndone=" + this.executeUndone + ", relativeDone=" + this.relativeDone + ", relativeOverdue=" + this.relativeOverdue + ", relativeUndone=" + this.relativeUndone + ", responsibleDone=" + this.responsibleDone + ", responsibleOverdue=" + this.responsibleOverdue + ", responsibleUndone=" + this.responsibleUndone + ")";
    }
    
    public int hashCode() {
        // Computes h = h*31 + next over the nine counters from executeDone to responsibleUndone,
        // and int overflow wraps. For example, responsibleUndone=2 alone gives 2,
        // responsibleOverdue=1 alone gives 31, and relativeDone=1 alone gives 31^5 = 28629151.
        return (((((((((((((((this.executeDone * 31) + this.executeOverdue) * 31) + this.executeUndone) * 31) + this.relativeDone) * 31) + this.relativeOverdue) * 31) + this.relativeUndone) * 31) + this.responsibleDone) * 31) + this.responsibleOverdue) * 31) + this.responsibleUndone;
    }
    
    public boolean equals(Object obj) {
        // Identity returns true at once; null or another type fails instanceof and returns false;
        // otherwise all nine counters must match.
        if (this != obj) {
            if (obj instanceof TaskAmount) {
                TaskAmount taskAmount = (TaskAmount) obj;
                return this.executeDone == taskAmount.executeDone && this.executeOverdue == taskAmount.executeOverdue && this.executeUndone == taskAmount.executeUndone && this.relativeDone == taskAmount.relativeDone && this.relativeOverdue == taskAmount.relativeOverdue && this.relativeUndone == taskAmount.relativeUndone && this.responsibleDone == taskAmount.responsibleDone && this.responsibleOverdue == taskAmount.responsibleOverdue && this.responsibleUndone == taskAmount.responsibleUndone;
            }
            return false;
        }
        return true;
    }
}
