/*
 * Supplies the view model that ExecutorPickerSheet resolves lazily. When invoked, it asks Koin,
 * through its LifecycleOwner extension, for an ExecutorSelectionViewModel bound to the given
 * owner, passing the qualifier and parameter function along unchanged.
 */
package com.jallero.ui.task.temporary.creator.picker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0 {
   final LifecycleOwner owner;
   final Qualifier qualifier;
   /**
    * Optional parameter supplier for the Koin definition; the sheet passes null here, as it does
    * for the qualifier.
    */
   final Function0 initializer;

   public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 initializer) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.initializer = initializer;
   }

   @Override
   public Object invoke() {
      return this.createViewModel();
   }

   /**
    * Runs once per sheet, because the sheet wraps this in a Lazy.
    */
   public final ViewModel createViewModel() {
      LifecycleOwner lifecycleOwner = this.owner;
      Qualifier viewModelQualifier = this.qualifier;
      Function0 parameters = this.initializer;
      return LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(ExecutorSelectionViewModel.class), viewModelQualifier, parameters);
   }
}
