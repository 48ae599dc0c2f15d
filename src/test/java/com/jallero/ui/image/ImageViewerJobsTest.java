/*
 * The full-screen image viewer, as a tap on the log screen's image grid opens it. The grid is
 * given three paths, and tapping the first cell starts the viewer, which shows 1/3. A hand-built
 * leftward drag moves the pager to the second image. Back then finishes the viewer with that
 * image's zero-based position as its result.
 */
package com.jallero.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.ui.log.creator.LogCreatorActivity;
import com.jallero.widget.GridImageLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The full-screen image viewer as a tap on the log screen's image grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void swipeShowsTheNextImageAndBackHandsItsPosition() throws Exception {
        LogCreatorActivity log = TestScreens.open(LogCreatorActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        GridImageLayout grid = log.findViewById(R.id.girdImageLayout);
        grid.setImages(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"), true);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        // next returns the intent the tap started; open launches the viewer from it.
        ImageViewerActivity viewer = TestScreens.open(TestScreens.next(log));
        TextView indicator = viewer.findViewById(R.id.indicatorTv);
        assertEquals("1/3", indicator.getText().toString());
        View pager = viewer.findViewById(R.id.viewPager);
        long start = SystemClock.uptimeMillis();
        // The drag starts 10 px from the right edge and ends 10 px from the left, crossing most of
        // the width toward the next page.
        float[] xs = {pager.getWidth() - 10, pager.getWidth() - 60, 100, 10};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last UP, and the ones between MOVE, each 20 ms after
            // the one before.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event sits at the pager's vertical middle with meta state 0.
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, action, xs[i], pager.getHeight() / 2f, 0));
        }
        // Lets the page scroll settle before the indicator is read.
        TestScreens.settle(500);
        assertEquals("2/3", indicator.getText().toString());
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // -1 is returned only if the extra is missing; 1 is the second image counted from 0,
        // matching 2/3.
        assertEquals(1, shadowOf(viewer).getResultIntent().getIntExtra("currentPosition", -1));
    }
}
