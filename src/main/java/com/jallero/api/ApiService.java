/*
 * Describes the app's HTTP API as a Retrofit interface and builds its implementation. Each
 * annotated method maps to one endpoint: Gson serializes a @Body object to JSON, @Query arguments
 * become URL query parameters, and the JSON reply is parsed into the declared Response or
 * BaseResponse type. Callers get an instance through FACTORY.createService with an OkHttpClient,
 * so that client's headers, caching and logging reach every call. Each returned Flowable sends no
 * request until subscribed and sends a fresh request for each subscription.
 */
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

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Multipart;
import retrofit2.http.GET;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public interface ApiService {

    Factory FACTORY = Factory.INSTANCE;

    /**
     * Login and registration each post their request object as JSON and parse the reply's data
     * into a User.
     */
    @POST("/loginByTelephoneNumber")
    Flowable<Response<User>> loginByTelephone(@Body LoginRequest loginRequest);

    @POST("/registerByTelephoneNumber")
    Flowable<Response<User>> registerByTelephone(@Body RegisterRequest registerRequest);

    /**
     * Methods returning BaseResponse parse only that type's fields, and Gson ignores any other
     * data in the reply.
     */
    @POST("/updatePassword")
    Flowable<BaseResponse> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    @POST("/invitation/handle")
    Flowable<BaseResponse> handleInvitation(@Body HandleInviteRequest handleInviteRequest);

    @POST("/sendSms")
    Flowable<Response<SmsId>> sendSms(@Body SmsRequest smsRequest);

    /**
     * Example: listUserLogs(20, 1, null) sends pageSize=20&pageIndex=1 and leaves name out,
     * because Retrofit omits a query parameter whose value is null.
     */
    @GET("/Log/selectLogListByUser")
    Flowable<Response<List<Log2>>> listUserLogs(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("name") String name);

    @GET("/Log/selectLogById")
    Flowable<Response<Log2>> getLogById(@Query("logId") long logId);

    @POST("/Log/addLog")
    Flowable<Response<Log2>> addLog(@Body AddLogRequest addLogRequest);

    @GET("/Attendance/getDataOfHomePage")
    Flowable<Response<HomePage>> getAttendanceHomePage();

    @GET("/Attendance/getAttendanceRule")
    Flowable<Response<AttendanceRule>> getAttendanceRule(@Query("projectId") long projectId);

    @POST("/Attendance/addAttendanceRecord")
    Flowable<Response<Attendance>> addAttendanceRecord(@Body AddAttendanceRecordRequest addAttendanceRecordRequest);

    /**
     * Adding a position rule returns the created AttendancePosition, while deleting a position
     * rule or adding a time rule returns only a BaseResponse.
     */
    @POST("/Attendance/deleteAttendancePositionRule")
    Flowable<BaseResponse> deleteAttendancePositionRule(@Body DeleteAttendancePositionRuleRequest deleteAttendancePositionRuleRequest);

    @POST("/Attendance/addAttendanceTimeRule")
    Flowable<BaseResponse> addAttendanceTimeRule(@Body AddAttendanceTimeRuleRequest addAttendanceTimeRuleRequest);

    @POST("/Attendance/addAttendancePositionRule")
    Flowable<Response<AttendancePosition>> addAttendancePositionRule(@Body AddAttendancePositionRuleRequest addAttendancePositionRuleRequest);

    /**
     * All five filters are boxed, so any of them may be null and is then left out of the URL;
     * passing only projectId 7 sends just projectId=7.
     */
    @GET("/Attendance/getAttendanceResultList")
    Flowable<Response<List<AttendanceRecord>>> getAttendanceResults(@Query("projectId") Long projectId, @Query("userId") Long userId, @Query("userName") String userName,
                                                                           @Query("startTime") Long startTime, @Query("endTime") Long endTime);

    @GET("/Attendance/getAttendanceResultDetail")
    Flowable<Response<AttendanceDetail>> getAttendanceResultDetail(@Query("id") long id);

    @GET("/task/getMyTask")
    Flowable<Response<MyTask>> getMyTask();

    @POST("/task/getMyCompletedTask/v2")
    Flowable<Response<CompletedTask>> getMyCompletedTasks(@Body GetCompletedTaskRequest getCompletedTaskRequest);

    /**
     * Verify, examine, execute and modify all send the same TempTaskVerifyRequest, so that one
     * class carries the fields for every step and only the path selects the action.
     */
    @POST("/tempTask/verify")
    Flowable<BaseResponse> verifyTempTask(@Body TempTaskVerifyRequest tempTaskVerifyRequest);

    @POST("tempTask/examine")
    Flowable<BaseResponse> examineTempTask(@Body TempTaskVerifyRequest tempTaskVerifyRequest);

    @POST("tempTask/execute")
    Flowable<BaseResponse> executeTempTask(@Body TempTaskVerifyRequest tempTaskVerifyRequest);

    @POST("tempTask/modify")
    Flowable<BaseResponse> modifyTempTask(@Body TempTaskVerifyRequest tempTaskVerifyRequest);

    @GET("/tempTask/getHistoryTasks")
    Flowable<Response<TempTaskHistory>> getTempTaskHistory(@Query("taskId") long taskId);

    @GET("/tempTask/getTaskDetail")
    Flowable<Response<TempTaskDetail>> getTaskDetail(@Query("taskId") long taskId);

    @GET("/announcement/list")
    Flowable<Response<List<Announcement>>> listAnnouncements(@Query("proId") long proId);

    @GET("/user/getDetailById")
    Flowable<Response<User>> getUserDetail(@Query("userId") long userId);

    @GET("/Holiday/getHolidayRecordDetail")
    Flowable<Response<LeaveDetail>> getHolidayRecordDetail(@Query("id") long id);

    /**
     * Sends a multipart/form-data body in which each MultipartBody.Part is added as built, with
     * its own name and headers; the reply is parsed as one MediaFile however many parts are sent.
     */
    @POST("/uploadFile")
    @Multipart
    Flowable<Response<MediaFile>> uploadFile(@Part List<MultipartBody.Part> files);

    /**
     * Both ids are primitive, so they are always sent: a departId of 0 goes out as departId=0 and
     * cannot be left out the way a null boxed filter is.
     */
    @GET("/Holiday/getHolidayBaseData")
    Flowable<Response<LeaveBaseData>> getHolidayBaseData(@Query("projectId") long projectId, @Query("departId") long departId);

    @GET("/Holiday/getMyReviewHolidayList")
    Flowable<Response<List<Leave>>> getMyHolidayReviews();

    @POST("/Holiday/submitHolidayReview")
    Flowable<BaseResponse> submitHolidayReview(@Body SubmitHolidayReviewRequest submitHolidayReviewRequest);

    /**
     * Here pageIndex comes before pageSize, the reverse of listUserLogs, so swapping the two ints
     * at a call site changes the request without any error.
     */
    @GET("/Holiday/my-record")
    Flowable<Response<HolidayRecord>> getMyHolidayRecords(@Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    @POST("/Holiday/addHoliday")
    Flowable<BaseResponse> addHoliday(@Body AddHolidayRequest addHolidayRequest);

    /**
     * Year and month are sent unchanged with no conversion, so callers must pass the numbering the
     * server expects.
     */
    @GET("/attendance/getStatisticByUserAndMonth")
    Flowable<Response<AttendanceUserStatistic>> getAttendanceStatistic(@Query("userId") long userId, @Query("year") int year,
                                                                              @Query("month") int month);

    @GET("/laborTeam/getByProject")
    Flowable<Response<List<LaborTeam>>> getLaborTeams();

    @GET("/Craft/getCraftDetail")
    Flowable<Response<Craft>> getCraftDetail(@Query("scheduledTaskId") long scheduledTaskId);

    @GET("/homeTask/getMyTasksAmount")
    Flowable<Response<TaskAmount>> getMyTasksAmount();

    @GET("/task/getMyTaskByDate")
    Flowable<Response<List<ScheduleTask>>> getMyTasksByDate(
            @Query("year") int year,
            @Query("month") int month,
            @Query("day") int day
    );

    @GET("/scheduleTask/getTaskDetail")
    Flowable<Response<ScheduleTaskDetail>> getScheduleTaskDetail(@Query("taskId") long taskId);

    @GET("/tempTask/getExecutors")
    Flowable<Response<UserPage>> getTempTaskExecutors();

    /**
     * The seven schedule-task actions share ScheduleTaskDealRequest and reply with
     * Response<Object>. With Object as the type argument, Gson builds any payload as plain maps,
     * lists, strings, numbers or booleans, so callers receive no typed data.
     */
    @POST("scheduleTask/dealNoticeTask")
    Flowable<Response<Object>> dealNoticeTask(@Body ScheduleTaskDealRequest request);

    @POST("/scheduleTask/assign")
    Flowable<Response<Object>> assignScheduleTask(@Body ScheduleTaskDealRequest request);

    @POST("/scheduleTask/inspect")
    Flowable<Response<Object>> inspectScheduleTask(@Body ScheduleTaskDealRequest request);

    @POST("/scheduleTask/execute")
    Flowable<Response<Object>> executeScheduleTask(@Body ScheduleTaskDealRequest request);

    @POST("/scheduleTask/verify")
    Flowable<Response<Object>> verifyScheduleTask(@Body ScheduleTaskDealRequest request);

    @POST("scheduleTask/specialHandle")
    Flowable<Response<Object>> specialHandleScheduleTask(@Body ScheduleTaskDealRequest request);

    @POST("scheduleTask/close")
    Flowable<Response<Object>> closeScheduleTask(@Body ScheduleTaskDealRequest request);

    /**
     * The two schedule history lookups differ in path and in query name: getHistoryTasksNew takes
     * scheduleTaskId, while getHistoryTasks takes taskId.
     */
    @GET("/scheduleTask/getHistoryTasksNew")
    Flowable<Response<TempTaskHistory>> getScheduleHistoryNew(@Query("scheduleTaskId") long scheduleTaskId);

    @GET("/scheduleTask/getHistoryTasks")
    Flowable<Response<TempTaskHistory>> getScheduleHistory(@Query("taskId") long taskId);

    @GET("/invitation/getPendingInvitationByInvitee")
    Flowable<Response<List<Invite>>> getPendingInvitations(@Query("inviteeId") long inviteeId);

    @GET("/scheduleTask/getDetail")
    Flowable<Response<ScheduleTaskDetail>> getScheduleDetail(@Query("scheduleTaskId") long scheduleTaskId);

    /**
     * Creation returns only a BaseResponse, so the reply gives callers no typed record of the new
     * task.
     */
    @POST("/tempTask/create")
    Flowable<BaseResponse> createTempTask(@Body CreateTempTaskRequest tempTaskCreateRequest);

    final class Factory {

        static final Factory INSTANCE = new Factory();

        private Factory() {

        }

        /**
         * Builds a new Retrofit instance and service proxy on every call and caches nothing, so
         * repeated calls yield separate services that share only the given client. The RxJava 2
         * adapter made with create() runs each HTTP call on the subscribing thread, so callers
         * choose the scheduler.
         */
        public final ApiService createService(OkHttpClient okHttpClient) {
            // A path starting with / resolves from the host root and drops any path in the base
            // URL, while a path without one, such as tempTask/examine, is appended to the base
            // URL's path. An unparseable property value makes baseUrl throw
            // IllegalArgumentException.
            Object service = (new retrofit2.Retrofit.Builder())
                    .client(okHttpClient)
                    // The base URL is a setting (a system property) whose default is the fixed address
                    .baseUrl(System.getProperty("api.base.url", "http://203.0.113.10:8080"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            return (ApiService) service;
        }
    }
}
