/*
 * Shows a paged list of completed tasks with a collapsible filter picker, pull-to-refresh, retry,
 * voice playback and a tap that opens a task's history screen. onViewCreated first builds the
 * filter picker. It then wires the list adapter's callbacks to the view model and observes four of
 * its LiveData streams with the view lifecycle, so delivery stops when the view is destroyed.
 * Choosing a filter clears the list adapter and hands the option to the view model. The chosen
 * filter index survives recreation through the saved-state bundle under the key "index".
 */
package com.jallero.ui.main.task.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;
import com.app.new_.CompletedTask;
import com.app.new_.User;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.util.ContextKt;
import com.jallero.util.RecyclerViewKt;
import com.jallero.util.ToastKt;
import com.jallero.repository.Result;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.audio.AudioPlayerDialog;
import com.jallero.ui.base.BaseFragment;
import com.jallero.ui.base.BaseViewHolder;
import com.app.ui.main.TabReselectListener;
import com.jallero.ui.task.temporary.history.TempTaskHistoryActivity;
import com.jallero.widget.ExpandableLayout;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.ZSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class TaskHistoryFragment extends BaseFragment implements TabReselectListener {

    /**
     * Both adapters are built on first access and kept for the fragment's whole life, so they
     * outlive each view; onDestroyView detaches them for that reason.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    private final Lazy filterAdapter$delegate = LazyKt.lazy(FilterAdapterFactory.INSTANCE);
    /**
     * The view model and preferences are resolved through Koin only on first use; passing this
     * fragment as owner ties the view model to it.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new TaskHistoryViewModelProvider(this, null, null));
    private final Lazy appPreferences$delegate = LazyKt.lazy(new SessionLoader(this, null, null));
    /**
     * Maps a view id to the view found under the current root; it is emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the cached view for the id, or else looks it up under getView() and caches it. It
     * returns null while the fragment has no view, e.g. before onCreateView or after
     * onDestroyView.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    private AppPreferences getAppPreferences() {
        Lazy lazy = this.appPreferences$delegate;
        KProperty kProperty = $$delegatedProperties[3];
        return (AppPreferences) lazy.getValue();
    }

    /**
     * Descriptors for the four lazy properties; indexes 0 to 3 match adapter, filterAdapter,
     * viewModel and appPreferences, as used by the getters.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskHistoryFragment.class), "adapter", "getAdapter()Lcom/jallero/ui/main/task/history/TaskHistoryAdapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskHistoryFragment.class), "filterAdapter", "getFilterAdapter()Lcom/jallero/ui/main/task/history/TaskHistoryFilterAdapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskHistoryFragment.class), "viewModel", "getViewModel()Lcom/jallero/ui/main/task/history/TaskHistoryViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskHistoryFragment.class), "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;"))};
    public static final Companion Companion = new Companion(null);

    /**
     * Needs the view to exist, since every widget is looked up by id. The index defaults to 0 when
     * there is no bundle or no "index" key.
     */
    private void setupSelection(Bundle bundle) {
        int i;
        if (bundle != null) {
            i = bundle.getInt("index", 0);
        } else {
            i = 0;
        }
        RecyclerView selectionRv = (RecyclerView) _$_findCachedViewById(R.id.selectionRv);
        Intrinsics.checkNotNullExpressionValue(selectionRv, "selectionRv");
        selectionRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        SelectionAdapter filterAdapter = getFilterAdapter();
        User user = getAppPreferences().getUser();
        // The pending option is shown only when a stored user exists and its type equals 1; a null
        // user hides it.
        filterAdapter.setShowPending(user != null && user.getType() == 1);
        // Picking an option sets the header title and closes the panel without animation. It then
        // clears the list adapter before passing the option to the view model.
        filterAdapter.setItemClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((FilterOption) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(FilterOption option) {
                Intrinsics.checkNotNullParameter(option, "it");
                TextView filterTv = (TextView) _$_findCachedViewById(R.id.filterTv);
                Intrinsics.checkNotNullExpressionValue(filterTv, "filterTv");
                filterTv.setText(option.getTitle());
                ((ExpandableLayout) _$_findCachedViewById(R.id.selectionExpandableLayout)).collapse(false, false);
                access$getAdapter$p(TaskHistoryFragment.this).reset();
                access$getViewModel$p(TaskHistoryFragment.this).setFilter(option);
            }
        });
        // The index is read against getVisibleItems(), so it must be smaller than that list's
        // size. With no bundle it is 0, and the first visible option's title fills filterTv before
        // any click.
        filterAdapter.setSelectedIndex(i);
        FilterOption filterOption = (FilterOption) filterAdapter.getVisibleItems().get(i);
        TextView filterTv = (TextView) _$_findCachedViewById(R.id.filterTv);
        Intrinsics.checkNotNullExpressionValue(filterTv, "filterTv");
        filterTv.setText(filterOption.getTitle());
        RecyclerView selectionRv2 = (RecyclerView) _$_findCachedViewById(R.id.selectionRv);
        Intrinsics.checkNotNullExpressionValue(selectionRv2, "selectionRv");
        selectionRv2.setAdapter(filterAdapter);
        RecyclerView selectionRv3 = (RecyclerView) _$_findCachedViewById(R.id.selectionRv);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        selectionRv3.addItemDecoration(ContextKt.makeInsetDivider$default(requireActivity, BaseViewHolder.class, 0, 0, 4, null));
        ((ExpandableLayout) _$_findCachedViewById(R.id.selectionExpandableLayout)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                ((ExpandableLayout) _$_findCachedViewById(R.id.selectionExpandableLayout)).collapse(false, false);
                return true;
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.filterLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((ExpandableLayout) _$_findCachedViewById(R.id.selectionExpandableLayout)).toggle(false);
            }
        });
    }

    /**
     * Returns the same instance on every call, built on the first.
     */
    private SelectionAdapter getFilterAdapter() {
        Lazy lazy = this.filterAdapter$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (SelectionAdapter) lazy.getValue();
    }

    private HistoryAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (HistoryAdapter) lazy.getValue();
    }

    /**
     * Static accessors let the anonymous listeners in this class reach the private getters.
     */
    public static final HistoryAdapter access$getAdapter$p(TaskHistoryFragment fragment) {
        return fragment.getAdapter();
    }

    private TaskFilterViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (TaskFilterViewModel) lazy.getValue();
    }

    public static final TaskFilterViewModel access$getViewModel$p(TaskHistoryFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Runs when the tab is selected again, scrolling the task list back to the top.
     */
    @Override
    public void onReselect() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerViewKt.scrollToTop$default(recyclerView, 0, 1, null);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(com.jallero.construction.assistant.R.layout.main_task_history_fragment, viewGroup, false);
    }

    /**
     * Detaches both adapters so the discarded RecyclerViews drop their links to the long-lived
     * adapters. The id cache is cleared last so a recreated view is never served views from this
     * one.
     */
    @Override
    public void onDestroyView() {
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setAdapter(null);
        ((RecyclerView) _$_findCachedViewById(R.id.selectionRv)).setAdapter(null);
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Stores the selected filter index for setupSelection to read back after recreation.
        outState.putInt("index", getFilterAdapter().getSelectedIndex());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupSelection(bundle);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        // The spacing_8dp pixel offset goes in the decoration's second and fourth arguments, with
        // zero in the first and third.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(com.jallero.construction.assistant.R.dimen.spacing_8dp);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(0, dimensionPixelOffset, 0, dimensionPixelOffset));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(getAdapter());
        HistoryAdapter adapter = getAdapter();
        // A retry from the list asks the view model to retry.
        adapter.setRetryListener(new Function0() {
            @Override
            public Object invoke() {
                access$getViewModel$p(TaskHistoryFragment.this).retry();
                return Unit.INSTANCE;
            }
        });
        // This only starts loading. The outcome arrives through the getAudio observer
        // below.
        adapter.setVoiceClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(String str) {
                Intrinsics.checkNotNullParameter(str, "it");
                access$getViewModel$p(TaskHistoryFragment.this).loadAudio(str);
            }
        });
        // Tapping a task opens the temporary task history screen for it.
        adapter.setItemClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((CompletedTask.Task) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(CompletedTask.Task task) {
                Intrinsics.checkNotNullParameter(task, "it");
                // Default-argument constructor: mask 16 leaves the fifth argument at its default
                TaskParcelable taskParcelable = new TaskParcelable(task.getId(), -1, task.getType(), -1, 0L, 16, null);
                TaskHistoryFragment taskHistoryFragment = TaskHistoryFragment.this;
                TempTaskHistoryActivity.Companion companion = TempTaskHistoryActivity.Companion;
                FragmentActivity requireActivity = taskHistoryFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Mask 4 leaves the third argument at its default, so the false passed here is not
                // used.
                taskHistoryFragment.startActivity(TempTaskHistoryActivity.Companion.createIntent$default(companion, requireActivity, taskParcelable, false, 4, null));
            }
        });
        ZSwipeRefreshLayout swipeRefreshLayout = (ZSwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);
        // A pull gesture asks the view model to refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                TaskFilterViewModel vm = access$getViewModel$p(TaskHistoryFragment.this);
                vm.refresh();
            }
        });
        // The spinner is on only while the state equals LOADING and off for any other state; null
        // values change nothing.
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public final void onChanged(NetworkState networkState) {
                if (networkState != null) {
                    ZSwipeRefreshLayout swipeRefreshLayout = (ZSwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
                    swipeRefreshLayout.setRefreshing(networkState == NetworkState.LOADING);
                }
            }
        });
        // Each non-null paged list replaces the adapter's content.
        getViewModel().getTasks().observe(getViewLifecycleOwner(), new Observer<PagedList<CompletedTask.Task>>() {
            @Override
            public final void onChanged(PagedList<CompletedTask.Task> pagedList) {
                if (pagedList != null) {
                    access$getAdapter$p(TaskHistoryFragment.this).submitList(pagedList);
                }
            }
        });
        // The paging state goes to the adapter, apart from the loading state that drives the pull
        // spinner.
        getViewModel().getPagingState().observe(getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public final void onChanged(NetworkState networkState) {
                if (networkState != null) {
                    access$getAdapter$p(TaskHistoryFragment.this).setState(networkState);
                }
            }
        });
        ((LiveData) getViewModel().getAudio()).observe(getViewLifecycleOwner(), new Observer<Result<String>>() {
            @Override
            public final void onChanged(Result<String> result) {
                if (result != null) {
                    Result<String> loadResult = result;
                    if (loadResult instanceof Result.Loading) {
                        // Mask 1 leaves the first argument at its default, so the null passed is
                        // not used.
                        BaseFragment.showProgressDialog$default(TaskHistoryFragment.this, null, 1, null);
                    } else if (loadResult instanceof Result.Success) {
                        dismissProgressDialog();
                        AudioPlayerDialog.Companion.newInstance((String) ((Result.Success) loadResult).getData()).show(getChildFragmentManager(), "");
                    } else if (loadResult instanceof Result.Error) {
                        dismissProgressDialog();
                        Context requireContext2 = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        ToastKt.showToast$default(requireContext2, "获取语音失败", 0, 2, null);
                    }
                }
            }
        });
    }

    /**
     * Holds no members.
     */
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
