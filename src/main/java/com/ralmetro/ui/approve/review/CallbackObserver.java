/*
 * Feeds each value or error from an Rx subscription into a one-argument function; a null return
 * from that function throws, so each wrapped function here returns Unit instead.
 */
package com.ralmetro.ui.approve.review;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to the Rx consumer callback
final class CallbackObserver implements Consumer {
    private final Function1 function;

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    CallbackObserver(Function1 function) {
        this.function = function;
    }
}
