// Stand-in for the AMap search SDK's PoiSearch, written from the app's calls (older signatures:
// the constructor throws nothing). A nearby search asks the stub server over HTTP:
//   GET {amap.search.url}/v3/place/around?keywords=&types=&location=LNG,LAT&radius=M
//       &city=&citylimit=true|false&offset=PAGE_SIZE&page=PAGE_NUM
// The page number goes out as the app sets it (the app's first page is 0). Not the SDK's code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Blocking search of one page around the bound's centre. */
    public PoiResult searchPOI() throws AMapException {
        if (query == null) {
            throw new AMapException("no query", AMapException.CODE_SERVER);
        }
        // With no bound, or a bound without a centre, this stub throws; the AMap SDK instead runs
        // a plain keyword search over the query's city when no bound is set.
        if (bound == null || bound.center == null) {
            throw new AMapException("no search bound", AMapException.CODE_SERVER);
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("keywords", query.queryString);
        params.put("types", query.category);
        params.put("location", SearchServer.format(bound.center));
        params.put("radius", String.valueOf(bound.radius));
        params.put("city", query.city);
        params.put("citylimit", String.valueOf(query.cityLimit));
        params.put("offset", String.valueOf(query.pageSize));
        params.put("page", String.valueOf(query.pageNum));
        JsonObject answer = SearchServer.get("/v3/place/around", params);
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        JsonElement list = answer.get("pois");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : (JsonArray) list) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject poi = e.getAsJsonObject();
                pois.add(new PoiItem(SearchServer.point(poi, "location"), SearchServer.string(poi, "name"),
                        SearchServer.string(poi, "address"), SearchServer.string(poi, "cityname"),
                        SearchServer.string(poi, "adname")));
            }
        }
        int count = SearchServer.integer(answer, "count");
        int pageCount = (count + query.pageSize - 1) / query.pageSize;
        return new PoiResult(pois, pageCount);
    }

    /**
     * Searches on a background thread and reports on the main looper: the result with code 1000,
     * or a null result with the error's code.
     */
    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code;
                try {
                    result = searchPOI();
                    code = AMapException.CODE_OK;
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                final PoiResult finalResult = result;
                final int finalCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OnPoiSearchListener current = listener;
                        if (current != null) {
                            current.onPoiSearched(finalResult, finalCode);
                        }
                    }
                });
            }
        }, "PoiSearch");
        worker.setDaemon(true);
        worker.start();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    public static class Query {
        final String queryString;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 0;
        boolean cityLimit;

        public Query(String query, String category) {
            this(query, category, "");
        }

        public Query(String query, String category, String city) {
            this.queryString = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        /** Values under 1 mean 1. */
        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /** A circle of radiusInMeters around center. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
