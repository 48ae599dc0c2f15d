/*
 * Checks that CraftViewModel loads a craft by its schedule task id. A dynamic proxy stands in for
 * TaskRepository: it fails the test on any call other than getCraft, records each id passed, and
 * returns a Craft parsed by Gson. The LiveData is observed before loading, so both Loading and the
 * Success that follows are collected in order.
 */
package com.jallero.ui.craft;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.new_.Craft;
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

/** A craft is read by the id of its schedule task, with its videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CraftViewModelTest {

    @Test
    public void theCraftOfAScheduleTaskIsLoaded() {
        final List<Object> ids = new ArrayList<>();
        TaskRepository repository = (TaskRepository) Proxy.newProxyInstance(TaskRepository.class.getClassLoader(),
                new Class<?>[]{TaskRepository.class}, (proxy, method, args) -> {
                    // Any other repository call fails the test inside the proxy.
                    assertEquals("getCraft", method.getName());
                    ids.add(args[0]);
                    // Gson fills only the process name and the video list.
                    return Flowable.just(new Gson().fromJson("{\"processName\":\"抹灰\",\"videoList\":[\"http://127.0.0.1/v1.mp4\"]}", Craft.class));
                });
        CraftViewModel viewModel = new CraftViewModel(repository);
        List<Result<Craft>> results = new ArrayList<>();
        // Observed before loadCraft so the Loading value is caught; a later observer would see
        // only the latest value.
        viewModel.getCraft().observeForever(results::add);
        viewModel.loadCraft(40L);
        assertEquals(Arrays.<Object>asList(40L), ids);
        assertEquals(Result.Loading.INSTANCE, results.get(0));
        // The cast throws if the second value is not a Success.
        Craft craft = ((Result.Success<Craft>) results.get(1)).getData();
        assertEquals("抹灰", craft.getProcessName());
        assertEquals(Arrays.asList("http://127.0.0.1/v1.mp4"), craft.getVideoList());
    }
}
