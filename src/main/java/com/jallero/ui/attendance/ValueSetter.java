package com.jallero.ui.attendance;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer
final class ValueSetter implements Consumer {
    private final Function1 function;

    ValueSetter(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The function's return value is discarded. Anything it throws propagates out of accept.
        this.function.invoke(obj);
    }
}
