/*
 * Maps a paging Listing to its paged list LiveData, for use as an androidx transformation
 * function; any input that is not a Listing fails the cast.
 */
package com.jallero.ui.attendance.settings.location;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jallero.holiday.paging.Listing;

public final class PagedListSource<I, O> implements Function {
    @Override
    public Object apply(Object o) {
        return getPagedList(o);
    }

    public final LiveData getPagedList(Object o) {
        return ((Listing) o).getPagedList();
    }
}
