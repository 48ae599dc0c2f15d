/*
 * Hosts the log list screen, where a title-bar action opens the log creator and the list header
 * carries the "only mine" check and the search entry. The activity builds one adapter and wires
 * its callbacks into the view model, which Koin supplies on first use. Toggling the check asks the
 * view model for a new listing, a row tap opens the detail screen by log id, and the footer retry
 * and pull-to-refresh go to the current listing. Three view-model streams are observed with the
 * activity as lifecycle owner: pages, first-load state and later-page state. A creator that
 * returns RESULT_OK for request code 1 triggers a refresh.
 */
package com.jallero.ui.log;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.new_.Log2;
import com.galverix.ui.log.LogAdapter;
import com.jallero.construction.assistant.R;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.log.creator.LogCreatorActivity;
import com.jallero.ui.log.detail.LogDetailActivity;
import com.jallero.ui.log.search.LogSearchActivity;
import com.jallero.util.IntentUtils;
import com.jallero.widget.TitleBar;
import com.jallero.widget.ZSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * 施工日志: the paged list of logs under a header with the "only mine" check and the search entry.
 * A row opens the log; the title bar's "写日志" opens the creator, and a submitted log reloads the
 * list.
 */
public final class LogActivity extends BaseActivity {
   /**
    * Resolved on the first getViewModel call; the qualifier and parameters passed to Koin are both
    * null.
    */
   private final Lazy viewModelLazy;

   public LogActivity() {
      final Qualifier qualifier = null;
      final Function0 parameters = null;
      this.viewModelLazy = LazyKt.lazy(new Function0<LogViewModel>() {
         @Override
         public LogViewModel invoke() {
            return (LogViewModel) LifecycleOwnerExtKt.getViewModel(LogActivity.this,
                  Reflection.getOrCreateKotlinClass(LogViewModel.class), qualifier, parameters);
         }
      });
   }

   private final LogViewModel getViewModel() {
      return (LogViewModel) this.viewModelLazy.getValue();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.log_activity);
      TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
      this.setupTitleBar(titleBar);
      titleBar.setTitle("施工日志");
      // Request code 1 here is the one onActivityResult checks, so the two must stay in step.
      titleBar.addEndText("写日志", new Function0<Unit>() {
         @Override
         public Unit invoke() {
            LogActivity.this.startActivityForResult(LogCreatorActivity.Companion.createIntent(LogActivity.this), 1);
            return Unit.INSTANCE;
         }
      });
      final LogAdapter adapter = new LogAdapter();
      // The check starts from the view model's stored choice, so a recreated screen shows the same
      // filter as the listing it observes.
      adapter.setChecked(this.getViewModel().isMineOnly());
      adapter.setOnCheckChanged(new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean checked) {
            // The old pages are dropped before the new listing arrives.
            adapter.reset();
            // The view model swaps to a new listing only when this value differs from its current
            // choice.
            LogActivity.this.getViewModel().setMineOnly(checked);
            return Unit.INSTANCE;
         }
      });
      adapter.setOnSearch(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            LogActivity.this.startActivity(IntentUtils.createIntent(LogActivity.this, LogSearchActivity.class, new Pair[0]));
            return Unit.INSTANCE;
         }
      });
      adapter.setItemClickListener(new Function1<Log2, Unit>() {
         @Override
         public Unit invoke(Log2 log) {
            // Only the log id is handed to the detail screen, not the row object.
            LogActivity.this.startActivity(LogDetailActivity.Companion.createIntent(LogActivity.this, log.getLogId()));
            return Unit.INSTANCE;
         }
      });
      adapter.setRetryListener(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            LogActivity.this.getViewModel().retry();
            return Unit.INSTANCE;
         }
      });
      RecyclerView recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setAdapter(adapter);
      final ZSwipeRefreshLayout refreshLayout = (ZSwipeRefreshLayout) this.findView(R.id.swipeRefreshLayout);
      refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh() {
            LogActivity.this.getViewModel().refresh();
         }
      });
      // Null lists are skipped rather than submitted to the adapter.
      this.getViewModel().getPagedList().observe(this, new Observer<PagedList<Log2>>() {
         @Override
         public void onChanged(PagedList<Log2> list) {
            if (list != null) {
               adapter.submitList(list);
            }
         }
      });
      // The first load drives the spinner; later page loads drive the list footer.
      this.getViewModel().getRefreshState().observe(this, new Observer<NetworkState>() {
         @Override
         public void onChanged(NetworkState state) {
            // Only LOADING shows the spinner; any other state, null included, hides it.
            refreshLayout.setRefreshing(state == NetworkState.LOADING);
         }
      });
      this.getViewModel().getPagingState().observe(this, new Observer<NetworkState>() {
         @Override
         public void onChanged(NetworkState state) {
            // A null paging state is dropped, so the footer keeps its last state.
            if (state != null) {
               adapter.setState(state);
            }
         }
      });
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled creator leaves the list as it is. refresh reloads the current listing, so the
      // "only mine" choice is kept.
      if (requestCode == 1 && resultCode == RESULT_OK) {
         this.getViewModel().refresh();
      }
   }
}
