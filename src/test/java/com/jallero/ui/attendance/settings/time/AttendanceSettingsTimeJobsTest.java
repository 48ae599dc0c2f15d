/*
 * Sets the attendance time rule as the manager, through the app, against the stub server. pick
 * opens a time row's bottom sheet, sets its half-day and hour pickers, and taps OK; confirm taps
 * the title bar's confirm action and gives the result time to arrive. The test first submits an
 * invalid pair, expects a refusal, then submits a valid pair and reads the kept rule back from
 * ApiService.
 */
package com.jallero.ui.attendance.settings.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.NumberPicker;

import com.app.new_.AttendanceRule;
import com.jallero.StubServerRule;
import com.jallero.TestLooper;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.attendance.settings.AttendanceSettingsActivity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The attendance time rule, set by the manager through the app against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSettingsTimeJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * A half-day of 1 adds twelve hours: (1, 5) is kept as 17:00:00 and (0, 7) as 07:00:00.
     */
    private static void pick(AttendanceSettingsTimeActivity screen, int item, int halfDay, int hour) throws Exception {
        screen.findViewById(item).performClick();
        TestScreens.settle(200);
        // The sheet just shown is taken as the last fragment in the manager.
        View sheet = screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1).getView();
        ((NumberPicker) sheet.findViewById(R.id.rangePicker)).setValue(halfDay);
        ((NumberPicker) sheet.findViewById(R.id.hourPicker)).setValue(hour);
        sheet.findViewById(R.id.okTv).performClick();
        TestScreens.settle(200);
    }

    private static void confirm(AttendanceSettingsTimeActivity screen) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.titleBar).findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // A longer wait than pick's, giving the save or the refusal toast time to appear.
        TestScreens.settle(1000);
    }

    @Test
    public void onWorkAfterOffWorkIsRefusedAndAValidPairIsKept() throws Exception {
        TestScreens.logIn("13800000001");
        AttendanceSettingsActivity settings = Robolectric.buildActivity(AttendanceSettingsActivity.class).setup().get();
        settings.findViewById(R.id.timeView).performClick();
        AttendanceSettingsTimeActivity screen = TestScreens.open(TestScreens.next(settings));
        // On-work 19:00 against off-work 08:00 puts on-work after off-work, so the pair is refused
        // with a toast.
        pick(screen, R.id.onworkView, 1, 7);
        pick(screen, R.id.offworkView, 0, 8);
        confirm(screen);
        assertEquals("上班时间必须早于下班时间", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open.
        assertFalse(screen.isFinishing());

        // On-work 07:00 and off-work 17:00 form a valid pair.
        pick(screen, R.id.onworkView, 0, 7);
        pick(screen, R.id.offworkView, 1, 5);
        confirm(screen);
        TestLooper.waitFor(screen::isFinishing);
        long project = TestScreens.get(AppPreferences.class).getUser().getProId();
        // The rule is read back from the server so the assertions check what was actually saved.
        AttendanceRule kept = TestScreens.get(ApiService.class).getAttendanceRule(project).blockingFirst().getData();
        assertEquals("07:00:00", kept.getSignInTime());
        assertEquals("17:00:00", kept.getSignOutTime());
    }
}
