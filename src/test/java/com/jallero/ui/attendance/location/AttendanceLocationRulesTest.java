/*
 * Checks the rule functions on the check-in screen's companion and the order in which the view
 * model hands a record to the repository. isInRange and isOnTime are called directly with fixed
 * inputs. today builds timestamps on the current date, so the on-time results depend only on the
 * hour and minute given. The last test fakes AttendanceRepository through TestKoin.fake and keeps
 * the addAttendance arguments.
 */
package com.jallero.ui.attendance.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.new_.AttendanceRule;
import com.jallero.TestKoin;
import com.jallero.repository.AttendanceRepository;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Check-in and check-out: whether the fix is in range and on time, and what the record carries to
 * the repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceLocationRulesTest {
    private static final AttendanceLocationActivity.Companion RULES = AttendanceLocationActivity.Companion;

    /**
     * Keeps today's date in the default zone and zeroes seconds and milliseconds, so today(9, 0)
     * is exactly 09:00:00.000, the boundary isOnTime compares against.
     */
    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void aFixIsInRangeWithinOnePlacesRange() {
        // The office is listed first and lies about 111 km away, so a true result comes from the
        // gate alone: one place in range is enough.
        AttendanceRule.Position gate = new AttendanceRule.Position(1L, 30.0, 120.0, "工地大门", "大门", 500);
        AttendanceRule.Position office = new AttendanceRule.Position(2L, 31.0, 121.0, "项目部", "项目部", 100);
        // 0.003 degrees of latitude is about 333 m.
        assertTrue(RULES.isInRange(30.003, 120.0, Arrays.asList(office, gate)));
        // 0.006 degree is about 667 m, beyond the gate's 500.
        assertFalse(RULES.isInRange(30.006, 120.0, Arrays.asList(office, gate)));
        // An empty list and a null list both give false.
        assertFalse(RULES.isInRange(30.0, 120.0, Collections.<AttendanceRule.Position>emptyList()));
        assertFalse(RULES.isInRange(30.0, 120.0, null));
    }

    @Test
    public void checkInIsOnTimeUpToOnWorkAndCheckOutFromOffWork() {
        // Check-in (type 0) is on time at or before 09:00: 08:59 and 09:00 pass, 09:01 fails.
        assertTrue(RULES.isOnTime(0, today(8, 59), "09:00:00", "18:00:00"));
        assertTrue(RULES.isOnTime(0, today(9, 0), "09:00:00", "18:00:00"));
        assertFalse(RULES.isOnTime(0, today(9, 1), "09:00:00", "18:00:00"));
        // Check-out (type 1) is on time from 18:00: 17:59 fails, 18:00 passes.
        assertFalse(RULES.isOnTime(1, today(17, 59), "09:00:00", "18:00:00"));
        assertTrue(RULES.isOnTime(1, today(18, 0), "09:00:00", "18:00:00"));
        // With no off-work time, a check-out is on time at any hour.
        assertTrue(RULES.isOnTime(1, today(17, 59), "09:00:00", null));
    }

    @Test
    public void theRecordReachesTheRepositoryInItsOwnOrder() {
        // A one-element array lets the lambda store the captured arguments.
        final Object[][] sent = new Object[1][];
        Map<String, TestKoin.Answer> answers = new HashMap<>();
        answers.put("addAttendance", args -> {
            sent[0] = args;
            // Flowable.never emits nothing; only the arguments are under test.
            return Flowable.never();
        });
        AddAttendanceViewModel viewModel = new AddAttendanceViewModel(TestKoin.fake(AttendanceRepository.class, answers));
        // Longitude before latitude, in range but late.
        viewModel.addAttendance(0, 1000L, "备注", 120.5, 30.5, "浙江省杭州市工地大门", "大门", true, false, null);
        // The repository receives latitude 30.5 before longitude 120.5; every other argument keeps
        // its place.
        assertEquals(Arrays.asList(0, 1000L, "备注", 30.5, 120.5, "浙江省杭州市工地大门", "大门", true, false, null), Arrays.asList(sent[0]));
    }
}
