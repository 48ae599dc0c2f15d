package com.jallero.ui.account.register;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.SmsId;
import com.app.new_.User;
import com.jallero.repository.UserRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Runs the SMS-code and registration requests and publishes their results as Result values in
 * LiveData. The repository stores the registered user, as after a login.
 */
public final class RegisterViewModel extends BaseViewModel {
    /**
     * The /sendSms type of a registration code (a password reset sends 1).
     */
    public static final int SMS_TYPE_REGISTER = 0;
    private final UserRepository repository;
    private final MutableLiveData<Result<SmsId>> smsState = new MutableLiveData<>();
    private final MutableLiveData<Result<User>> registerResult = new MutableLiveData<>();

    public RegisterViewModel(UserRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public final MutableLiveData<Result<SmsId>> getSmsState() {
        return this.smsState;
    }

    public final MutableLiveData<Result<User>> getRegisterResult() {
        return this.registerResult;
    }

    /**
     * On success the returned SmsId is kept in smsState; register sends it with the code.
     */
    public final void sendSms(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Disposable disposable = ResultUtils.toLoadingResult(this.repository.sendSms(phoneNumber, SMS_TYPE_REGISTER))
                .subscribe(this.smsState::setValue, Timber::e);
        DisposableKt.plusAssign(getDisposables(), disposable);
    }

    /**
     * Returns false, sending nothing, while no SMS code has been sent successfully.
     */
    public final boolean register(String name, String phoneNumber, String smsCode, String password) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Result<SmsId> sms = this.smsState.getValue();
        if (!(sms instanceof Result.Success) || ((Result.Success<SmsId>) sms).getData() == null) {
            return false;
        }
        long smsId = ((Result.Success<SmsId>) sms).getData().getSmsId();
        Disposable disposable = ResultUtils.toLoadingResult(this.repository.register(name, password, phoneNumber, smsCode, smsId))
                .subscribe(this.registerResult::setValue, Timber::e);
        DisposableKt.plusAssign(getDisposables(), disposable);
        return true;
    }
}
