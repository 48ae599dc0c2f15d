/*
 * Supplies PasswordUpdateViewModel to PasswordUpdateActivity's lazy property. The first access
 * calls invoke, which asks Koin for the view model tied to the stored lifecycle owner, using the
 * given qualifier and parameter supplier, both null in the shown use.
 */
package com.jallero.ui.account.forgot;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public ViewModelProvider(LifecycleOwner lifecycleOwner, org.koin.core.qualifier.Qualifier qualifier,
            kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return createViewModel();
    }

    /**
     * Koin's getViewModel returns the instance held for this owner, so repeated calls for the same
     * activity share one view model.
     */
    public final ViewModel createViewModel() {
        LifecycleOwner lifecycleOwner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(PasswordUpdateViewModel.class),
                qualifier, parameters);
    }
}
