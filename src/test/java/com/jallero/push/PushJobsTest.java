/*
 * Signs in through the real login screen as a seeded account against the stub server, then sends
 * JPush-shaped broadcasts for the app's manifest receiver to pick up. One test checks that an
 * opened notification leads to the leave review screen for that record. The other approves one
 * leave through the API and checks that a received notification refreshes the pending count on the
 * main screen.
 */
package com.jallero.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.new_.Leave;
import com.app.ui.main.MainActivity;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.new_.request.SubmitHolidayReviewRequest;
import com.ralmetro.ui.approve.review.LeaveReviewActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push broadcasts as the app's manifest receiver takes them, signed in against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void tappedLeaveNotificationOpensItsReview() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000001"));
        Leave leave = leavesToReview().get(0);
        push("NOTIFICATION_OPENED", "1", "{\"holidayRecordId\":" + leave.getRecordId() + "}");
        Intent review = TestScreens.next(main);
        // Other activities may be started first, so intents are skipped until the review screen's
        // appears. TestScreens.next fails the test if nothing more opens.
        while (!review.getComponent().getClassName().equals(LeaveReviewActivity.class.getName())) {
            review = TestScreens.next(main);
        }
        LeaveReviewActivity screen = TestScreens.open(review);
        assertEquals(leave.getWaitReviewName() + "提交的请假", ((TextView) screen.findViewById(R.id.reviewTitleTv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void receivedNotificationReloadsTheTaskList() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000001"));
        List<Leave> leaves = leavesToReview();
        // Approves the first leave directly through the API, so the main screen's count is stale
        // until the push makes it reload.
        api().submitHolidayReview(new SubmitHolidayReviewRequest(1, leaves.get(0).getRecordId())).blockingFirst();
        push("NOTIFICATION_RECEIVED", "1", "{}");
        TestScreens.settle(1500);
        TextView approve = main.findViewById(R.id.approveContentTv);
        // For example, with three leaves pending before the approval, the text expected is
        // 您有2条请假申请待审批.
        assertEquals("您有" + (leaves.size() - 1) + "条请假申请待审批", approve.getText().toString());
    }

    private static ApiService api() {
        return TestScreens.get(ApiService.class);
    }

    private static List<Leave> leavesToReview() {
        return api().getMyHolidayReviews().blockingFirst().getData();
    }

    private static void push(String action, String type, String data) {
        // data is embedded as a JSON string value inside the extra, so its double quotes are
        // backslash-escaped.
        String extra = "{\"custom.type\":\"" + type + "\",\"custom.data\":\"" + data.replace("\"", "\\\"") + "\"}";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.EXTRA", extra));
    }
}
