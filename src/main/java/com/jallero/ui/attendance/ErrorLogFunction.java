/*
 * Wraps Timber's error log as a one-argument Kotlin function so that a failing stream's error can
 * be logged; callers share the single INSTANCE.
 */
package com.jallero.ui.attendance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ErrorLogFunction extends FunctionReference implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    ErrorLogFunction() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    /**
     * Casts its argument to Throwable, so any other value throws ClassCastException, and returns
     * Unit as a Kotlin function without a result must.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable p0) {
        Timber.e(p0);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }
}
