/*
 * Maps a paging Listing to the LiveData from its pagingState call, for use as an androidx
 * transformation function; any non-Listing input fails the cast.
 */
package com.jallero.ui.attendance.settings.location;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jallero.holiday.paging.Listing;

public final class PagingStateSource<I, O> implements Function {
    @Override
    public Object apply(Object o) {
        return getPagingState(o);
    }

    public final LiveData getPagingState(Object o) {
        return ((Listing) o).pagingState();
    }
}
