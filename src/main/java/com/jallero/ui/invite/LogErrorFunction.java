/*
 * Function reference to Timber.e(Throwable), used as the error callback in
 * InviteViewModel.handleInvite. invoke casts its argument to Throwable, logs it and returns Unit.
 * A non-Throwable argument throws ClassCastException. The name, owner and signature methods
 * describe the referenced function for Kotlin reflection, and INSTANCE is one shared instance.
 */
package com.jallero.ui.invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final /* synthetic */ class LogErrorFunction extends FunctionReference implements Function1 {
    public static final LogErrorFunction INSTANCE = new LogErrorFunction();

    LogErrorFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable e) {
        Timber.e(e);
    }
}
