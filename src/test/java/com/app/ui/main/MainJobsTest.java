package com.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.jallero.TestKoin;
import com.jallero.TestScreens;
import com.jallero.TestServer;
import com.jallero.construction.assistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The main screen as the app joins it, after a login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @After
    public void stop() {
        TestKoin.stop();
        TestServer.stop(server);
    }

    @Test
    public void managerGetsThreeTabsAndASecondBackFinishes() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000001"));
        AHBottomNavigation tabs = main.findViewById(R.id.bottomNav);
        assertEquals(3, tabs.getItemsCount());
        assertEquals("任务", tabs.getItem(0).getTitle(main));
        assertEquals("工作台", tabs.getItem(1).getTitle(main));
        assertEquals("我的", tabs.getItem(2).getTitle(main));
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
