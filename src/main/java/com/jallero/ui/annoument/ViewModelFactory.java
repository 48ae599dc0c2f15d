/*
 * Supplies the value of the activity's Lazy: invoke asks Koin's LifecycleOwner extension for an
 * AnnouncementListViewModel scoped to the stored owner, using the stored qualifier and parameters,
 * both null when the activity builds it. Because it sits inside a Lazy, it runs once, on the first
 * access.
 */
package com.jallero.ui.annoument;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the announcement list view model through Koin.
public final class ViewModelFactory extends Lambda implements Function0 {
    public ViewModelFactory(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // The 0 marks this as a function that takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    public final ViewModel createViewModel() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 viewModelParameters = this.parameters;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AnnouncementListViewModel.class);
        // Returns the ViewModel already kept for this owner if there is one, and otherwise creates
        // it with dependencies from Koin, such as the AnnouncementSource.
        return LifecycleOwnerExtKt.getViewModel(lifecycleOwner, viewModelClass, viewModelQualifier, viewModelParameters);
    }

    @Override
    public Object invoke() {
        return this.createViewModel();
    }

    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;
}
