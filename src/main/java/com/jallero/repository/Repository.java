package com.jallero.repository;

import com.app.new_.HolidayRecord;
import com.app.new_.Leave;
import com.app.new_.LeaveBaseData;
import com.app.new_.LeaveDetail;
import com.jallero.holiday.paging.Listing;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Leave requests. Every method returns Flowable except getPagedList, which pages holiday items
 * through Listing.
 */
public interface Repository {
    /**
     * 在线请假
     */
    Flowable<String> fetchSummary(int daySeq, long startTime, long endTime, String title, long index);
    /**
     * 我的假条，按状态查询
     */
    Flowable<String> queryByStatus(Status staus,long userId);

    Flowable<LeaveBaseData> getAvailableItems();

    /**
     * 获取自定义年假列表
     */
    Listing<HolidayRecord.HolidayItem> getPagedList();

    /**
     * 获取我的假条详情
     */
    Flowable<LeaveDetail> getDetail(long taskId);
    /**
     * 我的历史假条
     */
    Flowable<List<Leave>> getHistory();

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
