package com.jallero.ui.debug;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.jallero.construction.assistant.R;
import com.jallero.prefs.DebugPreferences;
import com.jallero.ui.base.BaseActivity;
import com.jallero.widget.TitleBar;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.internal.Reflection;

/**
 * Hidden developer screen, opened by five quick taps in About. Its switch turns the HTTP logging
 * of the API client on or off; the client reads it when it is built, so it applies from the next
 * start.
 */
public final class DebugActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_activity);
        setupTitleBar((TitleBar) findViewById(R.id.titleBar));
        final DebugPreferences debugPreferences = ComponentCallbackExtKt.getKoin(this).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(DebugPreferences.class), null, null);
        CompoundButton httpLogSwitch = findViewById(R.id.httpLogSwitch);
        httpLogSwitch.setChecked(debugPreferences.isHttpLoggingEnabled());
        httpLogSwitch.setOnCheckedChangeListener((button, checked) -> debugPreferences.setHttpLog(checked));
    }
}
