/*
 * TaskFilterViewModel.loadAudio wraps both its result callback and its error callback in this
 * class. The Function1's return value is dropped, because Consumer.accept returns nothing.
 */
package com.jallero.ui.main.task.adapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx Consumer.
final class ResultObserver implements Consumer {
    private final Function1 callback;

    @Override
    public final void
            accept(Object result) {
        this.callback.invoke(result);
    }

    ResultObserver(Function1 callback) {
        super();
        this.callback = callback;
    }
}
