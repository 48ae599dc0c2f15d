/*
 * Checks ScheduleViewModel.saveSchedule against a TaskRepository built as a
 * java.lang.reflect.Proxy. The proxy records each call as the method name plus Arrays.toString of
 * its arguments and answers every call with a one-item Flowable. Three schedule stages map to
 * three repository methods, each with its own argument order. A temporary-task stage makes no call
 * and leaves the message LiveData unset.
 */
package com.jallero.ui.task.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.new_.WorkflowStage;
import com.jallero.repository.LaborTeamSource;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scheduled task's stage decides which step is sent; a stage with no step sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleViewModelTest {
    private final List<String> calls = new ArrayList<>();

    private TaskRepository recordingRepository() {
        // The dynamic proxy implements every TaskRepository method, so whichever one the view
        // model picks is recorded. The Flowable reply only fits methods declared to return a
        // Flowable; for any other return type the proxy throws ClassCastException.
        return (TaskRepository) Proxy.newProxyInstance(TaskRepository.class.getClassLoader(), new Class<?>[]{TaskRepository.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return Flowable.just("提交成功");
                });
    }

    @Test
    public void eachStageSendsItsOwnStep() {
        ScheduleViewModel viewModel = new ScheduleViewModel(recordingRepository(), (LaborTeamSource) null);
        ArrayList<String> images = new ArrayList<>();
        // In the distribution stage the first argument, 7, is passed on: it appears as the second
        // argument of assignScheduleTask, after the 5.
        viewModel.saveSchedule(7L, WorkflowStage.SCHEDULE_DISTRIBUTION.getCode(), 5L, 1, "分给一班", null, images);
        // In the execute stage the voice path "/a.amr" is passed on and the null first argument is
        // dropped.
        viewModel.saveSchedule(null, WorkflowStage.SCHEDULE_EXECUTE.getCode(), 5L, 2, "缺材料", "/a.amr", images);
        viewModel.saveSchedule(null, WorkflowStage.SCHEDULE_CLOSURE.getCode(), 5L, 1, "", null, images);
        // An empty remark prints as nothing between two commas, and an empty image list as [].
        assertEquals(Arrays.asList(
                "assignScheduleTask[5, 7, 1, 分给一班, null, []]",
                "executeScheduleTask[5, 2, 缺材料, /a.amr, []]",
                "closeScheduleTask[5, 1, , null, []]"), calls);
        // The message holds the outcome of the last save.
        assertTrue(viewModel.getMessage().getValue() instanceof Result.Success);

        calls.clear();
        // A fresh view model, so a message left by the calls above cannot affect the null check.
        ScheduleViewModel other = new ScheduleViewModel(recordingRepository(), (LaborTeamSource) null);
        // TEMP_EXECUTE is a temporary-task stage, and saving in it must not reach the repository.
        other.saveSchedule(null, WorkflowStage.TEMP_EXECUTE.getCode(), 5L, 1, "", null, images);
        assertTrue(calls.isEmpty());
        assertNull(other.getMessage().getValue());
    }
}
