/*
 * Turns a HolidayDataSourceFactory into a Listing. The paged list is built from the factory with
 * page size 10. The two state LiveData switch to those of whichever paging source the factory
 * published last. refresh and retry look up that current source when called, and before any source
 * is published both do nothing and return null.
 */
package com.jallero.holiday.paging;

import androidx.paging.LivePagedListBuilder;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListingFactory {

    public static final <T> Listing<T> createListing(final HolidayDataSourceFactory<T> dataSourceFactory) {
        Intrinsics.checkParameterIsNotNull(dataSourceFactory, "$this$asListing");
        // 10 is the page size in the PagedList config, and the paging source also asks for 10
        // items per fetch.
        LiveData pagedList = new LivePagedListBuilder<>(dataSourceFactory, 10).build();
        // switchMap moves to the new source's LiveData whenever one is posted, so after a refresh
        // observers see the new source's states without subscribing again.
        LiveData refreshState = Transformations.switchMap((LiveData) dataSourceFactory.getSourceLiveData(), (androidx.arch.core.util.Function) RefreshStateMapper.INSTANCE);
        LiveData pagingState = Transformations.switchMap((LiveData) dataSourceFactory.getSourceLiveData(), (androidx.arch.core.util.Function) PagingStateMapper.INSTANCE);


        class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.refresh();
            }

            public final Unit refresh() {
                // This reads the last value delivered by postValue, which can lag just behind the
                // newest source created.
                HolidayPagingSource holidayPagingSource = (HolidayPagingSource) dataSourceFactory.getSourceLiveData().getValue();
                if (holidayPagingSource != null) {
                    // invalidate makes the built paged list request a new source from the factory,
                    // which starts again from the first page key.
                    holidayPagingSource.invalidate();
                    return Unit.INSTANCE;
                } else {
                    return null;
                }

            }
        }

        Function0 refreshAction = (Function0) (new RefreshAction());

        class RetryAction extends Lambda implements Function0 {
            RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.retry();
            }

            public final Unit retry() {
                HolidayPagingSource holidayPagingSource = (HolidayPagingSource) dataSourceFactory.getSourceLiveData().getValue();
                if (holidayPagingSource != null) {
                    // This runs the source's last failed load, if there is one.
                    holidayPagingSource.retry();
                    return Unit.INSTANCE;
                } else {
                    return null;
                }

            }
        }

        Function0 retryAction = (Function0) (new RetryAction());
        Intrinsics.checkExpressionValueIsNotNull(refreshState, "refreshState");
        Intrinsics.checkExpressionValueIsNotNull(pagingState, "pagingState");
        return new Listing<>(pagedList, pagingState, refreshState, refreshAction, retryAction);
    }


}
