/*
 * Runs the log search screen. The user types a username and presses the keyboard search action,
 * and the view model starts a paged query. Its results, paging state and refresh state come back
 * through LiveData observers into one LogSearchAdapter and the swipe refresh spinner. The view
 * model is created lazily on first use. Pull to refresh and retry are passed to the view model,
 * which applies them to its current listing. Tapping a row opens the detail screen for that log's
 * id.
 */
package com.jallero.ui.log.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;
import com.jallero.util.ContextKt;
import com.jallero.util.TextWatcherAdapter;
import com.app.new_.Log2;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.log.detail.LogDetailActivity;
import com.jallero.widget.ZSwipeRefreshLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.koin.core.qualifier.Qualifier;

public final class LogSearchActivity extends BaseActivity {
   // Metadata of the lazily created view model property
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogSearchActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/log/search/LogSearchViewModel;"))};
   private HashMap viewCache;
   /**
    * Holds the view model until first access. At that point the factory resolves it through Koin
    * for this activity, with no qualifier and no parameters.
    */
   private final Lazy viewModel$delegate;

   public LogSearchActivity() {
      Function0 factory = new ViewModelFactory(this, (Qualifier)null, (Function0)null);
      this.viewModel$delegate = LazyKt.lazy(factory);
   }

   /**
    * The first call runs ViewModelFactory, and every later call returns the same instance held by
    * the lazy delegate.
    */
   private final LogSearchViewModel getViewModel() {
      Lazy lazy = this.viewModel$delegate;
      KProperty property = $$delegatedProperties[0];
      return (LogSearchViewModel)lazy.getValue();
   }

   /**
    * Looks each view up by id once and caches it in viewCache, which is created on the first call.
    * A lookup that finds nothing stores null, so the next call for that id searches again instead
    * of reusing the miss.
    */
   @Override
   public View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before any findView call below, because lookups made earlier would
      // find no views.
      this.setContentView(R.layout.log_search_activity);
      ((ImageView)this.findView(R.id.backIv)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LogSearchActivity.this.onBackPressed();
         }
      });
      // One adapter instance is shared by the listeners and observers below. The search action can
      // therefore reset it, and every LiveData stream feeds the same list.
      final LogSearchAdapter adapter = new LogSearchAdapter();
      adapter.setRetryListener(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // Asks the current listing to retry its failed load. This does nothing before the
            // first search has produced a listing.
            LogSearchActivity.access$getViewModel(LogSearchActivity.this).retry();
            return Unit.INSTANCE;
         }
      });
      adapter.setItemClickListener(new Function1<Log2, Unit>() {
         @Override
         public Unit invoke(Log2 it) {
            // Opens the detail screen for the tapped row's log id.
            LogSearchActivity.this.startActivity(LogDetailActivity.Companion.createIntent((Context)LogSearchActivity.this, it.getLogId()));
            return Unit.INSTANCE;
         }
      });
      ZSwipeRefreshLayout refreshLayout = (ZSwipeRefreshLayout)this.findView(R.id.swipeRefreshLayout);
      // Pull to refresh stays off until the search box holds non-blank text, since refresh acts on
      // the current search's listing.
      refreshLayout.setEnabled(false);
      TextView searchView = (TextView)this.findView(R.id.searchEt);
      TextWatcherAdapter watcher = new TextWatcherAdapter();
      watcher.setAfterTextChangedListener(new Function1<Editable, Unit>() {
         @Override
         public Unit invoke(Editable it) {
            ZSwipeRefreshLayout layout = (ZSwipeRefreshLayout)LogSearchActivity.this.findView(R.id.swipeRefreshLayout);
            CharSequence text = it;
            // Re-evaluated on every edit: for example, "  " disables pulling and "li" enables it.
            // Clearing the box turns pulling off but leaves the results already shown.
            layout.setEnabled(!(text == null || StringsKt.isBlank(text)));
            return Unit.INSTANCE;
         }
      });
      searchView.addTextChangedListener(watcher);
      ((EditText)this.findView(R.id.searchEt)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 3 is the IME search action
            if (actionId == 3) {
               ContextKt.hideKeyboard((View)v);
               EditText searchEt = (EditText)LogSearchActivity.this.findView(R.id.searchEt);
               CharSequence text = searchEt.getText();
               // Blank input is ignored, so the previous results stay on screen. A non-blank query
               // clears the adapter first and then posts the username, and the view model builds a
               // new listing from it.
               if (!(text == null || StringsKt.isBlank(text))) {
                  adapter.reset();
                  LogSearchViewModel viewModel = LogSearchActivity.access$getViewModel(LogSearchActivity.this);
                  searchEt = (EditText)LogSearchActivity.this.findView(R.id.searchEt);
                  viewModel.setUsername(searchEt.getText().toString());
               }
            }

            // Returns true for every editor action, search or not, so the default handling never
            // runs.
            return true;
         }
      });
      ((ZSwipeRefreshLayout)this.findView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            // Refreshes the listing of the current search. The spinner is then driven by the
            // refresh state observer below.
            LogSearchActivity.access$getViewModel(LogSearchActivity.this).refresh();
         }
      });
      RecyclerView recyclerView = (RecyclerView)this.findView(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager((Context)this));
      recyclerView = (RecyclerView)this.findView(R.id.recyclerView);
      recyclerView.setAdapter(adapter);
      ((RecyclerView)this.findView(R.id.recyclerView)).addItemDecoration((RecyclerView.ItemDecoration)ContextKt.makeInsetDivider$default(this, BaseViewHolder.class, 0, 0, 6, (Object)null));
      // The paged list, refresh state and load state each come from a switchMap on the current
      // listing. A new search therefore swaps all three sources without these observers being
      // registered again.
      this.getViewModel().getPagedList().observe(this, new ListObserver<>(adapter));
      this.getViewModel().getRefreshState().observe(this, new Observer<NetworkState>() {
         @Override
         public final void onChanged(NetworkState state) {
            if (state != null) {
               // Each non-null refresh state is logged at debug level before the spinner is
               // updated.
               timber.log.Timber.d("refresh: " + state);
               // LOADING shows the spinner; any other state hides it.
               if (state == NetworkState.LOADING) {
                  ZSwipeRefreshLayout layout = (ZSwipeRefreshLayout)LogSearchActivity.this.findView(R.id.swipeRefreshLayout);
                  layout.setRefreshing(true);
               } else {
                  ZSwipeRefreshLayout layout = (ZSwipeRefreshLayout)LogSearchActivity.this.findView(R.id.swipeRefreshLayout);
                  layout.setRefreshing(false);
               }
            }
         }
      });
      // Paging state goes to the adapter, apart from the refresh state that drives the spinner above.
      this.getViewModel().getLoadState().observe(this, new PagingObserver<>(adapter));
   }

   /**
    * Static accessor that the anonymous listeners above use to reach the private getViewModel.
    */
   public static final LogSearchViewModel access$getViewModel(LogSearchActivity activity) {
      return activity.getViewModel();
   }
}
