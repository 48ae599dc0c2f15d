/*
 * Runs a stored retry action on the IO executor. The action is null when no failed load is
 * pending, and then run does nothing.
 */
package com.jallero.holiday.paging;

import kotlin.jvm.functions.Function0;

final class RetryRunnable implements Runnable {

    final Function0 action;

    RetryRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (this.action != null) {
            this.action.invoke();
        }
    }
}
