/*
 * Tests the attendance screen for today against a fake `AttendanceRepository` made by
 * `TestKoin.fake`, whose answers are looked up by method name. `getAttendanceRule` returns an
 * empty rule. `getMonthAttendance` records the requested time range and returns a copy of
 * `records`. Each test saves a user and changes the stored attendance setting before launching. It
 * then checks the offered button, the `checkType` the button sends, the range asked for, or where
 * an incomplete rule sends the user.
 */
package com.jallero.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.new_.Attendance;
import com.app.new_.AttendanceRule;
import com.app.new_.User;
import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.attendance.location.AttendanceLocationActivity;
import com.jallero.ui.attendance.settings.AttendanceSettingsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Today's screen: the check button it offers, the range of records it asks for, and what happens
 * when the attendance rule is incomplete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceActivityTest {
    private AppPreferences preferences;
    /**
     * Filled by a test before `launch`; the fake hands out a copy, so later changes do not alter
     * an answer already given.
     */
    private final List<Attendance> records = new ArrayList<>();
    /**
     * One entry per `getMonthAttendance` call, holding its first two arguments as start and end.
     */
    private final List<long[]> ranges = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        Map<String, TestKoin.Answer> answers = new HashMap<>();
        answers.put("getAttendanceRule", args -> Flowable.just(new AttendanceRule()));
        answers.put("getMonthAttendance", args -> {
            // The first two arguments are read as `Long` start and end times.
            ranges.add(new long[]{(Long) args[0], (Long) args[1]});
            return Flowable.just(new ArrayList<>(records));
        });
        final AttendanceRepository repository = TestKoin.fake(AttendanceRepository.class, answers);
        new TestKoin()
                .single(AppPreferences.class, preferences)
                .viewModel(AttendanceViewModel.class, () -> new AttendanceViewModel(repository))
                .start();
    }

    @After
    public void tearDown() {
        TestKoin.stop();
    }

    private void signIn(boolean manager) {
        // The fourth argument is the manager flag that decides where an incomplete rule sends the
        // user.
        preferences.saveUser(new User(1L, "部门", 1, manager, 1L, "岗位", 1L, "班组", 1L, "工种", "张三", null, 7L, "项目", "13800000000", "token", 9L));
    }

    /**
     * Changes the setting object returned by preferences; an empty position list stands for a rule
     * with no place.
     */
    private void storeRule(String onwork, String offwork, boolean withPlace) {
        AttendanceSetting setting = preferences.getAttendanceSetting();
        setting.setOnworkTime(onwork);
        setting.setOffworkTime(offwork);
        setting.setPositions(withPlace ? Collections.singletonList(new AttendanceRule.Position(3L, 30.0, 120.0, "工地大门", "大门", 500)) : new ArrayList<AttendanceRule.Position>());
    }

    private AttendanceActivity launch() {
        ActivityController<AttendanceActivity> controller = Robolectric.buildActivity(AttendanceActivity.class).setup();
        return controller.get();
    }

    /**
     * Returns the `checkType` extra, or -1 if absent; the tests expect 0 for check in and 1 for
     * check out.
     */
    private int tapCheckButton(AttendanceActivity activity) {
        activity.findViewById(R.id.checkLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceLocationActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("checkType", -1);
    }

    @Test
    public void noRecordBeforeMiddleOfDayOffersCheckIn() {
        signIn(false);
        // With on and off work at 23:59:58 and 23:59:59, the midpoint is 23:59:58.5, so nearly any
        // time of day falls before it and check in is offered.
        storeRule("23:59:58", "23:59:59", true);
        AttendanceActivity activity = launch();
        assertEquals("签到", ((TextView) activity.findViewById(R.id.checkTv)).getText().toString());
        assertEquals(0, tapCheckButton(activity));
    }

    @Test
    public void noRecordAfterMiddleOfDayOffersCheckOut() {
        signIn(false);
        // With 00:00:00 and 00:00:01, the midpoint is 00:00:00.5, so any later time falls after it
        // and check out is offered.
        storeRule("00:00:00", "00:00:01", true);
        AttendanceActivity activity = launch();
        assertEquals("签退", ((TextView) activity.findViewById(R.id.checkTv)).getText().toString());
        assertEquals(1, tapCheckButton(activity));
    }

    @Test
    public void aRecordTodayOffersCheckOutAndOnlyTodayIsAsked() {
        signIn(false);
        storeRule("23:59:58", "23:59:59", true);
        long checkedIn = System.currentTimeMillis();
        // A record stamped now stands for today's check in; it must show as the on-work time and
        // place.
        records.add(new Attendance("早", 0L, 1L, true, true, 30.0, "工地大门", "大门", 120.0, checkedIn, 0, 9L));
        AttendanceActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onworkView).getVisibility());
        assertEquals(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(checkedIn), ((TextView) activity.findViewById(R.id.onworkTimeTv)).getText().toString());
        assertEquals("工地大门", ((TextView) activity.findViewById(R.id.onworkLocationTv)).getText().toString());
        assertEquals("签退", ((TextView) activity.findViewById(R.id.checkTv)).getText().toString());
        assertEquals(1, tapCheckButton(activity));
        long now = System.currentTimeMillis();
        // The last range requested must contain now and span no more than a day plus 1 ms:
        // 86,400,000 + 1.
        long[] range = ranges.get(ranges.size() - 1);
        assertTrue(range[0] < now && now < range[1]);
        assertTrue(range[1] - range[0] <= 24L * 60 * 60 * 1000 + 1);
    }

    @Test
    public void missingPlaceSendsAWorkerAway() {
        signIn(false);
        // No place in the rule: a worker gets a toast and the screen closes.
        storeRule("09:00:00", "18:00:00", false);
        AttendanceActivity activity = launch();
        assertEquals("请通知管理员设置考勤信息", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPlaceSendsAManagerToSettings() {
        signIn(true);
        // A null off-work time also counts as incomplete; a manager is sent to settings instead of
        // being closed out.
        storeRule("09:00:00", null, true);
        AttendanceActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceSettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
