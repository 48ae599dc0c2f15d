/*
 * Binds to ScheduleViewModel's messageLiveData and forwards each Result of the closure-stage
 * submission to its setValue. ScheduleViewModel wraps it in a ScheduleCallback as the success
 * consumer.
 */
package com.jallero.ui.task.schedule;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

// Function reference to setValue of the bound live data.
final class SetValueAdapterNew extends FunctionReference implements kotlin.jvm.functions.Function1 {
   /**
    * The live data becomes the bound receiver. 1 is the arity.
    */
   SetValueAdapterNew(MutableLiveData liveData) {
      super(1, liveData);
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MutableLiveData.class);
   }

   @Override
   public Object invoke(Object value) {
      // A non-Result value fails this cast with ClassCastException. Unit is returned to satisfy
      // Function1.
      this.setValue((Result)value);
      return Unit.INSTANCE;
   }

   /**
    * LiveData.setValue throws IllegalStateException unless it is called on the main thread.
    */
   public final void setValue(Result<String> result) {
      ((MutableLiveData)this.receiver).setValue(result);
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
