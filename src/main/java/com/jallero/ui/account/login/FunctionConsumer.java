/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer: accept passes each item to the
 * function and discards what it returns.
 */
package com.jallero.ui.account.login;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an RxJava Consumer.
final class FunctionConsumer<T> implements Consumer<T> {
    private final Function1 function;

    FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(T t) {
        Object result = this.function.invoke(t);
        // Kotlin's check throws IllegalStateException if the function returned null, so the
        // functions wrapped here return Unit.INSTANCE.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
