package com.jallero.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import if_.case_.new__2;
import if_.catch_;
import if_.new_.if_.break_;
import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import java.util.List;

/**
 * Each instance owns one AMap location client. It is created on first use, and every later call
 * reuses it.
 */
public final class LocationServiceImpl implements LocationService {
    private final Context context;
    private final if_.if__2 clientLazy;
    // Property metadata for the lazily created locationClient
    static final new__2[] delegates = {(new__2) class_.do__8(new break_(class_.do__6(LocationServiceImpl.class), "locationClient", "getLocationClient()Lcom/amap/api/location/AMapLocationClient;"))};

    public LocationServiceImpl(Context context) {
        else_.if__4(context, "context");
        
        this.context = context;
        // Only the lazy holder is created here. No AMapLocationClient exists until getClient is
        // first called.
        this.clientLazy = createClientLazy();
    }

    public static final Context getContext(LocationServiceImpl $this) {
        return $this.context;
    }

    private final if_.if__2<AMapLocationClient> createClientLazy() {
        final class ClientInitializer extends goto_ implements if_.new_.do_.do__2 {
            ClientInitializer() {
                super(0);
            }

            @Override
            public Object a_() {
                return createClient();
            }

            // Single-shot, high-accuracy location client
            public final AMapLocationClient createClient() {
                AMapLocationClient client = new AMapLocationClient(LocationServiceImpl.getContext(LocationServiceImpl.this));
                AMapLocationClientOption option = new AMapLocationClientOption();
                // Once-location means each startLocation yields a single fix, so requestLocation
                // must be called again for every new position.
                option.setOnceLocation(true);
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                client.setLocationOption(option);
                return client;
            }
        }
        return if_.for__2.do__5((if_.new_.do_.do__2) new ClientInitializer());
    }

    private final AMapLocationClient getClient() {
        if_.if__2 clientLazy = this.clientLazy;
        new__2 property = delegates[0];
        return (AMapLocationClient) clientLazy.do__5();
    }

    @Override
    public void stop() {
        // Halts any pending request before the client's resources are released.
        getClient().stopLocation();
        getClient().onDestroy();
    }

    @Override
    public void searchPoi(double latitude, double longitude, int page,
            if_.new_.do_.for__2<? super List<? extends PoiItem>, ? super Boolean, catch_> func) {
        else_.if__4(func, "func");

        LatLonPoint point = new LatLonPoint(latitude, longitude);
        PoiSearch.Query query = new PoiSearch.Query("", "");
        // Results come 30 per page. The page argument selects which page is fetched, and
        // PoiSearchCallback compares it with the total page count.
        query.setPageSize(30);
        query.setPageNum(page);
        PoiSearch search = new PoiSearch(this.context, query);
        search.setOnPoiSearchListener((PoiSearch.OnPoiSearchListener) new PoiSearchCallback(func, page));
        // Limits results to a 200-meter circle around the given point.
        search.setBound(new PoiSearch.SearchBound(point, 200));
        search.searchPOIAsyn();
    }

    @Override
    public void requestLocation(if_.new_.do_.if__2<? super AMapLocation, catch_> func) {
        else_.if__4(func, "func");
        
        // The same client serves every call. It keeps the once-location option from creation, so
        // each startLocation delivers one fix to the listener set here.
        getClient().setLocationListener(null);
        getClient().setLocationListener((AMapLocationListener) new LocationListenerAdapter(func));
        getClient().startLocation();
    }
}
