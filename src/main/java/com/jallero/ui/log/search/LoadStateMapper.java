/*
 * switchMap function that returns a Listing's paging state, so load state follows the current
 * listing.
 */
package com.jallero.ui.log.search;

import androidx.arch.core.util.Function;

import com.jallero.holiday.paging.Listing;

public final class LoadStateMapper<I, O> implements Function {
   @Override
   public Object apply(Object listing) {
      return ((Listing)listing).pagingState();
   }
}
