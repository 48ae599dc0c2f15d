/*
 * Supplies the AttendanceRecordViewModel for the activity's lazy property. invoke asks Koin's
 * lifecycle-owner extension for a view model of that class, scoped to the given owner, and passes
 * the optional qualifier and parameter supplier through.
 */
package com.jallero.ui.attendance.record;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * The activity passes null for both the qualifier and the parameters, so neither reaches Koin
     * as a value.
     */
    public final ViewModel createViewModel() {
        return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(AttendanceRecordViewModel.class), this.qualifier, this.parameters);
    }

    @Override
    public Object invoke() {
        return createViewModel();
    }
}
