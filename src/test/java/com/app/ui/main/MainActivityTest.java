/*
 * Saves a user into preferences, builds MainActivity under Robolectric, and checks the bottom
 * navigation's item count and the fragment added under the tag taskUnavailable. Koin is started
 * fresh around each test with the test's own AppPreferences.
 */
package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.new_.User;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.Gson;
import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.main.task.UnavailableFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user outside a project gets two tabs and the unavailable task page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    private AppPreferences preferences;

    @Before
    public void startKoin() {
        // The same instance is registered with Koin and written by the test, so the activity sees
        // the user saved in the test.
        preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        new TestKoin()
                .single(AppPreferences.class, preferences)
                .start();
    }

    @After
    public void stopKoin() {
        // Stops the container so the next test can start its own.
        TestKoin.stop();
    }

    @Test
    public void userOutsideProjectGetsTwoTabsAndUnavailableTasks() {
        // Saved before buildActivity, because setup() runs the activity through creation and the
        // user must already be stored by then.
        preferences.saveUser(new Gson().fromJson("{\"userId\":5,\"token\":\"t\",\"type\":1,\"managerStatus\":1,\"telephoneNumber\":\"13800000005\"}", User.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, ((AHBottomNavigation) activity.findViewById(R.id.bottomNav)).getItemsCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("taskUnavailable") instanceof UnavailableFragment);
    }
}
