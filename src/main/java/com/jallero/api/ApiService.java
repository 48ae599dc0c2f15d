package com.jallero.api;

import com.app.new_.Announcement;
import com.app.new_.Attendance;
import com.app.new_.AttendanceDetail;
import com.app.new_.AttendancePosition;
import com.app.new_.AttendanceRecord;
import com.app.new_.AttendanceRule;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.BaseResponse;
import com.app.new_.CompletedTask;
import com.app.new_.Craft;
import com.app.new_.HomePage;
import com.app.new_.HolidayRecord;
import com.app.new_.Invite;
import com.app.new_.LaborTeam;
import com.app.new_.Leave;
import com.app.new_.LeaveBaseData;
import com.app.new_.LeaveDetail;
import com.app.new_.Log2;
import com.app.new_.MediaFile;
import com.app.new_.MyTask;
import com.app.new_.Response;
import com.app.new_.ScheduleTask;
import com.app.new_.ScheduleTaskDetail;
import com.app.new_.SmsId;
import com.app.new_.TaskAmount;
import com.app.new_.TempTaskDetail;
import com.app.new_.TempTaskHistory;
import com.app.new_.User;
import com.app.new_.UserPage;
import com.jallero.new_.request.AddAttendancePositionRuleRequest;
import com.jallero.new_.request.AddAttendanceRecordRequest;
import com.jallero.new_.request.AddAttendanceTimeRuleRequest;
import com.jallero.new_.request.AddHolidayRequest;
import com.jallero.new_.request.AddLogRequest;
import com.jallero.new_.request.CreateTempTaskRequest;
import com.jallero.new_.request.DeleteAttendancePositionRuleRequest;
import com.jallero.new_.request.GetCompletedTaskRequest;
import com.jallero.new_.request.HandleInviteRequest;
import com.jallero.new_.request.LoginRequest;
import com.jallero.new_.request.RegisterRequest;
import com.jallero.new_.request.ScheduleTaskDealRequest;
import com.jallero.new_.request.SmsRequest;
import com.jallero.new_.request.SubmitHolidayReviewRequest;
import com.jallero.new_.request.TempTaskVerifyRequest;
import com.jallero.new_.request.UpdatePasswordRequest;

import java.util.List;

import new_.for_.break_;
import new_.for_.class_;
import new_.for_.do__2;
import new_.for_.float_;
import new_.for_.long_;
import new_.for_.try__2;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public interface ApiService {

    Factory FACTORY = Factory.INSTANCE;

    @break_(do__5 = "/loginByTelephoneNumber")
    do_.do_.int__2<Response<User>> loginByTelephone(@do__2 LoginRequest loginRequest);

    @break_(do__5 = "/registerByTelephoneNumber")
    do_.do_.int__2<Response<User>> registerByTelephone(@do__2 RegisterRequest registerRequest);

    @break_(do__5 = "/updatePassword")
    do_.do_.int__2<BaseResponse> updatePassword(@do__2 UpdatePasswordRequest updatePasswordRequest);

    @break_(do__5 = "/invitation/handle")
    do_.do_.int__2<BaseResponse> handleInvitation(@do__2 HandleInviteRequest handleInviteRequest);

    @break_(do__5 = "/sendSms")
    do_.do_.int__2<Response<SmsId>> sendSms(@do__2 SmsRequest smsRequest);

    @try__2(do__5 = "/Log/selectLogListByUser")
    do_.do_.int__2<Response<List<Log2>>> listUserLogs(@float_(do__5 = "pageSize") int pageSize, @float_(do__5 = "pageIndex") int pageIndex, @float_(do__5 = "name") String name);

    @try__2(do__5 = "/Log/selectLogById")
    do_.do_.int__2<Response<Log2>> getLogById(@float_(do__5 = "logId") long logId);

    @break_(do__5 = "/Log/addLog")
    do_.do_.int__2<Response<Log2>> addLog(@do__2 AddLogRequest addLogRequest);

    @try__2(do__5 = "/Attendance/getDataOfHomePage")
    do_.do_.int__2<Response<HomePage>> getAttendanceHomePage();

    @try__2(do__5 = "/Attendance/getAttendanceRule")
    do_.do_.int__2<Response<AttendanceRule>> getAttendanceRule(@float_(do__5 = "projectId") long projectId);

    @break_(do__5 = "/Attendance/addAttendanceRecord")
    do_.do_.int__2<Response<Attendance>> addAttendanceRecord(@do__2 AddAttendanceRecordRequest addAttendanceRecordRequest);

    @break_(do__5 = "/Attendance/deleteAttendancePositionRule")
    do_.do_.int__2<BaseResponse> deleteAttendancePositionRule(@do__2 DeleteAttendancePositionRuleRequest deleteAttendancePositionRuleRequest);

    @break_(do__5 = "/Attendance/addAttendanceTimeRule")
    do_.do_.int__2<BaseResponse> addAttendanceTimeRule(@do__2 AddAttendanceTimeRuleRequest addAttendanceTimeRuleRequest);

    @break_(do__5 = "/Attendance/addAttendancePositionRule")
    do_.do_.int__2<Response<AttendancePosition>> addAttendancePositionRule(@do__2 AddAttendancePositionRuleRequest addAttendancePositionRuleRequest);

    @try__2(do__5 = "/Attendance/getAttendanceResultList")
    do_.do_.int__2<Response<List<AttendanceRecord>>> getAttendanceResults(@float_(do__5 = "projectId") Long projectId, @float_(do__5 = "userId") Long userId, @float_(do__5 = "userName") String userName,
                                                                           @float_(do__5 = "startTime") Long startTime, @float_(do__5 = "endTime") Long endTime);

    @try__2(do__5 = "/Attendance/getAttendanceResultDetail")
    do_.do_.int__2<Response<AttendanceDetail>> getAttendanceResultDetail(@float_(do__5 = "id") long id);

    @try__2(do__5 = "/task/getMyTask")
    do_.do_.int__2<Response<MyTask>> getMyTask();

    @break_(do__5 = "/task/getMyCompletedTask/v2")
    do_.do_.int__2<Response<CompletedTask>> getMyCompletedTasks(@do__2 GetCompletedTaskRequest getCompletedTaskRequest);

    @break_(do__5 = "/tempTask/verify")
    do_.do_.int__2<BaseResponse> verifyTempTask(@do__2 TempTaskVerifyRequest tempTaskVerifyRequest);

    @break_(do__5 = "tempTask/examine")
    do_.do_.int__2<BaseResponse> examineTempTask(@do__2 TempTaskVerifyRequest tempTaskVerifyRequest);

    @break_(do__5 = "tempTask/execute")
    do_.do_.int__2<BaseResponse> executeTempTask(@do__2 TempTaskVerifyRequest tempTaskVerifyRequest);

    @break_(do__5 = "tempTask/modify")
    do_.do_.int__2<BaseResponse> modifyTempTask(@do__2 TempTaskVerifyRequest tempTaskVerifyRequest);

    @try__2(do__5 = "/tempTask/getHistoryTasks")
    do_.do_.int__2<Response<TempTaskHistory>> getTempTaskHistory(@float_(do__5 = "taskId") long taskId);

    @try__2(do__5 = "/tempTask/getTaskDetail")
    do_.do_.int__2<Response<TempTaskDetail>> getTaskDetail(@float_(do__5 = "taskId") long taskId);

    @try__2(do__5 = "/announcement/list")
    do_.do_.int__2<Response<List<Announcement>>> listAnnouncements(@float_(do__5 = "proId") long proId);

    @try__2(do__5 = "/user/getDetailById")
    do_.do_.int__2<Response<User>> getUserDetail(@float_(do__5 = "userId") long userId);

    @try__2(do__5 = "/Holiday/getHolidayRecordDetail")
    do_.do_.int__2<Response<LeaveDetail>> getHolidayRecordDetail(@float_(do__5 = "id") long id);

    @break_(do__5 = "/uploadFile")
    @long_
    do_.do_.int__2<Response<MediaFile>> uploadFile(@class_ List<MultipartBody.Part> files);

    @try__2(do__5 = "/Holiday/getHolidayBaseData")
    do_.do_.int__2<Response<LeaveBaseData>> getHolidayBaseData(@float_(do__5 = "projectId") long projectId, @float_(do__5 = "departId") long departId);

    @try__2(do__5 = "/Holiday/getMyReviewHolidayList")
    do_.do_.int__2<Response<List<Leave>>> getMyHolidayReviews();

    @break_(do__5 = "/Holiday/submitHolidayReview")
    do_.do_.int__2<BaseResponse> submitHolidayReview(@do__2 SubmitHolidayReviewRequest submitHolidayReviewRequest);

    @try__2(do__5 = "/Holiday/my-record")
    do_.do_.int__2<Response<HolidayRecord>> getMyHolidayRecords(@float_(do__5 = "pageIndex") int pageIndex,
                                                          @float_(do__5 = "pageSize") int pageSize);

    @break_(do__5 = "/Holiday/addHoliday")
    do_.do_.int__2<BaseResponse> addHoliday(@do__2 AddHolidayRequest addHolidayRequest);

    @try__2(do__5 = "/attendance/getStatisticByUserAndMonth")
    do_.do_.int__2<Response<AttendanceUserStatistic>> getAttendanceStatistic(@float_(do__5 = "userId") long userId, @float_(do__5 = "year") int year,
                                                                              @float_(do__5 = "month") int month);

    @try__2(do__5 = "/laborTeam/getByProject")
    do_.do_.int__2<Response<List<LaborTeam>>> getLaborTeams();

    @try__2(do__5 = "/Craft/getCraftDetail")
    do_.do_.int__2<Response<Craft>> getCraftDetail(@float_(do__5 = "scheduledTaskId") long scheduledTaskId);

    @try__2(do__5 = "/homeTask/getMyTasksAmount")
    do_.do_.int__2<Response<TaskAmount>> getMyTasksAmount();

    @try__2(do__5 = "/task/getMyTaskByDate")
    do_.do_.int__2<Response<List<ScheduleTask>>> getMyTasksByDate(
            @float_(do__5 = "year") int year,
            @float_(do__5 = "month") int month,
            @float_(do__5 = "day") int day
    );

    @try__2(do__5 = "/scheduleTask/getTaskDetail")
    do_.do_.int__2<Response<ScheduleTaskDetail>> getScheduleTaskDetail(@float_(do__5 = "taskId") long taskId);

    @try__2(do__5 = "/tempTask/getExecutors")
    do_.do_.int__2<Response<UserPage>> getTempTaskExecutors();

    @break_(do__5 = "scheduleTask/dealNoticeTask")
    do_.do_.int__2<Response<Object>> dealNoticeTask(@do__2 ScheduleTaskDealRequest request);

    @break_(do__5 = "/scheduleTask/assign")
    do_.do_.int__2<Response<Object>> assignScheduleTask(@do__2 ScheduleTaskDealRequest request);

    @break_(do__5 = "/scheduleTask/inspect")
    do_.do_.int__2<Response<Object>> inspectScheduleTask(@do__2 ScheduleTaskDealRequest request);

    @break_(do__5 = "/scheduleTask/execute")
    do_.do_.int__2<Response<Object>> executeScheduleTask(@do__2 ScheduleTaskDealRequest request);

    @break_(do__5 = "/scheduleTask/verify")
    do_.do_.int__2<Response<Object>> verifyScheduleTask(@do__2 ScheduleTaskDealRequest request);

    @break_(do__5 = "scheduleTask/specialHandle")
    do_.do_.int__2<Response<Object>> specialHandleScheduleTask(@do__2 ScheduleTaskDealRequest request);

    @break_(do__5 = "scheduleTask/close")
    do_.do_.int__2<Response<Object>> closeScheduleTask(@do__2 ScheduleTaskDealRequest request);

    @try__2(do__5 = "/scheduleTask/getHistoryTasksNew")
    do_.do_.int__2<Response<TempTaskHistory>> getScheduleHistoryNew(@float_(do__5 = "scheduleTaskId") long scheduleTaskId);

    @try__2(do__5 = "/scheduleTask/getHistoryTasks")
    do_.do_.int__2<Response<TempTaskHistory>> getScheduleHistory(@float_(do__5 = "taskId") long taskId);

    @try__2(do__5 = "/invitation/getPendingInvitationByInvitee")
    do_.do_.int__2<Response<List<Invite>>> getPendingInvitations(@float_(do__5 = "inviteeId") long inviteeId);

    @try__2(do__5 = "/scheduleTask/getDetail")
    do_.do_.int__2<Response<ScheduleTaskDetail>> getScheduleDetail(@float_(do__5 = "scheduleTaskId") long scheduleTaskId);

    @break_(do__5 = "/tempTask/create")
    do_.do_.int__2<BaseResponse> createTempTask(@do__2 CreateTempTaskRequest tempTaskCreateRequest);

    final class Factory {

        static final Factory INSTANCE = new Factory();

        private Factory() {

        }

        public final ApiService createService(OkHttpClient okHttpClient) {
            Object service = (new new_.final_.do__2())
                    .do__10(okHttpClient)
                    .do__5("http://203.0.113.10:8080")
                    .do__7(new_.if_.do_.do__2.do__9())
                    .do__6(new_.do_.do_.case_.do__8())
                    .do__11()
                    .do__5(ApiService.class);
            return (ApiService) service;
        }
    }
}
