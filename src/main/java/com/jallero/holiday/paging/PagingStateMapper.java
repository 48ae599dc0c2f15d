/*
 * Switch-map function for ListingFactory that maps a paging source to its pagingState LiveData, so
 * observers follow whichever source is current.
 */
package com.jallero.holiday.paging;

import androidx.lifecycle.MutableLiveData;

final class PagingStateMapper implements androidx.arch.core.util.Function {

    public static final PagingStateMapper INSTANCE = new PagingStateMapper();

    public final MutableLiveData getPagingState(HolidayPagingSource pagingSource) {
        return pagingSource.getPagingState();
    }

    @Override
    public Object apply(Object o) {
        // The input must be a HolidayPagingSource, or the cast throws.
        return getPagingState((HolidayPagingSource) o);
    }
}
