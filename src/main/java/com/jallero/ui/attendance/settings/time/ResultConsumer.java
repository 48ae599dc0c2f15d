/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so Function1 callbacks can be passed to
 * subscribe; accept invokes the function and fails if it returns null instead of Unit.
 */
package com.jallero.ui.attendance.settings.time;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ResultConsumer implements Consumer {
    private final Function1 function;

    ResultConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
