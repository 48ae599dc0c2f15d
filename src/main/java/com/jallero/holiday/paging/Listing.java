package com.jallero.holiday.paging;

import androidx.goto_.char_;
import androidx.lifecycle.LiveData;

import if_.catch_;
import if_.new_.do_.do__2;
import if_.new_.if_.else_;

/**
 * Bundles what a screen needs for one paged list: the list data, the state of the first load, the
 * state of later page loads, and actions to refresh or retry.
 */
public final class Listing<T> {

    private final LiveData<char_<T>> pagedList;

    private final LiveData<NetworkState> pagingState;

    private final LiveData<NetworkState> refreshState;

    private final do__2<catch_> refresh;

    private final do__2<catch_> retry;


    public final LiveData<char_<T>> getPagedList() {
        return this.pagedList;
    }



    /**
     * State of page loads after the first one; refreshState covers the first load.
     */
    public final LiveData<NetworkState> pagingState() {
        return this.pagingState;
    }



    public final LiveData<NetworkState> getRefreshState() {
        return this.refreshState;
    }



    public final do__2<catch_> getRefresh() {
        return this.refresh;
    }



    public final do__2<catch_> getRetry() {
        return this.retry;
    }

    public Listing(LiveData<char_<T>> pagedList, LiveData<NetworkState> pagingState, LiveData<NetworkState> refreshState, do__2<catch_> refresh, do__2<catch_> retry) {
        else_.if__4(pagedList, "pagedList");
        else_.if__4(pagingState, "pagingState");
        else_.if__4(refreshState, "refreshState");
        else_.if__4(refresh, "refresh");
        else_.if__4(retry, "retry");
        this.pagedList = pagedList;
        this.pagingState = pagingState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }

    /**
     * Equal only when all five members match, compared in declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Listing) {
                Listing other = (Listing) o;
                if (else_.do__11(this.pagedList, other.pagedList) && else_.do__11(this.pagingState, other.pagingState) && else_.do__11(this.refreshState, other.refreshState) && else_.do__11(this.refresh, other.refresh) && else_.do__11(this.retry, other.retry)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Mixes the same five members as equals, multiplying by 31 at each step; a null member counts
     * as 0.
     */
    @Override
    public int hashCode() {
        LiveData liveData = this.pagedList;
        int result = (liveData != null ? liveData.hashCode() : 0) * 31;
        liveData = this.pagingState;
        result = (result + (liveData != null ? liveData.hashCode() : 0)) * 31;
        liveData = this.refreshState;
        result = (result + (liveData != null ? liveData.hashCode() : 0)) * 31;
        do__2 action = this.refresh;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        action = this.retry;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Listing(pagedList=" + this.pagedList + ", pagingState=" + this.pagingState + ", refreshState=" + this.refreshState + ", refresh=" + this.refresh + ", retry=" + this.retry + ")";
    }
}
