/*
 * Tests the login screen with a real `UserRepositoryImpl` calling the stub server, provided to
 * `LoginViewModel` through `TestKoin`. The activity is built at the end of `setUp`, after Koin has
 * started, so its view model can be resolved. The tests check the login button's enabling rule, a
 * successful login that saves the user and opens `MainActivity`, and a failed one that shows the
 * server's message and stays open.
 */
package com.jallero.ui.account.login;

import static com.jallero.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.app.ui.main.MainActivity;
import com.jallero.TestKoin;
import com.jallero.TestServer;
import com.jallero.api.ApiService;
import com.jallero.byte_.repository.UserRepositoryImpl;
import com.jallero.construction.assistant.R;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** Login is enabled once both fields hold text; the right password opens main, a wrong one shows the server's error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    private StubServer server;
    private AppPreferences preferences;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        UserRepositoryImpl repository = new UserRepositoryImpl(ApiService.FACTORY.createService(new OkHttpClient()), preferences,
                new AppDatabaseHolder(app, preferences));
        new TestKoin()
                .viewModel(LoginViewModel.class, () -> new LoginViewModel(repository))
                .start();
        // Built last, once the view model factory is registered.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestKoin.stop();
        TestServer.stop(server);
    }

    /**
     * Fills both fields and presses login; the result arrives asynchronously, so callers poll for
     * it.
     */
    private void logIn(String phone, String password) {
        ((EditText) activity.findViewById(R.id.accountEt)).setText(phone);
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(password);
        activity.findViewById(R.id.loginBt).performClick();
    }

    @Test
    public void loginNeedsBothFields() {
        // The button starts disabled and stays so while only the phone holds text.
        assertFalse(activity.findViewById(R.id.loginBt).isEnabled());
        ((EditText) activity.findViewById(R.id.accountEt)).setText("13800000001");
        assertFalse(activity.findViewById(R.id.loginBt).isEnabled());
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(" ");
        // A password of one space still leaves the button disabled, so whitespace alone does not
        // count as a filled field.
        assertFalse(activity.findViewById(R.id.loginBt).isEnabled());
        ((EditText) activity.findViewById(R.id.passwordEt)).setText("123456");
        assertTrue(activity.findViewById(R.id.loginBt).isEnabled());
    }

    @Test
    public void rightPasswordOpensMain() throws InterruptedException {
        // These credentials are expected to succeed against the stub server.
        logIn("13800000001", "123456");
        // `peekNextStartedActivity` does not consume the intent, so `getNextStartedActivity` below
        // can still read it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A successful login also stores the user in preferences, alongside starting main and
        // finishing this screen.
        assertEquals("13800000001", preferences.getUser().getTelephoneNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheError() throws InterruptedException {
        logIn("13800000001", "654321");
        // Waits for any toast, then checks it carries the server's wrong-password message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login keeps the screen open.
        assertFalse(activity.isFinishing());
    }
}
