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

/**
 * 任务接口
 */
public interface ProviderApi {
    Flowable<Craft> getCraft(long taskId);

    /**
     * parentId is a boxed Long, unlike taskId, so it can be passed as null.
     */
    Flowable<String> submitReview(long taskId,Long parentId,int type,String startAt,String endAt,List<String> items);

    Listing<CompletedTask.Task> searchCompletedTasks(String keyword);

    Flowable<MyTask.ApproveInfo> getApproveInfo();

    /**
     * The approval, review, piecework and task-detail submits share one shape: taskId, daySeq,
     * start and end dates as strings, and a dataJson list.
     */
    Flowable<String> submitAttendanceApproval(long taskId, int daySeq,String startDate,String endDate,List<String> dataJson);

    /**
     * Callers request pages by explicit page and size here, unlike searchCompletedTasks, which
     * returns a Listing.
     */
    Flowable<List<ScheduleTask>> getScheduleTasks(int page,int size,int status);

    Flowable<TempTaskDetail> getTempTaskDetail(long taskId);

    Flowable<String> submitPersonalRepair(long daySeq,int tagSeq,String name,String code,List<String> items);

    /**
     * Takes the same arguments as submitPersonalRepair; only the method chosen separates a draft
     * from a submission.
     */
    Flowable<String> savePersonalRepairDraft(long daysSeq,int tagSeq,String name,String code,List<String> items);

    Flowable<String> submitProjectApproval(long taskId, int daySeq,String startDate,String endDate,List<String> dataJson);

    Flowable<List<TempTaskHistory.Task>> getProjectApprovalHistory(long taskId);

    Flowable<List<TempTaskHistory.Task>> getProjectApprovalHistoryDetail(long taskId);

    Flowable<String> submitProjectReview(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    /**
     * This is the only call that takes a File; images are strings while ids are boxed Longs.
     */
    Flowable<String> submitWithFile(String title,File file,long taskId,long typeId,String remark,long count,List<String> images,List<Long> ids);

    Flowable<String> submitPieceworkCheck(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    Flowable<MyTask> getMyTask();

    Flowable<List<MyTask.Task>> getMyTaskHistory();

    Flowable<TaskAmount> getTaskAmount();

    Flowable<String> submitPieceworkQuery(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    Flowable<String> submitTaskDetail(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    Flowable<UserPage> getUserPage();

    Flowable<String> submitLaborPriceComparison(long daySeq,int tagSeq,String name,String code,List<String> items);

    Flowable<String> submitTempTaskReview(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    Flowable<TaskAmount> getTaskTotal();

    Flowable<List<TempTaskHistory.Task>> getApprovalStatus(long taskId);

    Flowable<ScheduleTaskDetail> getScheduleTaskDetail(long taskId);

    Flowable<ScheduleTaskDetail> getScheduleTaskInfo(long taskId);
}
