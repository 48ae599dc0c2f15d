/*
 * Runs the announcement list screen: onCreate sets up the title bar, a pull-to-refresh layout and
 * a vertical RecyclerView, then observes two LiveData values from a lazily resolved view model.
 * The list value feeds the adapter through submitList, and the result value drives the refresh
 * spinner, which shows only while the latest result is Result.Loading. A pull gesture calls
 * refresh on the same view model, so new data and spinner state come back through the observers
 * rather than through the listener. Views are read through a per-instance cache keyed by id.
 */
package com.jallero.ui.annoument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.app.new_.Announcement;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.IntentUtils;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;
import com.jallero.widget.ZSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

public final class AnnouncementListActivity extends BaseActivity {
    /**
     * Built in the constructor, but the view model is resolved only on the first getViewModel
     * call, which happens in onCreate.
     */
    private final Lazy viewModel$delegate;

    /**
     * Holds a single entry, the viewModel property reference that getViewModel reads at index 0.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnnouncementListActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/annoument/AnnouncementListViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-View cache for findView, created on first use and kept for the life of this activity
     * instance.
     */
    private HashMap viewById;
    /**
     * One adapter per activity, shared by the RecyclerView and the list observer.
     */
    private final AnnouncementListAdapter adapter = new AnnouncementListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findView call, because findView stores whatever
        // findViewById returns and would otherwise store null.
        setContentView(R.layout.announcement_list_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        setupTitleBar(titleBar);
        ((ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull only asks the view model to reload; the spinner is switched off later by
                // the result observer, not here.
                obtainViewModel(AnnouncementListActivity.this).refresh();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The spacing_8dp dimension in whole pixels; getDimensionPixelOffset truncates, so at a
        // density of 1.33 it gives 10 px rather than 11.
        int gap = recyclerView.getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, gap, 0, gap));
        LiveData<List<Announcement>> announcements = getViewModel().getAnnouncements();
        LifecycleOwner owner = this;
        // Null values are skipped; a non-null list replaces the adapter contents through
        // submitList, which diffs it against the current list.
        announcements.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                if ((List) value != null) {
                    List it = (List) value;
                    getAdapter(AnnouncementListActivity.this).submitList(it);
                }

            }
        });
        getViewModel().getResultLive().observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                if ((Result) value != null) {
                    Result it = (Result) value;
                    ZSwipeRefreshLayout refreshLayout = (ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "swipeRefreshLayout");
                    // A Loading result turns the spinner on and any other result turns it off, so
                    // the refresh started when the view model is built also shows the spinner.
                    refreshLayout.setRefreshing(it instanceof Result.Loading);
                }

            }
        });
    }

    /**
     * Forces the Lazy, so the first call resolves the view model through ViewModelFactory and
     * later calls return that same instance.
     */
    private final AnnouncementListViewModel getViewModel() {
        Lazy viewModelLazy = this.viewModel$delegate;
        KProperty property = delegatedProperties[0];
        return (AnnouncementListViewModel) viewModelLazy.getValue();
    }

    /**
     * Static accessor the refresh listener uses to reach the view model.
     */
    public static final AnnouncementListViewModel obtainViewModel(AnnouncementListActivity $this) {
        return $this.getViewModel();
    }

    /**
     * Static accessor the list observer uses to reach the adapter.
     */
    public static final AnnouncementListAdapter getAdapter(AnnouncementListActivity $this) {
        return $this.adapter;
    }

    // Caches looked-up views by id.
    @Override
    public View findView(int id) {
        if (this.viewById == null) {
            this.viewById = new HashMap();
        }

        // A null entry, whether the id was never looked up or a lookup found nothing, leads to a
        // new findViewById call.
        View view = (View) this.viewById.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewById.put(id, view);
        }

        return view;
    }

    /**
     * Only prepares the Lazy, with no qualifier and no parameters; nothing is resolved until
     * getViewModel runs.
     */
    public AnnouncementListActivity() {
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        this.viewModel$delegate = LazyKt.lazy(new ViewModelFactory(this, qualifier, parameters));
    }

    public static final class Companion {
        /**
         * Builds an Intent aimed at this activity with no extras; context must not be null.
         */
        public final Intent newIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = IntentUtils.createIntent(context, AnnouncementListActivity.class, new Pair[0]);
            return intent;
        }

        private Companion() {
        }

        /**
         * Lets the outer class create its single Companion instance.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
