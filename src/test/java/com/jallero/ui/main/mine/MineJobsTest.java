/*
 * Logs one account in against the stub server and opens the main screen from what logIn returns.
 * It then switches the bottom navigation to index 1 and checks that the Mine tab shows the
 * account's name, phone, project, team and trade in their item views.
 */
package com.jallero.ui.main.mine;

import static org.junit.Assert.assertEquals;

import com.app.ui.main.MainActivity;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.widget.ItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab as the app joins it, after a login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void labourerSeesNamePhoneProjectTeamAndTrade() throws Exception {
        MainActivity main = TestScreens.open(TestScreens.logIn("13800000002"));
        ((AHBottomNavigation) main.findViewById(R.id.bottomNav)).setCurrentItem(1);
        // Tab index 1 is the Mine tab, and the pause lets it load and lay out before its views are
        // read.
        TestScreens.settle(300);
        assertEquals("李强", ((ItemView) main.findViewById(R.id.nameView)).getDesc());
        assertEquals("13800000002", ((ItemView) main.findViewById(R.id.accountView)).getDesc());
        assertEquals("示例花园一期工程", ((ItemView) main.findViewById(R.id.projectView)).getDesc());
        assertEquals("木工班组", ((ItemView) main.findViewById(R.id.laborTeamView)).getDesc());
        assertEquals("木工", ((ItemView) main.findViewById(R.id.laborTypeView)).getDesc());
    }
}
