/*
 * Singleton Kotlin function reference to Timber's e(Throwable), used as the error callback of the
 * approval submission. Invoking it casts the argument to Throwable, logs it and returns Unit,
 * which satisfies CallbackObserver's non-null check. The owner, name and signature overrides
 * describe that Timber method.
 */
package com.ralmetro.ui.approve.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class SubmitErrorLogger extends FunctionReference implements Function1 {
    public static final SubmitErrorLogger INSTANCE = new SubmitErrorLogger();

    @Override
    public Object invoke(Object value) {
        this.logError((Throwable)value);
        return Unit.INSTANCE;
    }

    SubmitErrorLogger() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    public final void logError(Throwable error) {
        Timber.e(error);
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
