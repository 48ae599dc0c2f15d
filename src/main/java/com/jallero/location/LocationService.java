package com.jallero.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

import if_.catch_;

import java.util.List;

/**
 * searchPoi calls func with the items and whether more pages exist. requestLocation hands each
 * reported location to func.
 */
public interface LocationService {
    void stop();
    void searchPoi(double latitude, double longitude, int page, if_.new_.do_.for__2<? super List<? extends PoiItem>, ? super Boolean, catch_> func);
    void requestLocation(if_.new_.do_.if__2<? super AMapLocation, catch_> func);
}
