/*
 * Wraps setValue of one MutableLiveData as a Kotlin function bound to that live data, so each load
 * result emitted by the Rx stream reaches the live data's observers through FunctionConsumer.
 */
package com.jallero.ui.log.detail;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.Log2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Reference to MutableLiveData::setValue on the given live data.
final class LiveDataSetValue extends FunctionReference implements Function1 {
   LiveDataSetValue(MutableLiveData liveData) {
      // Arity 1 plus the bound receiver; setValue casts this receiver back to MutableLiveData.
      super(1, liveData);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
   }

   @Override
   public Object invoke(Object value) {
      this.setValue((Result) value);
      return Unit.INSTANCE;
   }

   /**
    * LiveData's setValue must run on the main thread, otherwise it throws, so results must be
    * emitted there.
    */
   public final void setValue(Result<Log2> result) {
      ((MutableLiveData) this.receiver).setValue(result);
   }

   @Override
   public final String getSignature() {
      // JVM descriptor of the referenced method: one Object parameter, void return.
      return "setValue(Ljava/lang/Object;)V";
   }

   @Override
   public final String getName() {
      return "setValue";
   }
}
