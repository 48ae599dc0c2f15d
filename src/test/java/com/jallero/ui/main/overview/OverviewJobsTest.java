/*
 * Drives the in-progress task page end to end. Each test logs in to the stub server and opens the
 * main screen, then takes the first page of the home fragment's view pager from its child fragment
 * manager and works on that page's RecyclerView. The row helper finds the first adapter item a
 * predicate accepts, scrolls to it so its holder is bound, and returns its view. Expected values
 * come from calling ApiService directly, so the assertions follow whatever the server serves
 * rather than fixed counts.
 */
package com.jallero.ui.main.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.new_.MyTask;
import com.app.ui.main.MainActivity;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.image_case.media.player.AudioPlayer;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.ui.audio.AudioPlayerDialog;
import com.jallero.ui.task.temporary.deal.TempTaskDealActivity;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The task tab's in-progress page after a login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OverviewJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();
    /**
     * Set by openTaskTab, and row reads list, so openTaskTab must run first in each test.
     */
    private TaskProcessingFragment page;
    private RecyclerView list;

    private void openTaskTab(String phone) throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn(phone));
        // The tag "android:switcher:<viewPager id>:0" is the one FragmentPagerAdapter gives the
        // page at position 0. If no fragment has that tag, the chain fails with a
        // NullPointerException rather than a clear assertion.
        page = (TaskProcessingFragment) main.getSupportFragmentManager().findFragmentByTag("home")
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        list = page.getView().findViewById(R.id.recyclerView);
    }

    private View row(Predicate<ListItem> which) throws InterruptedException {
        List<ListItem> items = ((TaskAdapter) list.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) {
                // A RecyclerView binds holders only around its visible window. Without scrolling
                // and settling first, findViewHolderForAdapterPosition can return null for a row
                // far down the list.
                list.scrollToPosition(i);
                TestScreens.settle(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Reached when no item passes the predicate, for example when the account's tasks hold
        // none of the wanted kind.
        throw new AssertionError("no such row");
    }

    private static MyTask myTasks() {
        ApiService api = TestScreens.get(ApiService.class);
        // blockingFirst waits for the first emission, so the test holds the server's answer before
        // it compares.
        return api.getMyTask().blockingFirst().getData();
    }

    @Test
    public void listsTheServersTasksAndTheApprovalAndATemporaryRowOpensItsDeal() throws Exception {
        openTaskTab("13800000001");
        MyTask mine = myTasks();
        // The adapter holds one row per task plus one approval row; for example, 4 tasks give 5
        // items.
        assertEquals(mine.getTasks().size() + 1, list.getAdapter().getItemCount());
        View approval = row(item -> item instanceof ApproveItem);
        assertEquals("请假审批", ((TextView) approval.findViewById(R.id.approveTitleTv)).getText().toString());
        // Both sides are formatted with the same HH:mm pattern in the same default time zone, so
        // the check holds in any zone the test runs in.
        assertEquals(DateFormat.format("HH:mm", mine.getApproveInfo().getTime()).toString(), ((TextView) approval.findViewById(R.id.approveTimeTv)).getText().toString());
        // Clicks the first row whose task has type 2. The click must start TempTaskDealActivity
        // carrying that task as the "task" extra with taskType 2.
        row(item -> item instanceof TaskItem && ((TaskItem) item).getTask().getType() == 2).performClick();
        Intent deal = TestScreens.next(page.requireActivity());
        assertEquals(TempTaskDealActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals(2, ((TaskParcelable) deal.getParcelableExtra("task")).getTaskType());
    }

    @Test
    public void aVoiceRowDownloadsTheNoteAndPlaysIt() throws Exception {
        // Robolectric's MediaPlayer shadow needs media info for a data source before it can play
        // it. Here every source reports 3000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        openTaskTab("13800000002");
        row(item -> item instanceof TaskItem && ((TaskItem) item).getTask().getDescriptionVoice() != null)
                .findViewById(R.id.taskVoiceLayout).performClick();
        // The voice note is fetched before it plays, so 1.5 s of settling is given before the
        // checks.
        TestScreens.settle(1500);
        // findFragmentByTag("") matches only a fragment added under the empty tag.
        assertTrue(page.getChildFragmentManager().findFragmentByTag("") instanceof AudioPlayerDialog);
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }
}
