package com.jallero.repository;

import com.amap.api.services.help.Tip;
import com.app.new_.Address;
import com.jallero.holiday.paging.Listing;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Nearby addresses come back paged as Listing; keyword tips come back as one Flowable list of Tip.
 */
public interface PlaceSearchApi {
    /**
     * 查询周边地理位置
     */
    Listing<Address> searchNearby(double latitude, double longitude);

    /**
     * 查询关键词提示
     */
    Flowable<List<Tip>> searchTips(String keyword);
}
