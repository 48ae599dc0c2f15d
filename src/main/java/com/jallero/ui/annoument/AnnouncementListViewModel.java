/*
 * Connects an AnnouncementSource to two LiveData values. The constructor subscribes to the cached
 * announcements and pushes each list into announcementsLive, then calls refresh. refresh fetches
 * again and pushes each Result, as wrapped by ResultUtils.toLoadingResult, into resultLive. Errors
 * on both streams go to Timber and never reach the LiveData values.
 */
package com.jallero.ui.annoument;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.AnnouncementSource;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.Announcement;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the displayed announcements and the state of the latest refresh. Every subscription is
 * collected in getDisposables().
 */
public final class AnnouncementListViewModel extends BaseViewModel {
    /**
     * Latest refresh Result; the activity reads it only to toggle the spinner.
     */
    private final MutableLiveData<Result<List<Announcement>>> resultLive;
    /**
     * Fed only by the cached-announcements stream; refresh never writes to it directly.
     */
    private final MutableLiveData<List<Announcement>> announcementsLive = new MutableLiveData<>();

    public final MutableLiveData<List<Announcement>> getAnnouncements() {
        return this.announcementsLive;
    }

    public final MutableLiveData<Result<List<Announcement>>> getResultLive() {
        return this.resultLive;
    }

    /**
     * Each call adds a new subscription without disposing of earlier ones, so several fetches can
     * be running at once.
     */
    public final void refresh() {
        Flowable source = ResultUtils.toLoadingResult(this.repository.fetchAnnouncements());
        // setValue must run on the main thread, so emissions are expected to arrive there.
        Consumer onNext = new FunctionAdapter(new SetResultReference(this.resultLive));
        Consumer onError = null;
        Function1 logError = LogErrorFunction.INSTANCE;
        if (logError != null) {
            onError = new FunctionAdapter(logError);
        }

        Disposable disposable = source.subscribe(onNext, onError);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "announcementRepository.l…ate::setValue, Timber::e)");
        DisposableKt.plusAssign(this.getDisposables(), disposable);
    }

    private final AnnouncementSource repository;

    public AnnouncementListViewModel(AnnouncementSource announcementRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(announcementRepository, "announcementRepository");
        this.repository = announcementRepository;
        // resultLive must exist before refresh runs at the end of the constructor, since refresh
        // hands it to SetResultReference.
        this.resultLive = new MutableLiveData<>();
        Flowable source = this.repository.getCachedAnnouncements();
        Consumer onNext = new FunctionAdapter(new SetAnnouncementsReference(this.announcementsLive));
        Consumer onError = null;
        Function1 logError = LogErrorReference.INSTANCE;
        if (logError != null) {
            onError = new FunctionAdapter(logError);
        }

        Disposable disposable = source.subscribe(onNext, onError);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "announcementRepository.a…nts::setValue, Timber::e)");
        DisposableKt.plusAssign(this.getDisposables(), disposable);
        // Starts a fetch as soon as the view model is built, so the screen loads without a pull
        // gesture.
        this.refresh();
    }
}
