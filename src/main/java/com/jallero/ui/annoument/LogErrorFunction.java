/*
 * Function object that logs a Throwable through Timber.e and serves as the error handler of
 * refresh. invoke casts its argument to Throwable, so it suits only error callbacks. getOwner,
 * getSignature and getName describe the referenced Timber method for reflection.
 */
package com.jallero.ui.annoument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class LogErrorFunction extends FunctionReference implements Function1 {
    public static final LogErrorFunction INSTANCE = new LogErrorFunction();

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }


    public final void logError(Throwable error) {
        Timber.e(error);
    }

    @Override
    public Object invoke(Object value) {
        this.logError((Throwable) value);
        return Unit.INSTANCE;
    }

    LogErrorFunction() {
        super(1);
    }
}
