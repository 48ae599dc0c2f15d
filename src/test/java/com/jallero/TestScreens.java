package com.jallero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jallero.construction.assistant.R;
import com.jallero.ui.account.login.LoginActivity;

import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the app as the program joins it (the manifest's App with its own Koin modules,
 * the stub server in-process): runs the main looper with the app's background work, opens the
 * activity another one starts, and logs in through the login screen.
 */
public final class TestScreens {
    private TestScreens() {
    }

    /** Runs the main looper, with the app's background work, for about {@code millis}. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts, waiting up to ten seconds for it. */
    public static Intent next(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            settle(50);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("nothing opened after " + from.getClass().getSimpleName());
    }

    /** Creates, starts and resumes the activity the intent names, then lets its first loads arrive. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        @SuppressWarnings("unchecked")
        T opened = (T) activity;
        return opened;
    }

    /** The app's own instance of the type, from its Koin modules. */
    public static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Logs in on the login screen with a seeded account's phone; returns what it opens next. */
    public static Intent logIn(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.accountEt)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEt)).setText("123456");
        login.findViewById(R.id.loginBt).performClick();
        return next(login);
    }
}
