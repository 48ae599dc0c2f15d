/*
 * Switch-map function for ListingFactory that maps a paging source to its refreshState LiveData,
 * so observers follow whichever source is current.
 */
package com.jallero.holiday.paging;

import androidx.lifecycle.MutableLiveData;

final class RefreshStateMapper implements androidx.arch.core.util.Function {

    public static final RefreshStateMapper INSTANCE = new RefreshStateMapper();

    public final MutableLiveData getRefreshState(HolidayPagingSource pagingSource) {
        return pagingSource.getRefreshState();
    }

    @Override
    public Object apply(Object o) {
        // The input must be a HolidayPagingSource, or the cast throws.
        return getRefreshState((HolidayPagingSource) o);
    }
}
