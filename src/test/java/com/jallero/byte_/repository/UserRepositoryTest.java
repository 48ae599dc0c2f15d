/*
 * Wires the user repository as the app does, with a real OkHttp client, preferences and a database
 * holder, against the stub server that TestServer starts. It then checks what login leaves in
 * preferences. The first test shows that the stored token is what unlocks the user detail call.
 * The second shows that a refused login leaves preferences empty.
 */
package com.jallero.byte_.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.app.new_.ServiceException;
import com.app.new_.User;
import com.jallero.TestServer;
import com.jallero.api.ApiService;
import com.jallero.api.OkHttpClientFactory;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.DebugPreferences;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Login keeps the user and its token, and the token travels with later requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest {

    private StubServer server;
    private AppPreferences preferences;
    private UserRepositoryImpl repository;

    @Before
    public void setUp() {
        // Every main-thread scheduler the repository observes on becomes the trampoline. That way
        // blockingFirst and test() get results on the calling thread without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(context);
        // The client and the repository share one preferences object. The test relies on this for
        // a token saved at login to travel with later requests.
        ApiService api = ApiService.FACTORY.createService(
                OkHttpClientFactory.INSTANCE.createClient(context, preferences, new DebugPreferences(context)));
        repository = new UserRepositoryImpl(api, preferences, new AppDatabaseHolder(context, preferences));
    }

    @After
    public void tearDown() {
        TestServer.stop(server);
        RxAndroidPlugins.reset();
    }

    @Test
    public void loginStoresUserAndTokenThatLaterRequestsCarry() {
        // Without a stored token the server refuses the request.
        repository.getUserDetail().test().awaitDone(10, TimeUnit.SECONDS).assertError(ServiceException.class);

        // 13800000001 with 123456 is one of the stub server's seeded accounts.
        User user = repository.login("13800000001", "123456").blockingFirst();
        assertNotNull(user.getToken());
        assertEquals(user.getToken(), preferences.getToken());
        assertEquals("13800000001", preferences.getUser().getTelephoneNumber());

        User detail = repository.getUserDetail().blockingFirst();
        assertEquals(user.getUserId(), detail.getUserId());
        // The detail carries no token; the stored one is kept.
        assertEquals(user.getToken(), preferences.getToken());
    }

    @Test
    public void nonZeroCodeSurfacesAsErrorWithServerMessage() {
        repository.login("13800000001", "wrong-password").test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ServiceException
                        && "密码错误".equals(((ServiceException) e).getErrorMessage()));
        // Both values stay null because the failed login wrote nothing, and each test gets a fresh
        // Robolectric application with fresh preferences.
        assertNull(preferences.getUser());
        assertNull(preferences.getToken());
    }
}
