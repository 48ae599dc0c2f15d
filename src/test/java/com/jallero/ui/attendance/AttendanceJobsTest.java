/*
 * Tests attendance from end to end against the stub server for a logged-in user. The device's fix
 * is put at the site, and a check in is added through the repository so that the screen offers
 * check out. The test then checks out through the location screen. Finally it reads the kept
 * record from the API and expects the reopened screen to show its sign-out time.
 */
package com.jallero.ui.attendance;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.app.new_.AttendanceRecord;
import com.app.new_.User;
import com.jallero.StubServerRule;
import com.jallero.TestLooper;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.location.AttendanceLocationActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Today's attendance as the app joins it: checking out at the device's fix. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void checkOutAtTheFixIsKeptAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Called before logging in and checking, so the check out happens at the site.
        server.fixAtSite();
        TestScreens.logIn("13800000004");
        List<Object> checkedIn = new ArrayList<>();
        // Type 0 is check in, at the site's coordinates; subscribing runs it and the poll waits
        // for its result.
        TestScreens.get(AttendanceRepository.class).addAttendance(0, System.currentTimeMillis(), null, StubServer.SITE_LATITUDE, StubServer.SITE_LONGITUDE, "工地", "工地", true, true, null).subscribe(checkedIn::add);
        TestLooper.waitFor(() -> !checkedIn.isEmpty());

        AttendanceActivity today = TestScreens.open(AttendanceActivity.Companion.createIntent(app));
        today.findViewById(R.id.checkLayout).performClick();
        // The check button starts the location screen, which is opened from that intent.
        AttendanceLocationActivity check = TestScreens.open(TestScreens.next(today));
        check.findViewById(R.id.checkBtn).performClick();
        // The check is done once the location screen finishes; the toast then confirms the check
        // out.
        TestLooper.waitFor(check::isFinishing);
        assertEquals("签退成功", ShadowToast.getTextOfLatestToast());

        User me = TestScreens.get(AppPreferences.class).getUser();
        // The first record the server kept for this user and project is the source of the expected
        // sign-out time.
        AttendanceRecord kept = TestScreens.get(ApiService.class).getAttendanceResults(me.getProId(), me.getUserId(), null, null, null).blockingFirst().getData().get(0);
        AttendanceActivity reopened = TestScreens.open(AttendanceActivity.Companion.createIntent(app));
        // Formatted `HH:mm:ss` in the China locale, the kept sign-out time must match what the
        // reopened screen shows.
        assertEquals(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(kept.getSignOutTime()), ((TextView) reopened.findViewById(R.id.offworkTimeTv)).getText().toString());
    }
}
