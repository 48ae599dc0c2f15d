/*
 * Finishes a scheduled task on its detail screen and checks that the server moved it on. The test
 * logs in, asks ApiService for the account's tasks and picks one by type and category. It opens
 * ScheduleTaskDetailActivity with an intent built the way the task list builds it, then taps the
 * positive button. Finally it reads today's scheduled tasks to find the same record's new
 * category.
 */
package com.jallero.ui.task.schedule;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.app.new_.MyTask;
import com.app.new_.ScheduleTask;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.new_.model.TaskParcelable;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scheduled task's detail screen, opened as the task list opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void finishingMovesTheTaskToItsNextStage() throws Exception {
        TestScreens.logIn("13800000002");
        ApiService api = TestScreens.get(ApiService.class);
        MyTask.Task task = null;
        for (MyTask.Task mine : api.getMyTask().blockingFirst().getData().getTasks()) {
            // Keeps the last task with type 1 and category 102. If none matches, task stays null
            // and building the intent below throws.
            task = mine.getType() == 1 && mine.getCategory() == 102 ? mine : task;
        }
        ScheduleTaskDetailActivity detail = TestScreens.open(ScheduleTaskDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                new TaskParcelable(task.getId(), task.getStatus(), task.getType(), task.getCategory(), task.getRecordId()), true, false));
        Button finish = detail.findViewById(R.id.positiveBtn);
        assertEquals("完成", finish.getText().toString());
        finish.performClick();
        TestScreens.settle(1500);
        LocalDate today = LocalDate.now();
        int stage = 0;
        // The date comes from LocalDate.now(), so the record must be on today's schedule to be
        // found; otherwise stage stays 0 and the check fails.
        for (ScheduleTask day : api.getMyTasksByDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).blockingFirst().getData()) {
            stage = day.getRecordId() == task.getRecordId() ? day.getCategory() : stage;
        }
        // Category 102 before finishing must read 103 afterwards.
        assertEquals(103, stage);
    }
}
