/*
 * Kotlin function-reference object that logs a Throwable through Timber.e and returns Unit, so an
 * Rx error callback can be written as a Function1. The location search view model wraps its single
 * shared INSTANCE as the error Consumer of the search stream.
 */
package com.jallero.ui.attendance.settings.location.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class SearchErrorLogger extends FunctionReference implements Function1 {
    public static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

    SearchErrorLogger() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object value) {
        this.logError((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the referenced method: one Throwable parameter and a void return.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }
    
}
