/*
 * Searching a place by keyword from the attendance map, against the stub server's place search.
 * The map's search bar starts the search screen, which the test opens from the launched intent. A
 * keyword is typed, the tips appear, and the first tip is picked. The search screen's result is
 * handed back to the map by hand, because Robolectric does not deliver results between activities
 * on its own, and the map then selects that place.
 */
package com.jallero.ui.attendance.settings.location.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.StubServerRule;
import com.jallero.TestLooper;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.ui.attendance.settings.location.AttendanceSettingsLocationActivity;
import com.jallero.util.IntentUtils;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching a place by keyword from the attendance map, against the stub server's place search. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSettingsLocationSearchJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aKeywordGivesTipsAndThePickedOneMovesTheMapThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestScreens.logIn("13800000001");
        AttendanceSettingsLocationActivity map = TestScreens.open(IntentUtils.createIntent(app, AttendanceSettingsLocationActivity.class, new Pair[0]));
        map.findViewById(R.id.search_bar).performClick();
        // Kept so it can later be passed back as the request the result answers.
        Intent opened = TestScreens.next(map);
        AttendanceSettingsLocationSearchActivity search = TestScreens.open(opened);
        ((EditText) search.findViewById(R.id.searchEt)).setText("塔吊");
        RecyclerView tips = search.findViewById(R.id.recyclerView);
        // The stub server's search yields two tips for this keyword.
        TestLooper.waitFor(() -> tips.getChildCount() == 2);
        assertEquals("1号塔吊", ((TextView) tips.getChildAt(0).findViewById(R.id.address)).getText().toString());
        tips.getChildAt(0).performClick();
        // Hands the map the search screen's result intent with RESULT_OK, as if the search screen
        // had returned.
        shadowOf(map).receiveResult(opened, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The map moves asynchronously, so the test waits for a selected item.
        TestLooper.waitFor(() -> AttendanceSettingsLocationActivity.getAdapter(map).getSelectedItem() != null);
        assertEquals("1号塔吊", AttendanceSettingsLocationActivity.getAdapter(map).getSelectedItem().getAddress());
    }
}
