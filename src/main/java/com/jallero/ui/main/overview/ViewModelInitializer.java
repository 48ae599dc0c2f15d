/*
 * Resolves OverviewViewModel through Koin's view-model extension for a LifecycleOwner. invoke only
 * forwards to createViewModel, which passes the owner, qualifier and parameter supplier captured
 * at construction to Koin unchanged.
 */
package com.jallero.ui.main.overview;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for this screen's OverviewViewModel. The Lazy in the fragment invokes it
 * once, on the first getViewModel call.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ViewModelInitializer(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Arity 0 marks this lambda as taking no arguments, matching Function0.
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
        LifecycleOwner owner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // TaskProcessingFragment passes itself as the owner and null for both qualifier and
        // parameters, so the plain unqualified definition is looked up.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner,
                Reflection.getOrCreateKotlinClass(OverviewViewModel.class), qualifier, parameters);
    }
}
