/*
 * A function object for Timber.e(Throwable), used as the error callback of the approval load.
 * invoke casts its argument to Throwable, logs it and returns Unit. getOwner, getName and
 * getSignature describe the target for Kotlin reflection. One shared INSTANCE is enough because it
 * holds no state.
 */
package com.jallero.ui.approve;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Function reference to Timber.e(Throwable).
final class ErrorLogReference extends FunctionReference implements Function1 {
    public static final ErrorLogReference INSTANCE = new ErrorLogReference();

    ErrorLogReference() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }

    public final void logError(Throwable th) {
        Timber.e(th);
    }
}
