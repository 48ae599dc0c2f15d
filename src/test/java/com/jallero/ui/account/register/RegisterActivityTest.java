/*
 * Tests the registration screen with a real `UserRepositoryImpl` against the stub server, wired to
 * `RegisterViewModel` through `TestKoin`. The activity is created at the end of `setUp`, once Koin
 * has started. One test walks the form field by field and expects a fixed order of messages. The
 * other requests an SMS code, reads it from the server, and registers. The registered user and
 * token are then expected in preferences, and `MainActivity` is expected to start.
 */
package com.jallero.ui.account.register;

import static com.jallero.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.app.ui.main.MainActivity;
import com.jallero.TestKoin;
import com.jallero.TestServer;
import com.jallero.api.ApiService;
import com.jallero.byte_.repository.UserRepositoryImpl;
import com.jallero.construction.assistant.R;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.UserRepository;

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

/** The register form's checks, and a registration through the stub server that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterActivityTest {

    /**
     * The number that is registered and whose sent code is read back from the server.
     */
    private static final String PHONE = "13900000021";
    private StubServer server;
    private AppPreferences preferences;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        UserRepository repository = new UserRepositoryImpl(ApiService.FACTORY.createService(new OkHttpClient()), preferences,
                new AppDatabaseHolder(app, preferences));
        new TestKoin()
                .viewModel(RegisterViewModel.class, () -> new RegisterViewModel(repository))
                .start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestKoin.stop();
        TestServer.stop(server);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast text; if a click showed no new toast, it is the previous one.
     */
    private String toastAfterRegister() {
        activity.findViewById(R.id.registerBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheFieldsInOrder() {
        // The order checked is name, phone, code, password, confirmation, then the match between
        // the two passwords.
        assertEquals("姓名不能为空", toastAfterRegister());
        type(R.id.nameEt, "孙伟");
        assertEquals("手机号不能为空", toastAfterRegister());
        type(R.id.numberTv, PHONE);
        assertEquals("验证码不能为空", toastAfterRegister());
        type(R.id.codeEt, "123456");
        assertEquals("请填写密码", toastAfterRegister());
        type(R.id.passwordEt, "abc123");
        assertEquals("请确认密码", toastAfterRegister());
        // `abc124` differs from `abc123` in one character, which trips the match check.
        type(R.id.confirmPasswordEt, "abc124");
        assertEquals("请确认密码一致", toastAfterRegister());
        type(R.id.confirmPasswordEt, "abc123");
        // With every field valid but no code ever requested, registration is still refused, so a
        // hand-typed code is not enough.
        assertEquals("请先获取验证码", toastAfterRegister());
    }

    @Test
    public void registeringWithTheSmsCodeOpensMain() throws InterruptedException {
        type(R.id.nameEt, "孙伟");
        type(R.id.numberTv, PHONE);
        // Asks for a code; the server records it, and the poll below waits until it can be read.
        activity.findViewById(R.id.getCodeTv).performClick();
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        type(R.id.codeEt, server.lastSmsCode(PHONE));
        type(R.id.passwordEt, "abc123");
        type(R.id.confirmPasswordEt, "abc123");
        // Register is clicked again on each poll until the screen stops answering that a code must
        // be requested first, covering the time before it knows the request went out.
        waitFor(() -> {
            activity.findViewById(R.id.registerBtn).performClick();
            return !"请先获取验证码".equals(ShadowToast.getTextOfLatestToast());
        });
        // Registration stores a token; the user's phone is only checked once that has happened.
        waitFor(() -> preferences.getToken() != null);
        assertEquals(PHONE, preferences.getUser().getTelephoneNumber());
        // Peeking leaves the intent in place for `getNextStartedActivity` on the next line.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(preferences.getUser());
    }
}
