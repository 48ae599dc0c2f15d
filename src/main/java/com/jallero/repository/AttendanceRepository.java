/*
 * Declares the attendance operations as RxJava Flowable streams, one per server or cache request.
 * addAttendance keeps the server's Response wrapper, so its caller must check success itself, for
 * example with GenericUnwrapper. The other methods emit model objects or a String directly.
 */
package com.jallero.repository;

import com.app.new_.Attendance;
import com.app.new_.AttendanceDetail;
import com.app.new_.AttendancePosition;
import com.app.new_.AttendanceRecord;
import com.app.new_.AttendanceRule;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.HomePage;
import com.app.new_.Response;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 考勤接口
 */
public interface AttendanceRepository {

    /**
     * Statistics for one user in one month, selected by the year and month passed.
     */
    Flowable<AttendanceUserStatistic> getAttendanceStatistic(long userId,int year,int month);

    /**
     * Sets the work times, each as "HH:mm:00".
     */
    Flowable<String> setTimeRule(String onworkTime,String offworkTime);

    /*
     * 获取用户签到信息
     * */
    Flowable<AttendanceDetail> getAttendanceResultDetail(long id);

    /*
     * 考勤规则
     * */
    Flowable<AttendanceRule> getAttendanceRule();

    /*
     * 考勤打卡
     * */
    Flowable<Response<Attendance>> addAttendance(int type, long time, String remark, double latitude, double longitude, String locationName, String locationShortName, boolean inRange, boolean onwork, String imagePath);
    /*
     * 我的考勤 历史记录
     * */
    Flowable<List<AttendanceRecord>> getAttendanceResults(Long userId,String name,Long startTime,Long endTime);
    /*
     * 本地缓存的考勤记录
     * */
    Flowable<List<Attendance>> getMonthAttendance(long startTime,long endTime);

    /*
     * 添加考勤地点
     * latitude 纬度，longitude 经度
     * */
    Flowable<AttendancePosition> addPositionRule(double latitude,double longitude,String addressInfo,String addressDetail);

    /*
     * 删除考勤地点
     * */
    Flowable<String> deletePositionRule(long id);

    /**
     * getCachedHomePage reads the cached statistics, refreshHomePage fetches and caches them.
     */
    Flowable<HomePage> getCachedHomePage();
    Flowable<HomePage> refreshHomePage();
}
