/*
 * Holds the state of the password reset flow and makes its two repository requests. sendSms stores
 * each emitted Result in smsState. updatePassword reads the SmsId from a Success there and posts
 * the reset result to passwordUpdateMessage, so a code must be obtained before a reset can be
 * sent. Both subscriptions are added to the composite from getDisposables, and stream errors are
 * only logged through Timber, never written to either LiveData.
 */
package com.jallero.ui.account.forgot;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.UserRepository;
import com.jallero.repository.Result;
import com.jallero.data.RxUtils;
import com.app.new_.SmsId;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordUpdateViewModel extends BaseViewModel {
    private final UserRepository repository;
    private final AppPreferences appPreferences;
    private final MutableLiveData<Result<SmsId>> smsState;
    private final MutableLiveData<Result<String>> passwordUpdateMessage;

    public PasswordUpdateViewModel(UserRepository repository, AppPreferences appPreferences) {
        // Both arguments are checked for null; the two LiveData holders start empty, with a null
        // value.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
        this.repository = repository;
        this.appPreferences = appPreferences;
        this.smsState = new MutableLiveData<>();
        this.passwordUpdateMessage = new MutableLiveData<>();
    }

    /**
     * On success, the returned SmsId is stored in smsState, which updatePassword needs later; a
     * failed request is stored there as an Error, which the screen shows.
     */
    public final void sendSms(String phoneNum) {
        Intrinsics.checkParameterIsNotNull(phoneNum, "phoneNum");
        io.reactivex.disposables.CompositeDisposable helper = getDisposables();
        Flowable request = RxUtils.applySchedulers(this.repository.sendSms(phoneNum, 1));
        kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) new SendSmsLiveDataSetter(this.smsState);
        Consumer onSuccess = (Consumer) new FunctionConsumer(onResult);
        // Items reach smsState through SendSmsLiveDataSetter, but a stream error goes only to the
        // log, so the screen's Error branch fires only for a Result.Error emitted as an item.
        Disposable disposable = request.subscribe(onSuccess, (Consumer) new FunctionConsumer(SendSmsErrorLogger.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.sendSms(phone…ent::setValue, Timber::e)");
        io.reactivex.rxkotlin.DisposableKt.plusAssign(helper, disposable);
    }

    public final void updatePassword(String phoneNumber, String smsCode, String password) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // Any other value (null before the first request, Loading or Error) makes the method
        // return with no request and no LiveData change; a Success with null data does the same.
        Object value = this.smsState.getValue();
        Result.Success success = (Result.Success) (!(value instanceof Result.Success) ? null : value);
        if (success != null) {
            SmsId smsId = (SmsId) success.getData();
            if (smsId != null) {
                long id = smsId.getSmsId();
                io.reactivex.disposables.CompositeDisposable helper = getDisposables();
                // The repository takes the password first and the SMS id last, an order that
                // differs from this method's parameters.
                Flowable request = RxUtils.applySchedulers(this.repository.updatePassword(password, phoneNumber, smsCode, id));
                kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) new UpdatePasswordLiveDataSetter(this.passwordUpdateMessage);
                Consumer onSuccess = (Consumer) new FunctionConsumer(onResult);
                // As in sendSms, only emitted items reach passwordUpdateMessage; errors are
                // logged.
                Disposable disposable = request.subscribe(onSuccess, (Consumer) new FunctionConsumer(UpdatePasswordErrorLogger.INSTANCE));
                Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.updatePasswor…ent::setValue, Timber::e)");
                io.reactivex.rxkotlin.DisposableKt.plusAssign(helper, disposable);
            }
        }
    }

    public final MutableLiveData<Result<SmsId>> getSmsState() {
        return this.smsState;
    }

    public final MutableLiveData<Result<String>> getPasswordUpdateMessage() {
        return this.passwordUpdateMessage;
    }
}
