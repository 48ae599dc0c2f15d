/*
 * Holds the approval list as LiveData of Result and fills it from the leave repository.
 * loadApproves subscribes to getLeavesToReview wrapped by ResultUtils.toLoadingResult. It sends
 * each emitted Result to the state through SetValueFunction and logs stream errors through
 * ErrorLogReference. The subscription is then added to the inherited disposables.
 */
package com.jallero.ui.approve;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.LeaveRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.Leave;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds the approval list state. getDisposables, inherited from BaseViewModel, supplies the
 * container each load's Disposable is handed to.
 */
public final class ApprovesViewModel extends BaseViewModel {
    private final MutableLiveData<Result<List<Leave>>> mutableState;
    private final LeaveRepository repository;

    public ApprovesViewModel(LeaveRepository repository2) {
        Intrinsics.checkParameterIsNotNull(repository2, "leaveRepository");
        this.repository = repository2;
        this.mutableState = new MutableLiveData<>();
    }

    /**
     * Each call adds a new subscription and disposes no earlier one here, so overlapping calls
     * from refresh and from activity results each deliver into the same state.
     */
    public final void loadApproves() {
        CompositeDisposable disposables = getDisposables();
        Disposable disposable = ResultUtils.toLoadingResult(this.repository.getLeavesToReview()).subscribe(new ConsumerFunction(new SetValueFunction(this.mutableState)), new ConsumerFunction(ErrorLogReference.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "leaveRepository.getMyRev…ent::setValue, Timber::e)");
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final MutableLiveData<Result<List<Leave>>> getState() {
        return this.mutableState;
    }
}
