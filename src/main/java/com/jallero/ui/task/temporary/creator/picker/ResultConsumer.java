/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer for the picker: accept passes each
 * item unchanged to the function and drops its result.
 */
package com.jallero.ui.task.temporary.creator.picker;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * ResultConsumer : 将 Kotlin 函数包装为 Rx 的 Consumer
 */
final class ResultConsumer implements Consumer {
   private final Function1 handler;

   ResultConsumer(Function1 handler) {
      this.handler = handler;
   }

   @Override
   public final void accept(Object p1) {
      this.handler.invoke(p1);
   }

}
