/*
 * Shows the About screen: a version label, an update-check row, a privacy-policy row that opens a
 * web page, and a title-bar icon that also works as a hidden way into the debug screen. onCreate
 * sets the layout, configures the title bar, attaches IconClickAction to its end icon and then
 * calls setupViews. IconClickAction reaches the private tap handler through a static bridge, and
 * that handler keeps the last five tap times in clickTimes. Views are looked up through findView,
 * which caches each lookup by id in viewCache.
 */
package com.jallero.ui.about;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.debug.DebugActivity;
import com.jallero.ui.web.WebActivity;
import com.jallero.util.ContextKt;
import com.jallero.util.IntentUtils;
import com.jallero.widget.ItemView;
import com.jallero.widget.TitleBar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class AboutActivity extends BaseActivity {

    /**
     * Empty companion holder with no members.
     */
    public static final Companion Companion2 = new Companion(null);
    /**
     * Created on the first findView call; maps view ids to the views found for them.
     */
    private HashMap viewCache;
    /**
     * Uptime stamps of the five most recent title-icon taps, oldest at index 0; all slots start at
     * zero.
     */
    private final long[] clickTimes = new long[5];

    @SuppressLint("SetTextI18n")
    private final void setupViews() {
        // The version text gets a fixed label prefix, and the update row shares the single
        // stateless CheckUpdateClickListener instance.
        TextView textView = (TextView) findView(R.id.versionNameTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "versionNameTv");
        textView.setText((CharSequence) ("版本号:" + ContextKt.getAppVersionName(this)));
        ((ItemView) findView(R.id.checkUpdateView)).setOnClickListener((View.OnClickListener) CheckUpdateClickListener.INSTANCE);
        ((ItemView) findView(R.id.privacyPolicyView)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The page address comes from the system property privacy.url, or the built-in
                // default when that property is unset.
                AboutActivity.this.startActivity(WebActivity.companion.newIntent((Context) AboutActivity.this, System.getProperty("privacy.url", "http://203.0.113.10:8082/app/IOSPrivacyPolicy")));
            }
        });
    }

    /**
     * Static bridge that lets IconClickAction call the private tap handler.
     */
    public static final void access$onTitleIconTapped(AboutActivity activity) {
        activity.onTitleIconTapped();
    }

    // Opens the debug screen when the title bar icon is clicked five times within two seconds.
    private final void onTitleIconTapped() {
        // Shifting left by one drops the oldest stamp so the new one fits in the last slot,
        // leaving index 0 with the tap four taps back. Example: taps at 10000, 10300, 10600, 10900
        // and 11200 ms leave 10000 at index 0, which is at least 11200 - 2000 = 9200, so the debug
        // screen opens.
        long[] times = this.clickTimes;
        System.arraycopy(times, 1, times, 0, times.length - 1);
        long[] latestTimes = this.clickTimes;
        latestTimes[latestTimes.length - 1] = SystemClock.uptimeMillis();
        if (this.clickTimes[0] >= SystemClock.uptimeMillis() - 2000L) {
            startActivity(IntentUtils.createIntent(this, DebugActivity.class, new Pair[0]));
        }
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout must be set before any findView call, or the title-bar lookup returns null
        // and the not-null check throws.
        super.onCreate(bundle);
        setContentView(com.jallero.construction.assistant.R.layout.about_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        // The end icon added next passes its taps to IconClickAction.
        setupTitleBar(titleBar);
        ((TitleBar) findView(R.id.titleBar)).addEndIcon(com.jallero.construction.assistant.R.drawable.ic_voice_white, (Function0) new IconClickAction());
        setupViews();
    }

    /**
     * The constructor that takes a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A no-argument function given to TitleBar.addEndIcon; each invoke records one tap and returns
     * Unit.
     */
    private final class IconClickAction extends Lambda implements Function0 {
        IconClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onClickIcon();
            return Unit.INSTANCE;
        }

        public final void onClickIcon() {
            AboutActivity.access$onTitleIconTapped(AboutActivity.this);
        }
    }
}
