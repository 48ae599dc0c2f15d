/*
 * Tests the announcement list from end to end against the stub server. The test logs in and opens
 * the list. It then has the server post a notice, which only a refresh can show. `pull` drags down
 * the swipe layout with synthetic touch events and forces its spinner animation to end, and after
 * a settle the visible rows are read back. The test passes if the new notice's text is among them.
 */
package com.jallero.ui.annoument;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.widget.ZSwipeRefreshLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The announcement list and its pull to refresh, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void pullToRefreshShowsANewNotice() throws Exception {
        TestScreens.logIn("13800000001");
        AnnouncementListActivity list = TestScreens.open(AnnouncementListActivity.Companion.newIntent(RuntimeEnvironment.getApplication()));
        // Posted after the list has already loaded, so the notice can only appear by way of the
        // refresh.
        server.get().announce("13800000001", "明天上午8点全员安全教育。");
        pull(list.findViewById(R.id.swipeRefreshLayout));
        TestScreens.settle(2000);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        // Only rows currently laid out as children are read, so the notice must land among the
        // visible rows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.contentTv)).getText().toString());
        }
        // The shown texts are the failure message, so a miss prints what the list actually held.
        assertTrue(shown.toString(), shown.contains("明天上午8点全员安全教育。"));
    }

    /**
     * Down at y=10, then 25 moves from y=40 to y=1000 in steps of 40, then up at y=1000, all
     * stamped with the same time `t`.
     */
    private static void pull(ZSwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        // `View.onAnimationEnd` is not public, so it is reached by reflection with its access
        // check turned off.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(swipe.getChildAt(i)); // Robolectric draws no frames to end the spinner's animation
            }
        }
    }
}
