package com.jallero.ui.main.task.adapter;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jallero.holiday.paging.Listing;

/**
 * Maps a Listing to its paging-state LiveData, which feeds errorState. Input that is not a Listing
 * throws ClassCastException.
 */
public final class ErrorStateMapper<I, O>
        implements Function {
    public final LiveData
            map(Object it) {
        return ((Listing) it).pagingState();
    }

    public ErrorStateMapper() {
    }

    @Override
    public Object
    apply(Object it) {
        return this.map(it);
    }
}
