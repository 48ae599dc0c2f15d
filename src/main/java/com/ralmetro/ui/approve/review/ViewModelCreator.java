/*
 * Function0 handed to the activity's lazy delegate; its single run returns a LeaveReviewViewModel
 * scoped to the given lifecycle owner. It uses the optional qualifier and parameter supplier,
 * which the activity passes as null.
 */
package com.ralmetro.ui.approve.review;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the review view model through Koin
public final class ViewModelCreator extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    @Override
    public Object invoke() {
        return this.createViewModel();
    }

    public final ViewModel createViewModel() {
        LifecycleOwner owner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Koin keeps the instance in the owner's view model store, so a recreated activity gets
        // the one already holding loaded data.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(LeaveReviewViewModel.class), qualifier, parameters);
    }

    public ViewModelCreator(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
