/*
 * Turns a posted username into a paged log query and exposes its results as LiveData. Each
 * username value is mapped to a new Listing from the LogSource. Three switchMaps then pull the
 * load state, refresh state and PagedList out of whichever listing is current, so the screen's
 * observers follow each new search. refresh and retry act on the current listing and do nothing
 * before the first search.
 */
package com.jallero.ui.log.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.app.new_.Log2;
import com.jallero.repository.LogSource;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogSearchViewModel extends BaseViewModel {
   private final LogSource repository;
   private final MutableLiveData<String> usernameTrigger;
   private final LiveData<Listing<Log2>> pagedListSource;
   private final LiveData<NetworkState> loadStateLiveData;
   private final LiveData<NetworkState> refreshStateLiveData;
   private final LiveData<PagedList<Log2>> pagedListLiveData;

   public LogSearchViewModel(LogSource repository) {
      super();
      this.repository = repository;
      this.usernameTrigger = new MutableLiveData<>();
      LiveData data = Transformations.map((LiveData)this.usernameTrigger, new Function() {
         @Override
         public final Object apply(Object it) {
            String username = (String)it;
            // Runs for every delivered value, including a repeat of the same username, and each
            // run starts a fresh listing.
            return LogSearchViewModel.access$getRepository(LogSearchViewModel.this).listLogs(username);
         }
      });
      this.pagedListSource = data;
      // Each switchMap drops its previous source when a new listing arrives, so states from an
      // older search stop reaching observers.
      data = Transformations.switchMap(this.pagedListSource, new LoadStateMapper<>());
      this.loadStateLiveData = data;
      data = Transformations.switchMap(this.pagedListSource, new RefreshStateMapper<>());
      this.refreshStateLiveData = data;
      data = Transformations.switchMap(this.pagedListSource, new PagedListMapper<>());
      this.pagedListLiveData = data;
   }

   public static final LogSource access$getRepository(LogSearchViewModel viewModel) {
      return viewModel.repository;
   }

   public final void refresh() {
      Listing<Log2> listing = this.pagedListSource.getValue();
      if (listing != null) {
         Function0<Unit> action = listing.getRefresh();
         // The listing may supply no refresh action, and a null action is skipped.
         if (action != null) {
            Unit result = action.invoke();
         }
      }

   }

   public final void retry() {
      Listing<Log2> listing = this.pagedListSource.getValue();
      if (listing != null) {
         Function0<Unit> action = listing.getRetry();
         if (action != null) {
            Unit result = action.invoke();
         }
      }

   }

   public final void setUsername(String username) {
      // postValue delivers on the main thread later, so this can be called from any thread. If
      // several values are posted before delivery, only the last one starts a search.
      this.usernameTrigger.postValue(username);
   }

   public final LiveData<NetworkState> getLoadState() {
      return this.loadStateLiveData;
   }

   public final LiveData<NetworkState> getRefreshState() {
      return this.refreshStateLiveData;
   }

   public final LiveData<PagedList<Log2>> getPagedList() {
      return this.pagedListLiveData;
   }
}
