/*
 * Bridges an RxJava stream to a Kotlin one-argument function by passing each emitted item straight
 * to the stored callback.
 */
package com.jallero.ui.attendance.settings.location;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx Consumer
final class ConsumerObserver implements Consumer {
    private final Function1 callback;

    ConsumerObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The callback's result is thrown away, but a null result makes this check throw from
        // inside accept.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(o), "invoke(...)");
    }
}
