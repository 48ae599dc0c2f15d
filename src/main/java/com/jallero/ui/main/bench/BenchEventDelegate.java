/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted item is passed to the
 * function, and a null result makes the call fail.
 */
package com.jallero.ui.main.bench;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class BenchEventDelegate implements io.reactivex.functions.Consumer {
    private final Function1 delegate;

    BenchEventDelegate(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object p0) {
        Intrinsics.checkNotNullExpressionValue(this.delegate.invoke(p0), "invoke(...)");
    }
}
