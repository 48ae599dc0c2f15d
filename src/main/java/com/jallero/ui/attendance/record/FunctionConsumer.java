/*
 * Lets a Kotlin function stand in for an RxJava Consumer; accept calls the function with the value
 * and discards its result.
 */
package com.jallero.ui.attendance.record;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to the Consumer callback interface.
 */
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The result must not be null, because the Intrinsics check throws on a null result.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
