/*
 * Drives the check-in screen under Robolectric with its services replaced by fakes registered
 * through TestKoin. setUp stores a user and an attendance setting with one place. It then fakes
 * LocationService so that the fix and two nearby places are handed back at once through the
 * callbacks it is given. It also fakes AttendanceRepository so that addAttendance keeps its
 * arguments in `sent` and answers with a code-0 response. The test builds the activity, drains the
 * main looper, taps the check button, drains again and reads `sent` by position. tearDown stops
 * the container so the next test can start its own.
 */
package com.jallero.ui.attendance.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.app.new_.Attendance;
import com.app.new_.AttendanceRule;
import com.app.new_.Response;
import com.app.new_.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.location.LocationService;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.repository.AttendanceRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Checking in: the fix and the picked place go out with the in-range and on-time flags, and a
 * successful answer closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceLocationActivityTest {
    /**
     * Arguments of the last addAttendance call; it stays null until the button's call reaches the
     * fake, so the assertions throw if no call was made.
     */
    private Object[] sent;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric denies permissions by default, so fine location is granted before the
        // activity is built.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        AppPreferences preferences = new AppPreferences(app);
        preferences.saveUser(new User(1L, "部门", 1, false, 1L, "岗位", 1L, "班组", 1L, "工种", "张三", null, 7L, "项目", "13800000000", "token", 9L));
        AttendanceSetting setting = preferences.getAttendanceSetting();
        // Check-in counts as on time up to the on-work time, as the rules test shows, so 23:59:59
        // makes any run of the day on time and sent[8] true.
        setting.setOnworkTime("23:59:59");
        setting.setOffworkTime("23:59:59");
        // One place at 30.0, 120.0 with range 500: the fix at 30.001 is about 111 m north of it
        // (0.001 degree of latitude), so sent[7] is true.
        setting.setPositions(Collections.singletonList(new AttendanceRule.Position(3L, 30.0, 120.0, "工地大门", "大门", 500)));

        // Answers keyed by the LocationService method they stand in for; each receives that call's
        // arguments.
        Map<String, TestKoin.Answer> places = new HashMap<>();
        // The first argument is the fix callback, invoked before requestLocation returns.
        places.put("requestLocation", args -> {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(30.001);
            fix.setLongitude(120.0);
            ((Function1<AMapLocation, Unit>) args[0]).invoke(fix);
            return null;
        });
        // The fourth argument is the result callback, called at once with both places and false.
        places.put("searchPoi", args -> {
            // The expected address in sent[5] is the first place's last two strings followed by
            // its second: 杭州市 + 西湖区 + 文一路1号, and its title goes to sent[6].
            List<PoiItem> pois = Arrays.asList(new PoiItem(new LatLonPoint(30.0012, 120.0001), "工地东门", "文一路1号", "杭州市", "西湖区"), new PoiItem(new LatLonPoint(30.002, 120.0), "便利店", "文一路2号", "杭州市", "西湖区"));
            ((Function2<List<PoiItem>, Boolean, Unit>) args[3]).invoke(pois, false);
            return null;
        });
        // stop answers nothing but must exist so the screen can call it.
        places.put("stop", args -> null);
        Map<String, TestKoin.Answer> attendance = new HashMap<>();
        attendance.put("addAttendance", args -> {
            sent = args;
            // Gson fills only code 0 and leaves data null; the test's toast and finish assertions
            // show code 0 is taken as success.
            Response<Attendance> ok = new Gson().fromJson("{\"code\":0}", new TypeToken<Response<Attendance>>() { }.getType());
            return Flowable.just(ok);
        });
        final AttendanceRepository repository = TestKoin.fake(AttendanceRepository.class, attendance);
        // Preferences and the fake location service are singletons; the view model is built from a
        // factory around the fake repository.
        new TestKoin()
                .single(AppPreferences.class, preferences)
                .single(LocationService.class, TestKoin.fake(LocationService.class, places))
                .viewModel(AddAttendanceViewModel.class, () -> new AddAttendanceViewModel(repository))
                .start();
    }

    @After
    public void tearDown() {
        TestKoin.stop();
    }

    @Test
    public void checkingInSendsTheFixAndThePickedPlace() {
        // Type 0 is check-in, the same value isOnTime treats as check-in and the one expected back
        // in sent[0].
        AttendanceLocationActivity activity = Robolectric.buildActivity(AttendanceLocationActivity.class, AttendanceLocationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // Runs the work the callbacks posted so the fix and the picked place are on screen before
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.checkBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // sent[1] and sent[2], the time and remark, are left unchecked because the time depends on
        // the clock.
        assertEquals(0, sent[0]);
        // Latitude comes before longitude, then the first place's address and title, in range (111
        // m < 500), on time, and a trailing null.
        assertEquals(Arrays.asList(30.001, 120.0, "杭州市西湖区文一路1号", "工地东门", true, true, null), Arrays.asList(sent[3], sent[4], sent[5], sent[6], sent[7], sent[8], sent[9]));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
