package com.jallero.repository;

import com.app.new_.Log2;
import com.app.new_.Response;
import com.jallero.holiday.paging.Listing;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Work logs: listLogs is paged through Listing, while the other two return Flowable.
 */
public interface LogSource {
    /*
    * 日志列表
    * */
    Listing<Log2> listLogs(String userName);

    Flowable<Log2> getLog(long logId);

    /*
    * 提交日志
    * */
    Flowable<Response<Log2>> addLog(long logTime, String content, List<String> images);
}
