/*
 * Creates a new HolidayPagingSource each time the paging library asks for one. It publishes the
 * newest source through sourceLiveData so that ListingFactory can reach its state and its retry
 * method.
 */
package com.jallero.holiday.paging;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HolidayDataSourceFactory<T> extends androidx.paging.DataSource.Factory<Integer, T> {

    private final HolidayPagingSource.FetchCallback<T> fetchCallback;

    private final int pageSize;

    /**
     * Holds the latest source created. ListingFactory's refresh and retry read it, and its state
     * LiveData are switch-mapped from it.
     */
    private final MutableLiveData<HolidayPagingSource<T>> sourceLiveData;


    public final MutableLiveData<HolidayPagingSource<T>> getSourceLiveData() {
        return this.sourceLiveData;
    }

    @Override
    public androidx.paging.DataSource<Integer, T> create() {

        HolidayPagingSource<T> source = new HolidayPagingSource<>(this.fetchCallback, this.pageSize);
        // postValue sets the value later on the main thread, so right after create returns,
        // getValue may still give the previous source or null.
        this.sourceLiveData.postValue(source);
        return source;

    }

    /**
     * sourceLiveData starts empty and gets its first value only when create runs.
     */
    public HolidayDataSourceFactory(HolidayPagingSource.FetchCallback<T> fetchCallback, int pageSize) {
        super();
        Intrinsics.checkParameterIsNotNull(fetchCallback, "fetchCallback");
        this.fetchCallback = fetchCallback;
        this.pageSize = pageSize;
        this.sourceLiveData = new MutableLiveData<>();
    }

    // When bit 2 of mask is set, pageSize falls back to 1.
    public HolidayDataSourceFactory(HolidayPagingSource.FetchCallback fetchCallback, int pageSize, int mask, DefaultConstructorMarker marker) {
        // With mask 2 and pageSize 0, (2 & 2) is nonzero, so 1 is used. Mask 0 passes pageSize
        // through unchanged.
        this(fetchCallback, (mask & 2) != 0 ? 1 : pageSize);
    }

}
