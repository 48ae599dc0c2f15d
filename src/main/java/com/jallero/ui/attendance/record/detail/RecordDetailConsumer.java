/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer: each accepted value is passed to
 * the function, and a null result fails the call.
 */
package com.jallero.ui.attendance.record.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RecordDetailConsumer implements Consumer {
    private final Function1 source;

    RecordDetailConsumer(Function1 source) {
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.source.invoke(obj);
        // Throws when the wrapped function returns null, so a consumer built from it cannot
        // silently yield a null result.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
