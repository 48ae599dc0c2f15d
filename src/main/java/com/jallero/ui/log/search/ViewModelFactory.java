/*
 * Zero-argument function that resolves a LogSearchViewModel through Koin for the given lifecycle
 * owner, passing the optional qualifier and parameters through unchanged. The activity wraps it in
 * lazy, so invoke runs once, on the first view model access.
 */
package com.jallero.ui.log.search;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelFactory extends Lambda implements Function0 {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   final Function0 parameters;

   public ViewModelFactory(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
      // super(0) declares that this function takes zero arguments.
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   public final ViewModel createViewModel() {
      return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(LogSearchViewModel.class), this.qualifier, this.parameters);
   }

   @Override
   public Object invoke() {
      return this.createViewModel();
   }
}
