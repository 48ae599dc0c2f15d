/*
 * Lazy supplier that obtains AttendanceViewModel for a LifecycleOwner through Koin's getViewModel
 * extension, with an optional qualifier and parameters. AttendanceActivity wraps it in a Lazy so
 * the view model is fetched on first access rather than at construction.
 */
package com.jallero.ui.attendance;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AttendanceViewModelProvider extends Lambda implements Function0 {
   final LifecycleOwner $this_viewModel;
   final org.koin.core.qualifier.Qualifier $qualifier;
   final Function0 $parameters;

   public AttendanceViewModelProvider(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_viewModel = owner;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public Object invoke() {
      // invoke only forwards to createViewModel, so both paths resolve the view model the same
      // way.
      return this.createViewModel();
   }

   public final ViewModel createViewModel() {
      LifecycleOwner owner = this.$this_viewModel;
      org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(AttendanceViewModel.class), qualifier, parameters);
   }
}
