package com.jallero.ui.main.schedule;

import do_.do_.int_.new__2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function as a new__2 callback
final class FunctionInvoker implements new__2 {
    /**
     * The wrapped Kotlin function, called with each value passed to do__6.
     */
    private final Function1 callback;

    FunctionInvoker(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void do__6(Object obj) {
        // The callback's result is discarded, but a null result throws IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(obj), "invoke(...)");
    }
}
