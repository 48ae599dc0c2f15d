/*
 * Runs location searches through the map services SDK: a paged search for points near a coordinate
 * and keyword input suggestions. Each blocking SDK call is wrapped in Flowable.fromCallable, so it
 * runs only when subscribed and any AMapException it throws reaches subscribers as onError.
 * searchNearby hands page requests from the paging Listing to searchPois, which converts each
 * point found into an Address.
 */
package com.jallero.byte_.repository;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.new_.Address;
import com.jallero.repository.PlaceSearchApi;
import com.jallero.rx.SchedulerExtensions;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.ListingFactory;
import io.reactivex.Flowable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class PoiSearchRepository implements PlaceSearchApi {
    private final Context context;

    public PoiSearchRepository(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Builds one search per page; pageNum and pageSize come straight from the paging source and
     * are copied onto the query unchanged.
     */
    private final Flowable<List<Address>> searchPois(final int pageNum, final int pageSize, final double latitude, final double longitude) {
        Flowable<List<Address>> flowable = Flowable.fromCallable(new Callable<List<Address>>() {
            @Override
            public final List<Address> call() throws AMapException {
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                PoiSearch.Query query = new PoiSearch.Query("", "");
                query.setCityLimit(true);
                query.setPageSize(pageSize);
                query.setPageNum(pageNum);
                PoiSearch poiSearch = new PoiSearch(context, query);
                // only points within 200 m of the given location
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 200));
                // searchPOI is a blocking network call, so this callable must not run on the main
                // thread.
                PoiResult poiResult = poiSearch.searchPOI();
                Intrinsics.checkExpressionValueIsNotNull(poiResult, "poiResult");
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                ArrayList<PoiItem> pois = poiItems;
                Intrinsics.checkExpressionValueIsNotNull(poiItems, "poiResult.pois");
                // collectionSizeOrDefault returns the size of a Collection, so the list is sized
                // to the number of results; 10 is used only for a non-Collection.
                ArrayList<Address> addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pois, 10));
                for (Object element : pois) {
                    PoiItem it = (PoiItem) element;
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    Collection<Address> target = addresses;
                    String title = it.getTitle();
                    Intrinsics.checkExpressionValueIsNotNull(title, "it.title");
                    // City, district and snippet are joined with no separator, so city "A",
                    // district "B" and snippet "C" give "ABC".
                    String description = it.getCityName() + it.getAdName() + it.getSnippet();
                    LatLonPoint itemPoint = it.getLatLonPoint();
                    Intrinsics.checkExpressionValueIsNotNull(itemPoint, "it.latLonPoint");
                    double pointLatitude = itemPoint.getLatitude();
                    LatLonPoint itemPoint2 = it.getLatLonPoint();
                    Intrinsics.checkExpressionValueIsNotNull(itemPoint2, "it.latLonPoint");
                    // Latitude and longitude are read from the point's coordinates, not from the
                    // search centre, so each Address holds the place's own position.
                    Address address = new Address(title, description, pointLatitude, itemPoint2.getLongitude());
                    target.add(address);
                }
                return addresses;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.fromCallable {\n\u2026)\n            }\n        }");
        // No schedulers are applied here; this Flowable is returned to the paging source as is.
        return flowable;
    }

    @Override
    public Listing<Address> searchNearby(final double latitude, final double longitude) {
        // The coordinates are captured once, so every page of this Listing searches around the
        // same centre.
        Listing listing = ListingFactory.createListing(new HolidayDataSourceFactory(new HolidayPagingSource.FetchCallback<Address>() {
            @Override
            public final Flowable<List<Address>> fetchPage(int pageNumber, int pageSize) {
                Flowable searchPois = searchPois(pageNumber, pageSize, latitude, longitude);
                return searchPois;
            }
        }, 0));

        return listing;
    }

    @Override
    public Flowable<List<Tip>> searchTips(final String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Flowable<List<Tip>> flowable = Flowable.fromCallable(new Callable<List<Tip>>() {
            @Override
            public final List<Tip> call() throws AMapException {
                // The query uses the keyword with an empty city string.
                InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, "");
                inputtipsQuery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(context, inputtipsQuery);
                // requestInputtips blocks until the SDK answers and its list is emitted as the
                // single item.
                List<Tip> result = inputTips.requestInputtips();
                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.fromCallable {\n\u2026uestInputtips()\n        }");
        // Unlike searchPois, the tips Flowable gets the shared schedulers before being returned,
        // since callers subscribe to it directly.
        return SchedulerExtensions.applySingleSchedulers(flowable);
    }
}
