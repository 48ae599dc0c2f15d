/*
 * Drives the app flow end to end under Robolectric with native graphics: the splash screen, the
 * activity it starts, login with the seeded account, then each main tab in turn. show() lays out
 * and draws every screen into a bitmap, writes it as a numbered PNG and prints its visible texts.
 * The stub server's base URL is passed to the app through system properties before any screen
 * opens. The finally block stops Koin and the server whether or not a step fails.
 */
package com.jallero;

import static com.jallero.TestScreens.next;
import static com.jallero.TestScreens.open;
import static com.jallero.TestScreens.settle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.jallero.construction.assistant.R;
import com.jallero.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start (run only when named: -Dtest=AppStart): starts the stub server, launches the
 * app from its launcher activity, logs in as the seeded manager, saves each screen it shows as a
 * PNG under target/screens/ and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The port comes from the stub.port system property, or 0 when it is unset.
        StubServer server = TestServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("amap.search.url", server.getBaseUrl());
        System.setProperty("privacy.url", server.getBaseUrl() + "/app/IOSPrivacyPolicy");
        screens.mkdirs();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show("1-splash", splash);
            Activity login = open(next(splash));
            show("2-login", login);
            ((EditText) login.findViewById(R.id.accountEt)).setText("13800000001");
            ((EditText) login.findViewById(R.id.passwordEt)).setText("123456");
            login.findViewById(R.id.loginBt).performClick();
            // The main screen is reached only after the login click above has started it.
            Activity main = open(next(login));
            AHBottomNavigation tabs = main.findViewById(R.id.bottomNav);
            for (int tab = 0; tab < tabs.getItemsCount(); tab++) {
                tabs.setCurrentItem(tab);
                // Each tab gets a second to load before it is drawn. Files are named 3-main-,
                // 4-main- and so on, one per tab, followed by the tab's title.
                settle(1000);
                show((3 + tab) + "-main-" + tabs.getItem(tab).getTitle(main), main);
            }
        } finally {
            TestKoin.stop();
            TestServer.stop(server);
        }
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720x1280 px is 360x640 dp at the xhdpi factor of 2, matching the @Config qualifiers, so
        // the image matches the configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + file + texts);
    }

    private void collectTexts(View view, StringBuilder texts) {
        // Invisible and gone views are skipped together with all their children, so only text a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Walks depth first in child order. Empty texts are left out, and each text goes on its
        // own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
