/*
 * Holds the login state for LoginActivity. login starts the repository call and feeds each emitted
 * Result into loginResult, which the activity observes. Emissions reach setValue through a
 * ResultSetter wrapped in FunctionConsumer. Stream errors go to ErrorLogger and are only logged,
 * leaving loginResult unchanged.
 */
package com.jallero.ui.account.login;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.User;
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

public final class LoginViewModel extends BaseViewModel {
    private final MutableLiveData<Result<User>> loginResult = new MutableLiveData<>();
    private final UserRepository userRepository;

    public LoginViewModel(UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    /**
     * Returned as MutableLiveData, so callers can write to it as well as observe it.
     */
    public final MutableLiveData<Result<User>> getLoginResult() {
        return this.loginResult;
    }

    public final void login(String username, String password) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");
        CompositeDisposable helper = getDisposables();
        Flowable toLoadingResult = ResultUtils.toLoadingResult(this.userRepository.login(username, password));
        Function1 setValue = new LoginViewModel$ResultSetter(this.loginResult);
        Consumer onResult = new FunctionConsumer(setValue);
        Function1 logError = LoginViewModel$ErrorLogger.INSTANCE;
        // LiveData.setValue must run on the main thread, so the emissions reaching onResult have
        // to arrive there.
        Disposable disposable = toLoadingResult.subscribe(onResult,
                logError != null ? new FunctionConsumer(logError) : (Consumer) logError);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.login(use…ent::setValue, Timber::e)");
        // The subscription joins the CompositeDisposable from getDisposables; a new login call
        // adds another subscription and does not cancel earlier ones.
        DisposableKt.plusAssign(helper, disposable);
    }
}
