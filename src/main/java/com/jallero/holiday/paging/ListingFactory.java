package com.jallero.holiday.paging;

import androidx.goto_.try__2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.throw_;

import if_.catch_;
import if_.new_.do_.do__2;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

public final class ListingFactory {

    /**
     * Wraps a data source factory into a Listing. Through the two state mappers, the states follow
     * whichever source the factory created last.
     */
    public static final <T> Listing<T> createListing(final HolidayDataSourceFactory<T> dataSourceFactory) {
        else_.if__4(dataSourceFactory, "$this$asListing");
        LiveData pagedList = try__2.do__6((androidx.goto_.int__2.do__2) dataSourceFactory, 10, null, null, null, 14, null);
        LiveData refreshState = throw_.if__4((LiveData) dataSourceFactory.getSourceLiveData(), (androidx.do_.do_.for_.do__2) RefreshStateMapper.INSTANCE);
        LiveData pagingState = throw_.if__4((LiveData) dataSourceFactory.getSourceLiveData(), (androidx.do_.do_.for_.do__2) PagingStateMapper.INSTANCE);


        class RefreshAction extends goto_ implements do__2 {
            RefreshAction() {
                super(0);
            }

            @Override
            public Object a_() {
                return this.refresh();
            }

            /**
             * Does nothing and returns null when no source has been created yet.
             */
            public final catch_ refresh() {
                HolidayPagingSource holidayPagingSource = (HolidayPagingSource) dataSourceFactory.getSourceLiveData().if__5();
                if (holidayPagingSource != null) {
                    holidayPagingSource.for__4();
                    return catch_.do__5;
                } else {
                    return null;
                }

            }
        }

        do__2 refreshAction = (do__2) (new RefreshAction());

        class RetryAction extends goto_ implements do__2 {
            RetryAction() {
                super(0);
            }

            @Override
            public Object a_() {
                return this.retry();
            }

            /**
             * Hands off to the current source's retry; returns null when no source exists yet.
             */
            public final catch_ retry() {
                HolidayPagingSource holidayPagingSource = (HolidayPagingSource) dataSourceFactory.getSourceLiveData().if__5();
                if (holidayPagingSource != null) {
                    holidayPagingSource.retry();
                    return catch_.do__5;
                } else {
                    return null;
                }

            }
        }

        do__2 retryAction = (do__2) (new RetryAction());
        else_.do__8(refreshState, "refreshState");
        else_.do__8(pagingState, "pagingState");
        return new Listing<>(pagedList, pagingState, refreshState, refreshAction, retryAction);
    }


}
