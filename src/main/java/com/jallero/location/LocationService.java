/*
 * Declares the location operations callers resolve from Koin: requesting a position, searching
 * nearby points of interest page by page, and stopping the client.
 */
package com.jallero.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

import kotlin.Unit;

import java.util.List;

public interface LocationService {
    void stop();
    void searchPoi(double latitude, double longitude, int page, kotlin.jvm.functions.Function2<? super List<? extends PoiItem>, ? super Boolean, Unit> func);
    void requestLocation(kotlin.jvm.functions.Function1<? super AMapLocation, Unit> func);
}
