/*
 * Each test logs in against a stub server that the rule starts per test, opens the resulting
 * MainActivity, and checks the tabs, the back-press exit or the invite flow. Under Robolectric,
 * services the app starts are only queued. runStarted takes the queued start of one service class
 * and runs it, and inviteDialog uses that to bring up the invite dialog. TestLooper.waitFor covers
 * results that arrive asynchronously.
 */
package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.jallero.StubServerRule;
import com.jallero.TestLooper;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.new_.request.HandleInviteRequest;
import com.jallero.prefs.AppPreferences;
import com.jallero.service.GetUserDetailService;
import com.jallero.service.InviteService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the app joins it, after a login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void managerGetsThreeTabsAndASecondBackFinishes() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000001"));
        AHBottomNavigation tabs = main.findViewById(R.id.bottomNav);
        assertEquals(3, tabs.getItemsCount());
        assertEquals("任务", tabs.getItem(0).getTitle(main));
        assertEquals("工作台", tabs.getItem(1).getTitle(main));
        assertEquals("我的", tabs.getItem(2).getTitle(main));
        // Two seconds pass before the first press. The test then expects that press only to show a
        // toast and leave the activity open, and the second press to finish it.
        SystemClock.sleep(2000);
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void inviteServiceBringsUpTheInviteDialog() throws Exception {
        TestScreens.open(TestScreens.logIn("13800000005"));
        TextView message = inviteDialog().findViewById(R.id.messageTv);
        assertEquals("张建国邀请你加入\n示例花园一期工程项目组", message.getText().toString());
    }

    @Test
    public void userDetailServiceStoresTheServersUser() throws Exception {
        TestScreens.open(TestScreens.logIn("13800000005"));
        ApiService api = TestScreens.get(ApiService.class);
        AppPreferences prefs = TestScreens.get(AppPreferences.class);
        // Takes the logged-in user's first pending invitation from the server and answers it
        // through the API directly, not through the dialog.
        long invite = api.getPendingInvitations(prefs.getUser().getUserId()).blockingFirst().getData().get(0).getId();
        api.handleInvitation(new HandleInviteRequest(invite, 1)).blockingFirst();
        // The stored user only changes once the service has run; waitFor then holds until the
        // stored project name matches.
        runStarted(GetUserDetailService.class);
        TestLooper.waitFor(() -> "示例花园一期工程".equals(prefs.getUser().getProName()));
    }

    @Test
    public void acceptingTheInviteJoinsTheProjectAndRebuildsTabs() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000005"));
        inviteDialog().findViewById(R.id.acceptTv).performClick();
        AHBottomNavigation tabs = main.findViewById(R.id.bottomNav);
        // The tab count changes asynchronously after accepting. The last check asks the server, so
        // the join is confirmed on both sides.
        TestLooper.waitFor(() -> tabs.getItemsCount() == 3);
        long me = TestScreens.get(AppPreferences.class).getUser().getUserId();
        assertEquals("示例花园一期工程", TestScreens.get(ApiService.class).getUserDetail(me).blockingFirst().getData().getProName());
    }

    private static Dialog inviteDialog() throws Exception {
        runStarted(InviteService.class);
        // Counts as ready only when a dialog exists and holds the accept button, so an earlier
        // dialog without that button does not count.
        TestLooper.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.acceptTv) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void runStarted(Class<? extends Service> type) {
        Intent intent;
        do {
            // Each call takes the next queued start, so starts of other services queued before the
            // wanted one are used up and dropped.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        // Runs onCreate, then onStartCommand with no flags and start id 1.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }
}
