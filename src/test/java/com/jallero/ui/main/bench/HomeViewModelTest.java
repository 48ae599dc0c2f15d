/*
 * Builds the bench model on real repositories that talk to a started stub server, after logging
 * one account in and waiting until the login returns its user. One test waits until the home data
 * has a task amount, then expects the home page statistics and the announcements to be set. The
 * other expects the model to start on the current year and month, with months numbered from 1. It
 * also expects a picked month, once refreshed, to bring a successful month statistic. The server
 * is stopped after each test.
 */
package com.jallero.ui.main.bench;

import static com.jallero.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.new_.AttendanceUserStatistic;
import com.app.new_.User;
import com.jallero.TestServer;
import com.jallero.api.ApiService;
import com.jallero.api.OkHttpClientFactory;
import com.jallero.byte_.repository.AnnouncementRepository;
import com.jallero.byte_.repository.AttendanceRepositoryImpl;
import com.jallero.byte_.repository.UserRepositoryImpl;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.DebugPreferences;
import com.jallero.repository.Result;
import com.jallero.repository.impl.TaskRepositoryImpl;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The bench model: home page, announcements and task counts load at once; a picked month loads on request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeViewModelTest {

    private StubServer server;
    private HomeViewModel viewModel;

    @Before
    public void setUp() throws InterruptedException {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(app);
        // The API client, database and repositories all share this one preferences object, the
        // same one the login goes through.
        ApiService api = ApiService.FACTORY.createService(OkHttpClientFactory.INSTANCE.createClient(app, preferences, new DebugPreferences(app)));
        AppDatabaseHolder database = new AppDatabaseHolder(app, preferences);
        // A one-element array lets the lambda store the user, and waitFor polls until it is set.
        User[] manager = new User[1];
        new UserRepositoryImpl(api, preferences, database).login("13800000001", "123456").subscribe(user -> manager[0] = user);
        waitFor(() -> manager[0] != null);
        viewModel = new HomeViewModel(new AttendanceRepositoryImpl(app, api, preferences, database), preferences,
                new AnnouncementRepository(api, database, preferences), new TaskRepositoryImpl(app, api, database));
    }

    @After
    public void tearDown() {
        TestServer.stop(server);
    }

    @Test
    public void loadsTheHomeDataAtOnce() throws InterruptedException {
        // Waits on the task amount as well, not only on the first home data value, before reading
        // the parts.
        waitFor(() -> viewModel.getHomeData().getValue() != null && viewModel.getHomeData().getValue().getTaskAmount() != null);
        HomeData data = viewModel.getHomeData().getValue();
        assertNotNull(data.getHomePage().getUserStatistic());
        assertNotNull(data.getHomePage().getProjectStatistic());
        assertNotNull(data.getAnnouncements());
    }

    @Test
    public void startsOnTheCurrentMonthAndLoadsAPickedOne() throws InterruptedException {
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), viewModel.getYear());
        // Calendar months count from 0 and the model's from 1, hence the plus one.
        assertEquals(now.get(Calendar.MONTH) + 1, viewModel.getMonth());
        // Steps back one month, or goes to month 2 in January, so the picked month always differs
        // from the current one; for example, month 5 becomes 4 and month 1 becomes 2.
        viewModel.setMonth(viewModel.getMonth() == 1 ? 2 : viewModel.getMonth() - 1);
        viewModel.refreshStatistics();
        waitFor(() -> viewModel.getMonthStatistic().getValue() instanceof Result.Success);
        assertTrue(((Result.Success<AttendanceUserStatistic>) viewModel.getMonthStatistic().getValue()).getData() != null);
    }
}
