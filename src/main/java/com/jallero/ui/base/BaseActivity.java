/*
 * Base activity that applies a window configuration in onCreate, keeps at most one loading dialog
 * referenced, caches view lookups, and listens for local message broadcasts while resumed. The
 * receiver is registered in onResume and unregistered in onPause when isMessageReceiverEnabled
 * returns true. Each received intent carrying an InviteParcelable under "message" opens an invite
 * dialog. Subclasses change behaviour by overriding createActivityConfig and
 * isMessageReceiverEnabled.
 */
package com.jallero.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.jallero.construction.assistant.R;
import com.jallero.util.ProgressDialogKt;
import com.jallero.new_.model.InviteParcelable;
import com.jallero.ui.datepicker.LoadingDialogFragment;
import com.jallero.ui.invite.InviteDialogFragment;
import com.jallero.widget.TitleBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Maps boxed view ids to views; created on first use and never cleared while the activity
     * lives.
     */
    private HashMap _$_findViewCache;
    private MessageReceiver messageReceiver;
    private LoadingDialogFragment progressDialog;

    public View findView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            // A miss goes to findViewById and the result is stored even when null, which reads
            // back as a miss, so the lookup repeats on the next call.
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    private final void registerMessageReceiver() {
        // One receiver instance is reused across resumes, so the same object is later passed to
        // unregisterReceiver.
        if (this.messageReceiver == null) {
            this.messageReceiver = new MessageReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.jallero.construction.assistant.MESSAGE_RECEIVED_ACTION");
        MessageReceiver messageReceiver = this.messageReceiver;
        if (messageReceiver != null) {
            // LocalBroadcastManager delivers only broadcasts sent through it inside this app's
            // process, not system-wide ones.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance((Context) this).registerReceiver(messageReceiver, filter);
        }
    }

    /**
     * Bit 1 of i means the caller omitted the message, which then becomes null; a non-null marker
     * is rejected with an exception.
     */
    public static void showProgressDialog$default(BaseActivity activity, String str, int i, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgressDialog");
        }
        if ((i & 1) != 0) {
            str = null;
        }
        activity.showProgressDialog(str);
    }

    private final void unregisterMessageReceiver() {
        MessageReceiver messageReceiver = this.messageReceiver;
        if (messageReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance((Context) this).unregisterReceiver(messageReceiver);
        }
    }

    public ActivityConfig createActivityConfig() {
        // Subclasses override this to change orientation, status bar or soft-input handling.
        return new ActivityConfig(0, false, false, 0, 15, null);
    }

    public final void dismissProgressDialog() {
        LoadingDialogFragment loadingDialogFragment = this.progressDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    public final void setupTitleBar(TitleBar titleBar) {
        Intrinsics.checkNotNullParameter(titleBar, "titleBar");
        titleBar.addStartIcon(R.drawable.ic_back, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });
    }

    public final void showProgressDialog(String message) {
        LoadingDialogFragment loadingDialogFragment = this.progressDialog;
        if (loadingDialogFragment != null) {
            // The previous dialog is dismissed first, so only the newest one stays open and
            // referenced.
            loadingDialogFragment.dismiss();
        }
        this.progressDialog = ProgressDialogKt.showProgressDialogForActivity$default(this, message, null, 2, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists, and before any subclass code that
        // follows its own super call.
        createActivityConfig().apply(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity.
        LoadingDialogFragment loadingDialogFragment = this.progressDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isMessageReceiverEnabled()) {
            unregisterMessageReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isMessageReceiverEnabled()) {
            registerMessageReceiver();
        }
    }

    /**
     * Read in both onResume and onPause, so an override should return the same value for the whole
     * life of the activity.
     */
    public boolean isMessageReceiverEnabled() {
        return true;
    }

    public final class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            InviteParcelable parcelableExtra;
            // Intents without an InviteParcelable under "message" are ignored.
            if (intent == null || (parcelableExtra = (InviteParcelable) intent.getParcelableExtra("message")) == null) {
                return;
            }
            // As an inner class the receiver reaches the enclosing activity's fragment manager;
            // the dialog is shown with an empty tag.
            InviteDialogFragment.Companion.newInstance(parcelableExtra).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Holds no members; it exists only as the shared Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
