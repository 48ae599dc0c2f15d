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

import do_.do_.int__2;

/**
 * 考勤接口
 */
public interface ServiceApi {

    /**
     * Year and month are separate ints, not a date string like the ones listOrders takes.
     */
    int__2<AttendanceUserStatistic> getUserStatistic(long userId,int year,int month);

    /**
     * The photo travels as a base64 string, so callers must encode it before calling.
     */
    int__2<String> getNameFor(String coordinates,String base64Photo);

    /*
     * 获取用户签到信息
     * */
    int__2<AttendanceDetail> getAttendanceDetail(long taskId);

    /*
     * 考勤规则
     * */
    int__2<AttendanceRule> getAttendanceRule();

    /*
     * 我的考勤 订单
     * */
    int__2<Response<Attendance>> listOrders(int isBrother, long userId, String keyword, double latitude, double longitude, String startAt, String endAt, boolean isCurrent, boolean isHistory, String sort);
    /*
     * 我的考勤 历史记录
     * */
    int__2<List<AttendanceRecord>> listByArgs(Long taskId,String startDate,Long userId,Long jobId);
    /*
     * 进场地址
     * */
    int__2<List<Attendance>> listEntries(long taskId,long userId);

    /*
     * 获取签名资格 地理位置
     * latitude 纬度，longitude 经度
     * */
    int__2<AttendancePosition> getGeoInfo(double latitude,double longitude,String addressInfo,String addressDetail);

    /*
     * 获取项目名称
     * */
    int__2<String> getOrderName(long id);

    /**
     * getHomePage and getHomePageData share the HomePage return type, so only the name tells them
     * apart.
     */
    int__2<HomePage> getHomePage();
    int__2<HomePage> getHomePageData();
}
