/*
 * Supplies the task list view model on demand for a lifecycle owner. invoke delegates to
 * createViewModel, which passes the stored owner, qualifier and parameters, with the
 * TaskListViewModel class, to Koin's getViewModel. The fragment wraps an instance in a lazy
 * delegate, so the lookup runs once per fragment instance.
 */
package com.jallero.ui.main.schedule;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ScheduleViewModelInitializer extends Lambda implements Function0 {
    final /* synthetic */ LifecycleOwner owner;
    final /* synthetic */ Qualifier qualifier;
    final /* synthetic */ Function0 parameters;

    public ScheduleViewModelInitializer(
            LifecycleOwner owner,
            Qualifier qualifier,
            Function0 parameters) {
        // Arity 0 marks this as a function that takes no arguments.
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
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return LifecycleOwnerExtKt.getViewModel(owner,
                Reflection.getOrCreateKotlinClass(TaskListViewModel.class), qualifier, parameters);
    }
}
