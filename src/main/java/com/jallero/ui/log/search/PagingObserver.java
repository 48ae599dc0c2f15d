/*
 * Observer that logs each non-null NetworkState at debug level and passes it to the search
 * adapter's setState, skipping nulls.
 */
package com.jallero.ui.log.search;

import androidx.lifecycle.Observer;

import com.jallero.holiday.paging.NetworkState;

public final class PagingObserver<T> implements Observer<T> {
   final LogSearchAdapter adapter;

   public PagingObserver(LogSearchAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(T it) {
      if (it != null) {
         // The cast relies on the observed LiveData carrying NetworkState values.
         NetworkState state = (NetworkState)it;
         timber.log.Timber.d("paging: " + state);
         this.adapter.setState(state);
      }

   }
}
