/*
 * Turns the "only mine" choice into a paged listing of logs and exposes that listing's pages and
 * load states. The boolean in mineOnly is mapped to a Listing from the repository. Three
 * switchMaps then expose that listing's paged list, refresh state and paging state, each following
 * the newest listing. The constructor seeds the choice with false, so the first listing asks for
 * every log. refresh and retry act on whichever listing is current.
 */
package com.jallero.ui.log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.app.new_.Log2;
import com.app.new_.User;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.LogSource;
import com.jallero.ui.base.BaseViewModel;

import kotlin.jvm.functions.Function0;

/**
 * 施工日志: the paged list of every log, or with "only mine" checked, of the logs whose submitter is
 * the signed-in user (the server filters by name). The list of every log is asked for at once.
 */
public final class LogViewModel extends BaseViewModel {
   private final LogSource repository;
   private final AppPreferences appPreferences;
   /**
    * This is the only input: each new value runs the map below and asks the repository for a fresh
    * listing.
    */
   private final MutableLiveData<Boolean> mineOnly;
   private final LiveData<Listing<Log2>> listing;
   private final LiveData<PagedList<Log2>> pagedList;
   private final LiveData<NetworkState> refreshState;
   private final LiveData<NetworkState> pagingState;

   public LogViewModel(LogSource repository, AppPreferences appPreferences) {
      super();
      this.repository = repository;
      this.appPreferences = appPreferences;
      this.mineOnly = new MutableLiveData<>();
      // With mine true the signed-in user's name is passed. With false, or when no user is stored,
      // null is passed, which is the same request as for every log.
      this.listing = Transformations.map(this.mineOnly, new Function<Boolean, Listing<Log2>>() {
         @Override
         public Listing<Log2> apply(Boolean mine) {
            return LogViewModel.this.repository.listLogs(mine ? LogViewModel.this.getUserName() : null);
         }
      });
      // switchMap follows the latest listing, so pages and states always belong to the current
      // choice.
      this.pagedList = Transformations.switchMap(this.listing, new Function<Listing<Log2>, LiveData<PagedList<Log2>>>() {
         @Override
         public LiveData<PagedList<Log2>> apply(Listing<Log2> it) {
            return it.getPagedList();
         }
      });
      this.refreshState = Transformations.switchMap(this.listing, new Function<Listing<Log2>, LiveData<NetworkState>>() {
         @Override
         public LiveData<NetworkState> apply(Listing<Log2> it) {
            return it.getRefreshState();
         }
      });
      this.pagingState = Transformations.switchMap(this.listing, new Function<Listing<Log2>, LiveData<NetworkState>>() {
         @Override
         public LiveData<NetworkState> apply(Listing<Log2> it) {
            return it.pagingState();
         }
      });
      // Seeds the first choice after every derived LiveData is built. The map only runs while
      // something observes the chain, so no listing exists until the activity starts observing.
      this.mineOnly.setValue(false);
   }

   private final String getUserName() {
      User user = this.appPreferences.getUser();
      return user != null ? user.getName() : null;
   }

   public final boolean isMineOnly() {
      Boolean mine = this.mineOnly.getValue();
      return mine != null && mine;
   }

   /**
    * A new choice asks for a new listing; the same choice again is ignored.
    */
   public final void setMineOnly(boolean mine) {
      // Example: with the current value false, setMineOnly(false) does nothing, while
      // setMineOnly(true) emits true and a new listing replaces the old one through the
      // switchMaps.
      if (mine != this.isMineOnly()) {
         this.mineOnly.setValue(mine);
      }
   }

   public final void refresh() {
      // listing holds null until an observer is active, so before then refresh and retry skip
      // without doing anything.
      Listing<Log2> current = this.listing.getValue();
      if (current != null) {
         Function0 action = current.getRefresh();
         action.invoke();
      }
   }

   public final void retry() {
      Listing<Log2> current = this.listing.getValue();
      if (current != null) {
         Function0 action = current.getRetry();
         action.invoke();
      }
   }

   public final LiveData<PagedList<Log2>> getPagedList() {
      return this.pagedList;
   }

   public final LiveData<NetworkState> getRefreshState() {
      return this.refreshState;
   }

   public final LiveData<NetworkState> getPagingState() {
      return this.pagingState;
   }
}
