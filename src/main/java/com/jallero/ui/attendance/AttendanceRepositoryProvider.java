package com.jallero.ui.attendance;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import if_.new_.do_.do__2;
import if_.new_.if_.class_;
import if_.new_.if_.goto_;

/**
 * Resolves AppPreferences from Koin for the given component, using the captured qualifier and
 * parameters.
 */
public final class AttendanceRepositoryProvider extends goto_ implements do__2 {
   final ComponentCallbacks $this_inject;
   final org.koin.if_.case_.do__2 $qualifier;
   final do__2 $parameters;

   public AttendanceRepositoryProvider(ComponentCallbacks callbacks, org.koin.if_.case_.do__2 qualifier, do__2 parameters) {
      super(0);
      this.$this_inject = callbacks;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public final Object a_() {
      ComponentCallbacks callbacks = this.$this_inject;
      org.koin.if_.case_.do__2 qualifier = this.$qualifier;
      do__2 parameters = this.$parameters;
      // Each invocation performs a fresh lookup; nothing is stored here.
      return org.koin.do_.if_.do_.do__2.do__5(callbacks).if__4().do__8(class_.do__6(AppPreferences.class), qualifier, parameters);
   }
}
