/*
 * LiveData that hands each value set through setValue to an observer at most once. setValue raises
 * a pending flag, and the wrapper that observe registers delivers a value only if it atomically
 * clears that flag. With several observers, whichever wrapper runs first takes the value and the
 * rest skip it, hence the warning. A value set while no observer is active stays pending until the
 * first observer becomes active.
 */
package com.jallero.image_case.livedata;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 单次有效
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {


    /**
     * Static accessor the anonymous observer wrapper uses to reach the pending flag.
     */
    public static final AtomicBoolean getPending(SingleLiveEvent liveEvent) {
        return liveEvent.pending;
    }

    /**
     * Set on each setValue and cleared by the first delivery, so each value reaches at most one
     * observer, once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, (Observer<? super T>) (new Observer<T>() {
            @Override
            public final void onChanged(T data) {
                // Only one wrapper can switch the flag from true to false, so only that wrapper
                // delivers. A later redelivery of the same value, for example to a newly attached
                // observer, finds the flag false and is dropped.
                boolean andSet = SingleLiveEvent.getPending(SingleLiveEvent.this).compareAndSet(true, false);
                if (andSet) {
                    observer.onChanged(data);
                }
            }
        }));
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue because that call dispatches to active
        // observers right away, and they would otherwise find the flag still false.
        pending.set(true);
        super.setValue(t);
    }

}
