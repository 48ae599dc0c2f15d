/*
 * Adapts Timber's error logging to a one-argument Kotlin function, so the shared INSTANCE can be
 * wrapped by FunctionConsumer as the error handler of the view model's load.
 */
package com.jallero.ui.log.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Reference to Timber::e.
final class ErrorLogger extends FunctionReference implements Function1 {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   ErrorLogger() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   @Override
   public Object invoke(Object error) {
      // The cast assumes every argument is a Throwable, as Rx error callbacks deliver; Unit is
      // returned to satisfy Function1.
      this.logError((Throwable) error);
      return Unit.INSTANCE;
   }

   public final void logError(Throwable error) {
      Timber.e(error);
   }

   @Override
   public final String getSignature() {
      // JVM descriptor of the referenced method: one Throwable parameter, void return.
      return "e(Ljava/lang/Throwable;)V";
   }

   @Override
   public final String getName() {
      return "e";
   }
}
