package com.jallero.repository;

import com.app.new_.Log2;
import com.app.new_.Response;
import com.jallero.holiday.paging.Listing;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Price lookups: fetchPrice is paged through Listing, while the other two return Flowable.
 */
public interface PriceSource {
    /*
    * 对比物价
    * */
    Listing<Log2> fetchPrice(String keywords);

    Flowable<Log2> fetchRate(long taskId);

    /*
    * 物价对比提交
    * */
    Flowable<Response<Log2>> fetchPriceBatch(long projectId, String projectName, List<String> assets);
}
