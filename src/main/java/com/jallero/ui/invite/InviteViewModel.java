/*
 * Turns an accept or reject request into a stream of Result values published on resultLiveData.
 * handleInvite asks the user repository to handle the invitation, passes that stream through
 * ResultUtils.toLoadingResult, and subscribes with a setter that posts each emission to the
 * LiveData. Errors reaching the subscriber are only logged through Timber. Each subscription is
 * added to the base class's CompositeDisposable.
 */
package com.jallero.ui.invite;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.UserRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InviteViewModel extends BaseViewModel {
    private final MutableLiveData<Result<String>> resultLiveData = new MutableLiveData<>();
    private final UserRepository userRepository;

    public InviteViewModel(UserRepository notificationApi) {
        Intrinsics.checkParameterIsNotNull(notificationApi, "userRepository");
        this.userRepository = notificationApi;
    }

    public final MutableLiveData<Result<String>> getResultLiveData() {
        return this.resultLiveData;
    }

    /**
     * Each call starts its own subscription, so repeated taps run side by side. LiveData setValue
     * must run on the main thread, so emissions have to arrive there.
     */
    public final void handleInvite(long j, int i) {
        CompositeDisposable disposables = getDisposables();
        Flowable loadingResult = ResultUtils.toLoadingResult(this.userRepository.handleInvitation(j, i));
        Function1 setValue = new SetValueFunction(this.resultLiveData);
        Consumer onSuccess = new CallbackAdapter(setValue);
        Function1 logError = LogErrorFunction.INSTANCE;
        Disposable disposable = loadingResult.subscribe(onSuccess, new CallbackAdapter(logError));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.handleInv…irm::setValue, Timber::e)");
        // Adding the subscription to the shared CompositeDisposable lets it be disposed together
        // with the other subscriptions held there.
        DisposableKt.plusAssign(disposables, disposable);
    }
}
