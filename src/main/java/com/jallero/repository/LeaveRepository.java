package com.jallero.repository;

import com.app.new_.HolidayRecord;
import com.app.new_.Leave;
import com.app.new_.LeaveBaseData;
import com.app.new_.LeaveDetail;
import com.jallero.holiday.paging.Listing;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Leave requests. Every method returns Flowable except getMyLeaveRecords, which pages holiday items
 * through Listing.
 */
public interface LeaveRepository {
    /**
     * 在线请假
     */
    Flowable<String> addLeave(int type, long startTime, long endTime, String description, long reviewId);
    /**
     * 审批假条
     */
    Flowable<String> submitReview(Status status,long reviewId);

    Flowable<LeaveBaseData> getLeaveBaseData();

    /**
     * 我的假条
     */
    Listing<HolidayRecord.HolidayItem> getMyLeaveRecords();

    /**
     * 获取我的假条详情
     */
    Flowable<LeaveDetail> getLeaveDetail(long id);
    /**
     * 待我审批的假条
     */
    Flowable<List<Leave>> getLeavesToReview();

    /**
     * 请假状态
     */
    enum Status{
        WAIT(0),//等待
        ACCEPT(1), //接受
        REJECT(2), //拒绝
        EXPIRED(3); //过期，超时
        /**
         * The code is final and set once per constant: WAIT through EXPIRED carry 0 through 3.
         */
        private final int code;
        Status(int code){
            this.code = code;
        }
        public final int getCode() {
            return code;
        }
    }
}
