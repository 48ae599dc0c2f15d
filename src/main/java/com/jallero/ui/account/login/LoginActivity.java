/*
 * Runs the login screen: it wires the account and password fields, enables the login button only
 * while both hold non-blank text, and hands the typed credentials to LoginViewModel. The view
 * model's loginResult LiveData drives the rest. Loading shows a progress dialog. Success dismisses
 * the dialog and replaces this screen with MainActivity. Error dismisses the dialog and shows an
 * error toast. Views are fetched through findView, which memoizes lookups by id, and the view
 * model is resolved once, on first use.
 */
package com.jallero.ui.account.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.jallero.construction.assistant.R;
import com.jallero.util.IntentUtils;
import com.jallero.util.TextViewKt;
import com.jallero.util.TextWatcherAdapter;
import com.jallero.util.ToastKt;
import com.jallero.repository.Result;
import com.app.new_.User;
import com.jallero.ui.account.forgot.PasswordUpdateActivity;
import com.jallero.ui.account.register.RegisterActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.widget.NoSpaceInputFilter;
import com.app.ui.main.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.util.HashMap;

/**
 * * 用户登录界面
 */
public final class LoginActivity extends BaseActivity {
    // Metadata of the lazily resolved "viewModel" property.
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(LoginActivity.class), "viewModel",
            "getViewModel()Lcom/jallero/ui/account/login/LoginViewModel;"))};
    /**
     * Resolved through Koin's getViewModel the first time getViewModel is called, then reused for
     * the rest of the activity's life.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy((Function0) new Function0<ViewModel>() {
        @Override
        public final ViewModel invoke() {
            LoginActivity $this$viewModel$iv = LoginActivity.this;
            return LifecycleOwnerExtKt.getViewModel($this$viewModel$iv,
                    Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null);
        }
    });
    /**
     * Maps view id to View for findView; stays null until the first lookup creates it.
     */
    private HashMap viewCache;

    private final LoginViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        // The first call runs the lazy initializer above; every later call returns that same
        // LoginViewModel.
        return (LoginViewModel) lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupViews runs, because findView looks ids up in this
        // content view.
        setContentView((int) R.layout.login_activity);
        setupViews();
        LiveData<Result<User>> loginResult = getViewModel().getLoginResult();
        LoginActivity loginActivity = this;
        final Observer<Result<User>> resultObserver = new Observer<Result<User>>() {
            @Override
            public final void onChanged(Result<User> result) {
                // Null values are ignored, and a Result that is none of Loading, Success or Error
                // falls through without effect.
                if (result != null) {
                    if (result instanceof Result.Loading) {
                        LoginActivity.onLoading(LoginActivity.this);
                    } else if (result instanceof Result.Success) {
                        LoginActivity.onLoginSuccess(LoginActivity.this);
                    } else if (result instanceof Result.Error) {
                        Throwable error = ((Result.Error) result).getError();
                        LoginActivity.onLoginError(LoginActivity.this, error);
                    }
                }
            }
        };
        // This activity is the lifecycle owner, so updates reach the observer only while it is
        // started, and the registration ends when it is destroyed.
        loginResult.observe(loginActivity, resultObserver);
    }

    private final void setupViews() {
        AppCompatEditText accountEt = (AppCompatEditText) findView(R.id.accountEt);
        Intrinsics.checkExpressionValueIsNotNull(accountEt, "accountEt");
        // setFilters replaces the field's whole filter array, so any other filters set on this
        // field before this point are dropped.
        accountEt.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
        TextInputEditText passwordEt = (TextInputEditText) findView(R.id.passwordEt);
        Intrinsics.checkExpressionValueIsNotNull(passwordEt, "passwordEt");
        passwordEt.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
        // One watcher serves both fields, so an edit to either field re-checks both through
        // updateLoginButton.
        TextWatcherAdapter textWatcher = new TextWatcherAdapter();
        final Function1<Editable, Unit> afterTextChanged = new Function1<Editable, Unit>() {
            @Override
            public Unit invoke(Editable editable) {
                LoginActivity.onInputChanged(LoginActivity.this);
                return Unit.INSTANCE;
            }
        };
        textWatcher.setAfterTextChangedListener((Function1<? super Editable, Unit>) afterTextChanged);
        AppCompatEditText accountEt2 = (AppCompatEditText) findView(R.id.accountEt);
        Intrinsics.checkExpressionValueIsNotNull(accountEt2, "accountEt");
        // The button is only re-evaluated after text changes, so its state before the first edit
        // comes from the layout.
        accountEt2.addTextChangedListener(textWatcher);
        TextInputEditText passwordEt2 = (TextInputEditText) findView(R.id.passwordEt);
        Intrinsics.checkExpressionValueIsNotNull(passwordEt2, "passwordEt");
        passwordEt2.addTextChangedListener(textWatcher);
        ((TextView) findView(R.id.forgotTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity loginActivity = LoginActivity.this;
                loginActivity.startActivity(IntentUtils.createIntent(loginActivity, PasswordUpdateActivity.class, new Pair[0]));
            }
        });
        ((Button) findView(R.id.loginBt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.onLoginClick(LoginActivity.this);
            }
        });
        ((Button) findView(R.id.registerBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity loginActivity = LoginActivity.this;
                loginActivity.startActivity(IntentUtils.createIntent(loginActivity, RegisterActivity.class, new Pair[0]));
            }
        });
    }

    public static final void onInputChanged(LoginActivity activity) {
        activity.updateLoginButton();
    }

    // The login button is enabled only when both account and password are non-blank.
    private final void updateLoginButton() {
        AppCompatEditText accountEt = (AppCompatEditText) findView(R.id.accountEt);
        Intrinsics.checkExpressionValueIsNotNull(accountEt, "accountEt");
        boolean accountBlank = StringsKt.isBlank(TextViewKt.getTextString((TextView) accountEt));
        boolean enabled = true;
        // The password is read only when the account is non-blank. For example, account "ab" with
        // password "  " gives false, and an empty account gives false whatever the password holds.
        if (!accountBlank) {
            TextInputEditText passwordEt = (TextInputEditText) findView(R.id.passwordEt);
            Intrinsics.checkExpressionValueIsNotNull(passwordEt, "passwordEt");
            if (StringsKt.isBlank(TextViewKt.getTextString((TextView) passwordEt))) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        Button button = (Button) findView(R.id.loginBt);
        Intrinsics.checkExpressionValueIsNotNull(button, "loginBt");
        button.setEnabled(enabled);
    }

    public static final void onLoginClick(LoginActivity activity) {
        activity.login();
    }

    /**
     * Reads both fields at click time and passes them unchanged; this screen does no trimming or
     * further validation beyond the button state.
     */
    private final void login() {
        AppCompatEditText accountEt = (AppCompatEditText) findView(R.id.accountEt);
        Intrinsics.checkExpressionValueIsNotNull(accountEt, "accountEt");
        String username = TextViewKt.getTextString((TextView) accountEt);
        TextInputEditText passwordEt = (TextInputEditText) findView(R.id.passwordEt);
        Intrinsics.checkExpressionValueIsNotNull(passwordEt, "passwordEt");
        String password = TextViewKt.getTextString((TextView) passwordEt);
        getViewModel().login(username, password);
    }

    public static final void onLoading(LoginActivity activity) {
        activity.showLoading();
    }

    private final void showLoading() {
        // Shown for each Loading result; the success and error paths both dismiss it.
        showProgressDialog("正在登录...");
    }

    public static final void onLoginError(LoginActivity activity, Throwable e) {
        activity.showLoginError(e);
    }

    private final void showLoginError(Throwable throwable) {
        dismissProgressDialog();
        ToastKt.showErrorToast$default(this, throwable, (CharSequence) "登录失败", 0, 4, null);
    }

    public static final void onLoginSuccess(LoginActivity activity) {
        activity.navigateToMain();
    }

    private final void navigateToMain() {
        dismissProgressDialog();
        startActivity(IntentUtils.createIntent(this, MainActivity.class, new Pair[0]));
        // finish removes the login screen from the back stack, so pressing Back in MainActivity
        // does not return here.
        finish();
    }

    @Override
    public boolean isMessageReceiverEnabled() {
        return false;
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result from findViewById is also stored, but get returns null for it, so that id
        // is looked up again on the next call.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
