/*
 * Lets a one-argument Kotlin function act as an RxJava Consumer: accept passes each value to the
 * wrapped callback and discards what it returns.
 */
package com.jallero.ui.annoument;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionAdapter implements Consumer {
    FunctionAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.callback.invoke(value);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    private final Function1 callback;
}
