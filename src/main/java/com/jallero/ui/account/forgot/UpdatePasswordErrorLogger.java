package com.jallero.ui.account.forgot;

import if_.case_.for__2;
import if_.catch_;
import if_.new_.if_.char_;
import if_.new_.if_.class_;

/**
 * Stateless function object that hands each Throwable to the logger, used through one shared
 * instance. The remaining overrides name the target as e(Throwable).
 */
final class UpdatePasswordErrorLogger extends char_ implements if_.new_.do_.if__2 {
    public static final UpdatePasswordErrorLogger INSTANCE = new UpdatePasswordErrorLogger();

    UpdatePasswordErrorLogger() {
        super(1);
    }

    @Override
    public final for__2 do__6() {
        return class_.do__6(try_.do_.do__2.class);
    }

    @Override
    public Object do__7(Object o) {
        // The input is expected to be a Throwable from the request's error path. Anything else
        // fails the cast.
        logError((Throwable) o);
        return catch_.do__5;
    }

    public final void logError(Throwable throwable) {
        try_.do_.do__2.do__7(throwable);
    }

    @Override
    public final String for__4() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String if__5() {
        return "e";
    }
}
