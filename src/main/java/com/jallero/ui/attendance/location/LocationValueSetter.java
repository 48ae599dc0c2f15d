package com.jallero.ui.attendance.location;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer
final class LocationValueSetter implements Consumer {
    private final Function1 function;

    /**
     * Adapts a Kotlin function to an Rx consumer.
     */
    LocationValueSetter(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The return value is discarded. Anything the function throws propagates out of accept.
        this.function.invoke(obj);
    }
}
