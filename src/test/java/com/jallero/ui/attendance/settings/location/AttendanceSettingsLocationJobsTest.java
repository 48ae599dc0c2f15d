/*
 * Manager flows for attendance places, run against the stub server. Before each test the manager
 * account logs in and the attendance screen opens. serverPlaces reads the positions of the user's
 * project rule straight from ApiService, so the assertions check the server's state rather than
 * the screen's. One test deletes a place through the list and its confirm dialog; the other adds a
 * place from the map screen.
 */
package com.jallero.ui.attendance.settings.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.new_.AttendanceRule;
import com.jallero.StubServerRule;
import com.jallero.TestLooper;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.attendance.AttendanceActivity;
import com.jallero.ui.attendance.settings.AttendanceSettingsActivity;
import com.jallero.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manager's attendance places, removed and added through the app against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSettingsLocationJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void openAttendanceAsManager() throws Exception {
        TestScreens.logIn("13800000001");
        TestScreens.open(AttendanceActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
    }

    private static List<AttendanceRule.Position> serverPlaces() {
        // The project id comes from the user stored at login.
        long project = TestScreens.get(AppPreferences.class).getUser().getProId();
        return TestScreens.get(ApiService.class).getAttendanceRule(project).blockingFirst().getData().getPositions();
    }

    @Test
    public void deletingAPlaceRemovesItOnTheServer() throws Exception {
        AttendanceSettingsActivity settings = Robolectric.buildActivity(AttendanceSettingsActivity.class).setup().get();
        settings.findViewById(R.id.locationView).performClick();
        AttendanceSettingsLocationListActivity list = TestScreens.open(TestScreens.next(settings));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Deletes the first row and then confirms with the dialog's positive button.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteTv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for zero rows after one delete means the stub server's rule starts with a single
        // place, which the add test's expected count of 2 agrees with.
        TestLooper.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(serverPlaces().isEmpty());
    }

    @Test
    public void addingANearbyPlaceOnTheMapKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.fixAtSite();
        AttendanceSettingsLocationActivity map = TestScreens.open(IntentUtils.createIntent(app, AttendanceSettingsLocationActivity.class, new Pair[0]));
        // Waits until the nearby results have loaded and the adapter has a selected item.
        TestLooper.waitFor(() -> AttendanceSettingsLocationActivity.getAdapter(map).getSelectedItem() != null);
        String picked = AttendanceSettingsLocationActivity.getAdapter(map).getSelectedItem().getAddress();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm action is found by its text in the title bar.
        map.findViewById(R.id.titleBar).findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // The screen finishing marks the end of the save.
        TestLooper.waitFor(map::isFinishing);
        // The new place is appended after the existing one, and its short name is the picked
        // item's address.
        assertEquals(2, serverPlaces().size());
        assertEquals(picked, serverPlaces().get(1).getLocationShortName());
    }
}
