/*
 * Implements TaskRepository by wrapping ApiService calls, mapping their responses through
 * GenericUnwrapper or ResponseUnwrapper, and mostly passing the chain through
 * SchedulerExtensions.applySingleSchedulers. All eleven step methods delegate to dealTempTask or
 * dealScheduleTask; createTempTask builds its chain the same way inline. Each of these zips
 * uploadVoice with uploadImages, builds the request from the returned file ids and hands it to an
 * endpoint function. loadTasks fills the ApproveInfo and Task tables that observeApproveInfo and
 * observeTasks read. The database is fetched from the holder at each use and may be null; the
 * table methods then return a DatabaseException error, while getTaskAmount just skips caching.
 */
package com.jallero.repository.impl;

import android.content.Context;

import com.app.new_.BaseResponse;
import com.app.new_.CompletedTask;
import com.app.new_.Craft;
import com.app.new_.MediaFile;
import com.app.new_.MyTask;
import com.app.new_.Response;
import com.app.new_.ScheduleTask;
import com.app.new_.ScheduleTaskDetail;
import com.app.new_.TaskAmount;
import com.app.new_.TempTaskDetail;
import com.app.new_.TempTaskHistory;
import com.app.new_.UserPage;
import com.jallero.api.ApiService;
import com.jallero.db.AppDatabase;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.db.DatabaseException;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.ListingFactory;
import com.jallero.image_case.ImageUploader;
import com.jallero.new_.request.CreateTempTaskRequest;
import com.jallero.new_.request.GetCompletedTaskRequest;
import com.jallero.new_.request.ScheduleTaskDealRequest;
import com.jallero.new_.request.TempTaskVerifyRequest;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.ResponseUnwrapper;
import com.jallero.rx.SchedulerExtensions;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Task repository over ApiService. My current tasks and their approval info are cached in the
 * Task and ApproveInfo tables; everything else comes from the server. Local voice and image files
 * are uploaded first and the requests carry the returned file ids.
 */
public final class TaskRepositoryImpl implements TaskRepository {
    /**
     * Only used to pass to ImageUploader.uploadImages.
     */
    private final Context context;
    private final ApiService apiService;
    /**
     * getDatabase may return null, so every method that uses the database fetches it at call time
     * and checks it.
     */
    private final AppDatabaseHolder databaseManager;

    public TaskRepositoryImpl(Context context, ApiService apiService, AppDatabaseHolder databaseManager) {
        // Each check throws at construction if a collaborator is null, naming the parameter in the
        // error.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(databaseManager, "databaseManager");
        this.context = context;
        this.apiService = apiService;
        this.databaseManager = databaseManager;
    }

    @Override
    public Flowable<Craft> getCraft(long taskId) {
        // The Response emitted by the endpoint is mapped to its Craft payload; the same
        // unwrap-then-schedule pattern is used by the other single-fetch methods.
        return SchedulerExtensions.applySingleSchedulers(apiService.getCraftDetail(taskId).map(new GenericUnwrapper<Craft>()));
    }

    @Override
    public Flowable<Object> loadTasks() {
        // The database is checked before any request is built, so a null database fails at once
        // with DatabaseException and getMyTask is never called.
        final AppDatabase db = databaseManager.getDatabase();
        if (db == null) {
            return Flowable.error(new DatabaseException());
        }
        // Both tables are replaced in one transaction, so observers see the old or the new rows.
        Flowable<Object> tasks = apiService.getMyTask().map(new GenericUnwrapper<MyTask>()).map(new Function<MyTask, Object>() {
            @Override
            public Object apply(final MyTask myTask) {
                db.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // The old approval info is deleted even when the new one is null, so a
                        // response without approval info leaves the table empty rather than stale.
                        db.getApproveInfoDao().deleteAll();
                        if (myTask.getApproveInfo() != null) {
                            db.getApproveInfoDao().insert(myTask.getApproveInfo());
                        }
                        // The same rule applies to tasks: a null task list from the server clears
                        // every cached task.
                        db.getTaskDao().deleteAll();
                        if (myTask.getTasks() != null) {
                            db.getTaskDao().insert(myTask.getTasks());
                        }
                    }
                });
                // Emitted only as a plain Object. Subscribers learn that the refresh finished; the
                // rows are read back through observeTasks and observeApproveInfo.
                return myTask;
            }
        });
        return SchedulerExtensions.applySingleSchedulers(tasks);
    }

    @Override
    public Flowable<MyTask.ApproveInfo> observeApproveInfo() {
        AppDatabase db = databaseManager.getDatabase();
        if (db == null) {
            return Flowable.error(new DatabaseException());
        }
        // The DAO stream is returned with only the schedulers applied; nothing here fetches from
        // the server.
        return SchedulerExtensions.applySingleSchedulers(db.getApproveInfoDao().getInfo());
    }

    @Override
    public Flowable<List<MyTask.Task>> observeTasks() {
        AppDatabase db = databaseManager.getDatabase();
        if (db == null) {
            return Flowable.error(new DatabaseException());
        }
        return SchedulerExtensions.applySingleSchedulers(db.getTaskDao().getTasks());
    }

    @Override
    public Flowable<List<ScheduleTask>> getMyTasksByDate(int year, int month, int day) {
        // The year, month and day are passed to the server unchanged, with no conversion of the
        // month.
        return SchedulerExtensions.applySingleSchedulers(apiService.getMyTasksByDate(year, month, day).map(new GenericUnwrapper<List<ScheduleTask>>()));
    }

    /**
     * Pages start at 1, ten tasks a page; an empty page ends the list.
     */
    @Override
    public Listing<CompletedTask.Task> getTaskListing(final String queryOption) {
        return ListingFactory.createListing(new HolidayDataSourceFactory(new HolidayPagingSource.FetchCallback<CompletedTask.Task>() {
            @Override
            public Flowable<List<CompletedTask.Task>> fetchPage(int page, int pageSize) {
                // queryOption is captured when the listing is created and reused for every page,
                // so a new filter needs a new listing.
                return apiService.getMyCompletedTasks(new GetCompletedTaskRequest(page, pageSize, queryOption))
                        .map(new GenericUnwrapper<CompletedTask>())
                        .map(new Function<CompletedTask, List<CompletedTask.Task>>() {
                            @Override
                            public List<CompletedTask.Task> apply(CompletedTask it) {
                                // Only the task list of the page is kept; any other fields of
                                // CompletedTask are dropped.
                                return it.getTasks();
                            }
                        });
            }
        }, 0, 2, null));
    }

    @Override
    public Flowable<ScheduleTaskDetail> getScheduleTaskDetail(long taskId) {
        return SchedulerExtensions.applySingleSchedulers(apiService.getScheduleTaskDetail(taskId).map(new GenericUnwrapper<ScheduleTaskDetail>()));
    }

    @Override
    public Flowable<ScheduleTaskDetail> getScheduleDetail(long scheduleTaskId) {
        return SchedulerExtensions.applySingleSchedulers(apiService.getScheduleDetail(scheduleTaskId).map(new GenericUnwrapper<ScheduleTaskDetail>()));
    }

    @Override
    public Flowable<List<TempTaskHistory.Task>> getScheduleHistory(long taskId) {
        // The three history methods differ only in the endpoint and the kind of id; historyTasks
        // does the shared unwrapping.
        return historyTasks(apiService.getScheduleHistory(taskId));
    }

    @Override
    public Flowable<List<TempTaskHistory.Task>> getScheduleHistoryNew(long scheduleTaskId) {
        return historyTasks(apiService.getScheduleHistoryNew(scheduleTaskId));
    }

    @Override
    public Flowable<List<TempTaskHistory.Task>> getTempTaskHistory(long taskId) {
        return historyTasks(apiService.getTempTaskHistory(taskId));
    }

    @Override
    public Flowable<TempTaskDetail> fetchTempTaskDetail(long taskId) {
        return SchedulerExtensions.applySingleSchedulers(apiService.getTaskDetail(taskId).map(new GenericUnwrapper<TempTaskDetail>()));
    }

    @Override
    public Observable<TempTaskDetail> getTempTaskDetail(long taskId) {
        // Reuses the Flowable chain, schedulers included, and only converts its type for callers
        // that need an Observable.
        return fetchTempTaskDetail(taskId).toObservable();
    }

    @Override
    public Flowable<UserPage> getTempTaskExecutors() {
        return SchedulerExtensions.applySingleSchedulers(apiService.getTempTaskExecutors().map(new GenericUnwrapper<UserPage>()));
    }

    @Override
    public Flowable<String> createTempTask(final String descriptionText, File voice, final long startTime, final long endTime, final String location, final long executorId, List<String> images, final List<Long> relatives) {
        // zip needs one emission from each upload before it builds the request, so if either
        // upload fails, no task is created. For example, a null voice and two images give voiceIds
        // [] and imageIds [7, 9], so the voice id is null and the images are [7, 9].
        Flowable<BaseResponse> response = Flowable.zip(uploadVoice(voice), uploadImages(images), new io.reactivex.functions.BiFunction<List<Long>, List<Long>, CreateTempTaskRequest>() {
            @Override
            public CreateTempTaskRequest apply(List<Long> voiceIds, List<Long> imageIds) {
                // Without images the request carries null instead of an empty list.
                return new CreateTempTaskRequest(descriptionText, firstOrNull(voiceIds), startTime, endTime, location, executorId, imageIds.isEmpty() ? null : imageIds, relatives);
            }
        }).flatMap(new Function<CreateTempTaskRequest, Flowable<BaseResponse>>() {
            @Override
            public Flowable<BaseResponse> apply(CreateTempTaskRequest request) {
                // The request reaches the server only after both uploads have emitted.
                return apiService.createTempTask(request);
            }
        });
        // ResponseUnwrapper turns the BaseResponse into the String this method emits.
        return SchedulerExtensions.applySingleSchedulers(response.map(new ResponseUnwrapper()));
    }

    @Override
    public Observable<String> submitExecution(long taskId, int result, String comment, String voicePath, List<String> images) {
        // The four temporary-task steps share dealTempTask and differ only in the endpoint:
        // execute, verify, modify and examine.
        return dealTempTask(taskId, result, comment, voicePath, images, new Function<TempTaskVerifyRequest, Flowable<BaseResponse>>() {
            @Override
            public Flowable<BaseResponse> apply(TempTaskVerifyRequest request) {
                return apiService.executeTempTask(request);
            }
        });
    }

    @Override
    public Observable<String> submitAcceptance(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealTempTask(taskId, result, comment, voicePath, images, new Function<TempTaskVerifyRequest, Flowable<BaseResponse>>() {
            @Override
            public Flowable<BaseResponse> apply(TempTaskVerifyRequest request) {
                return apiService.verifyTempTask(request);
            }
        });
    }

    @Override
    public Observable<String> submitRedistribution(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealTempTask(taskId, result, comment, voicePath, images, new Function<TempTaskVerifyRequest, Flowable<BaseResponse>>() {
            @Override
            public Flowable<BaseResponse> apply(TempTaskVerifyRequest request) {
                return apiService.modifyTempTask(request);
            }
        });
    }

    @Override
    public Observable<String> submitParticipation(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealTempTask(taskId, result, comment, voicePath, images, new Function<TempTaskVerifyRequest, Flowable<BaseResponse>>() {
            @Override
            public Flowable<BaseResponse> apply(TempTaskVerifyRequest request) {
                return apiService.examineTempTask(request);
            }
        });
    }

    @Override
    public Flowable<String> assignScheduleTask(long taskId, Long laborTeamId, int result, String comment, String voicePath, List<String> images) {
        // assignScheduleTask is the only schedule step that forwards a labor team id.
        return dealScheduleTask(taskId, laborTeamId, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.assignScheduleTask(request);
            }
        });
    }

    @Override
    public Flowable<String> executeScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images) {
        // This step, like the five that follow it, passes null as the labor team.
        return dealScheduleTask(taskId, null, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.executeScheduleTask(request);
            }
        });
    }

    @Override
    public Flowable<String> verifyScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealScheduleTask(taskId, null, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.verifyScheduleTask(request);
            }
        });
    }

    @Override
    public Flowable<String> inspectScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealScheduleTask(taskId, null, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.inspectScheduleTask(request);
            }
        });
    }

    @Override
    public Flowable<String> specialHandleScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealScheduleTask(taskId, null, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.specialHandleScheduleTask(request);
            }
        });
    }

    @Override
    public Flowable<String> closeScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealScheduleTask(taskId, null, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.closeScheduleTask(request);
            }
        });
    }

    @Override
    public Flowable<String> dealNoticeTask(long taskId, int result, String comment, String voicePath, List<String> images) {
        return dealScheduleTask(taskId, null, result, comment, voicePath, images, new Function<ScheduleTaskDealRequest, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(ScheduleTaskDealRequest request) {
                return apiService.dealNoticeTask(request);
            }
        });
    }

    /**
     * Fetches the amounts and caches them in the TaskAmount table when a database is open.
     */
    @Override
    public Flowable<TaskAmount> getTaskAmount() {
        // The amount is cached before it reaches subscribers, so the table holds it by the time
        // onNext runs downstream.
        Flowable<TaskAmount> amount = apiService.getMyTasksAmount().map(new GenericUnwrapper<TaskAmount>()).doOnNext(new io.reactivex.functions.Consumer<TaskAmount>() {
            @Override
            public void accept(TaskAmount taskAmount) {
                // The database is looked up per emission. A null database skips the cache without
                // failing the stream, unlike loadTasks.
                AppDatabase db = databaseManager.getDatabase();
                if (db != null) {
                    // replace puts the new amount in the table through the DAO's replace.
                    db.getTaskAmountDao().replace(taskAmount);
                }
            }
        });
        return SchedulerExtensions.applySingleSchedulers(amount);
    }

    private Flowable<List<TempTaskHistory.Task>> historyTasks(Flowable<Response<TempTaskHistory>> response) {
        // Unwraps the TempTaskHistory and emits only its task list.
        return SchedulerExtensions.applySingleSchedulers(response.map(new GenericUnwrapper<TempTaskHistory>()).map(new Function<TempTaskHistory, List<TempTaskHistory.Task>>() {
            @Override
            public List<TempTaskHistory.Task> apply(TempTaskHistory it) {
                return it.getTasks();
            }
        }));
    }

    private Observable<String> dealTempTask(final long taskId, final int result, final String comment, String voicePath, List<String> images, Function<TempTaskVerifyRequest, Flowable<BaseResponse>> endpoint) {
        // A null voicePath becomes a null File, which uploadVoice turns into an empty id list, so
        // the request then carries no voice id.
        Flowable<BaseResponse> response = Flowable.zip(uploadVoice(voicePath != null ? new File(voicePath) : null), uploadImages(images), new io.reactivex.functions.BiFunction<List<Long>, List<Long>, TempTaskVerifyRequest>() {
            @Override
            public TempTaskVerifyRequest apply(List<Long> voiceIds, List<Long> imageIds) {
                // Here imageIds goes in as it is, so no images means an empty list, unlike
                // createTempTask, which sends null.
                return new TempTaskVerifyRequest(taskId, result, comment, firstOrNull(voiceIds), imageIds);
            }
        }).flatMap(endpoint);
        // The schedulers are applied to the Flowable before it is converted, which keeps threading
        // the same as in the Flowable methods.
        return SchedulerExtensions.applySingleSchedulers(response.map(new ResponseUnwrapper())).toObservable();
    }

    private Flowable<String> dealScheduleTask(final long taskId, final Long laborTeamId, final int result, final String comment, String voicePath, List<String> images, Function<ScheduleTaskDealRequest, Flowable<Response<Object>>> endpoint) {
        // Same zip-then-flatMap flow as dealTempTask; only the request type and the laborTeamId
        // differ.
        Flowable<Response<Object>> response = Flowable.zip(uploadVoice(voicePath != null ? new File(voicePath) : null), uploadImages(images), new io.reactivex.functions.BiFunction<List<Long>, List<Long>, ScheduleTaskDealRequest>() {
            @Override
            public ScheduleTaskDealRequest apply(List<Long> voiceIds, List<Long> imageIds) {
                // laborTeamId stays null for every step except assignScheduleTask.
                return new ScheduleTaskDealRequest(taskId, laborTeamId, result, comment, firstOrNull(voiceIds), imageIds);
            }
        }).flatMap(endpoint);
        // Returned as a Flowable, unlike dealTempTask, matching the schedule-step signatures.
        return SchedulerExtensions.applySingleSchedulers(response.map(new ResponseUnwrapper()));
    }

    /**
     * Emits the uploaded voice file's id as a one-element list, or an empty list without a file.
     */
    private Flowable<List<Long>> uploadVoice(File voice) {
        if (voice == null) {
            // An empty list, not null, so the zip still gets an emission and firstOrNull can
            // return null.
            return Flowable.just(Collections.<Long>emptyList());
        }
        // The file is sent as multipart parts built by ImageUploader with the argument 1. The
        // MediaFile in the response supplies the id.
        return apiService.uploadFile(ImageUploader.INSTANCE.buildMultipartParts(voice, 1)).map(new GenericUnwrapper<MediaFile>()).map(new Function<MediaFile, List<Long>>() {
            @Override
            public List<Long> apply(MediaFile it) {
                // Wrapped in a one-element list so that voice and images share the List<Long>
                // shape that zip combines.
                return Collections.singletonList(it.getFileId());
            }
        });
    }

    /**
     * Compresses and uploads the images; an empty list uploads nothing and emits an empty id list.
     */
    private Flowable<List<Long>> uploadImages(List<String> images) {
        // A null list and an empty list both skip ImageUploader and emit an empty id list, which
        // keeps the zip from stalling.
        if (images == null || images.isEmpty()) {
            return Flowable.just(Collections.<Long>emptyList());
        }
        // The context is needed here only for ImageUploader; it emits the ids of all uploaded
        // images as one list.
        return ImageUploader.INSTANCE.uploadImages(context, apiService, images);
    }

    private static Long firstOrNull(List<Long> ids) {
        // Only the first id is read. uploadVoice emits at most one, so [42] gives 42 and [] gives
        // null.
        return ids.isEmpty() ? null : ids.get(0);
    }
}
