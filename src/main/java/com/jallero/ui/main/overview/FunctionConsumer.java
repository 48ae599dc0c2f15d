/*
 * Passes each value an RxJava Consumer receives to a wrapped Kotlin function, failing with a
 * NullPointerException if the function returns null.
 */
package com.jallero.ui.main.overview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Adapts a Kotlin function to a single-method callback interface. */
final class FunctionConsumer implements io.reactivex.functions.Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
