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

import do_.do_.int__2;

/**
 * 任务接口
 */
public interface ProviderApi {
    int__2<Craft> getCraft(long taskId);

    /**
     * parentId is a boxed Long, unlike taskId, so it can be passed as null.
     */
    int__2<String> submitReview(long taskId,Long parentId,int type,String startAt,String endAt,List<String> items);

    Listing<CompletedTask.Task> searchCompletedTasks(String keyword);

    int__2<MyTask.ApproveInfo> getApproveInfo();

    /**
     * The approval, review, piecework and task-detail submits share one shape: taskId, daySeq,
     * start and end dates as strings, and a dataJson list.
     */
    int__2<String> submitAttendanceApproval(long taskId, int daySeq,String startDate,String endDate,List<String> dataJson);

    /**
     * Callers request pages by explicit page and size here, unlike searchCompletedTasks, which
     * returns a Listing.
     */
    int__2<List<ScheduleTask>> getScheduleTasks(int page,int size,int status);

    int__2<TempTaskDetail> getTempTaskDetail(long taskId);

    int__2<String> submitPersonalRepair(long daySeq,int tagSeq,String name,String code,List<String> items);

    /**
     * Takes the same arguments as submitPersonalRepair; only the method chosen separates a draft
     * from a submission.
     */
    int__2<String> savePersonalRepairDraft(long daysSeq,int tagSeq,String name,String code,List<String> items);

    int__2<String> submitProjectApproval(long taskId, int daySeq,String startDate,String endDate,List<String> dataJson);

    int__2<List<TempTaskHistory.Task>> getProjectApprovalHistory(long taskId);

    int__2<List<TempTaskHistory.Task>> getProjectApprovalHistoryDetail(long taskId);

    int__2<String> submitProjectReview(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    /**
     * This is the only call that takes a File; images are strings while ids are boxed Longs.
     */
    int__2<String> submitWithFile(String title,File file,long taskId,long typeId,String remark,long count,List<String> images,List<Long> ids);

    int__2<String> submitPieceworkCheck(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    int__2<MyTask> getMyTask();

    int__2<List<MyTask.Task>> getMyTaskHistory();

    int__2<TaskAmount> getTaskAmount();

    int__2<String> submitPieceworkQuery(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    int__2<String> submitTaskDetail(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    int__2<UserPage> getUserPage();

    int__2<String> submitLaborPriceComparison(long daySeq,int tagSeq,String name,String code,List<String> items);

    int__2<String> submitTempTaskReview(long taskId,int daySeq,String startDate,String endDate,List<String> dataJson);

    int__2<TaskAmount> getTaskTotal();

    int__2<List<TempTaskHistory.Task>> getApprovalStatus(long taskId);

    int__2<ScheduleTaskDetail> getScheduleTaskDetail(long taskId);

    int__2<ScheduleTaskDetail> getScheduleTaskInfo(long taskId);
}
