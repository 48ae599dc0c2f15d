/*
 * Adapts MutableLiveData.setValue into a one-argument Kotlin function bound to the LiveData passed
 * in, so each executor-list Result from an Rx stream is written into it. invoke casts its argument
 * to Result, and setResult casts the bound receiver back to MutableLiveData before setting the
 * value. The owner, name and signature methods identify the referenced member as setValue.
 */
package com.jallero.ui.task.temporary.creator.picker;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.UserPage;
import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * ExecutorsSetter : 将执行人结果写入 LiveData 的 setValue 函数引用
 */
final class ExecutorsSetter extends FunctionReference implements Function1 {
   ExecutorsSetter(MutableLiveData liveData) {
      super(1, liveData);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
   }

   @Override
   public Object invoke(Object p1) {
      this.setResult((Result) p1);
      return Unit.INSTANCE;
   }

   public final void setResult(Result<UserPage> p1) {
      ((MutableLiveData) receiver).setValue(p1);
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
