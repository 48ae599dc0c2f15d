package com.jallero.holiday.paging;

import androidx.lifecycle.class_;

import if_.new_.if_.byte__2;
import if_.new_.if_.else_;

public final class HolidayDataSourceFactory<T> extends androidx.goto_.int__2.do__2<Integer, T> {

    private final HolidayPagingSource.FetchCallback<T> fetchCallback;

    private final int pageSize;

    private final class_<HolidayPagingSource<T>> sourceLiveData;


    public final class_<HolidayPagingSource<T>> getSourceLiveData() {
        return this.sourceLiveData;
    }

    /**
     * Each call builds a fresh source and publishes it, so refresh, retry and the state mappers
     * always reach the latest one.
     */
    @Override
    public androidx.goto_.int__2<Integer, T> do__5() {

        HolidayPagingSource<T> source = new HolidayPagingSource<>(this.fetchCallback, this.pageSize);
        this.sourceLiveData.do__10(source);
        return source;

    }

    public HolidayDataSourceFactory(HolidayPagingSource.FetchCallback<T> fetchCallback, int pageSize) {
        super();
        else_.if__4(fetchCallback, "fetchCallback");
        this.fetchCallback = fetchCallback;
        this.pageSize = pageSize;
        this.sourceLiveData = new class_<>();
    }

    // When bit 2 of mask is set, pageSize falls back to 1.
    public HolidayDataSourceFactory(HolidayPagingSource.FetchCallback fetchCallback, int pageSize, int mask, byte__2 marker) {
        // For example, mask 2 with pageSize 0 gives 1, while mask 0 keeps pageSize as passed.
        this(fetchCallback, (mask & 2) != 0 ? 1 : pageSize);
    }

}
