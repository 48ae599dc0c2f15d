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
public interface ServiceApi {

    /**
     * Year and month are separate ints, not a date string like the ones listOrders takes.
     */
    Flowable<AttendanceUserStatistic> getUserStatistic(long userId,int year,int month);

    /**
     * The photo travels as a base64 string, so callers must encode it before calling.
     */
    Flowable<String> getNameFor(String coordinates,String base64Photo);

    /*
     * 获取用户签到信息
     * */
    Flowable<AttendanceDetail> getAttendanceDetail(long taskId);

    /*
     * 考勤规则
     * */
    Flowable<AttendanceRule> getAttendanceRule();

    /*
     * 我的考勤 订单
     * */
    Flowable<Response<Attendance>> listOrders(int isBrother, long userId, String keyword, double latitude, double longitude, String startAt, String endAt, boolean isCurrent, boolean isHistory, String sort);
    /*
     * 我的考勤 历史记录
     * */
    Flowable<List<AttendanceRecord>> listByArgs(Long taskId,String startDate,Long userId,Long jobId);
    /*
     * 进场地址
     * */
    Flowable<List<Attendance>> listEntries(long taskId,long userId);

    /*
     * 获取签名资格 地理位置
     * latitude 纬度，longitude 经度
     * */
    Flowable<AttendancePosition> getGeoInfo(double latitude,double longitude,String addressInfo,String addressDetail);

    /*
     * 获取项目名称
     * */
    Flowable<String> getOrderName(long id);

    /**
     * getHomePage and getHomePageData share the HomePage return type, so only the name tells them
     * apart.
     */
    Flowable<HomePage> getHomePage();
    Flowable<HomePage> getHomePageData();
}
