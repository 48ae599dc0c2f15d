/*
 * Runs the attendance record screens against StubServerRule. The test logs in, opens the month
 * list, and reads the same month's records straight from ApiService to know what the screen should
 * show. It then taps a row and checks the detail screen's sign-in and sign-out times against that
 * record.
 */
package com.jallero.ui.attendance.record;

import static org.junit.Assert.assertEquals;

import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.new_.AttendanceRecord;
import com.app.new_.User;
import com.jallero.StubServerRule;
import com.jallero.TestLooper;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.attendance.record.detail.AttendanceRecordDetailActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My attendance records of a month and one record's detail, through the app against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void myMonthListsTheServersRecordsAndOneOpensWithItsPunches() throws Exception {
        TestScreens.logIn("13800000002");
        // The month of the date seven days back: on the 3rd of a month that is the previous month,
        // and from the 8th on it is the current one.
        YearMonth month = YearMonth.from(LocalDate.now().minusDays(7));
        AttendanceRecordActivity records = TestScreens.open(AttendanceRecordActivity.Companion.createMonthIntent(RuntimeEnvironment.getApplication(), month.getYear(), month.getMonthValue()));
        User me = TestScreens.get(AppPreferences.class).getUser();
        // The window runs from the first day at 00:00 to the last day at 23:59 in the system zone,
        // in epoch milliseconds; blockingFirst waits for the first answer.
        List<AttendanceRecord> kept = TestScreens.get(ApiService.class).getAttendanceResults(me.getProId(), me.getUserId(), null,
                month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), month.atEndOfMonth().atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()).blockingFirst().getData();
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test waits for rows before counting them.
        TestLooper.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(kept.size(), rows.getAdapter().getItemCount());
        // Uses row 0 when the first record has a sign-in time, otherwise row 1.
        int punched = kept.get(0).getSignInTime() != 0 ? 0 : 1;
        assertEquals(me.getName(), ((TextView) rows.getChildAt(punched).findViewById(R.id.nameTv)).getText().toString());

        rows.getChildAt(punched).performClick();
        // next returns the intent the row click started, and open launches it as an activity.
        AttendanceRecordDetailActivity detail = TestScreens.open(TestScreens.next(records));
        // Both times are formatted as HH:mm in the default zone, the same way the detail screen is
        // expected to show them.
        assertEquals(DateFormat.format("HH:mm", kept.get(punched).getSignInTime()).toString(), ((TextView) detail.findViewById(R.id.onworkTimeTv)).getText().toString());
        assertEquals(DateFormat.format("HH:mm", kept.get(punched).getSignOutTime()).toString(), ((TextView) detail.findViewById(R.id.offworkTimeTv)).getText().toString());
    }
}
