package com.jallero.ui.account.forgot;

import do_.do_.int_.new__2;

import if_.new_.if_.else_;

// Adapts a one-argument function to a consumer.
final class FunctionConsumer implements new__2 {
    private final if_.new_.do_.if__2 callback;

    FunctionConsumer(if_.new_.do_.if__2 callback) {
        this.callback = callback;
    }

    @Override
    public final void do__6(Object o) {
        // The function's result goes through the check and is then discarded. A consumer returns
        // nothing.
        else_.do__8(this.callback.do__7(o), "invoke(...)");
    }
}
