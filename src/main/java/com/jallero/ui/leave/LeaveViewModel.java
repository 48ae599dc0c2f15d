/*
 * View model behind LeaveActivity that keeps the form's choices in plain fields and publishes two
 * streams as LiveData: one for the leave base data and one for the outcome of a submitted request.
 * loadBaseData and submit each subscribe to a repository call and push every Result they receive
 * into the matching LiveData. submit validates the choices before any request is made.
 */
package com.jallero.ui.leave;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.LeaveBaseData;
import com.jallero.repository.LeaveRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The leave form: the leave types and reviewers to choose from, the choices made so far, and the
 * result of sending the request. Times are epoch milliseconds, 0 while not chosen.
 */
public final class LeaveViewModel extends BaseViewModel {
    private final LeaveRepository repository;
    /**
     * Stays null until the first loadBaseData delivers a result; the activity relies on that to
     * decide whether to load again after recreation.
     */
    private final MutableLiveData<Result<LeaveBaseData>> baseData;
    private final MutableLiveData<Result<String>> submitResult;
    private LeaveBaseData.HolidayTypeOutPut type;
    private LeaveBaseData.ReviewUserModel reviewer;
    private long beginTime;
    private long endTime;

    public LeaveViewModel(LeaveRepository repository) {
        super();
        // A null repository throws here, at construction.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        this.baseData = new MutableLiveData<>();
        this.submitResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Result<LeaveBaseData>> getBaseData() {
        return this.baseData;
    }

    public final MutableLiveData<Result<String>> getSubmitResult() {
        return this.submitResult;
    }

    public final LeaveBaseData.HolidayTypeOutPut getType() {
        return this.type;
    }

    public final void setType(LeaveBaseData.HolidayTypeOutPut type) {
        this.type = type;
    }

    public final LeaveBaseData.ReviewUserModel getReviewer() {
        return this.reviewer;
    }

    public final void setReviewer(LeaveBaseData.ReviewUserModel reviewer) {
        this.reviewer = reviewer;
    }

    public final long getBeginTime() {
        return this.beginTime;
    }

    public final void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Errors reaching the subscriber are only logged, as elsewhere.
     */
    public final void loadBaseData() {
        CompositeDisposable helper = getDisposables();
        Disposable disposable = ResultUtils.toLoadingResult(this.repository.getLeaveBaseData()).subscribe(new Consumer<Result<LeaveBaseData>>() {
            @Override
            public void accept(Result<LeaveBaseData> result) {
                // setValue must run on the main thread, so the stream has to deliver its results
                // there.
                LeaveViewModel.this.baseData.setValue(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                timber.log.Timber.e(error);
            }
        });
        // Kept in the CompositeDisposable returned by getDisposables(), together with this view
        // model's other subscriptions.
        DisposableKt.plusAssign(helper, disposable);
    }

    /**
     * Checks the form in order and returns the first complaint, sending nothing; with every field
     * filled in it sends the request and returns null.
     */
    public final String submit(String reason) {
        if (this.type == null) {
            return "请选择请假类型";
        }
        if (this.beginTime == 0L) {
            return "请选择开始时间";
        }
        if (this.endTime == 0L) {
            return "请选择结束时间";
        }
        // Equal times are refused too: begin and end both at 10:00 give this message, even though
        // the picker allows that choice.
        if (this.endTime <= this.beginTime) {
            return "结束时间必须晚于开始时间";
        }
        // A reason made only of spaces counts as empty; any other reason is sent as typed, without
        // trimming.
        if (reason == null || StringsKt.isBlank(reason)) {
            return "请填写请假事由";
        }
        if (this.reviewer == null) {
            return "请选择审批人";
        }
        CompositeDisposable helper = getDisposables();
        // The ids come from the chosen type and reviewer, and the times are sent as epoch
        // milliseconds.
        Disposable disposable = ResultUtils.toLoadingResult(this.repository.addLeave(this.type.getTypeId(), this.beginTime, this.endTime, reason, this.reviewer.getUserId())).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(Result<String> result) {
                LeaveViewModel.this.submitResult.setValue(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                timber.log.Timber.e(error);
            }
        });
        DisposableKt.plusAssign(helper, disposable);
        return null;
    }
}
