package com.jallero.holiday.paging;

import androidx.lifecycle.class_;

/**
 * Picks the page-load state of a source. The input must be a HolidayPagingSource.
 */
final class PagingStateMapper implements androidx.do_.do_.for_.do__2 {

    public static final PagingStateMapper INSTANCE = new PagingStateMapper();

    public final class_ getPagingState(HolidayPagingSource pagingSource) {
        return pagingSource.getPagingState();
    }

    @Override
    public Object do__5(Object o) {
        return getPagingState((HolidayPagingSource) o);
    }
}
