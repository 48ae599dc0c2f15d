/*
 * Adapts AMap POI search results to the two-argument function given to searchPoi, keeping the
 * requested page so it can report whether more pages follow.
 */
package com.jallero.location;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

public final class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {
    final kotlin.jvm.functions.Function2 func;
    final int page;

    PoiSearchCallback(kotlin.jvm.functions.Function2 func, int page) {
        this.func = func;
        this.page = page;
    }

    /**
     * A null result passes null items and false. For page 1 of a result with pageCount 3, the flag
     * is 1 < 3, so true; on page 3 it is false.
     */
    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // Second argument tells whether more pages are available
        this.func.invoke(result != null ? result.getPois() : null, this.page < (result != null ? result.getPageCount() : 0));
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int resultCode) {
    }
}
