/*
 * Wraps Timber's error logging as a Kotlin one-argument function, so a Throwable can go to any
 * code that expects a Function1, such as an Rx error callback. INSTANCE holds no state and can be
 * shared.
 */
package com.jallero.ui.attendance.settings.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Reference to Timber::e
final class ErrorLoggerReference extends FunctionReference implements Function1 {
    public static final ErrorLoggerReference INSTANCE = new ErrorLoggerReference();

    ErrorLoggerReference() {
        // Arity 1: the reference takes exactly one argument.
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Throwable; anything else fails this cast with a
        // ClassCastException.
        logError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of Timber.e taking a Throwable and returning void, reported together with
        // getName and getOwner.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }
}
