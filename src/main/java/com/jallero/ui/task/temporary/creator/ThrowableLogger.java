/*
 * Provides a shared, unbound one-argument Kotlin function that logs a Throwable at error level
 * with Timber, used as the Rx error callback of the creator screen. invoke casts its argument to
 * Throwable and returns Unit, and the owner, name and signature methods describe the referenced
 * member as Timber.e.
 */
package com.jallero.ui.task.temporary.creator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

/**
 * ThrowableLogger : 用 Timber 记录错误的函数引用
 */
final class ThrowableLogger extends FunctionReference implements Function1 {
   public static final ThrowableLogger INSTANCE = new ThrowableLogger();

   ThrowableLogger() {
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   @Override
   public Object invoke(Object p1) {
      this.logError((Throwable) p1);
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
