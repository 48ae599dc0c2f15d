/*
 * Shows the tasks scheduled for the day picked in a calendar and routes taps on them. Three events
 * ask the lazily created view model to load the selected day's tasks: picking a day, coming back
 * from a task screen with an OK result, and becoming visible. Task and audio results come back
 * through LiveData observers, which drive a progress dialog, the list adapter, an audio player
 * dialog and error toasts. The adapter's click callbacks send task rows to one of three activities
 * and voice rows back to the view model. Views are looked up through an id cache that is emptied
 * when the view is destroyed.
 */
package com.jallero.ui.main.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jallero.construction.assistant.R;
import com.app.new_.ScheduleTask;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.jallero.repository.Result;
import com.jallero.ui.audio.AudioPlayerDialog;
import com.jallero.ui.base.BaseFragment;
import com.app.ui.main.TabReselectListener;
import com.jallero.ui.task.schedule.ScheduleTaskDetailActivity;
import com.jallero.ui.task.temporary.deal.TempTaskDealActivity;
import com.jallero.ui.task.temporary.history.TempTaskHistoryActivity;
import com.jallero.widget.SpacingItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.List;

public final class TaskScheduleFragment extends BaseFragment implements TabReselectListener {
    /**
     * The view model is created on first access, with this fragment as owner and no qualifier or
     * parameters.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy((Function0) new ScheduleViewModelInitializer(this, (Qualifier) null, (Function0) null));
    /**
     * Maps view ids to views already found under the current root view. It stays null until
     * findView first runs.
     */
    private HashMap _$_findViewCache;

    /**
     * Holds a single reference to the viewModel property, read at index 0 by getViewModel.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[] {
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskScheduleFragment.class), "viewModel",
                            "getViewModel()Lcom/jallero/ui/main/task/schedule/TaskScheduleViewModel;"))
    };

    public static final Companion Companion = new Companion(null);

    /**
     * A single adapter lives as long as the fragment, so it outlives each view. onDestroyView
     * detaches it from the RecyclerView before the view goes away.
     */
    private final TaskListAdapter adapter = new TaskListAdapter();

    /**
     * Lets the callback classes declared inside onViewCreated reach the private adapter.
     */
    public static final TaskListAdapter access$getAdapter$p(TaskScheduleFragment fragment) {
        return fragment.adapter;
    }

    private final TaskListViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty prop = $$delegatedProperties[0];
        // The first call runs ScheduleViewModelInitializer, and later calls return the same
        // instance.
        return (TaskListViewModel) lazy.getValue();
    }

    /**
     * Gives the inner callback classes static access to the private getter.
     */
    public static final TaskListViewModel access$getViewModel(TaskScheduleFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public View findView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // The int id is boxed as the key. On a miss with no root view it returns null and caches
        // nothing. Otherwise the findViewById result is stored even when it is null, and a stored
        // null reads as a miss, so an absent id is searched again on every call.
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) return null;
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Reselecting the tab has no effect here.
     */
    @Override
    public void onReselect() {
    }

    @Override
    public void clearViews() {
        // Emptying the cache stops a later view from being served views that belong to the
        // destroyed one.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 is the one both startActivityForResult calls in the task click callback
        // use, and -1 is RESULT_OK. The history screen is started without a result, so coming back
        // from it does not reload.
        if (i == 1 && i2 == -1) {
            // Reloads the day that is still selected in the calendar, so the list reflects changes
            // made on the screen just closed.
            CalendarView calendarView = (CalendarView) findView(R.id.calendarView);
            Intrinsics.checkExpressionValueIsNotNull(calendarView, "calendarView");
            Calendar selectedCalendar = calendarView.getSelectedCalendar();
            TaskListViewModel viewModel = getViewModel();
            Intrinsics.checkExpressionValueIsNotNull(selectedCalendar, "cal");
            viewModel.loadTasks(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Passing false for attachToRoot leaves it to the fragment machinery to add the view to
        // the container.
        return inflater.inflate(R.layout.main_task_schedule_fragment, container, false);
    }

    /**
     * The adapter is detached while findView can still reach the RecyclerView, so the
     * fragment-lived adapter keeps no hold on the old list. clearViews then drops the cached
     * views, and the next onViewCreated looks them up afresh.
     */
    @Override
    public void onDestroyView() {
        ((RecyclerView) findView(R.id.recyclerView)).setAdapter(null);
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ViewKt.setLightStatusBar(view);

        // Handle loading responses
        ((LiveData) getViewModel().getTasks())
                .observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public final void onChanged(Object o) {
                        // Null values are ignored. Loading, Success and Error are handled, and any
                        // other Result subtype leaves the screen as it is.
                        if (o == null) {
                            return;
                        }
                        Result result = (Result) o;
                        if (result instanceof Result.Loading) {
                            // The mask 1 leaves the dialog's first argument at its default.
                            BaseFragment.showProgressDialog$default(TaskScheduleFragment.this, null, 1, null);
                        } else if (result instanceof Result.Success) {
                            TaskScheduleFragment.this.dismissProgressDialog();
                            // The Success data is cast to a List and given to the adapter, which
                            // replaces the rows shown.
                            TaskScheduleFragment.access$getAdapter$p(TaskScheduleFragment.this)
                                    .submitList((List) ((Result.Success) result).getData());
                        } else if (result instanceof Result.Error) {
                            TaskScheduleFragment.this.dismissProgressDialog();
                            Context requireContext = TaskScheduleFragment.this.requireContext();
                            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                            // The error and a fixed fallback text are passed to the error toast.
                            ToastKt.showErrorToast$default(requireContext, ((Result.Error) result).getError(),
                                    (CharSequence) "获取失败", 0, 4, null);
                        }
                    }
                });

        // A voice row's file: Loading shows the progress dialog, Success plays it, Error toasts.
        ((LiveData) getViewModel().getAudioUrl()).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object o) {
                // The instanceof checks also pass over null values. Success data is the audio
                // file's location as a String, which opens a new AudioPlayerDialog in the child
                // fragment manager under an empty tag.
                if (o instanceof Result.Loading) {
                    BaseFragment.showProgressDialog$default(TaskScheduleFragment.this, null, 1, null);
                } else if (o instanceof Result.Success) {
                    TaskScheduleFragment.this.dismissProgressDialog();
                    AudioPlayerDialog.Companion.newInstance((String) ((Result.Success) o).getData())
                            .show(TaskScheduleFragment.this.getChildFragmentManager(), "");
                } else if (o instanceof Result.Error) {
                    TaskScheduleFragment.this.dismissProgressDialog();
                    ToastKt.showToast$default(TaskScheduleFragment.this.requireContext(), "获取语音失败", 0, 2, null);
                }
            }
        });

        ((CalendarView) findView(R.id.calendarView))
                .setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    // Selections outside the calendar's range are ignored.
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {
                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean z) {
                        // Each selection loads that day's tasks and writes the date to todayTv, in
                        // the same year, month and day format used at the end of onViewCreated.
                        // The boolean flag is not consulted.
                        if (calendar == null) return;
                        TaskScheduleFragment.access$getViewModel(TaskScheduleFragment.this)
                                .loadTasks(calendar.getYear(), calendar.getMonth(), calendar.getDay());

                        TextView textView = (TextView) TaskScheduleFragment.this.findView(R.id.todayTv);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "todayTv");
                        String dateStr = calendar.getYear() + "年" + calendar.getMonth() + "月"
                                + calendar.getDay() + "日";
                        textView.setText(dateStr);
                    }
                });

        ((CalendarView) findView(R.id.calendarView)).setSelectSingleMode();

        // Runs for a voice row: the row's string goes to loadAudio, and the result reaches the
        // audio observer above.
        final class AudioClickCallback extends Lambda implements Function1 {
            AudioClickCallback() {
                // Arity 1, matching the single row argument.
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Generic entry point: it casts the argument and returns Unit, as a Kotlin
                // function must.
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TaskScheduleFragment.access$getViewModel(TaskScheduleFragment.this).loadAudio(it);
            }
        }
        this.adapter.setOnAudioClick((Function1) new AudioClickCallback());

        // Type 2 opens the temporary task handler, type 1 opens the history or the schedule detail
        final class TaskClickCallback extends Lambda implements Function1 {
            TaskClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Casts the argument to the tapped row's ScheduleTask before the typed overload
                // runs.
                invoke((ScheduleTask) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ScheduleTask it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Rows whose type is neither 1 nor 2 do nothing when tapped.
                if (it.getType() == 2) {
                    // Kotlin default-argument constructor: mask 16 leaves the fifth parameter at its default
                    TaskParcelable task = new TaskParcelable(
                            it.getId(),
                            it.getStatus(),
                            it.getType(),
                            it.getCategory(),
                            0L, 16, null);
                    TaskScheduleFragment taskScheduleFragment = TaskScheduleFragment.this;
                    TempTaskDealActivity.Launcher launcher = TempTaskDealActivity.Companion;
                    FragmentActivity requireActivity = TaskScheduleFragment.this.requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                    // Request code 1 routes the result to onActivityResult, which reloads the
                    // selected day when it is OK.
                    taskScheduleFragment.startActivityForResult(launcher.createIntent((Context) requireActivity, task), 1);

                } else if (it.getType() == 1) {
                    // Type 1 passes the row's record id as the fifth argument, which type 2 leaves
                    // at its default.
                    TaskParcelable task = new TaskParcelable(
                            it.getId(),
                            it.getStatus(),
                            it.getType(),
                            it.getCategory(),
                            it.getRecordId());
                    // Task status 2 opens the history screen with the flag true, through
                    // startActivity, so no reload follows on return.
                    if (it.getTaskStatus() == 2) {
                        TaskScheduleFragment taskScheduleFragment = TaskScheduleFragment.this;
                        TempTaskHistoryActivity.Companion companion = TempTaskHistoryActivity.Companion;
                        FragmentActivity requireActivity = TaskScheduleFragment.this.requireActivity();
                        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                        taskScheduleFragment.startActivity(companion.createIntent((Context) requireActivity, task, true));
                    } else {
                        // For example, id 0 with task status 3 gives false, while any nonzero id
                        // gives true whatever the status.
                        boolean replyable = it.getId() != 0L || it.getTaskStatus() == 1;
                        TaskScheduleFragment taskScheduleFragment = TaskScheduleFragment.this;
                        ScheduleTaskDetailActivity.Companion companion2 = ScheduleTaskDetailActivity.Companion;
                        FragmentActivity requireActivity = TaskScheduleFragment.this.requireActivity();
                        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                        // Uses the same request code 1 as the type 2 branch, so closing the detail
                        // screen with OK also reloads the list.
                        taskScheduleFragment.startActivityForResult(
                                companion2.createIntent((Context) requireActivity, task, replyable, true), 1);
                    }
                }
            }
        }
        // Both adapter callbacks are set here, before the adapter is attached below.
        this.adapter.setOnTaskClick((Function1) new TaskClickCallback());

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.adapter);
        // spacing_8dp is converted to whole pixels for the device's density. It goes in the second
        // and fourth decoration arguments, with zero in the first and third.
        int spacing = recyclerView.getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, spacing, 0, spacing));

        // initial sync of todayTv with selected calendar
        CalendarView calendarView = (CalendarView) findView(R.id.calendarView);
        Intrinsics.checkExpressionValueIsNotNull(calendarView, "calendarView");
        // Fills todayTv from the calendar's current selection, so the header shows a date before
        // the user picks one.
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        TextView todayTv = (TextView) findView(R.id.todayTv);
        Intrinsics.checkExpressionValueIsNotNull(todayTv, "todayTv");
        Intrinsics.checkExpressionValueIsNotNull(selectedCalendar, "cal");
        String selStr2 = selectedCalendar.getYear() + "年" + selectedCalendar.getMonth() + "月"
                + selectedCalendar.getDay() + "日";
        todayTv.setText(selStr2);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Reloads the selected day each time the fragment becomes visible. The pager may call this
        // before the view exists; then nothing is loaded.
        if (z && getView() != null) {
            // Reads the day currently selected in the calendar, so the reload matches what todayTv
            // shows.
            CalendarView calendarView = (CalendarView) findView(R.id.calendarView);
            Intrinsics.checkExpressionValueIsNotNull(calendarView, "calendarView");
            Calendar selectedCalendar = calendarView.getSelectedCalendar();
            TaskListViewModel viewModel = getViewModel();
            Intrinsics.checkExpressionValueIsNotNull(selectedCalendar, "cal");
            viewModel.loadTasks(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());
        }
    }

    /**
     * Holds no members beyond its constructors. The marker constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
