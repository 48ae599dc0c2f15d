package com.jallero.ui.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    /**
     * One composite per view model, reachable by subclasses through getDisposables() and cleared
     * with the view model.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    protected final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return this.disposables;
    }
}
