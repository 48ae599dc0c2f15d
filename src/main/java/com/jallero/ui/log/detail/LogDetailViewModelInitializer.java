/*
 * Supplies the activity's lazy view model: when first invoked it asks Koin's getViewModel for a
 * LogDetailViewModel tied to the given lifecycle owner, with the qualifier and parameters the
 * activity passes, both null there. Koin returns the existing view model for that owner when one
 * exists, so the live data survives activity recreation.
 */
package com.jallero.ui.log.detail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class LogDetailViewModelInitializer extends Lambda implements Function0 {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   final Function0 parameters;

   public LogDetailViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public Object invoke() {
      return this.createViewModel();
   }

   public final ViewModel createViewModel() {
      LifecycleOwner owner = this.owner;
      Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      // The owner's lifecycle, not this lambda, decides how long the returned view model lives.
      return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(LogDetailViewModel.class), qualifier, parameters);
   }
}
