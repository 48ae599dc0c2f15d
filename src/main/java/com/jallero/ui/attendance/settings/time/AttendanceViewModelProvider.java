/*
 * Zero-argument lambda that fetches AttendanceSettingsTimeViewModel for a LifecycleOwner through
 * Koin's getViewModel. The activity wraps it in lazy, so the view model is resolved on first
 * access, after the activity exists.
 */
package com.jallero.ui.attendance.settings.time;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class AttendanceViewModelProvider extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public AttendanceViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return this.getViewModel();
    }

    public final ViewModel getViewModel() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // A null qualifier and null parameters select Koin's default definition; the view model is
        // scoped to the owner, so repeated calls for the same owner return the same instance.
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(AttendanceSettingsTimeViewModel.class), qualifier, parameters);
    }
}
