/*
 * The switchMap Function that TaskFilterViewModel uses for tasks: it returns the current Listing's
 * paged-list LiveData. Any input that is not a Listing throws ClassCastException.
 */
package com.jallero.ui.main.task.adapter;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jallero.holiday.paging.Listing;

public final class PagedListMapper<I, O>
        implements Function {
    public final LiveData
            map(Object it) {
        return ((Listing) it).getPagedList();
    }

    public PagedListMapper() {
    }

    @Override
    public Object
    apply(Object it) {
        return this.map(it);
    }
}
