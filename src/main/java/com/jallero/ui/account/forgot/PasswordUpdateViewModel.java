package com.jallero.ui.account.forgot;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.NotificationApi;
import com.jallero.repository.Result;
import com.jallero.data.RxUtils;
import com.app.new_.SmsId;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.base.LifecycleAwareActivity;

import do_.do_.if_.for__2;
import do_.do_.int_.new__2;
import do_.do_.int__2;

import if_.new_.if_.else_;

/**
 * Runs the SMS and password-update requests and publishes their results as Result values in
 * LiveData.
 */
public final class PasswordUpdateViewModel extends LifecycleAwareActivity {
    private final NotificationApi repository;
    private final AppPreferences appPreferences;
    private final MutableLiveData<Result<SmsId>> smsState;
    private final MutableLiveData<Result<String>> passwordUpdateMessage;

    public PasswordUpdateViewModel(NotificationApi repository, AppPreferences appPreferences) {
        else_.if__4(repository, "repository");
        else_.if__4(appPreferences, "appPreferences");
        this.repository = repository;
        this.appPreferences = appPreferences;
        this.smsState = new MutableLiveData<>();
        this.passwordUpdateMessage = new MutableLiveData<>();
    }

    /**
     * On success, the returned SmsId is stored in smsState, which updatePassword needs later.
     * Errors are only logged and leave smsState unchanged.
     */
    public final void sendSms(String phoneNum) {
        else_.if__4(phoneNum, "phoneNum");
        do_.do_.if_.if__2 helper = getHelper();
        int__2 request = RxUtils.applySchedulers(this.repository.sendSms(phoneNum, 1));
        if_.new_.do_.if__2 onResult = (if_.new_.do_.if__2) new SendSmsLiveDataSetter(this.smsState);
        new__2 onSuccess = (new__2) new FunctionConsumer(onResult);
        for__2 disposable = request.if__9(onSuccess, (new__2) new FunctionConsumer(SendSmsErrorLogger.INSTANCE));
        else_.do__8(disposable, "repository.sendSms(phone…ent::setValue, Timber::e)");
        do_.do_.byte_.do__2.do__5(helper, disposable);
    }

    /**
     * Requires an earlier successful sendSms. If smsState holds no Success with an SmsId, this
     * call does nothing and posts no Loading or Error, so the screen gets no feedback.
     */
    public final void updatePassword(String phoneNumber, String smsCode, String password) {
        else_.if__4(phoneNumber, "phoneNumber");
        else_.if__4(smsCode, "smsCode");
        else_.if__4(password, "password");
        Object value = this.smsState.getValue();
        Result.Success success = (Result.Success) (!(value instanceof Result.Success) ? null : value);
        if (success != null) {
            SmsId smsId = (SmsId) success.getData();
            if (smsId != null) {
                // Sends the id from the most recent successful SMS request together with the code.
                long id = smsId.getSmsId();
                do_.do_.if_.if__2 helper = getHelper();
                int__2 request = RxUtils.applySchedulers(this.repository.updatePassword(password, phoneNumber, smsCode, id));
                if_.new_.do_.if__2 onResult = (if_.new_.do_.if__2) new UpdatePasswordLiveDataSetter(this.passwordUpdateMessage);
                new__2 onSuccess = (new__2) new FunctionConsumer(onResult);
                // Thrown errors go to the logger only and leave passwordUpdateMessage unchanged.
                for__2 disposable = request.if__9(onSuccess, (new__2) new FunctionConsumer(UpdatePasswordErrorLogger.INSTANCE));
                else_.do__8(disposable, "repository.updatePasswor…ent::setValue, Timber::e)");
                do_.do_.byte_.do__2.do__5(helper, disposable);
            }
        }
    }

    public final MutableLiveData<Result<String>> getPasswordUpdateMessage() {
        return this.passwordUpdateMessage;
    }
}
