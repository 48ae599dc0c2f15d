/*
 * Function object standing for Timber.e(Throwable) and used as the error handler of the combined
 * task stream subscribed in OverviewViewModel's constructor.
 */
package com.jallero.ui.main.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class CombineErrorLogger extends FunctionReference implements Function1 {
    public static final CombineErrorLogger INSTANCE = new CombineErrorLogger();

    CombineErrorLogger() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object error) {
        // The argument is cast to Throwable, and Unit is returned because Function1 must yield a
        // value.
        this.logError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable p1) {
        Timber.e(p1);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of Timber.e, which takes one Throwable and returns void.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }
}
