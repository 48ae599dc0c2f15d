/*
 * Implements LocationService on AMap. requestLocation and stop share the client held in a Lazy,
 * while searchPoi builds a new PoiSearch on every call and reports through PoiSearchCallback. stop
 * destroys the current client and installs a new Lazy, so the next requestLocation builds a fresh
 * client. Results reach the callers' functions later on AMap listeners, not as return values.
 */
package com.jallero.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Each instance owns one AMap location client. It is created on first use, and later calls
 * reuse it until stop releases it.
 */
public final class LocationServiceImpl implements LocationService {
    private final Context context;
    /**
     * Not final because stop replaces it, and every use goes through getClient, so callers see the
     * current Lazy.
     */
    private kotlin.Lazy clientLazy;
    // Property metadata for the lazily created locationClient
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationServiceImpl.class), "locationClient", "getLocationClient()Lcom/amap/api/location/AMapLocationClient;"))};

    public LocationServiceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        
        this.context = context;
        this.clientLazy = createClientLazy();
    }

    /**
     * Static accessor that the nested initializer uses to read the context of its enclosing
     * instance.
     */
    public static final Context getContext(LocationServiceImpl $this) {
        return $this.context;
    }

    private final kotlin.Lazy<AMapLocationClient> createClientLazy() {
        final class ClientInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            ClientInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return createClient();
            }

            // Single-shot, high-accuracy location client
            public final AMapLocationClient createClient() {
                AMapLocationClient client = new AMapLocationClient(LocationServiceImpl.getContext(LocationServiceImpl.this));
                AMapLocationClientOption option = new AMapLocationClientOption();
                // In once-location mode each startLocation yields a single fix, so a caller must
                // call requestLocation again for another update.
                option.setOnceLocation(true);
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                client.setLocationOption(option);
                return client;
            }
        }
        // kotlin.LazyKt.lazy uses synchronized initialization by default, so concurrent first
        // calls still build only one client per Lazy.
        return kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ClientInitializer());
    }

    private final AMapLocationClient getClient() {
        kotlin.Lazy clientLazy = this.clientLazy;
        KProperty property = delegates[0];
        return (AMapLocationClient) clientLazy.getValue();
    }

    @Override
    public void stop() {
        // If no client exists yet, getClient builds one here before stopping and destroying it;
        // the new Lazy goes in only after onDestroy.
        getClient().stopLocation();
        getClient().onDestroy();
        this.clientLazy = createClientLazy();
    }

    @Override
    public void searchPoi(double latitude, double longitude, int page,
            kotlin.jvm.functions.Function2<? super List<? extends PoiItem>, ? super Boolean, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");

        LatLonPoint point = new LatLonPoint(latitude, longitude);
        PoiSearch.Query query = new PoiSearch.Query("", "");
        // Pages hold 30 items and page selects which one is fetched; the same page value goes to
        // PoiSearchCallback to compute the more-pages flag.
        query.setPageSize(30);
        query.setPageNum(page);
        PoiSearch search = new PoiSearch(this.context, query);
        search.setOnPoiSearchListener((PoiSearch.OnPoiSearchListener) new PoiSearchCallback(func, page));
        // Limits results to a 200-metre radius around the point; searchPOIAsyn returns at once and
        // func runs later from the callback.
        search.setBound(new PoiSearch.SearchBound(point, 200));
        search.searchPOIAsyn();
    }

    @Override
    public void requestLocation(kotlin.jvm.functions.Function1<? super AMapLocation, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        
        getClient().setLocationListener(null);
        getClient().setLocationListener((AMapLocationListener) new LocationListenerAdapter(func));
        getClient().startLocation();
    }
}
