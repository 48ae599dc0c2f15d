/*
 * Shows the signed-in user's leave records as a paged list with pull-to-refresh and a retry
 * footer. The view model is fetched through Koin the first time it is needed and exposes three
 * LiveData streams. The pages go to the adapter, the first-page state drives the refresh spinner,
 * and the later-page state drives the adapter footer. Gestures flow back the other way: a pull
 * calls refresh, the footer's retry calls retry, and a host screen may call refresh directly.
 */
package com.jallero.ui.leave.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.new_.HolidayRecord;
import com.jallero.construction.assistant.R;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.ZSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * My leave records, newest first as the server pages them. Pull to refresh reloads from the first
 * page; the error footer retries the failed page.
 */
public final class LeaveRecordFragment extends Fragment {
    /**
     * The Koin lookup runs on the first getViewModel call rather than while the fragment is being
     * constructed.
     */
    private final Lazy viewModelLazy;
    private final LeaveRecordAdapter adapter;

    public LeaveRecordFragment() {
        this.viewModelLazy = LazyKt.lazy(new Function0<ViewModel>() {
            @Override
            public ViewModel invoke() {
                return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(LeaveRecordFragment.this, Reflection.getOrCreateKotlinClass(LeaveRecordViewModel.class), null, null);
            }
        });
        // There is one adapter per fragment instance, and it is attached again to each new
        // RecyclerView when the view is recreated.
        this.adapter = new LeaveRecordAdapter();
    }

    private final LeaveRecordViewModel getViewModel() {
        return (LeaveRecordViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Lets the hosting screen reload from the first page without a pull gesture. It goes through
     * getViewModel, so calling it creates the view model if none exists yet.
     */
    public final void refresh() {
        getViewModel().refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leave_record_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept final because the refresh-state observer below captures it.
        final ZSwipeRefreshLayout swipeRefreshLayout = (ZSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LeaveRecordFragment.this.getViewModel().refresh();
            }
        });
        this.adapter.setRetryListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LeaveRecordFragment.this.getViewModel().retry();
                return Unit.INSTANCE;
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(this.adapter);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, spacing, 0, spacing));
        // The observers are tied to the view lifecycle, so each onViewCreated registers fresh ones
        // and the previous view's observers are removed when that view is destroyed.
        getViewModel().getRecords().observe(getViewLifecycleOwner(), new Observer<PagedList<HolidayRecord.HolidayItem>>() {
            @Override
            public void onChanged(PagedList<HolidayRecord.HolidayItem> records) {
                LeaveRecordFragment.this.adapter.submitList(records);
            }
        });
        getViewModel().getRefreshState().observe(getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState state) {
                // Any state other than LOADING hides the spinner, including a failure or null.
                swipeRefreshLayout.setRefreshing(state == NetworkState.LOADING);
            }
        });
        getViewModel().getPagingState().observe(getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState state) {
                // Every paging state reaches the adapter unfiltered, null included.
                LeaveRecordFragment.this.adapter.setState(state);
            }
        });
    }
}
