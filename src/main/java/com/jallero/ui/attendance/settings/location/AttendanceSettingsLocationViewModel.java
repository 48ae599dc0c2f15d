/*
 * Drives the screen that picks a map point and saves it as an attendance place. Each point passed
 * to selectLocation becomes one nearby-place listing from the place search. The place list, its
 * load state and its paging state all follow whichever listing is current, so a new point replaces
 * all three. addLocation saves a place on its own path and reports into saveResult, and every
 * request is tied to the view model's disposables.
 */
package com.jallero.ui.attendance.settings.location;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.amap.api.maps.model.LatLng;
import com.app.new_.Address;
import com.app.new_.AttendancePosition;
import com.jallero.repository.PlaceSearchApi;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceSettingsLocationViewModel extends BaseViewModel {
    private final AttendanceRepository attendanceRepository;
    private final PlaceSearchApi locationRepository;
    /**
     * Head of the whole chain: until it holds a value, no search runs and the three derived
     * streams emit nothing.
     */
    private final MutableLiveData<LatLng> selectedLatLng;
    private final LiveData<Listing<Address>> nearbyLocations;
    private final LiveData<PagedList<Address>> nearbyPlaces;
    private final LiveData<NetworkState> loadingState;
    private final LiveData<NetworkState> pagingState;
    private final MutableLiveData<Result<AttendancePosition>> saveResult;

    public AttendanceSettingsLocationViewModel(AttendanceRepository attendanceRepository, PlaceSearchApi locationRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(attendanceRepository, "attendanceRepository");
        Intrinsics.checkParameterIsNotNull(locationRepository, "locationRepository");
        this.attendanceRepository = attendanceRepository;
        this.locationRepository = locationRepository;
        selectedLatLng = new MutableLiveData<>();

        // Every selected point is turned into a listing of nearby places
        LiveData data = Transformations.map(this.selectedLatLng, (Function) new Function() {
            @Override
            public final Object apply(Object o) {
                // Runs only while something observes nearbyLocations or a stream built on it. The
                // three switchMaps share this one mapped stream, so each selected point starts one
                // search, not three. Selecting the same coordinates again still starts a new
                // search, since map does not compare values.
                LatLng lng = (LatLng) o;
                return getLocationRepository(AttendanceSettingsLocationViewModel.this).searchNearby(lng.latitude, lng.longitude);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(data, "Transformations.map(this) { transformer(it) }");
        nearbyLocations = data;

        // switchMap drops the previous listing's source when a new listing arrives, so rows from
        // an older point never show after a newer point is selected.
        LiveData data1 = Transformations.switchMap(nearbyLocations, (Function) new PagedListSource());
        Intrinsics.checkExpressionValueIsNotNull(data1, "Transformations.switchMa…this) { transformer(it) }");
        nearbyPlaces = data1;

        // Same switching, built by RefreshStateSource, and exposed through getLoadingState.
        LiveData data2 = Transformations.switchMap(nearbyLocations, (Function) new RefreshStateSource());
        Intrinsics.checkExpressionValueIsNotNull(data2, "Transformations.switchMa…this) { transformer(it) }");
        loadingState = data2;

        // Follows the current listing's paging state; exposed through getPagingState.
        LiveData data3 = Transformations.switchMap(nearbyLocations, (Function) new PagingStateSource());
        Intrinsics.checkExpressionValueIsNotNull(data3, "Transformations.switchMa…this) { transformer(it) }");
        pagingState = data3;

        saveResult = new MutableLiveData<>();
    }

    /**
     * The anonymous mapping function in the constructor reads the repository through this
     * accessor.
     */
    public static final PlaceSearchApi getLocationRepository(AttendanceSettingsLocationViewModel viewModel) {
        return viewModel.locationRepository;
    }

    /**
     * Must run on the main thread, since setValue is used. With no observer, the latest point
     * waits and is searched once observation starts.
     */
    public final void selectLocation(double latitude, double longitude) {
        this.selectedLatLng.setValue(new LatLng(latitude, longitude));
    }

    public final void addLocation(double latitude, double longitude, String name, String sortName) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(sortName, "sortName");
        CompositeDisposable helper = getDisposables();
        // Loading is set into saveResult first, then Success for each value or one Error.
        io.reactivex.Flowable observable = ResultUtils.toLoadingResult(this.attendanceRepository.addPositionRule(latitude, longitude, name, sortName));
        Function1 setter = (Function1) new SetValueReference(this.saveResult);
        Consumer consumer = (Consumer) new ConsumerObserver(setter);
        Function1 onError = (Function1) ErrorLoggerReference.INSTANCE;
        Object o = onError;
        // Errors escaping the Result stream are only logged, so saveResult never hears of them.
        Disposable disposable = observable.subscribe(consumer, (Consumer) (o != null ? new ConsumerObserver(onError) : o));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "attendanceRepository.add…ent::setValue, Timber::e)");
        // Each call adds its own subscription, so two quick saves run two requests whose results
        // reach saveResult in arrival order. All are disposed when the view model is cleared.
        DisposableKt.plusAssign(helper, disposable);
    }

    public final LiveData<NetworkState> getLoadingState() {
        return this.loadingState;
    }

    public final LiveData<PagedList<Address>> getNearbyPlaces() {
        return this.nearbyPlaces;
    }

    public final LiveData<NetworkState> getPagingState() {
        return this.pagingState;
    }

    public final MutableLiveData<Result<AttendancePosition>> getSaveResult() {
        return this.saveResult;
    }
}
