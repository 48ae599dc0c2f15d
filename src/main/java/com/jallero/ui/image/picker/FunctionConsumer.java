/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, running the function on each value
 * and dropping its result.
 */
package com.jallero.ui.image.picker;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        // Throws if the function returns null, whereas ErrorLogAction and SetValueAction both
        // return Unit.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
