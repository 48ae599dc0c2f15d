/*
 * Checks TempDealViewModel.loadAudio. The audio source is a lambda that maps a URL to a cache path
 * built from its last segment, and any task call fails the test. The audio LiveData must first
 * emit Loading, then a Success pairing the caller's view id with the local path.
 */
package com.jallero.ui.task.temporary.deal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.AudioRepository;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A played voice note is downloaded and comes back tagged with the view that asked for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempDealViewModelTest {

    @Test
    public void aPlayedVoiceNoteIsTaggedWithItsView() {
        AudioRepository downloads = url -> Flowable.just("/cache/" + url.substring(url.lastIndexOf('/') + 1));
        TaskRepository tasks = (TaskRepository) Proxy.newProxyInstance(TaskRepository.class.getClassLoader(), new Class<?>[]{TaskRepository.class},
                (proxy, method, args) -> {
                    throw new AssertionError("unexpected call " + method.getName());
                });
        TempDealViewModel viewModel = new TempDealViewModel(tasks, downloads);
        List<Result<Pair<Integer, String>>> results = new ArrayList<>();
        // observeForever keeps every emitted value in results, including the Loading that comes
        // before the Success.
        viewModel.getAudio().observeForever(results::add);
        // 2 is the id echoed back as the first element of the pair.
        viewModel.loadAudio(2, "http://127.0.0.1/files/v.amr");
        assertEquals(Result.Loading.INSTANCE, results.get(0));
        assertEquals(new Pair<>(2, "/cache/v.amr"), ((Result.Success<Pair<Integer, String>>) results.get(1)).getData());
    }
}
