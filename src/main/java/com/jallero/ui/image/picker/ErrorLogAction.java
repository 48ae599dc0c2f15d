/*
 * Wraps Timber.e(Throwable) as a Kotlin function object so it can act as an Rx error handler
 * through FunctionConsumer. The owner, name and signature describe the referenced method, and
 * invoke logs the error.
 */
package com.jallero.ui.image.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

// Function reference to Timber::e.
final class ErrorLogAction extends FunctionReference implements Function1 {
    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    ErrorLogAction() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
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
    public Object invoke(Object error) {
        // An argument that is not a Throwable fails this cast with a ClassCastException.
        this.logError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
        Timber.e(error);
    }
}
