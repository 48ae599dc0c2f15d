package com.jallero.ui.task.schedule;

import androidx.lifecycle.class_;

import com.jallero.repository.Result;

import if_.catch_;
import if_.new_.if_.char_;

// Function reference to setValue of the bound live data.
final class SetValueAdapterElse extends char_ implements if_.new_.do_.if__2 {
   SetValueAdapterElse(class_ liveData) {
      super(1, liveData);
   }

   @Override
   public final if_.case_.for__2 do__6() {
      return if_.new_.if_.class_.do__6(class_.class);
   }

   /**
    * The cast is to raw Result, so the String type argument is not checked here. A non-Result
    * value throws ClassCastException.
    */
   @Override
   public Object do__7(Object value) {
      this.setValue((Result)value);
      return catch_.do__5;
   }

   public final void setValue(Result<String> result) {
      ((class_)this.if__4).if__7(result);
   }

   @Override
   public final String for__4() {
      // JVM descriptor: one Object parameter, void return, because the generic type is erased.
      return "setValue(Ljava/lang/Object;)V";
   }

   @Override
   public final String if__5() {
      return "setValue";
   }
}
