/*
 * Page-keyed source that loads items through a FetchCallback, asking for 10 items per fetch with
 * integer page keys. loadInitial starts at the key held in pageSize, and each result hands on that
 * key plus one for loadAfter. Progress goes to refreshState for the first page and to pagingState
 * for later pages. A failed load stores a closure that repeats it, and retry() runs that closure
 * once on the IO executor.
 */
package com.jallero.holiday.paging;

import android.annotation.SuppressLint;

import androidx.paging.PageKeyedDataSource;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class HolidayPagingSource<T> extends PageKeyedDataSource<Integer, T> {

    private final FetchCallback<T> fetchCallback;

    /**
     * This is the first page key sent to fetchPage, not the item count, which is fixed at 10.
     */
    private final int pageSize;

    // Load to run again on retry(); set when a load fails.
    private kotlin.jvm.functions.Function0<? extends Object> retryTask;

    private final MutableLiveData<NetworkState> refreshState;

    private final MutableLiveData<NetworkState> pagingState;


    public final MutableLiveData<NetworkState> getRefreshState() {
        return this.refreshState;
    }


    public final MutableLiveData<NetworkState> getPagingState() {
        return this.pagingState;
    }


    @SuppressLint({"RestrictedApi"})
    public final void retry() {
        // The task is cleared before it runs, so a second retry() before a new failure finds null,
        // and RetryRunnable then does nothing.
        kotlin.jvm.functions.Function0<? extends Object> lastTask = this.retryTask;
        this.retryTask = null;
        // The load is repeated away from the caller's thread, on the architecture components IO
        // executor.
        androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute(new RetryRunnable(lastTask));

    }


    @Override
    @SuppressLint({"CheckResult"})
    public void loadInitial(final PageKeyedDataSource.LoadInitialParams<Integer> params, final PageKeyedDataSource.LoadInitialCallback<Integer, T> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        timber.log.Timber.d("loadInitial: " + params);
        this.refreshState.postValue(NetworkState.LOADING);

        // blockingSubscribe holds this thread until the fetch ends, and the success consumer runs
        // once for each list emitted.
        this.fetchCallback.fetchPage(this.pageSize, 10).blockingSubscribe(new io.reactivex.functions.Consumer<List<T>>() {
            @Override
            public final void accept(List<T> list) {
                // EMPTY means the first page had no items; NONE means it had some. LOADING stays
                // until one of these or ERROR is posted.
                refreshState.postValue(list.isEmpty() ? NetworkState.EMPTY : NetworkState.NONE);
                // With pageSize 1, the first fetch asks for page 1 and the next load uses key 2.
                // The previous key is null.
                int nextPage = pageSize + 1;
                callback.onResult(list, null, nextPage);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {

                class RetryAction extends Lambda implements kotlin.jvm.functions.Function0 {
                    RetryAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.retry();
                        return Unit.INSTANCE;
                    }

                    public final void retry() {
                        HolidayPagingSource.this.loadInitial(params, callback);
                    }
                }

                // The closure keeps the original params and callback, so retry repeats this same
                // first-page load.
                HolidayPagingSource.this.retryTask = new RetryAction();
                refreshState.postValue(NetworkState.ERROR);

            }
        });
    }


    /**
     * loadInitial passes null as the previous key, so no page before the first is requested. This
     * method only checks its arguments and never calls the callback.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }


    @Override
    @SuppressLint({"CheckResult"})
    public void loadAfter(final PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        timber.log.Timber.d("loadAfter: " + params.key);
        this.pagingState.postValue(NetworkState.LOADING);

        FetchCallback<T> fetcher = this.fetchCallback;
        Object key = params.key;
        Intrinsics.checkExpressionValueIsNotNull(key, "params.key");
        fetcher.fetchPage(((Number) key).intValue(), 10).blockingSubscribe(new io.reactivex.functions.Consumer<List<T>>() {
            @Override
            public final void accept(List<T> list) {
                // The next key is this key plus one, so key 2 leads to key 3, even when the list
                // is empty.
                callback.onResult(list, ((Number) params.key).intValue() + 1);
                // Here the state is posted after onResult, while loadInitial posts before it.
                pagingState.postValue(list.isEmpty() ? NetworkState.EMPTY : NetworkState.NONE);

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {

                class RetryAction extends Lambda implements kotlin.jvm.functions.Function0 {
                    RetryAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.retry();
                        return Unit.INSTANCE;
                    }

                    public final void retry() {
                        HolidayPagingSource.this.loadAfter(params, callback);

                    }
                }

                // This replaces any earlier retry task, so only the latest failure is kept.
                HolidayPagingSource.this.retryTask = new RetryAction();
                pagingState.postValue(NetworkState.ERROR);

            }
        });
    }

    public HolidayPagingSource(FetchCallback<T> fetchCallback, int pageSize) {
        super();
        Intrinsics.checkParameterIsNotNull(fetchCallback, "fetchCallback");
        this.fetchCallback = fetchCallback;
        this.pageSize = pageSize;
        this.refreshState = new MutableLiveData<>();
        this.pagingState = new MutableLiveData<>();
    }

    /**
     * page is the page key and pageSize the item count; this source always passes 10 as the count.
     */
    public interface FetchCallback<T> {
        io.reactivex.Flowable<List<T>> fetchPage(int page, int pageSize);
    }
}
