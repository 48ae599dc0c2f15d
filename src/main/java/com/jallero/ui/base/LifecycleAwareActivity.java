package com.jallero.ui.base;

import androidx.lifecycle.ViewModel;

public abstract class LifecycleAwareActivity extends ViewModel {
    /**
     * One helper per activity instance, reachable by subclasses through getHelper().
     */
    private final io.reactivex.disposables.CompositeDisposable helper = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        this.helper.clear();
    }

    protected final io.reactivex.disposables.CompositeDisposable getHelper() {
        return this.helper;
    }
}
