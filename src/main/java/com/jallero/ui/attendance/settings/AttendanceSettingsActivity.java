/*
 * Shows the attendance settings menu, where each of two rows opens its own settings screen and a
 * back icon in the title bar leaves. Views are found once through a per-activity id cache, and the
 * click handlers are bound in onCreate after the layout is set.
 */
package com.jallero.ui.attendance.settings;

import android.os.Bundle;
import android.view.View;

import com.jallero.construction.assistant.R;
import com.jallero.ui.attendance.settings.location.AttendanceSettingsLocationListActivity;
import com.jallero.ui.attendance.settings.time.AttendanceSettingsTimeActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.IntentUtils;
import com.jallero.widget.ItemView;
import com.jallero.widget.TitleBar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class AttendanceSettingsActivity extends BaseActivity {
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private HashMap viewCache;

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null, for an id not in the layout, reads the same as a miss, so that id is
        // looked up again each time.
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findView call, or the cache would store nulls for
        // these ids.
        setContentView(R.layout.attendance_settings_activity);
        ((TitleBar)findView(R.id.titleBar)).addStartIcon(R.drawable.ic_back, new BackAction());
        ((ItemView)findView(R.id.timeView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The empty Pair array means the intent carries no extras; the time settings
                // screen is opened plain.
                AttendanceSettingsActivity.this.startActivity(IntentUtils.createIntent(AttendanceSettingsActivity.this, AttendanceSettingsTimeActivity.class, new Pair[0]));
            }
        });
        ((ItemView)findView(R.id.locationView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern as the time row, but this opens the list of attendance locations.
                AttendanceSettingsActivity.this.startActivity(IntentUtils.createIntent(AttendanceSettingsActivity.this, AttendanceSettingsLocationListActivity.class, new Pair[0]));
            }
        });
    }

    /**
     * Title bar start-icon action; running it behaves like the system back button.
     */
    final class BackAction extends Lambda<Unit> implements Function0<Unit> {
        BackAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            navigateBack();
            return Unit.INSTANCE;
        }

        public final void navigateBack() {
            AttendanceSettingsActivity.this.onBackPressed();
        }
    }
}
