/*
 * Checks the log writing screen with its view model built on a proxy LogSource. The proxy accepts
 * only addLog, records the arguments and answers with an empty response. The activity is set up
 * through Robolectric and its submit is called directly through the access$submitLog static. Each
 * missing plan leaves a toast and sends nothing. With both plans and one extra row filled, the
 * single request holds the log date, the rows as a JSON string and an empty list. A second test
 * checks that a reenter with no extras leaves the activity open.
 */
package com.jallero.ui.log.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.new_.Response;
import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.repository.LogSource;
import com.jallero.widget.RecordItemView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing a log: today's plan and tomorrow's plan are required, in that order; the log then goes
 * out with every filled row as a JSON list and the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogCreatorActivityTest {
    /**
     * Arguments of each addLog call, in call order.
     */
    private final List<Object[]> sent = new ArrayList<>();

    @Before
    public void startKoin() {
        final LogSource repository = (LogSource) Proxy.newProxyInstance(LogSource.class.getClassLoader(),
                new Class<?>[]{LogSource.class}, (proxy, method, args) -> {
                    assertEquals("addLog", method.getName());
                    sent.add(args);
                    return Flowable.just(new Response<>());
                });
        // Registers the view model so the activity resolves it to one built on the proxy source.
        new TestKoin()
                .viewModel(LogCreatorViewModel.class, () -> new LogCreatorViewModel(repository))
                .start();
    }

    @After
    public void stopKoin() {
        // Stops the container after each test so the next test's start registers afresh.
        TestKoin.stop();
    }

    @Test
    public void bothPlansAreRequiredThenTheFilledRowsAreSent() {
        LogCreatorActivity activity = Robolectric.buildActivity(LogCreatorActivity.class).setup().get();
        LogCreatorActivity.access$submitLog(activity);
        assertEquals("请填写当天计划完成情况", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.todayPlanEt)).setText("砌墙完成");
        LogCreatorActivity.access$submitLog(activity);
        assertEquals("请填写明天计划", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        ((EditText) activity.findViewById(R.id.tomorrowPlanEt)).setText("抹灰");
        // The first child of the content layout is the extra record row, and its child at index 2
        // is the text field typed into.
        RecordItemView record = (RecordItemView) ((LinearLayout) activity.findViewById(R.id.contentLayout)).getChildAt(0);
        ((EditText) record.getChildAt(2)).setText("进场水泥20吨");
        LogCreatorActivity.access$submitLog(activity);
        Object[] args = sent.get(0);
        // The first argument is the chosen log date in millis, read back from the activity's view
        // model.
        assertEquals(LogCreatorActivity.access$getViewModel$p(activity).getLogDate().getTime(), args[0]);
        // Rows keep their order: the two plans carry a title and content, and the extra row also
        // carries an empty desc.
        assertEquals("[{\"title\":\"当天计划完成情况\",\"content\":\"砌墙完成\"},{\"title\":\"明天计划\",\"content\":\"抹灰\"},"
                + "{\"title\":\"其他记录\",\"desc\":\"\",\"content\":\"进场水泥20吨\"}]", args[1]);
        // No photos were added, so the third argument is an empty list.
        assertEquals(new ArrayList<String>(), args[2]);
    }

    @Test
    public void returnFromTheViewerWithoutExtrasKeepsTheScreen() {
        LogCreatorActivity activity = Robolectric.buildActivity(LogCreatorActivity.class).setup().get();
        // An OK reenter with an empty intent must not finish the screen.
        activity.onActivityReenter(Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());
    }
}
