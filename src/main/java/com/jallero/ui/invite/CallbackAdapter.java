/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer: accept calls the function with each
 * value, throws if it returns null, and otherwise discards the result.
 */
package com.jallero.ui.invite;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CallbackAdapter implements Consumer {
    private final Function1 handler;

    CallbackAdapter(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(handler.invoke(obj), "invoke(...)");
    }
}
