package com.jallero.holiday.paging;

import android.annotation.SuppressLint;

import androidx.goto_.byte__2;
import androidx.lifecycle.class_;

import if_.catch_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import java.util.List;

public final class HolidayPagingSource<T> extends byte__2<Integer, T> {

    private final FetchCallback<T> fetchCallback;

    /**
     * Used as the first page number, not as a page size; every request asks for 10 items.
     */
    private final int pageSize;

    // Load to run again on retry(); set when a load fails.
    private if_.new_.do_.do__2<? extends Object> retryTask;

    private final class_<NetworkState> refreshState;

    private final class_<NetworkState> pagingState;


    public final class_<NetworkState> getRefreshState() {
        return this.refreshState;
    }


    public final class_<NetworkState> getPagingState() {
        return this.pagingState;
    }


    /**
     * Clears the pending load before scheduling it, so a second call without a new failure runs
     * nothing.
     */
    @SuppressLint({"RestrictedApi"})
    public final void retry() {
        if_.new_.do_.do__2<? extends Object> lastTask = this.retryTask;
        this.retryTask = null;
        androidx.do_.do_.do_.do__2.for__5().execute(new RetryRunnable(lastTask));

    }


    /**
     * First load. With pageSize 1, as the repository builds it, this fetches page 1 and hands out
     * next key 2 and no previous key.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void do__10(final byte__2.new__2<Integer> params, final byte__2.for__2<Integer, T> callback) {
        else_.if__4(params, "params");
        else_.if__4(callback, "callback");

        try_.do_.do__2.do__6("loadInitial: " + params);
        this.refreshState.do__10(NetworkState.LOADING);

        this.fetchCallback.fetchPage(this.pageSize, 10).do__32(new do_.do_.int_.new__2<List<T>>() {
            @Override
            public final void do__6(List<T> list) {
                // The state is set before the data is delivered; an empty first page reports
                // EMPTY.
                refreshState.do__10(list.isEmpty() ? NetworkState.EMPTY : NetworkState.NONE);
                int nextPage = pageSize + 1;
                callback.do__5(list, null, nextPage);
            }
        }, new do_.do_.int_.new__2<Throwable>() {
            @Override
            public final void do__6(Throwable e) {

                // Re-runs this first load with the same params and callback. The callback is not
                // invoked on failure, so retry is the only way to finish this load.
                class RetryAction extends goto_ implements if_.new_.do_.do__2 {
                    RetryAction() {
                        super(0);
                    }

                    @Override
                    public Object a_() {
                        this.retry();
                        return catch_.do__5;
                    }

                    public final void retry() {
                        HolidayPagingSource.this.do__10(params, callback);
                    }
                }

                HolidayPagingSource.this.retryTask = new RetryAction();
                refreshState.do__10(NetworkState.ERROR);

            }
        });
    }


    /**
     * This load delivers nothing to its callback.
     */
    @Override
    public void do__11(byte__2.try__2<Integer> params, byte__2.do__2<Integer, T> callback) {
        else_.if__4(params, "params");
        else_.if__4(callback, "callback");
    }


    /**
     * Later pages: the key is the page number, so key 2 fetches page 2 and hands out next key 3.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void if__7(final byte__2.try__2<Integer> params, final byte__2.do__2<Integer, T> callback) {
        else_.if__4(params, "params");
        else_.if__4(callback, "callback");

        try_.do_.do__2.do__6("loadAfter: " + params.do__5);
        this.pagingState.do__10(NetworkState.LOADING);

        FetchCallback<T> fetcher = this.fetchCallback;
        Object key = params.do__5;
        else_.do__8(key, "params.key");
        fetcher.fetchPage(((Number) key).intValue(), 10).do__32(new do_.do_.int_.new__2<List<T>>() {
            @Override
            public final void do__6(List<T> list) {
                // Unlike the first load, the data is delivered before the state changes.
                callback.do__5(list, ((Number) params.do__5).intValue() + 1);
                pagingState.do__10(list.isEmpty() ? NetworkState.EMPTY : NetworkState.NONE);

            }
        }, new do_.do_.int_.new__2<Throwable>() {
            @Override
            public final void do__6(Throwable e) {

                // Re-runs this same page load. Only the latest failure is kept, so an earlier
                // failed load is replaced.
                class RetryAction extends goto_ implements if_.new_.do_.do__2 {
                    RetryAction() {
                        super(0);
                    }

                    @Override
                    public Object a_() {
                        this.retry();
                        return catch_.do__5;
                    }

                    public final void retry() {
                        HolidayPagingSource.this.if__7(params, callback);

                    }
                }

                HolidayPagingSource.this.retryTask = new RetryAction();
                pagingState.do__10(NetworkState.ERROR);

            }
        });
    }

    public HolidayPagingSource(FetchCallback<T> fetchCallback, int pageSize) {
        super();
        else_.if__4(fetchCallback, "fetchCallback");
        this.fetchCallback = fetchCallback;
        this.pageSize = pageSize;
        this.refreshState = new class_<>();
        this.pagingState = new class_<>();
    }

    public interface FetchCallback<T> {
        do_.do_.int__2<List<T>> fetchPage(int page, int pageSize);
    }
}
