package com.jallero.ui.task.schedule;

import if_.catch_;
import if_.new_.if_.char_;
import if_.new_.if_.class_;

// Function reference to the logger's e(Throwable).
final class ErrorLogAdapterInt extends char_ implements if_.new_.do_.if__2 {
   public static final ErrorLogAdapterInt INSTANCE = new ErrorLogAdapterInt();

   ErrorLogAdapterInt() {
      super(1);
   }

   @Override
   public final if_.case_.for__2 do__6() {
      return class_.do__6(try_.do_.do__2.class);
   }

   /**
    * The argument must be a Throwable. Any other type fails the cast with ClassCastException
    * before anything is logged.
    */
   @Override
   public Object do__7(Object value) {
      this.logError((Throwable)value);
      return catch_.do__5;
   }

   public final void logError(Throwable throwable) {
      try_.do_.do__2.do__7(throwable);
   }

   @Override
   public final String for__4() {
      // JVM descriptor of the referenced method: one Throwable parameter, void return.
      return "e(Ljava/lang/Throwable;)V";
   }

   @Override
   public final String if__5() {
      return "e";
   }
}
