/*
 * Tests the password reset screen against a real `UserRepositoryImpl` that calls the stub server,
 * injected through `TestKoin`. `setUp` starts the server, builds the repository and registers the
 * view model factory before any activity is built. `tearDown` undoes both. The tests cover the
 * form's messages, which come one missing field at a time, a phone prefilled from a stored user, a
 * rejected SMS request, and a full reset. The reset test reads the code the server recorded, then
 * proves the new password by logging in through the same repository.
 */
package com.jallero.ui.account.forgot;

import static com.jallero.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.app.new_.User;
import com.google.gson.Gson;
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

/** The password form's checks, the prefilled phone of a stored user, and a reset through the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordUpdateActivityTest {

    /**
     * The number typed into the form, saved as the stored user's phone, and looked up in the
     * server's record of sent codes.
     */
    private static final String PHONE = "13800000003";
    private StubServer server;
    private AppPreferences preferences;
    /**
     * Kept in a field so the reset test can log in with the very repository the screen's view
     * model used.
     */
    private UserRepository repository;

    @Before
    public void setUp() {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        repository = new UserRepositoryImpl(ApiService.FACTORY.createService(new OkHttpClient()), preferences,
                new AppDatabaseHolder(app, preferences));
        // `AppPreferences` is registered as a single, so the activity reads the same instance the
        // test saves a user into; each view model is built from the test's repository and
        // preferences.
        new TestKoin()
                .viewModel(PasswordUpdateViewModel.class, () -> new PasswordUpdateViewModel(repository, preferences))
                .single(AppPreferences.class, preferences)
                .start();
    }

    @After
    public void tearDown() {
        // Koin is stopped first so the next test's `TestKoin` starts from an empty container.
        TestKoin.stop();
        TestServer.stop(server);
    }

    private static void type(PasswordUpdateActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast's text; if a click shows no new toast, the previous toast's text
     * comes back instead.
     */
    private static String toastAfterConfirm(PasswordUpdateActivity activity) {
        activity.findViewById(R.id.confirmBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheFieldsInOrder() {
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        // Each step fills one more field, so the message moves on to the next check: phone, code,
        // new password, confirmation, and then the match between the two.
        assertEquals("手机号不能为空", toastAfterConfirm(activity));
        type(activity, R.id.numberTv, PHONE);
        assertEquals("验证码不能为空", toastAfterConfirm(activity));
        type(activity, R.id.codeEt, "123456");
        assertEquals("请填写新密码", toastAfterConfirm(activity));
        type(activity, R.id.passwordEt, "654321");
        assertEquals("请确认密码", toastAfterConfirm(activity));
        // `654320` differs from `654321` only in its last digit, which is still enough to fail the
        // match check.
        type(activity, R.id.confirmPasswordEt, "654320");
        assertEquals("请确认密码一致", toastAfterConfirm(activity));
    }

    @Test
    public void storedUserPhoneIsPrefilledAndLocked() {
        // Saved before the activity is built, so the screen finds this user and its phone when it
        // is created.
        preferences.saveUser(new Gson().fromJson("{\"userId\":3,\"token\":\"t\",\"type\":1,\"telephoneNumber\":\"" + PHONE + "\"}", User.class));
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.numberTv);
        assertEquals(PHONE, number.getText().toString());
        // The prefilled number cannot be edited.
        assertFalse(number.isEnabled());
    }

    @Test
    public void refusedSmsRequestIsShown() throws InterruptedException {
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        // Three digits is not a usable phone, so the code request is refused; the toast arrives
        // asynchronously, hence the poll.
        type(activity, R.id.numberTv, "123");
        activity.findViewById(R.id.getCodeTv).performClick();
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetWithTheSmsCodeLetsTheNewPasswordLogIn() throws InterruptedException {
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        type(activity, R.id.numberTv, PHONE);
        activity.findViewById(R.id.getCodeTv).performClick();
        // The server records the code it sends for each number; the poll waits until one exists
        // for `PHONE`.
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        type(activity, R.id.codeEt, server.lastSmsCode(PHONE));
        type(activity, R.id.passwordEt, "654321");
        type(activity, R.id.confirmPasswordEt, "654321");
        // Confirm is clicked again on each poll until the screen finishes, so a click made before
        // the screen will submit is simply retried.
        waitFor(() -> {
            activity.findViewById(R.id.confirmBtn).performClick();
            return activity.isFinishing();
        });
        assertTrue(activity.isFinishing());
        // A one-element array lets the subscriber lambda hand its result back out.
        User[] loggedIn = new User[1];
        // A successful login with `654321` shows the reset replaced the old password.
        repository.login(PHONE, "654321").subscribe(user -> loggedIn[0] = user);
        waitFor(() -> loggedIn[0] != null);
        assertEquals(PHONE, loggedIn[0].getTelephoneNumber());
    }
}
