/*
 * Lazy supplier that resolves AppPreferences from the root scope of the Koin container reached
 * through the given ComponentCallbacks, passing on the optional qualifier and parameters.
 * AttendanceActivity wraps it in a Lazy so the lookup runs on first access.
 */
package com.jallero.ui.attendance;

import android.content.ComponentCallbacks;

import com.jallero.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AttendanceRepositoryProvider extends Lambda implements Function0 {
   final ComponentCallbacks $this_inject;
   final org.koin.core.qualifier.Qualifier $qualifier;
   final Function0 $parameters;

   public AttendanceRepositoryProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = callbacks;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.$this_inject;
      org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      // The lookup runs each time invoke is called; the Lazy wrapper calls it once.
      return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
   }
}
