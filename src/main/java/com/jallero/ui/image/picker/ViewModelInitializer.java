package com.jallero.ui.image.picker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves CategoryViewModel through Koin for the given lifecycle owner. The activity wraps it
 * in a lazy, so it runs at most once per activity instance.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;

    final Function0 parameters;

    public ViewModelInitializer(LifecycleOwner lifecycleOwner, org.koin.core.qualifier.Qualifier qualifier2, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier2;
        this.parameters = function0;
    }

    @Override
    public Object invoke() {
        return createViewModel();
    }

    public final ViewModel createViewModel() {
        LifecycleOwner lifecycleOwner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier2 = this.qualifier;
        Function0 function0 = this.parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), qualifier2, function0);
    }
}
