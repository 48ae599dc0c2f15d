/*
 * A one-argument Kotlin function that logs a Throwable through Timber; its single INSTANCE serves
 * as the error handler of the refresh of today's records.
 */
package com.jallero.ui.attendance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ErrorLogFunction2 extends FunctionReference implements Function1 {
    public static final ErrorLogFunction2 INSTANCE = new ErrorLogFunction2();

    ErrorLogFunction2() {
        super(1);
    }

    /**
     * Owner, signature and name describe the referenced Timber.e(Throwable) to Kotlin reflection;
     * logging itself goes through invoke.
     */
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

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
