package com.jallero.image_case.livedata;

import android.util.Log;

import androidx.lifecycle.class_;
import androidx.lifecycle.const_;
import androidx.lifecycle.else_;

import java.util.concurrent.atomic.AtomicBoolean;

import if_.new_.if_.Intrinsics;

/**
 * 单次有效
 */
public class SingleLiveEvent<T> extends class_<T> {


    public static final AtomicBoolean getPending(SingleLiveEvent liveEvent) {
        return liveEvent.pending;
    }

    /**
     * Set on each if__7 and cleared by the first delivery, so each value reaches at most one
     * observer, once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void do__9(final else_ owner, final const_<? super T> observer) {
        Intrinsics.if__4(owner, "owner");
        Intrinsics.if__4(observer, "observer");
        if (new__4()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.do__9(owner, (const_<? super T>) (new const_<T>() {
            @Override
            public final void do__5(T data) {
                // The atomic swap makes delivery one-shot even with several observers or threads:
                // only the first to see pending gets the value.
                boolean andSet = SingleLiveEvent.getPending(SingleLiveEvent.this).compareAndSet(true, false);
                if (andSet) {
                    observer.do__5(data);
                }
            }
        }));
    }

    @Override
    public void if__7(T t) {
        pending.set(true);
        super.if__7(t);
    }

}
