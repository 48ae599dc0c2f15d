/*
 * An RxJava mapping function that tags each string with the type fixed at construction; for
 * example, type 1 and a string s become Pair(1, s).
 */
package com.jallero.ui.task.temporary.deal;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class PairMapper implements Function {
   final int type;

   PairMapper(int type) {
      this.type = type;
   }

   public final Pair<Integer, String> toPair(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new Pair<>(this.type, it);
   }

   @Override
   public Object apply(Object value) {
      return this.toPair((String) value);
   }
}
