/*
 * Kotlin function-reference object that sends a Throwable to Timber.e and returns Unit. Its shared
 * INSTANCE is wrapped in ResultConsumer as the error callback of the attendance time save
 * subscription, so failed saves are logged.
 */
package com.jallero.ui.attendance.settings.time;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class AttendanceErrorLogger extends FunctionReference implements Function1 {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final AttendanceErrorLogger INSTANCE = new AttendanceErrorLogger();

    AttendanceErrorLogger() {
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
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "e";
    }
    
}
