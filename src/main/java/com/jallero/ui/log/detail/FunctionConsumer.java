/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer, dropping the function's result;
 * the view model wraps both its handlers this way.
 */
package com.jallero.ui.log.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
   private final Function1 function;

   FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
