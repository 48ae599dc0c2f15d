/*
 * Collects a name, phone, SMS code and password twice, checks them on the screen, and hands them
 * to RegisterViewModel, whose two LiveData streams drive what the user sees. sendSms asks the view
 * model for a code and starts a 30-second countdown on the code button. register runs only after
 * every field check passes and the view model holds a successful SMS result. The register stream
 * shows a progress dialog while loading, opens the main screen on success and shows an error toast
 * on failure. The countdown timer is the only state kept here, and onDestroy cancels it.
 */
package com.jallero.ui.account.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.app.new_.User;
import com.app.ui.main.MainActivity;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.widget.TitleBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import kotlin.jvm.internal.Reflection;

/**
 * Registration screen: name, phone, SMS code and a password entered twice. After a successful
 * registration the user is stored and the main screen opens, as after a login.
 */
public final class RegisterActivity extends BaseActivity {
    /**
     * Koin looks up the view model only on the first getValue, which happens in onCreate when the
     * observers are attached.
     */
    private final Lazy<RegisterViewModel> viewModel = LazyKt.lazy(() -> (RegisterViewModel) LifecycleOwnerExtKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(RegisterViewModel.class), null, null));
    /**
     * Holds the latest countdown so onDestroy can cancel it; it is null until a code is first
     * requested.
     */
    private CountDownTimer countDownTimer;

    private RegisterViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * An empty field gives an empty string, and the length and blank checks below rely on that.
     */
    private String textOf(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        setupTitleBar((TitleBar) findViewById(R.id.titleBar));
        findViewById(R.id.getCodeTv).setOnClickListener(v -> sendSms());
        findViewById(R.id.registerBtn).setOnClickListener(v -> register());
        // SMS failures only show a toast here; a success stays in smsState, where the view model's
        // register reads the SmsId.
        getViewModel().getSmsState().observe(this, result -> {
            if (result instanceof Result.Error) {
                ToastKt.showErrorToast(this, ((Result.Error) result).getError(), "获取验证码失败");
            }
        });
        // Both Success and Error close the dialog opened on Loading before they act.
        getViewModel().getRegisterResult().observe(this, result -> {
            if (result instanceof Result.Loading) {
                showProgressDialog("正在注册...");
            } else if (result instanceof Result.Success) {
                dismissProgressDialog();
                navigateToMain();
            } else if (result instanceof Result.Error) {
                dismissProgressDialog();
                ToastKt.showErrorToast(this, ((Result.Error) result).getError(), "注册失败");
            }
        });
    }

    /**
     * The code button counts down 30 s from the request, as on the password screen.
     */
    private void sendSms() {
        String phoneNumber = textOf(R.id.numberTv);
        // The phone only has to be non-empty, so unlike the blank checks in register, a string of
        // spaces passes here.
        if (phoneNumber.length() == 0) {
            ToastKt.showToast(this, "手机号不能为空");
            return;
        }
        // The request is sent before the countdown starts, and the countdown runs whatever the
        // request's outcome.
        getViewModel().sendSms(phoneNumber);
        final TextView codeButton = findViewById(R.id.getCodeTv);
        // Runs 30000 ms in 1000 ms ticks; with 12400 ms left a tick shows 12, by integer division.
        // onTick disables the button on each tick, and onFinish enables it again with the retry
        // label.
        this.countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setEnabled(false);
                codeButton.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText("重新获取");
            }
        }.start();
    }

    /**
     * Checks the fields in order; the first failure shows a toast and nothing is sent.
     */
    private void register() {
        String name = textOf(R.id.nameEt);
        String phoneNumber = textOf(R.id.numberTv);
        String smsCode = textOf(R.id.codeEt);
        String password = textOf(R.id.passwordEt);
        String confirmPassword = textOf(R.id.confirmPasswordEt);
        if (StringsKt.isBlank(name)) {
            ToastKt.showToast(this, "姓名不能为空");
        } else if (phoneNumber.length() == 0) {
            ToastKt.showToast(this, "手机号不能为空");
        } else if (StringsKt.isBlank(smsCode)) {
            ToastKt.showToast(this, "验证码不能为空");
        } else if (StringsKt.isBlank(password)) {
            ToastKt.showToast(this, "请填写密码");
        } else if (StringsKt.isBlank(confirmPassword)) {
            ToastKt.showToast(this, "请确认密码");
        } else if (!password.equals(confirmPassword)) {
            ToastKt.showToast(this, "请确认密码一致");
        } else if (!getViewModel().register(name, phoneNumber, smsCode, password)) {
            ToastKt.showToast(this, "请先获取验证码");
        }
    }

    /**
     * Clearing the task drops the login screen below, so Back from the main screen leaves the app.
     */
    private void navigateToMain() {
        Intent intent = IntentUtils.createIntent(this, MainActivity.class, new Pair[0]);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops onTick and onFinish from touching
        // the button of a destroyed screen.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public boolean isMessageReceiverEnabled() {
        // Opts this screen out of the base activity's message receiver.
        return false;
    }
}
