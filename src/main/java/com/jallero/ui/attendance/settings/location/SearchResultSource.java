package com.jallero.ui.attendance.settings.location;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jallero.holiday.paging.Listing;

/**
 * Maps a Listing to its refresh-state LiveData; a non-Listing input throws ClassCastException.
 */
public final class SearchResultSource<I, O> implements Function {
    @Override
    public Object apply(Object o) {
        return getSearchResultsSource(o);
    }

    public final LiveData getSearchResultsSource(Object o) {
        return ((Listing) o).getRefreshState();
    }
}
