/*
 * Holds a LiveData paged list, its paging and refresh state LiveData, and two actions, refresh and
 * retry, as built by ListingFactory. All five parts must be non-null, or the constructor throws.
 * equals, hashCode and toString use all five fields.
 */
package com.jallero.holiday.paging;

import androidx.paging.PagedList;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Listing<T> {

    private final LiveData<PagedList<T>> pagedList;

    private final LiveData<NetworkState> pagingState;

    private final LiveData<NetworkState> refreshState;

    /**
     * refresh invalidates the current source so a new one is created, while retry repeats the last
     * failed load.
     */
    private final Function0<Unit> refresh;

    private final Function0<Unit> retry;


    public final LiveData<PagedList<T>> getPagedList() {
        return this.pagedList;
    }



    public final LiveData<NetworkState> pagingState() {
        return this.pagingState;
    }



    public final LiveData<NetworkState> getRefreshState() {
        return this.refreshState;
    }



    public final Function0<Unit> getRefresh() {
        return this.refresh;
    }



    public final Function0<Unit> getRetry() {
        return this.retry;
    }

    public Listing(LiveData<PagedList<T>> pagedList, LiveData<NetworkState> pagingState, LiveData<NetworkState> refreshState, Function0<Unit> refresh, Function0<Unit> retry) {
        Intrinsics.checkParameterIsNotNull(pagedList, "pagedList");
        Intrinsics.checkParameterIsNotNull(pagingState, "pagingState");
        Intrinsics.checkParameterIsNotNull(refreshState, "refreshState");
        Intrinsics.checkParameterIsNotNull(refresh, "refresh");
        Intrinsics.checkParameterIsNotNull(retry, "retry");
        this.pagedList = pagedList;
        this.pagingState = pagingState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise the other object must be a Listing
        // whose five fields are each equal under null-safe equality.
        if (this != o) {
            if (o instanceof Listing) {
                Listing other = (Listing) o;
                if (Intrinsics.areEqual(this.pagedList, other.pagedList) && Intrinsics.areEqual(this.pagingState, other.pagingState) && Intrinsics.areEqual(this.refreshState, other.refreshState) && Intrinsics.areEqual(this.refresh, other.refresh) && Intrinsics.areEqual(this.retry, other.retry)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LiveData liveData = this.pagedList;
        // Field hashes are combined with factor 31: for hashes a to e the result is
        // (((a*31+b)*31+c)*31+d)*31+e. Int arithmetic wraps on overflow, and a null field adds 0.
        int result = (liveData != null ? liveData.hashCode() : 0) * 31;
        liveData = this.pagingState;
        result = (result + (liveData != null ? liveData.hashCode() : 0)) * 31;
        liveData = this.refreshState;
        result = (result + (liveData != null ? liveData.hashCode() : 0)) * 31;
        Function0 action = this.refresh;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        action = this.retry;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields print in constructor order, as Listing(pagedList=..., pagingState=...,
        // refreshState=..., refresh=..., retry=...).
        return "Listing(pagedList=" + this.pagedList + ", pagingState=" + this.pagingState + ", refreshState=" + this.refreshState + ", refresh=" + this.refresh + ", retry=" + this.retry + ")";
    }
}
