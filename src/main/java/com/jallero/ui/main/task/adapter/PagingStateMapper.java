package com.jallero.ui.main.task.adapter;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jallero.holiday.paging.Listing;

/**
 * Maps a Listing to its paging-state LiveData, which feeds pagingState. Input that is not a Listing
 * throws ClassCastException.
 */
public final class PagingStateMapper<I, O>
        implements Function {
    public final LiveData
            map(Object it) {
        return ((Listing) it).pagingState();
    }

    public PagingStateMapper() {
    }

    @Override
    public Object
    apply(Object it) {
        return this.map(it);
    }
}
