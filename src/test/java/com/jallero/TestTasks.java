/*
 * Swaps the delegate of the architecture components' task executor for one that runs disk and
 * main-thread work at once on the caller. restore passes null, which puts the default executor
 * back.
 */
package com.jallero;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

/** Test support: architecture-component tasks (LiveData posts, paging loads) run at once on the calling thread. */
public final class TestTasks {
    private TestTasks() {
    }

    public static void runAtOnce() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting every thread as the main thread lets LiveData's main-thread check pass
                // from test threads.
                return true;
            }
        });
    }

    public static void restore() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }
}
