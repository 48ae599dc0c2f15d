/*
 * Wraps Timber.e(Throwable) as one shared Kotlin Function1 that TaskFilterViewModel.loadAudio
 * wraps in ResultObserver as the error consumer of its audio subscription. invoke casts the
 * argument to Throwable, logs it through log and returns Unit.
 */
package com.jallero.ui.main.task.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Function reference to Timber.e(Throwable).
final class ErrorLogger extends FunctionReference
        implements Function1 {
    /**
     * Set once in the static initializer. It carries no receiver or state, so the single instance
     * can be reused.
     */
    public static final ErrorLogger INSTANCE;

    @Override
    public final KDeclarationContainer
            getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object
            invoke(Object p1) {
        // Input that is not a Throwable throws ClassCastException here, and nothing is logged.
        this.log((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void
    log(Throwable p1) {
        Timber.e(p1);
    }

    @Override
    public final String
            getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String
            getName() {
        return "e";
    }

    ErrorLogger() {
        super(1);
    }

    static {
        INSTANCE = new ErrorLogger();
    }
}
