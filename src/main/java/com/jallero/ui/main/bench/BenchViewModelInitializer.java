/*
 * Supplies the lazy initializer that BenchFragment uses for its view model. When invoked, it asks
 * Koin for a HomeViewModel bound to the given lifecycle owner and passes on the optional qualifier
 * and parameter supplier, which the fragment sets to null. Each invoke repeats the Koin lookup,
 * and the surrounding Lazy is what limits it to one call.
 */
package com.jallero.ui.main.bench;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BenchViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public BenchViewModelInitializer(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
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
        LifecycleOwner lifecycleOwner = this.owner;
        org.koin.core.qualifier.Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(HomeViewModel.class), koinQualifier, function0);
    }
}
