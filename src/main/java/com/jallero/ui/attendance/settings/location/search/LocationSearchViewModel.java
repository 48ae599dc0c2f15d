package com.jallero.ui.attendance.settings.location.search;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Tip;
import com.jallero.repository.PlaceSearchApi;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds the tip list for the location search screen. Every subscription is added to getDisposables(),
 * so it is disposed together with it.
 */
public final class LocationSearchViewModel extends BaseViewModel {
    private final PlaceSearchApi locationRepository;
    private final MutableLiveData<List<Tip>> tips;

    public LocationSearchViewModel(PlaceSearchApi locationRepository) {
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        
        this.locationRepository = locationRepository;
        this.tips = new MutableLiveData<List<Tip>>();
    }
    
    public final void search(final String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        
        // Drop the subscriptions of any earlier search before starting a new one.
        this.getDisposables().clear();
        
        Function1<List<Tip>, Unit> setTips = new SearchTipsSetValueFunction(tips);
        
        CompositeDisposable helper = this.getDisposables();

        Function1<Throwable, Unit> functionReference = SearchErrorLogger.INSTANCE;
        
        Object errorConsumer = functionReference;
        if(errorConsumer != null) {
            errorConsumer = new SearchObserver(functionReference);
        }
        

        // The stream passes through onErrorReturnItem before the subscription. Tips reach the LiveData
        // through setValue, which must run on the main thread.
        Flowable<List<Tip>> tipsSource = locationRepository.searchTips(keyword).doOnError((Consumer)errorConsumer).onErrorReturnItem(kotlin.collections.CollectionsKt.emptyList());
        
        Disposable disposable = tipsSource.subscribe((Consumer)(new SearchObserver(setTips)), (Consumer)errorConsumer);

        Intrinsics.checkNotNullExpressionValue(disposable, "locationRepository.searc\u2026ips::setValue, Timber::e)");
        // Adding the disposable to helper lets the next search's clear() cancel it, so a slow
        // earlier search cannot overwrite newer tips.
        DisposableKt.plusAssign(helper, disposable);
    }
    
    public final MutableLiveData<List<Tip>> getTips() {
        return this.tips;
    }
}
