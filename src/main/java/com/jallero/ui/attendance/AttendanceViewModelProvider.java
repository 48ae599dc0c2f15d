package com.jallero.ui.attendance;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import if_.new_.do_.do__2;
import if_.new_.if_.class_;
import if_.new_.if_.goto_;

/**
 * Looks up AttendanceViewModel through Koin's androidx support, for the captured lifecycle owner.
 */
public final class AttendanceViewModelProvider extends goto_ implements do__2 {
   final LifecycleOwner $this_viewModel;
   final org.koin.if_.case_.do__2 $qualifier;
   final do__2 $parameters;

   public AttendanceViewModelProvider(LifecycleOwner owner, org.koin.if_.case_.do__2 qualifier, do__2 parameters) {
      super(0);
      this.$this_viewModel = owner;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public Object a_() {
      return this.createViewModel();
   }

   /**
    * The owner, qualifier and parameters are passed through unchanged.
    */
   public final ViewModel createViewModel() {
      LifecycleOwner owner = this.$this_viewModel;
      org.koin.if_.case_.do__2 qualifier = this.$qualifier;
      do__2 parameters = this.$parameters;
      return org.koin.androidx.do_.if_.do_.do__2.do__5(owner, class_.do__6(AttendanceViewModel.class), qualifier, parameters);
   }
}
