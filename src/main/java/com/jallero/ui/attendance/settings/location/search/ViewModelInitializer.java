/*
 * Resolves LocationSearchViewModel through Koin's lifecycle owner extension when the lazy property
 * first asks for it. The owner, qualifier and parameters are passed through unchanged; with null
 * qualifier and parameters, the default definition is used with no arguments.
 */
package com.jallero.ui.attendance.settings.location.search;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    /**
     * Optional supplier of construction parameters for the view model; it may be null.
     */
    final Function0 parameters;

    public ViewModelInitializer(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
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
        // The returned instance is tied to the owner, so later lookups for the same owner get that
        // same view model.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(LocationSearchViewModel.class), this.qualifier, this.parameters);
    }
}
