/*
 * Deleting a place from the place list must update three things: the repository call, the rule
 * stored in AppPreferences, and the list's adapter. setUp stores a user and two places, fakes
 * deletePositionRule so it records the id and answers with a message, and registers the
 * preferences and the view model in TestKoin. The test lays the list out, taps delete on the first
 * row, confirms the dialog and drains the main looper before asserting.
 */
package com.jallero.ui.attendance.settings.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.new_.AttendanceRule;
import com.app.new_.User;
import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.AttendanceRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The place list: a place deleted on the server is gone from the stored rule and the list too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceSettingsLocationListActivityTest {
    private final AttendanceRule.Position gate = new AttendanceRule.Position(3L, 30.0, 120.0, "工地大门", "大门", 500);
    private final AttendanceRule.Position office = new AttendanceRule.Position(4L, 30.1, 120.1, "项目部", "项目部", 200);
    /**
     * Ids passed to deletePositionRule, in call order.
     */
    private final List<Long> deleted = new ArrayList<>();
    /**
     * Kept so the test reads the same instance the activity got from the container.
     */
    private AppPreferences preferences;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        preferences.saveUser(new User(1L, "部门", 1, true, 1L, "岗位", 1L, "班组", 1L, "工种", "张三", null, 7L, "项目", "13800000000", "token", 9L));
        preferences.getAttendanceSetting().setPositions(Arrays.asList(gate, office));
        Map<String, TestKoin.Answer> answers = new HashMap<>();
        answers.put("deletePositionRule", args -> {
            // The first argument is the id of the place to delete.
            deleted.add((Long) args[0]);
            return Flowable.just("删除成功");
        });
        final AttendanceRepository repository = TestKoin.fake(AttendanceRepository.class, answers);
        new TestKoin()
                .single(AppPreferences.class, preferences)
                .viewModel(AttendanceSettingsLocationListViewModel.class, () -> new AttendanceSettingsLocationListViewModel(repository))
                .start();
    }

    @After
    public void tearDown() {
        TestKoin.stop();
    }

    @Test
    public void deletingAPlaceDropsItFromTheStoredRule() {
        AttendanceSettingsLocationListActivity activity = Robolectric.buildActivity(AttendanceSettingsLocationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without a measure and layout the RecyclerView has no children, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Both stored places are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteTv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the posted delete result update the preferences and the adapter.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the gate's id 3 was sent.
        assertEquals(Arrays.asList(3L), deleted);
        // The stored rule keeps only the office.
        assertEquals(Arrays.asList(office), preferences.getAttendanceSetting().getPositions());
        // The adapter drops to one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
