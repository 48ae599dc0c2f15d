package com.jallero.ui.main.bench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.new_.AttendanceUserStatistic;
import com.app.new_.User;
import com.jallero.api.ApiService;
import com.jallero.api.OkHttpClientFactory;
import com.jallero.byte_.repository.AnnouncementRepository;
import com.jallero.byte_.repository.AttendanceRepositoryImpl;
import com.jallero.byte_.repository.UserRepository;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.ContextCache;
import com.jallero.repository.Result;
import com.jallero.repository.impl.TaskRepositoryImpl;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws InterruptedException {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
        System.setProperty("rsa.public.key", server.getPublicKeyBase64());
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(app);
        ApiService api = ApiService.FACTORY.createService(OkHttpClientFactory.INSTANCE.createClient(app, preferences, new ContextCache(app)));
        AppDatabaseHolder database = new AppDatabaseHolder(app, preferences);
        User[] manager = new User[1];
        new UserRepository(api, preferences, database).getPrivateByName("13800000001", "123456").subscribe(user -> manager[0] = user);
        waitFor(() -> manager[0] != null);
        viewModel = new HomeViewModel(new AttendanceRepositoryImpl(app, api, preferences, database), preferences,
                new AnnouncementRepository(api, database, preferences), new TaskRepositoryImpl(app, api, database));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
        System.clearProperty("rsa.public.key");
    }

    @Test
    public void loadsTheHomeDataAtOnce() throws InterruptedException {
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
        assertEquals(now.get(Calendar.MONTH) + 1, viewModel.getMonth());
        viewModel.setMonth(viewModel.getMonth() == 1 ? 2 : viewModel.getMonth() - 1);
        viewModel.refreshStatistics();
        waitFor(() -> viewModel.getTaskAmount().getValue() instanceof Result.Success);
        assertTrue(((Result.Success<AttendanceUserStatistic>) viewModel.getTaskAmount().getValue()).getData() != null);
    }
}
