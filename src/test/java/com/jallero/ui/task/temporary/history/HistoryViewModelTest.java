/*
 * Checks HistoryViewModel.loadHistory for both task kinds against a proxy repository. The proxy
 * logs the method name plus the first argument and answers by method: a temporary detail, a
 * schedule detail, or two copies of one history step for any other call. Each load must make its
 * history call first, then the detail call for the same id. It must then publish a Success list
 * whose first row is a header built from the detail and whose other rows are the steps.
 */
package com.jallero.ui.task.temporary.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.new_.ScheduleTaskDetail;
import com.app.new_.TempTaskDetail;
import com.app.new_.TempTaskHistory;
import com.google.gson.Gson;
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

/**
 * A task's process: the header followed by one row per step, read from the temporary task calls
 * for type 2 and, for a scheduled task opened from the schedule, by its schedule task id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryViewModelTest {
    private final Gson gson = new Gson();
    private final List<String> calls = new ArrayList<>();

    private final TaskRepository repository = (TaskRepository) Proxy.newProxyInstance(TaskRepository.class.getClassLoader(),
            new Class<?>[]{TaskRepository.class}, (proxy, method, args) -> {
                // Only args[0] is logged, so the lists compared below show which id each call
                // used, not the other arguments.
                calls.add(method.getName() + args[0]);
                switch (method.getName()) {
                    case "fetchTempTaskDetail":
                        return Flowable.just(gson.fromJson("{\"descriptionText\":\"清理现场\",\"location\":\"3号楼\",\"images\":[],\"relatives\":[]}", TempTaskDetail.class));
                    case "getScheduleDetail":
                        return Flowable.just(gson.fromJson("{\"processName\":\"砌墙\",\"laborTeamName\":\"一班\",\"isThereACraft\":true,\"recordId\":40}", ScheduleTaskDetail.class));
                    default:
                        TempTaskHistory.Task step = gson.fromJson("{\"resultText\":\"执行\",\"executorName\":\"李四\",\"images\":[]}", TempTaskHistory.Task.class);
                        // The same step twice gives two step rows; with the header, a load yields
                        // three rows.
                        return Flowable.just(Arrays.asList(step, step));
                }
            });

    @SuppressWarnings("unchecked")
    private List<HistoryItem> items(HistoryViewModel viewModel) {
        // The cast to Success throws if the value is another Result, and a null value throws too,
        // so reading the items also checks that the load ended in success.
        return ((Result.Success<List<HistoryItem>>) viewModel.getItemsLiveData().getValue()).getData();
    }

    @Test
    public void headerAndStepsComeFromTheTaskKind() {
        HistoryViewModel temporary = new HistoryViewModel(repository, url -> Flowable.just(url));
        // Type 2 with false reads the temporary-task calls for id 9.
        temporary.loadHistory(9L, 2, false);
        // The order shows that history is requested before detail.
        assertEquals(Arrays.asList("getTempTaskHistory9", "fetchTempTaskDetail9"), calls);
        List<HistoryItem> rows = items(temporary);
        assertEquals(3, rows.size());
        assertEquals("清理现场", ((HistoryHeaderItem) rows.get(0)).getDescriptionText());
        assertEquals("李四", ((HistoryTaskItem) rows.get(1)).getTask().getExecutorName());

        calls.clear();
        HistoryViewModel scheduled = new HistoryViewModel(repository, url -> Flowable.just(url));
        // Type 1 with true means opened from the schedule, so id 40 goes to the schedule calls.
        scheduled.loadHistory(40L, 1, true);
        assertEquals(Arrays.asList("getScheduleHistoryNew40", "getScheduleDetail40"), calls);
        HistoryHeaderItem header = (HistoryHeaderItem) items(scheduled).get(0);
        assertEquals("砌墙", header.getDescriptionText());
        assertEquals("一班", header.getTeam());
        assertEquals(true, header.isThereACraft());
        // The detail's recordId is 40, which matches the craft id read here.
        assertEquals(40L, header.getCraftId());
    }
}
