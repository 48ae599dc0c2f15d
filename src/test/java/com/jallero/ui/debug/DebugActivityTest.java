/*
 * The debug screen's HTTP logging switch is backed by DebugPreferences. Flipping it must change
 * what a fresh DebugPreferences reads, which shows the value is stored and not only held in
 * memory. A second activity must then start with the switch already checked.
 */
package com.jallero.ui.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CompoundButton;

import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.DebugPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The debug switch is the API client's HTTP logging setting, kept across starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugActivityTest {

    @Before
    public void startKoin() {
        new TestKoin()
                .single(DebugPreferences.class, new DebugPreferences(RuntimeEnvironment.getApplication()))
                .start();
    }

    @After
    public void stopKoin() {
        TestKoin.stop();
    }

    @Test
    public void switchSetsHttpLogging() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        CompoundButton httpLog = activity.findViewById(R.id.httpLogSwitch);
        // Storage starts empty for each test, so logging begins off.
        assertFalse(httpLog.isChecked());
        httpLog.performClick();
        // A new instance reads the stored value.
        assertTrue(new DebugPreferences(RuntimeEnvironment.getApplication()).isHttpLoggingEnabled());
        // A second start must read the stored value back into the switch.
        DebugActivity again = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.httpLogSwitch)).isChecked());
    }
}
