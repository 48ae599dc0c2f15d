/*
 * Holds the state for the leave review screen: one live data field for the loaded detail and one
 * for the outcome of a submitted decision, both observed by the activity. loadDetail and
 * submitApproval each wrap a repository stream with ResultUtils.toLoadingResult. Each subscribes
 * with CallbackObserver adapters that write every value into the matching live data and log stream
 * errors through Timber. Each subscription is then added to the view model's disposables.
 */
package com.ralmetro.ui.approve.review;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.LeaveRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.LeaveDetail;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveReviewViewModel extends BaseViewModel {
    /**
     * Source of both requests; the constructor rejects a null repository.
     */
    private final LeaveRepository repository;
    /**
     * Declared as a MediatorLiveData, but only written here through setValue.
     */
    private final MediatorLiveData<Result<Object>> submitResult;
    private final MutableLiveData<Result<LeaveDetail>> detailState;

    public final void loadDetail(long id) {
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        Flowable request = ResultUtils.toLoadingResult(this.repository.getLeaveDetail(id));
        // Values go into detailState; a stream error is only logged and is not turned into a
        // state, so the screen sees only what toLoadingResult emits.
        Disposable disposable = request.subscribe((Consumer)(new CallbackObserver(new DetailSetter(this.detailState))), (Consumer)(new CallbackObserver(LoadErrorLogger.INSTANCE)));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.getLeaveDetai\u2026ent::setValue, Timber::e)");
        // Every call adds a new subscription to the composite, so repeated loads run side by side
        // until the composite is disposed.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }

    public final MutableLiveData<Result<LeaveDetail>> getDetail() {
        return this.detailState;
    }

    public final void submitApproval(LeaveRepository.Status status, long id) {
        Intrinsics.checkNotNullParameter(status, "status");
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // Status and id are passed to the repository unchanged; the activity sends ACCEPT or
        // REJECT with the bound detail's id.
        Flowable request = ResultUtils.toLoadingResult(this.repository.submitReview(status, id));
        Disposable disposable = request.subscribe((Consumer)(new CallbackObserver(new SubmitResultSetter(this.submitResult))), (Consumer)(new CallbackObserver(SubmitErrorLogger.INSTANCE)));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.submitLeaveRe\u2026ent::setValue, Timber::e)");
        // As with loads, each tap adds its own subscription, and every emitted value overwrites
        // submitResult.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }

    public final MediatorLiveData<Result<Object>> getSubmitResult() {
        return this.submitResult;
    }

    public LeaveReviewViewModel(LeaveRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.submitResult = (MediatorLiveData)(new MediatorLiveData());
        this.detailState = (MutableLiveData)(new MutableLiveData());
    }
}
