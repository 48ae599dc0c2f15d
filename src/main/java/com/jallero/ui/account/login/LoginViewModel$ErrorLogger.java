/*
 * Provides a Kotlin function object that forwards a Throwable to Timber.e and serves as the login
 * stream's error handler. The name, signature and owner overrides describe Timber.e to Kotlin
 * reflection. invoke(Object) casts its argument to Throwable and returns Unit.
 */
package com.jallero.ui.account.login;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

// Function reference to Timber::e.
final class LoginViewModel$ErrorLogger extends FunctionReference implements Function1 {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final LoginViewModel$ErrorLogger INSTANCE = new LoginViewModel$ErrorLogger();

    LoginViewModel$ErrorLogger() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable t) {
        Timber.e(t);
    }
}
