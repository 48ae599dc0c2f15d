/*
 * A zero-argument function that resolves ApprovesViewModel through Koin for a lifecycle owner. The
 * owner, qualifier and parameters are fixed at construction. invoke delegates to createViewModel,
 * which passes them with the view model class to getViewModel. Wrapping this function in a lazy
 * delegate defers that lookup until the first read.
 */
package com.jallero.ui.approve;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApprovesActivity$ViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ApprovesActivity$ViewModelInitializer(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return createViewModel();
    }

    public final ViewModel createViewModel() {
        LifecycleOwner lifecycleOwner = owner;
        org.koin.core.qualifier.Qualifier viewModelQualifier = qualifier;
        Function0 viewModelParameters = parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(ApprovesViewModel.class), viewModelQualifier, viewModelParameters);
    }
}
