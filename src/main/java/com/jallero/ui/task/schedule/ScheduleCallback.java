package com.jallero.ui.task.schedule;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to Consumer. accept passes each value to the function.
 */
final class ScheduleCallback implements Consumer {
    private final Function1 function;

    ScheduleCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        // Throws if the function returns null, and the result is otherwise discarded.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
