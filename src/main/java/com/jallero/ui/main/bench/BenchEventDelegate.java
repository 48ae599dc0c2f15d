package com.jallero.ui.main.bench;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class BenchEventDelegate implements do_.do_.int_.new__2 {
    private final Function1 delegate;

    BenchEventDelegate(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void do__6(Object p0) {
        // Forwards each event to the wrapped function. A null result throws.
        Intrinsics.checkNotNullExpressionValue(this.delegate.invoke(p0), "invoke(...)");
    }
}
