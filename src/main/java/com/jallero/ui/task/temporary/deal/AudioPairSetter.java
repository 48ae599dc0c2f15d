/*
 * A Kotlin function reference to setValue, bound to one SingleLiveEvent so the event can be used
 * as a plain function. TempDealViewModel.loadAudio wraps it in ResultCallback, and each Result of
 * a typed audio pair it receives is written into the event.
 */
package com.jallero.ui.task.temporary.deal;

import com.jallero.repository.Result;
import com.jallero.image_case.livedata.SingleLiveEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AudioPairSetter extends FunctionReference implements Function1 {
   AudioPairSetter(SingleLiveEvent event) {
      // The event is passed to FunctionReference as its bound receiver and read back from receiver
      // in setAudioPair.
      super(1, event);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(SingleLiveEvent.class);
   }

   @Override
   public Object invoke(Object value) {
      this.setAudioPair((Result) value);
      return Unit.INSTANCE;
   }

   public final void setAudioPair(Result<Pair<Integer, String>> result) {
      ((SingleLiveEvent) this.receiver).setValue(result);
   }

   @Override
   public final String getSignature() {
      return "setValue(Ljava/lang/Object;)V";
   }

   @Override
   public final String getName() {
      return "setValue";
   }
}
