/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so accept passes each item to the
 * function.
 */
package com.jallero.ui.task.temporary.history;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ResultConsumer implements Consumer {
    private final Function1 function;

    ResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Throws if the function returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
