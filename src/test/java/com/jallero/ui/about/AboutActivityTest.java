/*
 * Tests the about screen under Robolectric. The privacy entry reads the `privacy.url` system
 * property and starts `WebActivity` with that address in its `url` extra. Taps on the title icon
 * are driven straight through `access$onTitleIconTapped`, and the test checks that the fifth one
 * starts `DebugActivity`. The property is cleared after every test because system properties are
 * shared by the whole JVM.
 */
package com.jallero.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jallero.construction.assistant.R;
import com.jallero.ui.debug.DebugActivity;
import com.jallero.ui.web.WebActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The privacy page address is the privacy.url setting; five quick taps on the title icon open the debug screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {

    @After
    public void clearSetting() {
        // Without this, a value set by one test would still be visible to later tests in the same
        // JVM.
        System.clearProperty("privacy.url");
    }

    @Test
    public void privacyPolicyOpensTheConfiguredPage() {
        // Set before the activity is built and clicked, so the screen sees this address rather
        // than any default.
        System.setProperty("privacy.url", "http://127.0.0.1:8082/app/IOSPrivacyPolicy");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.privacyPolicyView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8082/app/IOSPrivacyPolicy", next.getStringExtra("url"));
    }

    @Test
    public void fiveQuickTapsOpenDebug() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Moves the main looper's clock ten seconds on before the taps begin; the taps that follow
        // are made with no further clock movement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 4; i++) {
            // Four back-to-back taps, with no time passing between them, must not start anything
            // yet.
            AboutActivity.access$onTitleIconTapped(activity);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The fifth tap in the same burst is the one that starts the debug screen.
        AboutActivity.access$onTitleIconTapped(activity);
        assertEquals(DebugActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
