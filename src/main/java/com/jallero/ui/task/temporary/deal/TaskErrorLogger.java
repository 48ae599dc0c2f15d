/*
 * A singleton Kotlin function reference to Timber.e(Throwable), used by
 * TempDealViewModel.submitTempTask as the error handler of its submit subscription. getOwner,
 * getName and getSignature describe the referenced method for Kotlin reflection.
 */
package com.jallero.ui.task.temporary.deal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class TaskErrorLogger extends FunctionReference implements Function1 {
   public static final TaskErrorLogger INSTANCE = new TaskErrorLogger();

   TaskErrorLogger() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   @Override
   public Object invoke(Object error) {
      this.logError((Throwable) error);
      return Unit.INSTANCE;
   }

   public final void logError(Throwable e) {
      Timber.e(e);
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
