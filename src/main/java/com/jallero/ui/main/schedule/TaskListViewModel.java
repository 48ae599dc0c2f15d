/*
 * Keeps the schedule screen's task list and audio result as two LiveData values filled from Rx
 * streams. loadTasks and loadAudio each wrap a repository Flowable with
 * ResultUtils.toLoadingResult. Each subscribes with a bound setValue reference for results and a
 * Timber logger for errors, and adds the Disposable to getDisposables(). The two LiveData are
 * handed out directly for the UI to observe.
 */
package com.jallero.ui.main.schedule;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AudioRepository;
import com.app.new_.ScheduleTask;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TaskListViewModel extends BaseViewModel {
    /**
     * Starts with no value and is written only by SetTasksResultCallback from loadTasks.
     */
    private final MutableLiveData
<Result<List
<ScheduleTask>>> tasks;
    /**
     * Starts with no value and is written only by SetTasksCallback from loadAudio.
     */
    private final MutableLiveData
<Result<String>> audioUrl;
    private final AudioRepository audioRepository;
    private final TaskRepository repository;

    /**
     * userId, page and pageSize go unchanged to repository.getMyTasksByDate. A success replaces the
     * value of tasks. Throwables from the second consumer are only logged, so tasks keeps its last
     * value.
     */
    public final void
            loadTasks(int userId, int page, int pageSize) {
        CompositeDisposable disposables = getDisposables();
        io.reactivex.Flowable loadedTasks = ResultUtils.toLoadingResult(repository.getMyTasksByDate(userId, page, pageSize));
        Function1 setValue = (Function1) new SetTasksResultCallback(tasks);
        Consumer onResult = (Consumer) new FunctionInvoker(setValue);
        Function1 logError = (Function1) TasksErrorLogger.INSTANCE;
        Disposable disposable = loadedTasks.subscribe(onResult, (Consumer) new FunctionInvoker(logError));
        // Each call adds another subscription to the composite and does not cancel earlier ones,
        // so results from earlier calls can still arrive.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }

    /**
     * Same flow as loadTasks for a single url: every emitted Result<String> replaces audioUrl,
     * while a stream error only goes to AudioErrorLogger and leaves audioUrl as it was.
     */
    public final void
            loadAudio(String url) {
        CompositeDisposable disposables = getDisposables();
        io.reactivex.Flowable audio = ResultUtils.toLoadingResult(audioRepository.loadAudio(url));
        Function1 setValue = (Function1) new SetTasksCallback(audioUrl);
        Consumer onResult = (Consumer) new FunctionInvoker(setValue);
        Function1 logError = (Function1) AudioErrorLogger.INSTANCE;
        Disposable disposable = audio.subscribe(onResult, (Consumer) new FunctionInvoker(logError));
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }

    public final MutableLiveData<Result<String>> getAudioUrl() {
        return audioUrl;
    }

    public final MutableLiveData
<Result<List<ScheduleTask>>> getTasks() {
        return tasks;
    }

    /**
     * Both LiveData start empty; nothing is fetched until a load method is called.
     */
    public TaskListViewModel(TaskRepository repository, AudioRepository audioRepository)
    {
        super();
        this.repository = repository;
        this.audioRepository = audioRepository;
        this.tasks = new MutableLiveData<>();
        this.audioUrl = new MutableLiveData<>();
    }
}
