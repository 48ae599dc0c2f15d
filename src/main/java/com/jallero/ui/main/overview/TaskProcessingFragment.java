/*
 * Shows the user's task list in a pull-to-refresh RecyclerView and opens the matching screen when
 * an approval or task entry is tapped. All data comes from OverviewViewModel's three LiveData
 * streams (task load state, task list, audio load state), which the fragment observes with its
 * view lifecycle. Tasks are loaded on first display, on a swipe, on a local task-refresh broadcast
 * and on an OK result for request code 1. The adapter, view model and preferences live as long as
 * the fragment. The broadcast receiver, the adapter observer and the cached views are tied to the
 * view and released in onDestroyView.
 */
package com.jallero.ui.main.overview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.IntentUtils;
import com.jallero.util.RecyclerViewKt;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.app.new_.MyTask;
import com.app.new_.User;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.approve.ApprovesActivity;
import com.jallero.ui.audio.AudioPlayerDialog;
import com.jallero.ui.base.BaseFragment;
import com.app.ui.main.TabReselectListener;
import com.jallero.ui.task.schedule.ScheduleTaskDetailActivity;
import com.jallero.ui.task.temporary.creator.TaskCreatorActivity;
import com.jallero.ui.task.temporary.deal.TempTaskDealActivity;
import com.jallero.widget.FloatingActionButtonExpandable;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.ZSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class TaskProcessingFragment extends BaseFragment implements TabReselectListener {
    /**
     * Property references for the two delegated properties: index 0 is the view model and index 1
     * the preferences. The matching getters read them before calling Lazy.getValue.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskProcessingFragment.class), "viewModel", "getViewModel()Lcom/jallero/ui/main/task/processing/TaskProcessingViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskProcessingFragment.class), "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to views found under the current root. findView fills it and clearViews
     * empties it when the view is destroyed, so a recreated view hierarchy is looked up afresh.
     */
    private HashMap viewCache;
    /**
     * Created on the first registration and reused on later view creations; null means it has
     * never been registered.
     */
    private TaskRefreshReceiver taskRefreshReceiver;
    /**
     * Resolved through ViewModelInitializer on first access and holds the OverviewViewModel.
     */
    private final Lazy viewModelLazy;

    /**
     * One adapter for the fragment's whole lifetime, outliving each view. Its click listeners are
     * set again in every onViewCreated, and it is detached from the RecyclerView in onDestroyView.
     */
    private final TaskAdapter adapter = new TaskAdapter();
    /**
     * Kept so onDestroyView can unregister it; otherwise the long-lived adapter would keep
     * notifying a fragment whose view is gone.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    /**
     * Resolved through AppPreferencesInitializer on first access.
     */
    private final Lazy appPreferencesLazy;

    public final class TaskRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast that matches the filter from registerTaskRefreshReceiver triggers a
            // full reload; the intent's extras are not read.
            TaskProcessingFragment.viewModelOf(TaskProcessingFragment.this).loadTasks();
        }
    }

    /**
     * Skips unregistration when no receiver was ever created.
     */
    private final void unregisterTaskRefreshReceiver() {
        TaskRefreshReceiver receiver = this.taskRefreshReceiver;
        if (receiver != null) {
            Context requireContext = requireContext();
            LocalBroadcastManager.getInstance(requireContext).unregisterReceiver(receiver);
        }
    }

    /**
     * Static accessor that the inner and anonymous classes use to reach the view model.
     */
    public static final OverviewViewModel viewModelOf(TaskProcessingFragment $this) {
        return $this.getViewModel();
    }

    private final AppPreferences getAppPreferences() {
        Lazy lazy = this.appPreferencesLazy;
        KProperty property = delegatedProperties[1];
        return (AppPreferences) lazy.getValue();
    }

    /**
     * Static accessor that the task list observer uses to reach the adapter.
     */
    public static final TaskAdapter getAdapter(TaskProcessingFragment $this) {
        return $this.adapter;
    }

    private final OverviewViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        return (OverviewViewModel) lazy.getValue();
    }

    /**
     * Called from onCreateView and paired with the unregister in onDestroyView, so the receiver
     * listens only while the view exists.
     */
    private final void registerTaskRefreshReceiver() {
        if (this.taskRefreshReceiver == null) {
            this.taskRefreshReceiver = new TaskRefreshReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.jallero.construction.assistant.TASK_REFRESH_RECEIVED_ACTION");
        TaskRefreshReceiver receiver = this.taskRefreshReceiver;
        if (receiver != null) {
            Context requireContext = requireContext();
            // Registered through LocalBroadcastManager, so only broadcasts sent through the same
            // manager in this process reach it.
            LocalBroadcastManager.getInstance(requireContext).registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns a cached view when one is present; otherwise searches the current root view and
     * caches the result. Returns null without caching when there is no root view, for example
     * before onCreateView has returned. A null search result is cached too, but because a cached
     * null looks like a miss, the search simply repeats on the next call.
     */
    @Override
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onReselect() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        RecyclerViewKt.scrollToTop$default(recyclerView, 0, 1, null);
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used for every screen this fragment starts for a result (temporary
        // task, scheduled task and task creator). An OK from any of them reloads the list, while a
        // cancelled result changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getViewModel().loadTasks();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here ties the registration to the view's lifetime, matched by the unregister
        // in onDestroyView.
        registerTaskRefreshReceiver();
        return inflater.inflate(com.jallero.construction.assistant.R.layout.main_task_processing_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        unregisterTaskRefreshReceiver();
        if (this.adapterDataObserver != null) {
            this.adapter.unregisterAdapterDataObserver(this.adapterDataObserver);
            this.adapterDataObserver = null;
        }
        ((RecyclerView) findView(R.id.recyclerView)).setAdapter(null);
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps findView from handing back views of
        // the old hierarchy.
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewKt.setLightStatusBar(view);
        TaskAdapter adapter = this.adapter;
        final class VoiceListener extends Lambda implements Function1 {
            VoiceListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            /**
             * Asks the view model for the clicked entry's audio; the audioState observer below
             * shows the result.
             */
            public final void invoke(String it) {
                TaskProcessingFragment.viewModelOf(TaskProcessingFragment.this).loadAudio(it);
            }
        }
        adapter.setVoiceClickListener(new VoiceListener());
        final class ItemListener extends Lambda implements Function1 {
            ItemListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ListItem) o);
                return Unit.INSTANCE;
            }

            /**
             * Approval entries open the approvals screen without expecting a result. Task entries
             * are packed into a TaskParcelable from id, status, type, category and record id, then
             * opened for a result.
             */
            public final void invoke(ListItem it) {
                if (it instanceof ApproveItem) {
                    TaskProcessingFragment fragment = TaskProcessingFragment.this;
                    Context context = fragment.requireContext();
                    fragment.startActivity(IntentUtils.createIntent(context, ApprovesActivity.class, new Pair[0]));
                }
                if (it instanceof TaskItem) {
                    MyTask.Task task = ((TaskItem) it).getTask();
                    TaskParcelable parcelable = new TaskParcelable(task.getId(), task.getStatus(), task.getType(),
                            task.getCategory(), task.getRecordId());
                    TaskProcessingFragment fragment;
                    Intent intent;
                    // Type 2 opens a temporary task, type 1 a scheduled one; other types are ignored.
                    if (task.getType() == 2) {
                        fragment = TaskProcessingFragment.this;
                        TempTaskDealActivity.Launcher companion = TempTaskDealActivity.Companion;
                        FragmentActivity activity = TaskProcessingFragment.this.requireActivity();
                        intent = companion.createIntent(activity, parcelable);
                    } else {
                        if (task.getType() != 1) {
                            return;
                        }
                        fragment = TaskProcessingFragment.this;
                        ScheduleTaskDetailActivity.Companion companion = ScheduleTaskDetailActivity.Companion;
                        FragmentActivity activity = TaskProcessingFragment.this.requireActivity();
                        // The two booleans are the defaults: editable, not from the schedule.
                        intent = companion.createIntent(activity, parcelable,
                                true, false);
                    }
                    // Request code 1 makes onActivityResult reload the list when the opened screen
                    // returns RESULT_OK.
                    fragment.startActivityForResult(intent, 1);
                }
            }
        }
        adapter.setItemClickListener(new ItemListener());
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        // The spacing_8dp dimension, in pixels, goes into the second and fourth arguments of
        // SpacingItemDecoration, with zero in the other two.
        int spacing = getResources().getDimensionPixelOffset(com.jallero.construction.assistant.R.dimen.spacing_8dp);
        ((RecyclerView) findView(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(0, spacing, 0, spacing));
        RecyclerView listView = (RecyclerView) findView(R.id.recyclerView);
        listView.setAdapter(this.adapter);
        ((ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                TaskProcessingFragment.viewModelOf(TaskProcessingFragment.this).loadTasks();
            }
        });
        // Only users of type 1 get the button for creating tasks.
        User user = getAppPreferences().getUser();
        // A missing user is treated like any type other than 1 and hides the button.
        if (user == null || user.getType() != 1) {
            FloatingActionButtonExpandable hiddenFab = (FloatingActionButtonExpandable) findView(R.id.fab);
            ViewKt.setGone(hiddenFab);
        } else {
            FloatingActionButtonExpandable shownFab = (FloatingActionButtonExpandable) findView(R.id.fab);
            ViewKt.setVisible(shownFab);
            ((RecyclerView) findView(R.id.recyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy (the list scrolling down) collapses the button, and zero or
                    // negative dy expands it. The false argument is a placeholder: mask 1 of the
                    // Kotlin default-argument bridge makes collapse and expand use their own
                    // default for that parameter.
                    if (dy > 0) {
                        FloatingActionButtonExpandable.collapse$default((FloatingActionButtonExpandable) TaskProcessingFragment.this.findView(R.id.fab),
                                false, 1, null);
                    } else {
                        FloatingActionButtonExpandable.expand$default((FloatingActionButtonExpandable) TaskProcessingFragment.this.findView(R.id.fab),
                                false, 1, null);
                    }
                }
            });
            ((FloatingActionButtonExpandable) findView(R.id.fab)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TaskProcessingFragment fragment = TaskProcessingFragment.this;
                    Context context = fragment.requireContext();
                    // Uses the same request code 1 as the task screens, so a successful creation
                    // reloads the list.
                    fragment.startActivityForResult(IntentUtils.createIntent(context, TaskCreatorActivity.class,
                            new Pair[0]), 1);
                }
            });
        }
        // Scroll back to the top whenever the list content changes.
        this.adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                TaskProcessingFragment.this.onReselect();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                TaskProcessingFragment.this.onReselect();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                TaskProcessingFragment.this.onReselect();
            }

            // Only changes and insertions are overridden, so removals and moves leave the scroll
            // position alone.
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                TaskProcessingFragment.this.onReselect();
            }
        };
        this.adapter.registerAdapterDataObserver(this.adapterDataObserver);
        // The view lifecycle owner removes these observers when the view is destroyed, so
        // observing again in the next onViewCreated does not stack observers on the same LiveData.
        LifecycleOwner owner = getViewLifecycleOwner();
        ((LiveData) getViewModel().getTaskState()).observe(owner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                // Null values are ignored. Loading turns the refresh spinner on, and Success and
                // Error turn it off. Error also shows an error toast built from the error object
                // and a fixed message.
                if (o != null) {
                    Result result = (Result) o;
                    if (result instanceof Result.Loading) {
                        ZSwipeRefreshLayout layout = (ZSwipeRefreshLayout) TaskProcessingFragment.this.findView(R.id.swipeRefreshLayout);
                        layout.setRefreshing(true);
                    } else if (result instanceof Result.Success) {
                        ZSwipeRefreshLayout layout = (ZSwipeRefreshLayout) TaskProcessingFragment.this.findView(R.id.swipeRefreshLayout);
                        layout.setRefreshing(false);
                    } else if (result instanceof Result.Error) {
                        ZSwipeRefreshLayout layout = (ZSwipeRefreshLayout) TaskProcessingFragment.this.findView(R.id.swipeRefreshLayout);
                        layout.setRefreshing(false);
                        Context context = TaskProcessingFragment.this.requireContext();
                        ToastKt.showErrorToast$default(context, ((Result.Error) result).getError(),
                                "\u83b7\u53d6\u4efb\u52a1\u5931\u8d25", 0, 4, null);
                    }
                }
            }
        });
        ((LiveData) getViewModel().getTaskList()).observe(owner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                if (o != null) {
                    List list = (List) o;
                    // Each non-null list replaces the adapter's contents.
                    TaskProcessingFragment.getAdapter(TaskProcessingFragment.this).submitList(list);
                }
            }
        });
        ((LiveData) getViewModel().getAudioState()).observe(owner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                if (o != null) {
                    Result result = (Result) o;
                    // Loading shows a progress dialog. Success dismisses it and opens
                    // AudioPlayerDialog with the string payload in the child fragment manager
                    // under an empty tag. Error dismisses it and shows a fixed toast.
                    if (result instanceof Result.Loading) {
                        BaseFragment.showProgressDialog$default(TaskProcessingFragment.this, null, 1, null);
                    } else if (result instanceof Result.Success) {
                        TaskProcessingFragment.this.dismissProgressDialog();
                        AudioPlayerDialog.Companion.newInstance((String) ((Result.Success) result).getData())
                                .show(TaskProcessingFragment.this.getChildFragmentManager(), "");
                    } else if (result instanceof Result.Error) {
                        TaskProcessingFragment.this.dismissProgressDialog();
                        Context context = TaskProcessingFragment.this.requireContext();
                        ToastKt.showToast$default(context, "\u83b7\u53d6\u8bed\u97f3\u5931\u8d25", 0, 2, null);
                    }
                }
            }
        });
        // Tasks load when the view model holds no state yet. When restored from saved state, the
        // retained state is delivered again.
        if (savedInstanceState == null || getViewModel().getTaskState().getValue() == null) {
            getViewModel().loadTasks();
        }
    }

    public TaskProcessingFragment() {
        // Both delegates get a null qualifier and null parameters, so Koin resolves the
        // unqualified definitions. Each initializer runs only on the first getViewModel or
        // getAppPreferences call, and LazyKt.lazy guards that single run with a lock.
        org.koin.core.qualifier.Qualifier qualifier = null;
        Function0 parameters = null;
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, qualifier, parameters));
        this.appPreferencesLazy = LazyKt.lazy(new AppPreferencesInitializer(this, qualifier, parameters));
    }

    /**
     * Has no members; the instance in the outer Companion field is built through the
     * DefaultConstructorMarker overload.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
