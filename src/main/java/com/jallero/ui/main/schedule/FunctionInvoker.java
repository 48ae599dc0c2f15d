package com.jallero.ui.main.schedule;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function as a Consumer callback
final class FunctionInvoker implements Consumer {
    /**
     * The wrapped Kotlin function, called with each value passed to accept.
     */
    private final Function1 callback;

    FunctionInvoker(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The callback's result is discarded, but a null result throws IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(obj), "invoke(...)");
    }
}
