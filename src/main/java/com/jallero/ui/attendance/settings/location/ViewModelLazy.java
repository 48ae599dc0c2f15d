/*
 * Resolves the location settings view model through Koin for a lifecycle owner, passing the
 * optional qualifier and parameters on. The activity wraps it in a Kotlin lazy, so the lookup runs
 * only on first access and its result is reused.
 */
package com.jallero.ui.attendance.settings.location;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazy extends Lambda implements Function0 {
    final LifecycleOwner $owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters2) {
        super(0);
        this.$owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters2;
    }

    @Override
    public Object invoke() {
        return createViewModel();
    }

    public final ViewModel createViewModel() {
        // The view model's scope comes from the owner; qualifier and parameters may both be null,
        // as the activity passes them.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.$owner, Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationViewModel.class), this.qualifier, this.parameters);
    }

}
