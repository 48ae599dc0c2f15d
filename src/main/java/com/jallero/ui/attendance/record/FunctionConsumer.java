package com.jallero.ui.attendance.record;

import do_.do_.int_.new__2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to the new__2 callback interface.
 */
final class FunctionConsumer implements new__2 {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void do__6(Object obj) {
        // Throws if the function returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
