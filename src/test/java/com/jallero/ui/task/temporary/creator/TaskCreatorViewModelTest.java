/*
 * Checks that TaskCreatorViewModel.createTempTask passes its arguments on to
 * TaskRepository.createTempTask and adds the ids of the users set earlier. The repository is a
 * proxy that fails on any other method, keeps the argument array and answers with a one-item
 * Flowable. After the call the create result must be a success.
 */
package com.jallero.ui.task.temporary.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.new_.UserPage;
import com.google.gson.Gson;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new temporary task goes out with its responsible person and the ids of its participants. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskCreatorViewModelTest {

    @Test
    public void theTaskCarriesTheResponsiblePersonAndTheParticipants() {
        final List<Object[]> sent = new ArrayList<>();
        TaskRepository repository = (TaskRepository) Proxy.newProxyInstance(TaskRepository.class.getClassLoader(),
                new Class<?>[]{TaskRepository.class}, (proxy, method, args) -> {
                    // This assertion runs inside the proxy, so calling any other repository method
                    // fails the test at that call.
                    assertEquals("createTempTask", method.getName());
                    sent.add(args);
                    return Flowable.just("创建成功");
                });
        TaskCreatorViewModel viewModel = new TaskCreatorViewModel(repository);
        Gson gson = new Gson();
        // Users are parsed from JSON, so only id and name are set. Their ids, 3 and 4, are what
        // the request must carry.
        viewModel.setUsers(Arrays.asList(gson.fromJson("{\"id\":3,\"name\":\"王五\"}", UserPage.User.class),
                gson.fromJson("{\"id\":4,\"name\":\"赵六\"}", UserPage.User.class)));
        File voice = new File("/tmp/v.amr");
        // sent is read straight after this call with no waiting, so the request must go out during
        // createTempTask.
        viewModel.createTempTask("搬运钢筋", voice, 1000L, 2000L, "2号楼", 8L, Collections.singletonList("/p.jpg"));
        Object[] args = sent.get(0);
        // Participant ids come last, as a list of Long in the order the users were set.
        assertEquals(Arrays.asList("搬运钢筋", voice, 1000L, 2000L, "2号楼", 8L, Collections.singletonList("/p.jpg"), Arrays.asList(3L, 4L)),
                Arrays.asList(args));
        assertTrue(viewModel.getCreateResult().getValue() instanceof Result.Success);
    }
}
