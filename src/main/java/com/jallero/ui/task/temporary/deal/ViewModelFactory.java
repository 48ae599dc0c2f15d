/*
 * Creates the TempDealViewModel for TempTaskDealActivity's lazy property on first access. It keeps
 * the owner, qualifier and parameters given to its constructor and hands them to Koin when
 * invoked. The activity passes itself with a null qualifier and null parameters.
 */
package com.jallero.ui.task.temporary.deal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves TempDealViewModel through Koin for the given owner. The qualifier and parameters
 * may be null.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   final Function0 parameters;

   public ViewModelFactory(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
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
      // The owner is passed through to Koin, so the view model is obtained for that owner, not
      // built directly here.
      return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(TempDealViewModel.class),
            qualifier, parameters);
   }
}
