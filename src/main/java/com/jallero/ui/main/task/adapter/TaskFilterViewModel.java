/*
 * filterLiveData starts at AllFilter, and each value it takes is turned into a repository Listing
 * through the filter's label. refresh and retry run the actions of whichever Listing filterResult
 * currently holds. loadAudio is a separate Rx subscription that sends results to the audio
 * SingleLiveEvent and sends errors to ErrorLogger.
 */
package com.jallero.ui.main.task.adapter;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AudioRepository;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.NetworkState;
import com.app.new_.CompletedTask.Task;
import com.jallero.ui.base.BaseViewModel;
import com.jallero.image_case.livedata.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Task list driven by a selectable filter. Each new filter value yields a fresh Listing from the
 * repository, and tasks, loadingState and pagingState follow whichever Listing is current.
 */
public final class TaskFilterViewModel extends BaseViewModel {
    private final AudioRepository audioRepository;
    /**
     * Changed only through setFilter. Posting the same option again still yields a new Listing,
     * because the map reacts to every change of value, equal or not.
     */
    private MutableLiveData<FilterOption> filterLiveData;
    /**
     * Transformations.map computes this only while something observes it, directly or through the
     * three switchMap results. Without an observer, getValue can be null, and refresh and retry
     * then do nothing.
     */
    private final LiveData<Listing<Task>> filterResult;
    private final SingleLiveEvent<Result<String>> audio;
    private final LiveData<NetworkState> loadingState;
    private final LiveData<NetworkState> pagingState;
    private final LiveData<androidx.paging.PagedList<Task>> tasks;
    private final TaskRepository repository;

    // Runs the current listing's refresh action, if there is one.
    public final Unit
            refresh() {
        Listing<Task> listing = filterResult.getValue();
        if (listing != null) {
            Function0<Unit> refresh = listing.getRefresh();
            if (refresh != null) {
                return refresh.invoke();
            }
        }
        // A null return means nothing ran, because there was no listing or no refresh action; a
        // run returns Unit.
        return null;
    }

    // Runs the current listing's retry action, if there is one.
    public final Unit
            retry() {
        Listing<Task> listing = filterResult.getValue();
        if (listing != null) {
            Function0<Unit> retry = listing.getRetry();
            if (retry != null) {
                return retry.invoke();
            }
        }
        // A null return means no retry ran; otherwise the retry action's Unit is returned.
        return null;
    }

    public final void
            setFilter(FilterOption filter) {
        // postValue can be called from any thread and applies the change later on the main thread.
        // If two filters are posted before that happens, only the last one takes effect and
        // creates a Listing.
        filterLiveData.postValue(filter);
    }

    public final void
            loadAudio(String url) {
        CompositeDisposable disposables = getDisposables();
        io.reactivex.Flowable audio = ResultUtils.toLoadingResult(audioRepository.loadAudio(url));
        // Successful results are set on audio. LiveData.setValue must run on the main
        // thread, so results have to be delivered there.
        Function1 setValue = (Function1) new SetValueReference(this.audio);
        Consumer onResult = (Consumer) new ResultObserver(setValue);
        // Throwables passed to the second consumer are only logged, and audio receives
        // nothing for them.
        Function1 logError = (Function1) ErrorLogger.INSTANCE;
        Disposable disposable = audio.subscribe(onResult, (Consumer) new ResultObserver(logError));
        // Each call adds another subscription to the composite, and earlier audio loads are not
        // cancelled.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }

    public final LiveData<androidx.paging.PagedList<Task>>
            getTasks() {
        return tasks;
    }

    public final SingleLiveEvent<Result<String>>
            getAudio() {
        return audio;
    }

    public final LiveData<NetworkState>
            getLoadingState() {
        return loadingState;
    }

    public final LiveData<NetworkState>
            getPagingState() {
        return pagingState;
    }

    /**
     * A static accessor that lets the anonymous map Function in the constructor reach the private
     * repository field.
     */
    public static final TaskRepository
            access0(TaskFilterViewModel viewModel) {
        return viewModel.repository;
    }

    public TaskFilterViewModel(TaskRepository repository, AudioRepository audioRepository)
    {
        super();
        this.repository = repository;
        this.audioRepository = audioRepository;
        this.audio = new SingleLiveEvent<>();
        MutableLiveData<FilterOption> initialFilter = new MutableLiveData<>();
        // setValue is used here rather than postValue, so the AllFilter value is already in place
        // when the map below is attached and the first observer gets the All listing at once.
        initialFilter.setValue(AllFilter.INSTANCE);
        this.filterLiveData = initialFilter;
        // The repository is called once for each filter value, with that option's getLabel(). For
        // example, setFilter(CreatedByMeFilter.INSTANCE) leads to a getTaskListing call with
        // CreatedByMeFilter's label.
        LiveData result = Transformations.map((LiveData) this.filterLiveData, (Function) new Function() {
            @Override
            public final Object apply(Object o) {
                FilterOption filterOption = (FilterOption) o;
                return TaskFilterViewModel
                        .access0(TaskFilterViewModel.this).getTaskListing(filterOption.getLabel());
            }
        });
        this.filterResult = result;
        // All three switchMaps read the same filterResult, so one filter change creates a single
        // Listing that they all share. switchMap stops following the previous Listing's paged
        // list, so tasks never mixes data from two filters.
        LiveData tasks = Transformations.switchMap(filterResult,
                (Function) new PagedListMapper<>());
        this.tasks = tasks;
        // Follows the current Listing's refresh state through RefreshStateMapper.
        LiveData loadingState = Transformations.switchMap(filterResult,
                (Function) new RefreshStateMapper<>());
        this.loadingState = loadingState;
        // Follows the current Listing's pagingState through PagingStateMapper.
        LiveData pagingState = Transformations.switchMap(filterResult,
                (Function) new PagingStateMapper<>());
        this.pagingState = pagingState;
    }
}
