/*
 * Holds the state behind the overview screen in three LiveData fields. The constructor subscribes
 * once to the repository's approve-info and task streams and publishes a merged, newest-first item
 * list to taskList. loadTasks and loadAudio each start a new loading stream whose Result values go
 * to taskState or audioState. Every subscription is added to the base class's disposables, and
 * errors go to Timber through the logger objects.
 */
package com.jallero.ui.main.overview;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AudioRepository;
import com.app.new_.MyTask;
import com.jallero.ui.base.BaseViewModel;
import com.jallero.image_case.livedata.SingleLiveEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.Flowables;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class OverviewViewModel extends BaseViewModel {
    private final TaskRepository taskRepository;
    private final AudioRepository audioRepository;
    private final MutableLiveData<Result<Object>> taskState;
    private final MutableLiveData<List<ListItem>> taskList;
    private final SingleLiveEvent<Result<String>> audioState;

    public OverviewViewModel(TaskRepository repository, AudioRepository audioRepository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(audioRepository, "audioRepository");
        this.taskRepository = repository;
        this.audioRepository = audioRepository;
        this.taskState = new MutableLiveData<>();
        this.taskList = new MutableLiveData<>();
        this.audioState = new SingleLiveEvent<>();
        CompositeDisposable helper = getDisposables();
        // combineLatest emits only after both streams have emitted, and then rebuilds the whole
        // list whenever either emits again. An upstream error becomes one empty list followed by
        // completion, so the list stops updating after that.
        Flowable<List<ListItem>> map = Flowables.INSTANCE.combineLatest(repository.observeApproveInfo(), repository.observeTasks()).map((Function<Pair, List<ListItem>>) (it) -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return this.buildTaskItems((MyTask.ApproveInfo) it.getFirst(), (List) it.getSecond());
        }).onErrorReturn((Function) ErrorToEmptyList.INSTANCE);
        Function1 function1 = (Function1) new TaskListSetter(this.taskList);
        Function1 errorLogger = (Function1) CombineErrorLogger.INSTANCE;
        Object obj = errorLogger;
        if (errorLogger != null) {
            // The logger is adapted to an RxJava Consumer. INSTANCE is never null, so the wrapped
            // form is the one used.
            obj = new FunctionConsumer(errorLogger);
        }
        Disposable disposable = map.subscribe((Consumer) new FunctionConsumer(function1), (Consumer) obj);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Flowables.combineLatest(\u2026sks::setValue, Timber::e)");
        // Added to the shared composite so that the subscription lives as long as that container.
        DisposableKt.plusAssign(helper, disposable);
    }

    /**
     * Puts the approve entry first only when its title is non-null, then adds one TaskItem per
     * task, and sorts newest-first when there is more than one item. The sort is stable, so equal
     * timestamps keep this order. Example: approve at 100 and tasks at 300 and 200 give task 300,
     * task 200, approve.
     */
    private final List<ListItem> buildTaskItems(MyTask.ApproveInfo approveInfo, List<MyTask.Task> tasks) {
        List list = new ArrayList();
        if (approveInfo.getTitle() != null) {
            list.add(new ApproveItem(approveInfo));
        }
        Iterable<MyTask.Task> taskIterable = (Iterable) tasks;
        // Presized to the task count, or to 10 if tasks is not a Collection.
        Collection taskItems = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(taskIterable, 10));
        for (Object item : taskIterable) {
            MyTask.Task it = (MyTask.Task) item;
            taskItems.add(new TaskItem(it));
        }
        list.addAll((List) taskItems);
        if (((List<ListItem>) list).size() > 1) {
            CollectionsKt.sortWith((List) list, (Comparator) new TimestampComparator());
        }
        return list;
    }

    public final void loadAudio(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        CompositeDisposable helper = getDisposables();
        // Each call adds another subscription, and earlier ones keep running.
        Flowable<Result<String>> loadingResult = ResultUtils.toLoadingResult(this.audioRepository.loadAudio(url));
        Function1 function1 = (Function1) new AudioValueSetter(this.audioState);
        Function1 errorLogger = (Function1) AudioErrorLogger.INSTANCE;
        Object obj = errorLogger;
        if (errorLogger != null) {
            obj = new FunctionConsumer(errorLogger);
        }
        Disposable disposable = loadingResult.subscribe((Consumer) new FunctionConsumer(function1), (Consumer) obj);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "audioRepository.loadAudi\u2026dio::setValue, Timber::e)");
        DisposableKt.plusAssign(helper, disposable);
    }

    public final MutableLiveData<List<ListItem>> getTaskList() {
        return this.taskList;
    }

    public final MutableLiveData<Result<Object>> getTaskState() {
        return this.taskState;
    }

    public final SingleLiveEvent<Result<String>> getAudioState() {
        return this.audioState;
    }

    public final void loadTasks() {
        CompositeDisposable helper = getDisposables();
        // Load progress and outcome go to taskState; taskList is written only by the constructor's
        // combined stream.
        Flowable<Result<Object>> loadingResult = ResultUtils.toLoadingResult(this.taskRepository.loadTasks());
        Function1 function1 = (Function1) new TaskStateSetter(this.taskState);
        Function1 errorLogger = (Function1) TaskErrorLogger.INSTANCE;
        Object obj = errorLogger;
        if (errorLogger != null) {
            obj = new FunctionConsumer(errorLogger);
        }
        Disposable disposable = loadingResult.subscribe((Consumer) new FunctionConsumer(function1), (Consumer) obj);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.loadTasks()\n \u2026ing::setValue, Timber::e)");
        DisposableKt.plusAssign(helper, disposable);
    }
}
