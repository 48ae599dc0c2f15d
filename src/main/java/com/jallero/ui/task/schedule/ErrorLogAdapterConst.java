/*
 * Wraps Timber.e(Throwable) as a one-argument Kotlin function. ScheduleViewModel.loadLabors wraps
 * INSTANCE in a ScheduleCallback so that errors from the labor-team stream are logged.
 */
package com.jallero.ui.task.schedule;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

// Function reference to the logger's e(Throwable).
final class ErrorLogAdapterConst extends FunctionReference implements kotlin.jvm.functions.Function1 {
   public static final ErrorLogAdapterConst INSTANCE = new ErrorLogAdapterConst();

   ErrorLogAdapterConst() {
      super(1);
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      // Names Timber as the owner; together with getName and getSignature this describes the
      // target for reflection.
      return Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
   }

   @Override
   public Object invoke(Object value) {
      // A non-Throwable argument makes this cast throw ClassCastException. Unit is returned to
      // meet the Function1 contract.
      this.logError((Throwable)value);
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
