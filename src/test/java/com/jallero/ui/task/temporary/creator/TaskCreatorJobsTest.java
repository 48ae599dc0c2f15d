/*
 * Drives the new-task screen's voice input through real touch events. After login the test opens
 * TaskCreatorActivity and applies a 600 px bottom window inset, after which the text/voice panel
 * must be visible. It switches the panel to its second tab and records by holding the record area.
 * A hold just past the long-press timeout must be rejected as too short, a longer one must leave a
 * note behind, and a click on the area then must start playback.
 */
package com.jallero.ui.task.temporary.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;

import com.google.android.material.tabs.TabLayout;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.image_case.media.player.AudioPlayer;
import com.jallero.util.IntentUtils;

import java.time.Duration;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The new-task screen's text/voice panel, with the app joined to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TaskCreatorJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    /** Holds the button past a long press, then for about {@code millis} more, then lets go. */
    private static void hold(View button, long millis) throws InterruptedException {
        // Both events share this down time as their gesture start, as MotionEvent expects for one
        // gesture.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the main looper by the long-press timeout plus 50 ms lets the view register a
        // long press before settle adds the extra millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        TestScreens.settle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        TestScreens.settle(300);
    }

    @Test
    public void recordAndPlayVoiceNotes() throws Exception {
        // Recording needs RECORD_AUDIO granted on the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // Every media source reports a 3000 ms duration with no preparation delay, so playback can
        // start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestScreens.logIn("13800000001");
        TaskCreatorActivity creator = TestScreens.open(IntentUtils.createIntent(RuntimeEnvironment.getApplication(),
                TaskCreatorActivity.class, new Pair[0]));
        View panel = creator.findViewById(R.id.textVoiceInputView);
        // The panel is expected to be visible once the decor view receives a bottom system inset,
        // here 600 px.
        creator.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 600)).build());
        TestScreens.settle(200);
        assertEquals(View.VISIBLE, panel.getVisibility());

        ((TabLayout) panel.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The record area is reached after selecting the panel's second tab.
        View record = panel.findViewById(R.id.recordLayout);
        // With 0 extra ms the hold lasts only the long-press timeout plus 50 ms, which the screen
        // rejects with a too-short toast.
        hold(record, 0);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        // 1200 ms more keeps the note, which brings up the delete button.
        hold(record, 1200);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.deleteLayout).getVisibility());
        // A plain click on the record area with a note present plays it back.
        record.performClick();
        TestScreens.settle(300);
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }
}
