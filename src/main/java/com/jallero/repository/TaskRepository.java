package com.jallero.repository;

import com.app.new_.CompletedTask;
import com.app.new_.Craft;
import com.app.new_.MyTask;
import com.app.new_.ScheduleTask;
import com.app.new_.ScheduleTaskDetail;
import com.app.new_.TaskAmount;
import com.app.new_.TempTaskDetail;
import com.app.new_.TempTaskHistory;
import com.app.new_.UserPage;
import com.jallero.holiday.paging.Listing;

import java.io.File;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * 任务接口
 */
public interface TaskRepository {
    Flowable<Craft> getCraft(long taskId);

    /**
     * Fetches my tasks and replaces the cached approval info and task list; observeApproveInfo and
     * observeTasks then emit the new rows.
     */
    Flowable<Object> loadTasks();

    Flowable<MyTask.ApproveInfo> observeApproveInfo();

    Flowable<List<MyTask.Task>> observeTasks();

    /**
     * My tasks of one calendar day.
     */
    Flowable<List<ScheduleTask>> getMyTasksByDate(int year, int month, int day);

    /**
     * Completed tasks, paged, filtered by queryOption.
     */
    Listing<CompletedTask.Task> getTaskListing(String queryOption);

    /**
     * Schedule task detail by task id (getScheduleTaskDetail) or by schedule task id
     * (getScheduleDetail).
     */
    Flowable<ScheduleTaskDetail> getScheduleTaskDetail(long taskId);

    Flowable<ScheduleTaskDetail> getScheduleDetail(long scheduleTaskId);

    /**
     * Task histories: schedule task by task id, schedule task by schedule task id, temporary task.
     */
    Flowable<List<TempTaskHistory.Task>> getScheduleHistory(long taskId);

    Flowable<List<TempTaskHistory.Task>> getScheduleHistoryNew(long scheduleTaskId);

    Flowable<List<TempTaskHistory.Task>> getTempTaskHistory(long taskId);

    Flowable<TempTaskDetail> fetchTempTaskDetail(long taskId);

    Observable<TempTaskDetail> getTempTaskDetail(long taskId);

    /**
     * The users a temporary task can be given to.
     */
    Flowable<UserPage> getTempTaskExecutors();

    /**
     * Creates a temporary task. The voice file and the images are uploaded first; the request
     * carries their file ids.
     */
    Flowable<String> createTempTask(String descriptionText, File voice, long startTime, long endTime, String location, long executorId, List<String> images, List<Long> relatives);

    /**
     * Temporary task steps. voicePath may be null; voice and images are uploaded first.
     */
    Observable<String> submitExecution(long taskId, int result, String comment, String voicePath, List<String> images);

    Observable<String> submitAcceptance(long taskId, int result, String comment, String voicePath, List<String> images);

    Observable<String> submitRedistribution(long taskId, int result, String comment, String voicePath, List<String> images);

    Observable<String> submitParticipation(long taskId, int result, String comment, String voicePath, List<String> images);

    /**
     * Schedule task steps: distribution and redistribution (assignScheduleTask, with the labor team),
     * execution, acceptance, inspection, special handling, closure and notice.
     */
    Flowable<String> assignScheduleTask(long taskId, Long laborTeamId, int result, String comment, String voicePath, List<String> images);

    Flowable<String> executeScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images);

    Flowable<String> verifyScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images);

    Flowable<String> inspectScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images);

    Flowable<String> specialHandleScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images);

    Flowable<String> closeScheduleTask(long taskId, int result, String comment, String voicePath, List<String> images);

    Flowable<String> dealNoticeTask(long taskId, int result, String comment, String voicePath, List<String> images);

    Flowable<TaskAmount> getTaskAmount();
}
