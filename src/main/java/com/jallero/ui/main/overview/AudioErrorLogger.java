/*
 * Function object standing for Timber.e(Throwable) and used as the error handler of
 * OverviewViewModel.loadAudio. It logs each error it is given and returns Unit.
 */
package com.jallero.ui.main.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class AudioErrorLogger extends FunctionReference implements Function1 {
    public static final AudioErrorLogger INSTANCE = new AudioErrorLogger();

    AudioErrorLogger() {
        super(1);
    }

    /**
     * getOwner, getName and getSignature describe the referenced Timber method to Kotlin
     * reflection, the signature in JVM descriptor form.
     */
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public Object invoke(Object error) {
        this.logError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable p1) {
        Timber.e(p1);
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
