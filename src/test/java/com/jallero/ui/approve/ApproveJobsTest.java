/*
 * Tests approvals against the stub server. A reviewer opens the approvals list, finds the pending
 * request in the first row, and accepts it. The test then logs in as the requester and checks the
 * request's review status through the API. A second test saves state, tears the screen down and
 * rebuilds it from that state, and expects the list to load again.
 */
package com.jallero.ui.approve;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.util.IntentUtils;
import com.ralmetro.ui.approve.review.LeaveReviewActivity;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reviewer's approvals list and the review of one request, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApproveJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void pendingRequestIsListedAndAcceptSetsItsStatus() throws Exception {
        TestScreens.logIn("13800000001");
        // An empty `Pair` array means the intent carries no extras.
        ApprovesActivity approves = TestScreens.open(IntentUtils.createIntent(RuntimeEnvironment.getApplication(), ApprovesActivity.class, new Pair[0]));
        RecyclerView list = approves.findViewById(R.id.recyclerView);
        // The pending request is expected in the first row.
        View row = list.getChildAt(0);
        assertEquals("李强的请假", ((TextView) row.findViewById(R.id.approveTitleTv)).getText().toString());
        row.performClick();
        // `TestScreens.next` takes the intent the row started; `open` brings up the review screen
        // from it.
        LeaveReviewActivity review = TestScreens.open(TestScreens.next(approves));
        review.findViewById(R.id.acceptBtn).performClick();
        TestScreens.settle(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Logged in as the requester so their own leave records can be read back.
        TestScreens.logIn("13800000002");
        ApiService api = TestScreens.get(ApiService.class);
        // Page 1 with size 10; after the accept, the first record's review status must read 1.
        assertEquals(1, api.getMyHolidayRecords(1, 10).blockingFirst().getData().getList().get(0).getReviewStatus());
    }

    @Test
    public void listIsLoadedAgainWhenRestoredAfterProcessDeath() throws Exception {
        TestScreens.logIn("13800000001");
        Intent intent = IntentUtils.createIntent(RuntimeEnvironment.getApplication(), ApprovesActivity.class, new Pair[0]);
        Bundle saved = new Bundle();
        // State is saved before pause, stop and destroy, so the bundle is what a rebuilt screen
        // would get after its process was lost.
        Robolectric.buildActivity(ApprovesActivity.class, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        ApprovesActivity restored = Robolectric.buildActivity(ApprovesActivity.class, intent).setup(saved).get();
        // Gives the restored screen time to fetch the list again before its first row is read.
        TestScreens.settle(1500);
        View row = ((RecyclerView) restored.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("李强的请假", ((TextView) row.findViewById(R.id.approveTitleTv)).getText().toString());
    }
}
