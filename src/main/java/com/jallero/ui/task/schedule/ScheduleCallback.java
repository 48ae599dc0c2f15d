package com.jallero.ui.task.schedule;

import do_.do_.int_.new__2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to new__2. do__6 passes each value to the function.
 */
final class ScheduleCallback implements new__2 {
    private final Function1 function;

    ScheduleCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void do__6(Object value) {
        Object result = this.function.invoke(value);
        // Throws if the function returns null, and the result is otherwise discarded.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
