/*
 * Resolves TaskFilterViewModel through Koin's getViewModel for the stored lifecycle owner,
 * qualifier and parameter supplier. The fragment passes itself with null qualifier and parameters,
 * and it wraps this in a lazy property, so the view model is looked up on first access only.
 */
package com.jallero.ui.main.task.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class TaskHistoryViewModelProvider extends Lambda<ViewModel> implements Function0<ViewModel> {
    final /* synthetic */ Qualifier $qualifier;
    final /* synthetic */ LifecycleOwner $this_viewModel;
    final /* synthetic */ Function0 $parameters;

    public TaskHistoryViewModelProvider(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = lifecycleOwner;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    /**
     * Every call asks Koin again. Single use per fragment comes only from the lazy wrapper around
     * this provider.
     */
    @Override
    public final ViewModel invoke() {
        return LifecycleOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.getOrCreateKotlinClass(TaskFilterViewModel.class), this.$qualifier, this.$parameters);
    }
}
