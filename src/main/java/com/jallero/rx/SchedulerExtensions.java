package com.jallero.rx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduler helpers for repository streams.
 */
public final class SchedulerExtensions {
    private SchedulerExtensions() {
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread, so callers can set LiveData
     * values directly.
     */
    public static final <T> Flowable<T> applySingleSchedulers(Flowable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
