/*
 * Used by PasswordUpdateViewModel on both the success side and the error side of its RxJava
 * subscriptions.
 */
package com.jallero.ui.account.forgot;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Adapts a one-argument function to a consumer.
final class FunctionConsumer implements Consumer {
    private final kotlin.jvm.functions.Function1 callback;

    FunctionConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The callback's result is only checked for null and then dropped; the callbacks shown
        // return Unit.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(o), "invoke(...)");
    }
}
