/*
 * Observer that casts each non-null value to a PagedList and submits it to the search adapter;
 * null values are ignored.
 */
package com.jallero.ui.log.search;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ListObserver<T> implements Observer<T> {
   final LogSearchAdapter adapter;

   public ListObserver(LogSearchAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(T it) {
      if (it != null) {
         PagedList pagedList = (PagedList)it;
         this.adapter.submitList(pagedList);
      }

   }
}
