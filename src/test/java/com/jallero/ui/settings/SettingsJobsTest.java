/*
 * Checks the logout path through settings. The test logs in, puts an on-work time into the stored
 * attendance settings, switches the bottom bar to its second tab and opens settings from there. It
 * then confirms logout with the dialog's checkbox ticked. Afterwards it expects the login screen
 * to be started and both the stored user and the on-work time to be null.
 */
package com.jallero.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import com.app.ui.main.MainActivity;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.ui.account.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings as the app joins it, reached from the Mine tab after a login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void logoutWithLocalDataClearedOpensLogin() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000002"));
        AppPreferences prefs = TestScreens.get(AppPreferences.class);
        // The on-work time is set first so that a null afterwards shows it was cleared, not merely
        // never set.
        AttendanceSetting attendance = prefs.getAttendanceSetting();
        attendance.setOnworkTime("08:00:00");
        ((AHBottomNavigation) main.findViewById(R.id.bottomNav)).setCurrentItem(1);
        // Settling after the switch to tab index 1 lets that tab lay out before settingsView is
        // looked up and clicked.
        TestScreens.settle(300);
        main.findViewById(R.id.settingsView).performClick();
        SettingsActivity settings = TestScreens.open(TestScreens.next(main));
        settings.findViewById(R.id.logoutTv).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Ticking the checkbox prompt before confirming is the "local data cleared" case the test
        // name refers to.
        DialogCheckboxExtKt.getCheckBoxPrompt(dialog).performClick();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Logout must start LoginActivity from the settings screen.
        assertEquals(LoginActivity.class.getName(), TestScreens.next(settings).getComponent().getClassName());
        assertNull(prefs.getUser());
        assertNull(attendance.getOnworkTime());
    }
}
