/*
 * Loads a task's history for the history screen and exposes it as LiveData. loadHistory picks a
 * detail source and a history source by task type and origin. It zips one header with one task
 * list and builds a list with the header first and one HistoryTaskItem per task. loadAudio fetches
 * audio for a voice url into a one-shot event. Both wrap their stream with
 * ResultUtils.toLoadingResult, log errors through Timber, and add their subscription to the
 * CompositeDisposable from getDisposables.
 */
package com.jallero.ui.task.temporary.history;

import androidx.lifecycle.MutableLiveData;

import com.jallero.image_case.livedata.SingleLiveEvent;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AudioRepository;
import com.app.new_.TempTaskHistory;
import com.jallero.ui.base.BaseViewModel;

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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 过程视图模型
 */

public final class HistoryViewModel extends BaseViewModel {
    /**
     * Latest history list as a Result, set by SetValueListConsumer.
     */
    private final MutableLiveData<Result<List<HistoryItem>>> itemsLiveData;
    /**
     * Result of the last audio load, delivered as a SingleLiveEvent.
     */
    @NotNull
    private final SingleLiveEvent<Result<String>> urlLiveData;
    private final TaskRepository repository;
    private final AudioRepository audioRepository;

    @NotNull
    public final SingleLiveEvent<Result<String>> getUrlLiveData() {
        return urlLiveData;
    }

    public final MutableLiveData<Result<List<HistoryItem>>> getItemsLiveData() {
        return itemsLiveData;
    }

    /**
     * Header at index 0, then one HistoryTaskItem per task in the given order. Three tasks give
     * four items; an empty list gives only the header. The temporary list is sized to the task
     * count, or 10 if the iterable is not a Collection.
     */
    private final List<HistoryItem> buildItems(HistoryHeaderItem header, List<TempTaskHistory.Task> tasks) {
        ArrayList<HistoryItem> list = new ArrayList<>();
        list.add(header);
        Iterable<TempTaskHistory.Task> taskIterable = (Iterable) tasks;
        Collection destination = (Collection) (new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taskIterable, 10)));
        for (TempTaskHistory.Task task : taskIterable) {
            destination.add(new HistoryTaskItem(task));
        }

        list.addAll((Collection) ((List) destination));
        return (List) list;
    }

    /**
     * Task type 2 reads final info with extends as the header. Other types read the try or new
     * list, with the matching static info, depending on fromSchedule.
     */
    public final void loadHistory(long id, int taskType, boolean fromSchedule) {
        Flowable<List<TempTaskHistory.Task>> history = taskType == 2 ? this.repository.getTempTaskHistory(id) : (fromSchedule ? this.repository.getScheduleHistoryNew(id) : this.repository.getScheduleHistory(id));
        Flowable head;
        Object mapper;
        // Each header source goes with its mapper: TempTaskDetail through DetailItemMapper,
        // ScheduleTaskDetail through ScheduleItemMapper. Both keep taskType on the header, which
        // the adapter reads to decide on the team row.
        if (taskType == 2) {
            head = this.repository.fetchTempTaskDetail(id);
            mapper = new DetailItemMapper(taskType);
        } else {
            head = fromSchedule ? this.repository.getScheduleDetail(id) : this.repository.getScheduleTaskDetail(id);
            mapper = new ScheduleItemMapper(taskType);
        }
        Flowable detail = head.map((Function) mapper);
        Intrinsics.checkNotNullExpressionValue(detail, "if (taskType == 2) {\n   \u2026)\n            }\n        }");
        CompositeDisposable disposables = this.getDisposables();
        // zip pairs the n-th header with the n-th task list and emits only once both have a value,
        // so if either source never emits, no list is produced.
        Flowable items = Flowables.INSTANCE.zip(detail, history).map((Function) (new Function() {
            @NotNull
            public final List combine(@NotNull Pair it) {
                Intrinsics.checkNotNullParameter(it, "it");
                HistoryViewModel viewModel = HistoryViewModel.this;
                Object first = it.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                // first is checked for null; the task list in second goes to buildItems as it is.
                return HistoryViewModel.access$buildItems(viewModel, (HistoryHeaderItem) first, (List) it.getSecond());
            }

            @Override
            public Object apply(Object value) {
                return combine((Pair) value);
            }
        }));
        Intrinsics.checkNotNullExpressionValue(items, "Flowables.zip(detail, hi\u2026ry(it.first, it.second) }");
        // Turns the list stream into a stream of Result values before subscribing.
        Flowable loadingItems = ResultUtils.toLoadingResult(items);
        Function1 setItems = (Function1) (new SetValueListConsumer(this.itemsLiveData));
        Consumer onNext = (Consumer) (new ResultConsumer(setItems));
        Function1 onError = (Function1) ErrorReporter.instance;
        Object errorConsumer = onError;
        // Each Result is set on itemsLiveData through SetValueListConsumer. Errors go to
        // ErrorReporter, wrapped in ResultConsumer so it fits RxJava's Consumer type.
        Disposable disposable = loadingItems.subscribe(onNext, (Consumer) (errorConsumer != null ? new ResultConsumer(onError) : errorConsumer));
        Intrinsics.checkNotNullExpressionValue(disposable, "Flowables.zip(detail, hi\u2026sks::setValue, Timber::e)");
        // Each call adds one more subscription to the shared disposables, so repeated loads run
        // side by side.
        DisposableKt.plusAssign(disposables, disposable);
    }

    /**
     * Loads audio for url through AudioRepository and sets each Result on urlLiveData via
     * SetValueConsumer; errors are logged by ThrowableLogger.
     */
    public final void loadAudio(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        CompositeDisposable disposables = this.getDisposables();
        Flowable audio = ResultUtils.toLoadingResult(this.audioRepository.loadAudio(url));
        Function1 setUrl = (Function1) (new SetValueConsumer(this.urlLiveData));
        Consumer onNext = (Consumer) (new ResultConsumer(setUrl));
        Function1 onError = (Function1) ThrowableLogger.instance;
        Object errorConsumer = onError;
        Disposable disposable = audio.subscribe(onNext, (Consumer) (errorConsumer != null ? new ResultConsumer(onError) : errorConsumer));
        Intrinsics.checkNotNullExpressionValue(disposable, "audioRepository.loadAudi\u2026ent::setValue, Timber::e)");
        DisposableKt.plusAssign(disposables, disposable);
    }

    /**
     * Both repositories must be non-null; the LiveData holders start with no value.
     */
    public HistoryViewModel(@NotNull TaskRepository repository, @NotNull AudioRepository audioRepository) {
        super();

        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(audioRepository, "audioRepository");
        this.repository = repository;
        this.audioRepository = audioRepository;
        this.itemsLiveData = new MutableLiveData<>();
        this.urlLiveData = new SingleLiveEvent<>();
    }

    /**
     * Static bridge that lets the anonymous mapper in loadHistory call the private buildItems.
     */
    public static final List access$buildItems(HistoryViewModel viewModel, HistoryHeaderItem header, List tasks) {
        return viewModel.buildItems(header, tasks);
    }
}
