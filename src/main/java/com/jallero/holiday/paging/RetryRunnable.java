package com.jallero.holiday.paging;

import if_.new_.do_.do__2;

final class RetryRunnable implements Runnable {

    final do__2 action;

    RetryRunnable(do__2 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The action is null when retry() is called with no failed load pending; then nothing
        // runs.
        if (this.action != null) {
            this.action.a_();
        }
    }
}
