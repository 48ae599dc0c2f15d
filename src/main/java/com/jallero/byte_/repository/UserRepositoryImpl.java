/*
 * Each network method builds a request, calls ApiService, unwraps the response with
 * GenericUnwrapper or ResponseUnwrapper, and applies SchedulerExtensions.applySingleSchedulers
 * before returning the Flowable. Side effects on AppPreferences are attached with doOnNext or
 * doAfterNext, so they run only when a value is actually emitted to a subscriber. Passwords are
 * RSA-encrypted with RsaEncryptor before they go into any request. The user id for user-scoped
 * requests is read from the stored user at call time, so a saved user must exist for a real id to
 * be sent.
 */
package com.jallero.byte_.repository;

import com.app.new_.Invite;
import com.app.new_.SmsId;
import com.app.new_.User;
import com.jallero.api.ApiService;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.repository.UserRepository;
import com.jallero.repository.ResponseUnwrapper;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.rx.SchedulerExtensions;
import com.jallero.image_case.RsaEncryptor;
import com.jallero.new_.request.HandleInviteRequest;
import com.jallero.new_.request.LoginRequest;
import com.jallero.new_.request.RegisterRequest;
import com.jallero.new_.request.SmsRequest;
import com.jallero.new_.request.UpdatePasswordRequest;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Account operations against ApiService, keeping the stored user, the enabled flag and the
 * database in step.
 */
public final class UserRepositoryImpl implements UserRepository {
    /**
     * All three collaborators are fixed at construction and shared by every method; none is
     * reassigned afterwards.
     */
    private final ApiService apiService;
    private final AppPreferences appPreferences;
    private final AppDatabaseHolder databaseManager;

    /**
     * Each argument is null-checked before assignment, so a missing dependency fails at
     * construction rather than in a later call.
     */
    public UserRepositoryImpl(ApiService apiService, AppPreferences appPreferences, AppDatabaseHolder databaseManager) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
        Intrinsics.checkParameterIsNotNull(databaseManager, "databaseManager");
        this.apiService = apiService;
        this.appPreferences = appPreferences;
        this.databaseManager = databaseManager;
    }

    @Override
    public Flowable<User> getUserDetail() {
        ApiService service = apiService;
        User user = appPreferences.getUser();
        long userId;
        // Without a stored user the request goes out with id 0 instead of failing locally.
        if (user != null) {
            userId = user.getUserId();
        } else {
            userId = 0L;
        }

        Flowable responseFlowable = service.getUserDetail(userId);
        Flowable updating;
        Flowable result = responseFlowable.map((Function) new GenericUnwrapper());
        result = SchedulerExtensions.applySingleSchedulers(result);
        // The stored user is refreshed with each unwrapped User before downstream subscribers
        // receive it; getUserDetail uses updateUser rather than saveUser.
        updating = result.doOnNext((Consumer) (new Consumer<User>() {
            @Override
            public final void accept(User it) {
                appPreferences.updateUser(it);
            }
        }));

        return updating;
    }

    @Override
    public Flowable<String> handleInvitation( final long invitationId, final int result) {
        final Flowable successResult = apiService.handleInvitation(new HandleInviteRequest(invitationId, result));
        Flowable frm = successResult.map((Function) (new ResponseUnwrapper()));
        Flowable scheduled = SchedulerExtensions.applySingleSchedulers(frm);
        // doAfterNext updates the manager status only after downstream has handled the response; a
        // result of 1 sets it true and any other value, such as 2, sets it false.
        return scheduled.doAfterNext((Consumer)(new Consumer<String>() {
            @Override
            public final void accept(String response) {
                appPreferences.updateManagerStatus(result == 1);
            }
        }));
    }

    @Override
    public Flowable<SmsId> sendSms( final String telephoneNumber, final int type) {
        Intrinsics.checkParameterIsNotNull(telephoneNumber, "telephoneNumber");
        // request signature: current timestamp plus a fixed suffix, encrypted
        String smsCode = RsaEncryptor.INSTANCE.rsaEncrypt(System.currentTimeMillis() + " www.app.example");
        // The encrypted signature above is computed when sendSms is called, not on subscription,
        // so its timestamp reflects the call time.
        Flowable responseFlowable = apiService.sendSms(new SmsRequest(telephoneNumber, type, smsCode));
        // No preference state changes here; the SmsId is only passed through.
        Flowable mapped = responseFlowable.map((Function)(new GenericUnwrapper()));
        Flowable result = SchedulerExtensions.applySingleSchedulers(mapped);
        return result;
    }

    @Override
    public Flowable<User> login( final String account,  final String password) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(password, "password");

        // Only the password is encrypted; the account is sent as given.
        Flowable responseFlowable = apiService.loginByTelephone(new LoginRequest(account,
                RsaEncryptor.INSTANCE.rsaEncrypt(password)));
        Flowable mapped = responseFlowable.map((Function)(new GenericUnwrapper()));
        Flowable scheduled = SchedulerExtensions.applySingleSchedulers(mapped);
        // Unlike getUserDetail, which calls updateUser, login replaces the stored user through
        // saveUser.
        scheduled = scheduled.doOnNext((Consumer)(new Consumer<User>() {
            @Override
            public final void accept(User it) {
                AppPreferences preferences = UserRepositoryImpl.this.appPreferences;
                // A null User from the unwrapper fails this check, so the stream errors before
                // anything is saved.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                preferences.saveUser(it);
            }
        }));
        return scheduled;
    }

    @Override
    public Flowable<String> updatePassword( final String password,  final String telephoneNumber,  final String smsCode,  final long log) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(telephoneNumber, "telephoneNumber");
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");

        Flowable responseFlowable = apiService.updatePassword(new UpdatePasswordRequest(RsaEncryptor.INSTANCE.rsaEncrypt(password), telephoneNumber, 1, smsCode, log));
        // updatePassword leaves preferences untouched; only the unwrapped String reaches the
        // caller.
        Flowable internalflowable = responseFlowable.map((Function)(new ResponseUnwrapper()));
        Flowable scheduled = SchedulerExtensions.applySingleSchedulers(internalflowable);
        return scheduled;
    }

    @Override
    public Flowable<User> register(String name,  String password, String telephoneNumber, String smsCode, long time) {

        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(telephoneNumber, "telephoneNumber");
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        // From here on, password holds the encrypted value that the request carries.
        password = RsaEncryptor.INSTANCE.rsaEncrypt(password);
        RegisterRequest register = new RegisterRequest(name, password, telephoneNumber, smsCode, time, 0, 32, null);
        Flowable responseFlowable = apiService.registerByTelephone(register);
        Flowable mapped = responseFlowable.map((Function)(new GenericUnwrapper()));
        // Here doOnNext is attached before applySingleSchedulers, the reverse of login, so the
        // save sits upstream of whatever scheduling that call applies.
        mapped = mapped.doOnNext((Consumer)(new Consumer<User>() {
            @Override
            public final void accept(User user) {
                AppPreferences preferences = UserRepositoryImpl.this.appPreferences;
                Intrinsics.checkExpressionValueIsNotNull(user, "it");
                preferences.saveUser(user);
            }
        }));

        Flowable result = SchedulerExtensions.applySingleSchedulers(mapped);
        return result;
    }

    @Override
    public void logout(boolean clearLocalData) {
        // When clearLocalData is false the attendance setting survives logout; a null setting is
        // simply skipped.
        if (clearLocalData) {
            AttendanceSetting setting = appPreferences.getAttendanceSetting();
            if (setting != null) {
                setting.clear();
            }
        }
        // This runs before the database is closed, whatever clearLocalData is.
        appPreferences.clearUser();
        databaseManager.closeDatabase();
    }

    @Override
    public Flowable<List<Invite>> getPendingInvitations() {
        ApiService service = apiService;
        User user = appPreferences.getUser();
        long userId;
        // Same id fallback as getUserDetail: with no stored user, id 0 is sent.
        if (user != null) {
            userId = user.getUserId();
        } else {
            userId = 0L;
        }

        Flowable responseFlowable = service.getPendingInvitations(userId);
        // No local state is touched; the unwrapped invite list is passed straight through.
        Flowable result = responseFlowable.map((Function) new GenericUnwrapper());
        result = SchedulerExtensions.applySingleSchedulers(result);
        return result;
    }
}
