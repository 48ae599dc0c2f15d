/*
 * Adapts a Kotlin function to an RxJava Consumer: each accepted value is forwarded, and a null
 * return from the function makes accept throw.
 */
package com.jallero.ui.task.temporary.deal;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ResultCallback implements Consumer {
   private final Function1 callback;

   ResultCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      Function1 function = this.callback;
      Intrinsics.checkNotNullExpressionValue(function.invoke(value), "invoke(...)");
   }
}
