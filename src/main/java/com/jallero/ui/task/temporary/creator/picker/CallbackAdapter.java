/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value goes to the
 * function, and a null return makes accept throw.
 */
package com.jallero.ui.task.temporary.creator.picker;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CallbackAdapter implements Consumer {
   private final Function1 callback;

   CallbackAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      Function1 function = this.callback;
      Intrinsics.checkNotNullExpressionValue(function.invoke(value), "invoke(...)");
   }
}
