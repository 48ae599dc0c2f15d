/*
 * Runs the password reset screen: the user enters a phone number, requests an SMS code, types a
 * new password twice and submits. A tap on the get-code button calls
 * PasswordUpdateViewModel.sendSms and starts a 30-second CodeCountDownTimer that disables and
 * relabels the button. The confirm button validates the fields and then calls updatePassword.
 * Results come back through two LiveData streams observed in onCreate: a failed SMS request shows
 * an error toast, and the password result drives a progress dialog, a toast and the closing of the
 * screen. The view model and AppPreferences are resolved lazily through Koin, and onDestroy
 * cancels the running timer.
 */
package com.jallero.ui.account.forgot;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.ToastKt;
import com.jallero.widget.TitleBar;

import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PasswordUpdateActivity extends BaseActivity {
    /**
     * Metadata for the two lazily resolved properties, with index 0 for viewModel and 1 for
     * appPreferences, filled in by the static block; each getter reads its entry but returns the
     * lazy value either way.
     */
    static final KProperty[] delegatedProperties;
    /**
     * The most recently started countdown; each get-code tap replaces it, and onDestroy cancels
     * it.
     */
    private CodeCountDownTimer countDownTimer;
    private HashMap viewCache;
    private final kotlin.Lazy viewModelLazy;
    private final kotlin.Lazy appPreferencesLazy;

    public PasswordUpdateActivity() {
        org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
        kotlin.jvm.functions.Function0 parameters = (kotlin.jvm.functions.Function0) null;
        // Both suppliers get a null qualifier and null parameters, and nothing is resolved until
        // the first getter call.
        viewModelLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ViewModelProvider(this, qualifier, parameters));
        appPreferencesLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new AppPreferencesProvider(this, qualifier, parameters));
    }

    private final PasswordUpdateViewModel getViewModel() {
        kotlin.Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        return (PasswordUpdateViewModel) lazy.getValue();
    }

    /**
     * Static bridges like this one let the anonymous listeners reach private members.
     */
    public static final PasswordUpdateViewModel access$getViewModel(PasswordUpdateActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$setCountDownTimer(PasswordUpdateActivity activity, CodeCountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    private final AppPreferences getAppPreferences() {
        kotlin.Lazy lazy = this.appPreferencesLazy;
        KProperty property = delegatedProperties[1];
        return (AppPreferences) lazy.getValue();
    }

    public static final void access$submitPasswordUpdate(PasswordUpdateActivity activity) {
        activity.submitPasswordUpdate();
    }

    /**
     * The checks run in order (phone, SMS code, new password, confirmation, equality) and stop at
     * the first failure with a toast.
     */
    private final void submitPasswordUpdate() {
        EditText numberTv = (EditText) findView(R.id.numberTv);
        Intrinsics.checkExpressionValueIsNotNull(numberTv, "numberTv");
        String phoneNumber = numberTv.getText().toString();
        // Only an empty phone field is rejected here, so a field holding just spaces passes; the
        // code check below uses isBlank instead.
        if (phoneNumber.length() == 0) {
            ToastKt.showToast$default(this, (CharSequence) "手机号不能为空", 0, 2, null);
            return;
        }
        EditText codeEt = (EditText) findView(R.id.codeEt);
        Intrinsics.checkExpressionValueIsNotNull(codeEt, "codeEt");
        String smsCode = codeEt.getText().toString();
        if (StringsKt.isBlank((CharSequence) smsCode)) {
            ToastKt.showToast$default(this, (CharSequence) "验证码不能为空", 0, 2, null);
            return;
        }
        AppCompatEditText passwordEt = (AppCompatEditText) findView(R.id.passwordEt);
        Intrinsics.checkExpressionValueIsNotNull(passwordEt, "passwordEt");
        String password = String.valueOf(passwordEt.getText());
        AppCompatEditText confirmPasswordEt = (AppCompatEditText) findView(R.id.confirmPasswordEt);
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordEt, "confirmPasswordEt");
        String confirmPassword = String.valueOf(confirmPasswordEt.getText());
        if (StringsKt.isBlank((CharSequence) password)) {
            ToastKt.showToast$default(this, (CharSequence) "请填写新密码", 0, 2, null);
        } else if (StringsKt.isBlank((CharSequence) confirmPassword)) {
            ToastKt.showToast$default(this, (CharSequence) "请确认密码", 0, 2, null);
        } else if (!Intrinsics.areEqual(password, confirmPassword)) {
            ToastKt.showToast$default(this, (CharSequence) "请确认密码一致", 0, 2, null);
        } else {
            // If no code request has yet produced a Success in smsState, the view model sends
            // nothing and this tap gives no feedback.
            getViewModel().updatePassword(phoneNumber, smsCode, password);
        }
    }

    public static final CodeCountDownTimer access$getCountDownTimer(PasswordUpdateActivity activity) {
        return activity.countDownTimer;
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View foundView = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content must be set before the findView calls that follow.
        setContentView(com.jallero.construction.assistant.R.layout.password_update_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        setupTitleBar(titleBar);
        User user = getAppPreferences().getUser();
        // When a user is stored, the phone field is filled with that user's number and locked, so
        // the code request and the reset both use that number.
        if (user != null) {
            ((EditText) findView(R.id.numberTv)).setText((CharSequence) user.getTelephoneNumber());
            EditText numberTv = (EditText) findView(R.id.numberTv);
            Intrinsics.checkExpressionValueIsNotNull(numberTv, "numberTv");
            numberTv.setEnabled(false);
        }
        ((TextView) findView(R.id.getCodeTv)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the phone field at tap time; an empty field shows a toast and neither
                // sends an SMS nor starts the timer.
                EditText numberTv = (EditText) PasswordUpdateActivity.this.findView(R.id.numberTv);
                Intrinsics.checkExpressionValueIsNotNull(numberTv, "numberTv");
                String phoneNumber = numberTv.getText().toString();
                if (phoneNumber.length() == 0) {
                    ToastKt.showToast$default(PasswordUpdateActivity.this, (CharSequence) "手机号不能为空", 0, 2, null);
                    return;
                }
                PasswordUpdateActivity.access$getViewModel(PasswordUpdateActivity.this).sendSms(phoneNumber);
                PasswordUpdateActivity activity = PasswordUpdateActivity.this;
                // The timer runs 30000 ms and ticks every 1000 ms. Each tick shows whole seconds
                // left by integer division, so 29400 ms remaining reads as 29.
                PasswordUpdateActivity.access$setCountDownTimer(activity,
                        activity.new CodeCountDownTimer((TextView) activity.findView(R.id.getCodeTv), 30000L, 1000L));
                // Read back through the bridge; the new timer replaces the field without
                // cancelling one that is already running.
                CodeCountDownTimer timer = PasswordUpdateActivity.access$getCountDownTimer(PasswordUpdateActivity.this);
                if (timer != null) {
                    timer.start();
                }
            }
        });
        ((Button) findView(R.id.confirmBtn)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PasswordUpdateActivity.access$submitPasswordUpdate(PasswordUpdateActivity.this);
            }
        });
        // Only Error results act here. A Success stays in smsState for updatePassword, and Loading
        // is ignored.
        getViewModel().getSmsState().observe((LifecycleOwner) this, result -> {
            if (result instanceof Result.Error) {
                ToastKt.showErrorToast(this, ((Result.Error) result).getError(), "获取验证码失败");
            }
        });
        getViewModel().getPasswordUpdateMessage().observe((LifecycleOwner) this, new Observer<Result<String>>() {
            @Override
            public final void onChanged(Result<String> result) {
                // Loading opens the progress dialog. Success and Error both dismiss it first, and
                // Success then shows the server's message and closes the screen. Null values are
                // ignored.
                if (result != null) {
                    if (result instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default(PasswordUpdateActivity.this, null, 1, null);
                    } else if (result instanceof Result.Success) {
                        PasswordUpdateActivity.this.dismissProgressDialog();
                        ToastKt.showToast$default(PasswordUpdateActivity.this, (CharSequence) ((Result.Success) result).getData(), 0, 2, null);
                        PasswordUpdateActivity.this.finish();
                    } else if (result instanceof Result.Error) {
                        PasswordUpdateActivity.this.dismissProgressDialog();
                        ToastKt.showErrorToast$default(PasswordUpdateActivity.this, ((Result.Error) result).getError(), (CharSequence) "修改密码失败", 0, 4, null);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch this
        // screen's button after it is destroyed.
        super.onDestroy();
        CodeCountDownTimer codeCountDownTimer = this.countDownTimer;
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
    }

    /**
     * Drives the get-code button during the wait: each tick keeps the button disabled and shows
     * the seconds left, and onFinish enables it again with a retry label. With a null button, only
     * the timing runs.
     */
    public final class CodeCountDownTimer extends CountDownTimer {
        private final TextView codeButton;

        public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.codeButton = textView;
        }

        @Override
        public void onFinish() {
            TextView textView = this.codeButton;
            if (textView != null) {
                textView.setEnabled(true);
            }
            TextView button = this.codeButton;
            if (button != null) {
                button.setText((CharSequence) "重新获取");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = this.codeButton;
            if (textView != null) {
                textView.setEnabled(false);
            }
            TextView button = this.codeButton;
            if (button != null) {
                button.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            }
        }
    }

    static {
        // The order of these entries must match the indexes read in getViewModel and
        // getAppPreferences.
        KProperty viewModelProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PasswordUpdateActivity.class),
                "viewModel", "getViewModel()Lcom/jallero/ui/account/forgot/PasswordUpdateViewModel;"));
        KProperty appPreferencesProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PasswordUpdateActivity.class),
                "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;"));
        delegatedProperties = new KProperty[]{viewModelProperty, appPreferencesProperty};
    }
}
