/*
 * Builds the task repository over the real API client, preferences and a Room database holder. It
 * logs in first through the user repository as a seeded account, so requests carry that account's
 * token. Tests load tasks from the stub server and read them back through the repository's observe
 * methods. They also deal two tasks and reload to see them gone, and ask for today's scheduled
 * tasks.
 */
package com.jallero.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.app.new_.MyTask;
import com.app.new_.ScheduleTask;
import com.jallero.TestServer;
import com.jallero.api.ApiService;
import com.jallero.api.OkHttpClientFactory;
import com.jallero.byte_.repository.UserRepositoryImpl;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.DebugPreferences;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The task repository against the stub server, with my tasks cached in Room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRepositoryImplTest {

    private StubServer server;
    private AppDatabaseHolder databaseHolder;
    private TaskRepositoryImpl repository;

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        ApiService api = ApiService.FACTORY.createService(
                OkHttpClientFactory.INSTANCE.createClient(context, preferences, new DebugPreferences(context)));
        // One holder is shared by the login and the task repository, so both work on the same
        // database.
        databaseHolder = new AppDatabaseHolder(context, preferences);
        // The project manager, who has a temporary task to accept and a scheduled task to close.
        new UserRepositoryImpl(api, preferences, databaseHolder).login("13800000001", "123456").blockingFirst();
        repository = new TaskRepositoryImpl(context, api, databaseHolder);
    }

    @After
    public void tearDown() {
        // Closing the database in teardown keeps one test's Room connection from outliving its
        // application.
        databaseHolder.closeDatabase();
        TestServer.stop(server);
        RxAndroidPlugins.reset();
    }

    @Test
    public void loadedTasksComeBackFromRoom() {
        // The test expects loadTasks to refresh the cache that the observe methods read. Comparing
        // id sets checks that round trip.
        MyTask fetched = (MyTask) repository.loadTasks().blockingFirst();
        List<MyTask.Task> cached = repository.observeTasks().blockingFirst();
        assertFalse(cached.isEmpty());
        assertEquals(ids(fetched.getTasks()), ids(cached));
        assertEquals(fetched.getApproveInfo().getTitle(), repository.observeApproveInfo().blockingFirst().getTitle());
    }

    @Test
    public void dealtTasksLeaveTheList() {
        repository.loadTasks().blockingFirst();
        // Picks the tasks by type and category. Type 2 with category 3 is the one submitted as an
        // acceptance, and type 1 with category 107 is the one closed.
        MyTask.Task acceptance = find(repository.observeTasks().blockingFirst(), 2, 3);
        MyTask.Task closure = find(repository.observeTasks().blockingFirst(), 1, 107);

        // blockingLast waits for the stream to complete and takes its final item, which is the
        // server's message.
        String message = repository.submitAcceptance(acceptance.getId(), 1, "合格", null, Collections.<String>emptyList()).blockingLast();
        assertEquals("提交成功", message);
        repository.closeScheduleTask(closure.getId(), 1, "同意关闭", null, Collections.<String>emptyList()).blockingFirst();

        // Reloading replaces the cached list, so tasks the server no longer lists drop out of what
        // observeTasks returns.
        repository.loadTasks().blockingFirst();
        Set<Long> left = ids(repository.observeTasks().blockingFirst());
        assertFalse(left.contains(acceptance.getId()));
        assertFalse(left.contains(closure.getId()));
    }

    @Test
    public void listsTheTasksOfToday() {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, so one is added. For example, month index 2 (March) is
        // sent as 3.
        List<ScheduleTask> tasks = repository.getMyTasksByDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)).blockingFirst();
        assertFalse(tasks.isEmpty());
    }

    private static Set<Long> ids(List<MyTask.Task> tasks) {
        Set<Long> ids = new HashSet<>();
        for (MyTask.Task task : tasks) {
            ids.add(task.getId());
        }
        return ids;
    }

    /**
     * Returns the first task whose type and category both match. If none matches,
     * assertTrue(false) fails the test and the null return is never reached.
     */
    private static MyTask.Task find(List<MyTask.Task> tasks, int type, int category) {
        for (MyTask.Task task : tasks) {
            if (task.getType() == type && task.getCategory() == category) {
                return task;
            }
        }
        assertTrue("no task of type " + type + " in stage " + category, false);
        return null;
    }
}
