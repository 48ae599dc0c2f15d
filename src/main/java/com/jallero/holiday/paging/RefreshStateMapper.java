package com.jallero.holiday.paging;

import androidx.lifecycle.class_;

/**
 * Picks the first-load state of a source. The input must be a HolidayPagingSource.
 */
final class RefreshStateMapper implements androidx.do_.do_.for_.do__2 {

    public static final RefreshStateMapper INSTANCE = new RefreshStateMapper();

    public final class_ getRefreshState(HolidayPagingSource pagingSource) {
        return pagingSource.getRefreshState();
    }

    @Override
    public Object do__5(Object o) {
        return getRefreshState((HolidayPagingSource) o);
    }
}
