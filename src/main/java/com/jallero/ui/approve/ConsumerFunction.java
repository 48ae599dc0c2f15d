package com.jallero.ui.approve;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx Consumer.
final class ConsumerFunction implements Consumer {
    private final Function1 function;

    ConsumerFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Consumer.accept returns void, so the function's result is only passed to
        // Intrinsics.checkExpressionValueIsNotNull and then dropped.
        Object invoke = this.function.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
