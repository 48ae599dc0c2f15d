/*
 * A Kotlin function reference to setValue, bound to one MutableLiveData.
 * TempDealViewModel.submitTempTask wraps it in ResultCallback, so each Result of a submission is
 * written into that LiveData.
 */
package com.jallero.ui.task.temporary.deal;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SubmitResultSetter extends FunctionReference implements Function1 {
   /**
    * The LiveData becomes the bound receiver and is read back from receiver in setSubmitResult.
    */
   SubmitResultSetter(MutableLiveData liveData) {
      super(1, liveData);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
   }

   @Override
   public Object invoke(Object value) {
      this.setSubmitResult((Result) value);
      return Unit.INSTANCE;
   }

   /**
    * LiveData.setValue must run on the main thread, so the stream feeding this setter has to
    * deliver there.
    */
   public final void setSubmitResult(Result<String> result) {
      ((MutableLiveData) this.receiver).setValue(result);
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
