/*
 * Tests the splash screen's routing in isolation. Each test binds a fresh AppPreferences in a test
 * Koin graph and may save a user into it. It then calls SplashActivity.navigateNextOf directly and
 * reads which activity was started. A plain Application replaces the app's own, and Koin is
 * stopped after each test so the next one starts from an empty graph.
 */
package com.jallero.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.new_.User;
import com.app.ui.main.MainActivity;
import com.google.gson.Gson;
import com.jallero.TestKoin;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.account.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash routing: a stored token opens the main screen, none the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashActivityTest {

    private AppPreferences preferences;

    @Before
    public void startKoin() {
        // A new AppPreferences per test, and the same instance is registered with Koin below, so
        // users saved through this field are in the graph the splash is built with.
        preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        new TestKoin()
                .single(AppPreferences.class, preferences)
                .start();
    }

    @After
    public void stopKoin() {
        TestKoin.stop();
    }

    /** Routes without waiting for the 1.5 s timer (the activity is created, not resumed). */
    private Intent route() {
        // Only create() is run, so the splash's own timer never fires and the route comes solely
        // from the explicit call below.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        SplashActivity.navigateNextOf(activity);
        // Routing also finishes the splash in every case tested here.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLogin() {
        assertEquals(LoginActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void storedTokenOpensMain() {
        // Gson fills only the listed fields. A non-empty token is what sends this case to the main
        // screen.
        preferences.saveUser(new Gson().fromJson("{\"userId\":1,\"token\":\"t1\",\"type\":1,\"managerStatus\":2,\"telephoneNumber\":\"13800000001\"}", User.class));
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void userWithoutTokenOpensLogin() {
        // Same user but with no token field, so token stays unset after parsing and the route
        // falls back to login.
        preferences.saveUser(new Gson().fromJson("{\"userId\":1,\"type\":1,\"telephoneNumber\":\"13800000001\"}", User.class));
        assertEquals(LoginActivity.class.getName(), route().getComponent().getClassName());
    }
}
