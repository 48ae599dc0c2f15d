/*
 * Acts as a function reference to Timber.e(Throwable) and is the error consumer of the
 * updatePassword subscription. Its reflection overrides name Timber as owner and e as the target,
 * and its single INSTANCE holds no state.
 */
package com.jallero.ui.account.forgot;

import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

final class UpdatePasswordErrorLogger extends FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final UpdatePasswordErrorLogger INSTANCE = new UpdatePasswordErrorLogger();

    UpdatePasswordErrorLogger() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Throwable, or this cast fails.
        logError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable throwable) {
        timber.log.Timber.e(throwable);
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
