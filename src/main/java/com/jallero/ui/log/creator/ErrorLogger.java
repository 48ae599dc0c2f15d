/*
 * Singleton function object that stands for the reference Timber::e taking a Throwable, used as an
 * error callback. invoke casts its argument to Throwable, logs it at error level through Timber
 * and returns Unit, while the name, signature and owner describe that member for Kotlin
 * reflection.
 */
package com.jallero.ui.log.creator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ErrorLogger extends FunctionReference implements Function1 {
    public static final ErrorLogger INSTANCE;

    ErrorLogger() {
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
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Timber.e(p1);
    }

    static {
        // The single shared instance, created once when the class loads and used as the error
        // handler of a subscription.
        INSTANCE = new ErrorLogger();
    }
}
