/*
 * Drives the leave screen end to end against the stub server: one account logs in, the screen
 * opens, and each form field is filled through the same dialog or picker sheet a user would tap.
 * The choose helper picks an item from the latest list dialog. The pickTime helper sets the date
 * and hour on the newest fragment's sheet and then confirms. After submit the test lets time pass
 * for the server round trip and expects the record section to be visible, with the new request on
 * top showing its reason and pending status.
 */
package com.jallero.ui.leave;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.util.IntentUtils;

import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Asking for leave on the leave screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void completeFormIsKeptAndListedInMyLeave() throws Exception {
        TestScreens.logIn("13800000002");
        LeaveActivity leave = TestScreens.open(IntentUtils.createIntent(RuntimeEnvironment.getApplication(), LeaveActivity.class, new Pair[0]));
        // Item 0 of the type dialog is picked; the test does not depend on which leave type that
        // is.
        choose(leave, R.id.typeTv, 0);
        Calendar day = Calendar.getInstance();
        // Both times fall on the same day ten days on, and begin hour 8 with end hour 18 keeps the
        // end after the begin.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickTime(leave, R.id.beginTv, day, 8);
        pickTime(leave, R.id.endTv, day, 18);
        ((EditText) leave.findViewById(R.id.reasonEt)).setText("回家办理证件。");
        choose(leave, R.id.reviewerTv, 0);
        leave.findViewById(R.id.submitBtn).performClick();
        // The submit and the reload of the record list go through the server, so the test lets
        // queued work run before reading the list.
        TestScreens.settle(2000);
        assertEquals(View.VISIBLE, leave.findViewById(R.id.recordLayout).getVisibility());
        RecyclerView records = leave.findViewById(R.id.recordLayout).findViewById(R.id.recyclerView);
        // Child 0 is taken as the newest record, the one just submitted.
        View row = records.getChildAt(0);
        assertEquals("回家办理证件。", ((TextView) row.findViewById(R.id.reasonTv)).getText().toString());
        assertEquals("待审批", ((TextView) row.findViewById(R.id.statusTv)).getText().toString());
    }

    private static void choose(LeaveActivity leave, int field, int item) throws Exception {
        leave.findViewById(field).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the row view for the chosen position from the dialog's own adapter and clicks it,
        // as a tap on that row would.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        // A short pause lets the dialog's choice reach the field before the next one is filled.
        TestScreens.settle(300);
    }

    private static void pickTime(LeaveActivity leave, int field, Calendar day, int hour) throws Exception {
        leave.findViewById(field).performClick();
        TestScreens.settle(300);
        // The picker sheet is taken to be the last fragment added after the click, and its view
        // holds both pickers.
        List<Fragment> fragments = leave.getSupportFragmentManager().getFragments();
        View sheet = fragments.get(fragments.size() - 1).getView();
        ((DatePicker) sheet.findViewById(R.id.datePicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) sheet.findViewById(R.id.timePicker)).setHour(hour);
        ((TimePicker) sheet.findViewById(R.id.timePicker)).setMinute(0);
        // OK carries the picked date and whole hour, with minute set to 0, back into the field
        // that was clicked.
        sheet.findViewById(R.id.okTv).performClick();
        TestScreens.settle(300);
    }
}
