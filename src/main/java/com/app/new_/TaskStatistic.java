/*
 * Snapshot of task counts: a total and four per-stage waiting counts, plus one mutable elapsedTime
 * value. Only the five counts take part in equals, hashCode and toString, so two snapshots that
 * differ only in elapsedTime compare equal. Companion.empty supplies an all-zero snapshot.
 */
package com.app.new_;

public final class TaskStatistic {

    public static final TaskStatistic.Companion Companion = new TaskStatistic.Companion(null);

    private final int total;

    private final int waitAssign;

    private final int waitConfirm;

    private final int waitExecute;

    private final int waitVerify;

    /**
     * Starts at 0 and is the only mutable field; changing it never alters equality or the hash, so
     * it can change while the object sits in a hash-based collection without breaking lookup.
     */
    private long elapsedTime;

    /**
     * Counts are stored as given; the constructor does not require the four waiting counts to sum
     * to total.
     */
    public TaskStatistic(int total, int waitAssign, int waitConfirm, int waitExecute, int waitVerify) {
        this.total = total;
        this.waitAssign = waitAssign;
        this.waitConfirm = waitConfirm;
        this.waitExecute = waitExecute;
        this.waitVerify = waitVerify;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public final void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof TaskStatistic
                    && this.total == ((TaskStatistic)obj).total
                    && this.waitAssign == ((TaskStatistic)obj).waitAssign
                    && this.waitConfirm == ((TaskStatistic)obj).waitConfirm
                    && this.waitExecute == ((TaskStatistic)obj).waitExecute
                    && this.waitVerify == ((TaskStatistic)obj).waitVerify;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses a multiply-by-31 chain in field order; total 1 with every other count 0 yields 31^4
        // = 923521.
        return (((this.total * 31 + this.waitAssign) * 31 + this.waitConfirm) * 31 + this.waitExecute) * 31
                + this.waitVerify;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getWaitAssign() {
        return this.waitAssign;
    }

    public final int getWaitConfirm() {
        return this.waitConfirm;
    }

    public final int getWaitExecute() {
        return this.waitExecute;
    }

    public final int getWaitVerify() {
        return this.waitVerify;
    }

    @Override
    public String toString() {
        return "TaskStatistic(total="
                + this.total
                + ", waitAssign="
                + this.waitAssign
                + ", waitConfirm="
                + this.waitConfirm
                + ", waitExecute="
                + this.waitExecute
                + ", waitVerify="
                + this.waitVerify
                + ")";
    }

    public static final class Companion {

        /**
         * Returns a new instance on each call, so setting elapsedTime on one empty snapshot does
         * not affect another.
         */
        public final TaskStatistic empty() {
            return new TaskStatistic(0, 0, 0, 0, 0);
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
