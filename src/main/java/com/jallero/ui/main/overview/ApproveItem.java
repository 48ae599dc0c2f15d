/*
 * Wraps one approval record as a list entry whose timestamp is the record's time. Equality, hash
 * code and text form all follow the wrapped record, so two entries holding equal records match.
 */
package com.jallero.ui.main.overview;

import com.app.new_.MyTask;

import kotlin.jvm.internal.Intrinsics;

public final class ApproveItem extends ListItem {
    private final MyTask.ApproveInfo approveInfo;

    public final MyTask.ApproveInfo getApproveInfo() {
        return this.approveInfo;
    }

    public ApproveItem(MyTask.ApproveInfo approveInfo) {
        super(approveInfo.getTime(), null);
        Intrinsics.checkNotNullParameter(approveInfo, "approveInfo");
        this.approveInfo = approveInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another ApproveItem can be equal, so a TaskItem never matches an approval entry.
        return this == obj || ((obj instanceof ApproveItem) && Intrinsics.areEqual(this.approveInfo, ((ApproveItem) obj).approveInfo));
    }

    @Override
    public int hashCode() {
        MyTask.ApproveInfo info = this.approveInfo;
        if (info != null) {
            return info.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ApproveItem(approveInfo=" + this.approveInfo + ")";
    }
}
