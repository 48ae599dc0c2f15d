/*
 * Drives a dashboard screen. It inflates the bench layout and wires navigation clicks, a title
 * divider that follows scrolling, a year-month picker and a tabbed task counter, then renders data
 * observed from a view model that Koin provides. Two LiveData streams feed it. The home data fills
 * the personal and team attendance blocks, the announcement marquee and the task counts. The month
 * statistic updates only the personal block and the date label, with a progress dialog and an
 * error toast around the request. The selected tab index is state shared by tab clicks, saved
 * instance state and bindTaskStats, and all view lookups go through an id cache that must be
 * emptied when the view is destroyed.
 */
package com.jallero.ui.main.bench;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.app.new_.Announcement;
import com.app.new_.AttendanceProjectStatistic;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.HomePage;
import com.app.new_.TaskAmount;
import com.jallero.ui.annoument.AnnouncementListActivity;
import com.jallero.ui.attendance.AttendanceActivity;
import com.jallero.ui.attendance.record.AttendanceRecordActivity;
import com.jallero.ui.base.BaseFragment;
import com.jallero.ui.leave.LeaveActivity;
import com.jallero.ui.log.LogActivity;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.jallero.widget.MarqueeView;
import com.jallero.widget.TitleBar;

import kotlin.Pair;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to its own tab layout and to the year-month picker, so tab and date callbacks arrive on
 * this instance.
 */
public final class BenchFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>, YearMonthPickerDialog.OnDateSelectedListener {
    static final KProperty[] viewModelProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BenchFragment.class), "viewModel", "getViewModel()Lcom/jallero/ui/main/bench/BenchViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Most recent picker created by the date selector; it is dismissed before a new one is shown
     * and when the view is destroyed.
     */
    private YearMonthPickerDialog dateDialog;
    /**
     * Maps view ids to views found in the current view; it is created on first lookup and emptied
     * by clearViews.
     */
    private HashMap viewCache;
    /**
     * Resolves the view model on the first getViewModel call rather than at construction, and
     * later calls return that same instance.
     */
    private final Lazy viewModelLazy;
    /**
     * Selected task tab: 0 is executed, 1 is related, 2 is responsible. It is restored from saved
     * state and read by bindTaskStats; any other value leaves the task counts unchanged.
     */
    private int tabIndex = 0;

    public BenchFragment() {
        org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
        Function0 parameters = (Function0) null;
        // Koin gets no qualifier and no parameter supplier, and this fragment is the lifecycle
        // owner the view model is bound to.
        this.viewModelLazy = LazyKt.lazy((Function0) new BenchViewModelInitializer(this, qualifier, parameters));
    }

    private final void setupScrollListener() {
        NestedScrollView scrollView = (NestedScrollView) findView(R.id.scrollView);
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        // With nested scrolling disabled, this view does not pass its scroll events to an
        // enclosing scrolling parent.
        scrollView.setNestedScrollingEnabled(false);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ViewConfiguration configuration = ViewConfiguration.get(context);
        Intrinsics.checkNotNullExpressionValue(configuration, "ViewConfiguration.get(ctx)");
        // The slop is scaled for screen density. With a slop of 8 px, a scrollY of 8 keeps the
        // divider hidden and 9 shows it, and scrolling back to the top hides it again.
        final int touchSlop = configuration.getScaledTouchSlop();
        // Show the title bar divider once the content has scrolled past the touch slop
        ((NestedScrollView) findView(R.id.scrollView)).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
                ((TitleBar) BenchFragment.this.findView(R.id.titleBar)).setDividerVisible(i2 > touchSlop);
            }
        });
    }

    /**
     * The date is formatted only when the view is created, with the full weekday name after two
     * spaces, so it is not refreshed while the screen stays open.
     */
    private final void updateDate() {
        CharSequence dateString = DateFormat.format("yyyy-MM-dd  EEEE", new Date());
        TextView dateTv = (TextView) findView(R.id.dateTv);
        Intrinsics.checkNotNullExpressionValue(dateTv, "dateTv");
        dateTv.setText(dateString);
    }

    /**
     * Registered only after onViewCreated has selected the restored tab, so that first selection
     * never reaches onTabSelected; tabIndex has already been set directly.
     */
    private final void setupTabs() {
        ((TabLayout) findView(R.id.tabLayout)).addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) this);
    }

    /**
     * Every caller goes through the lazy value, so the first call performs the Koin lookup.
     */
    private final HomeViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = viewModelProperties[0];
        return (HomeViewModel) lazy.getValue();
    }

    /**
     * Writes the six personal counters as plain integers. Both the home data observer and the
     * month statistic observer call this, so whichever emits last decides what the block shows.
     */
    private final void bindAttendance(AttendanceUserStatistic statistic) {
        TextView userActualTv = (TextView) findView(R.id.userActualTv);
        Intrinsics.checkNotNullExpressionValue(userActualTv, "userActualTv");
        userActualTv.setText((CharSequence) String.valueOf(statistic.getActual()));
        TextView userLateTv = (TextView) findView(R.id.userLateTv);
        Intrinsics.checkNotNullExpressionValue(userLateTv, "userLateTv");
        userLateTv.setText((CharSequence) String.valueOf(statistic.getLate()));
        TextView userEarlyTv = (TextView) findView(R.id.userEarlyTv);
        Intrinsics.checkNotNullExpressionValue(userEarlyTv, "userEarlyTv");
        userEarlyTv.setText((CharSequence) String.valueOf(statistic.getEarly()));
        TextView userLackTv = (TextView) findView(R.id.userLackTv);
        Intrinsics.checkNotNullExpressionValue(userLackTv, "userLackTv");
        userLackTv.setText((CharSequence) String.valueOf(statistic.getLack()));
        TextView userAbsentTv = (TextView) findView(R.id.userAbsentTv);
        Intrinsics.checkNotNullExpressionValue(userAbsentTv, "userAbsentTv");
        userAbsentTv.setText((CharSequence) String.valueOf(statistic.getAbsent()));
        TextView userHolidayTv = (TextView) findView(R.id.userHolidayTv);
        Intrinsics.checkNotNullExpressionValue(userHolidayTv, "userHolidayTv");
        userHolidayTv.setText((CharSequence) String.valueOf(statistic.getHoliday()));
    }

    /**
     * The personal block is bound first, then the team block. homePage and both of its statistics
     * must be non-null here.
     */
    private final void bindDashboard(HomePage homePage) {
        bindAttendance(homePage.getUserStatistic());
        AttendanceProjectStatistic teamStatistic = homePage.getProjectStatistic();
        TextView teamTotalTv = (TextView) findView(R.id.teamTotalTv);
        Intrinsics.checkNotNullExpressionValue(teamTotalTv, "teamTotalTv");
        teamTotalTv.setText((CharSequence) String.valueOf(teamStatistic.getTotal()));
        TextView teamActualTv = (TextView) findView(R.id.teamActualTv);
        Intrinsics.checkNotNullExpressionValue(teamActualTv, "teamActualTv");
        teamActualTv.setText((CharSequence) String.valueOf(teamStatistic.getActual()));
        TextView teamLeaveTv = (TextView) findView(R.id.teamLeaveTv);
        Intrinsics.checkNotNullExpressionValue(teamLeaveTv, "teamLeaveTv");
        // The four breakdown counts get a suffix character after the number, while the total and
        // actual counts above are plain numbers.
        teamLeaveTv.setText((CharSequence) (teamStatistic.getLeave() + "人"));
        TextView teamNormalTv = (TextView) findView(R.id.teamNormalTv);
        Intrinsics.checkNotNullExpressionValue(teamNormalTv, "teamNormalTv");
        teamNormalTv.setText((CharSequence) (teamStatistic.getNormal() + "人"));
        TextView teamAbnormalTv = (TextView) findView(R.id.teamAbnormalTv);
        Intrinsics.checkNotNullExpressionValue(teamAbnormalTv, "teamAbnormalTv");
        teamAbnormalTv.setText((CharSequence) (teamStatistic.getAbnormal() + "人"));
        TextView teamAbsentTv = (TextView) findView(R.id.teamAbsentTv);
        Intrinsics.checkNotNullExpressionValue(teamAbsentTv, "teamAbsentTv");
        teamAbsentTv.setText((CharSequence) (teamStatistic.getAbsent() + "人"));
    }

    /**
     * An empty list hides the whole marquee row and leaves the marquee view as it was. A non-empty
     * list makes the row visible again and shows each announcement's content in list order. A null
     * list throws on isEmpty.
     */
    private final void bindMarquee(List<Announcement> notices) {
        if (notices.isEmpty()) {
            LinearLayout marqueeContainer = (LinearLayout) findView(R.id.marqueeContainer);
            Intrinsics.checkNotNullExpressionValue(marqueeContainer, "marqueeContainer");
            ViewKt.setGone(marqueeContainer);
            return;
        }
        LinearLayout marqueeContainer2 = (LinearLayout) findView(R.id.marqueeContainer);
        Intrinsics.checkNotNullExpressionValue(marqueeContainer2, "marqueeContainer");
        ViewKt.setVisible(marqueeContainer2);
        MarqueeView marqueeView = (MarqueeView) findView(R.id.marqueeView);
        Iterable<Announcement> announcements = notices;
        // Presized to the list length, because a List is a Collection; 10 is only the fallback for
        // other iterables.
        Collection contents = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(announcements, 10));
        for (Announcement announcement : announcements) {
            contents.add(announcement.getContent());
        }
        marqueeView.showNotices((List) contents);
    }

    /**
     * Reads the latest home data from the view model instead of taking a parameter, so tab clicks
     * and the observer share one path. Before the first emission, or when the data has no task
     * amount, it returns without touching the counters; the observer binds them later using the
     * stored tabIndex.
     */
    private final void bindTaskStats() {
        HomeData stats = (HomeData) getViewModel().getHomeData().getValue();
        if (stats == null) {
            return;
        }
        TaskAmount amount = stats.getTaskAmount();
        if (amount == null) {
            return;
        }
        TaskAmount taskAmount = amount;
        // The same three views are reused for every tab, and only the group of the counts
        // changes.
        switch (this.tabIndex) {
            case 0:
                TextView taskUndoneTv = (TextView) findView(R.id.taskUndoneTv);
                Intrinsics.checkNotNullExpressionValue(taskUndoneTv, "taskUndoneTv");
                taskUndoneTv.setText((CharSequence) String.valueOf(taskAmount.getExecuteUndone()));
                TextView taskCompletedTv = (TextView) findView(R.id.taskCompletedTv);
                Intrinsics.checkNotNullExpressionValue(taskCompletedTv, "taskCompletedTv");
                taskCompletedTv.setText((CharSequence) String.valueOf(taskAmount.getExecuteDone()));
                TextView taskOverdueTv = (TextView) findView(R.id.taskOverdueTv);
                Intrinsics.checkNotNullExpressionValue(taskOverdueTv, "taskOverdueTv");
                taskOverdueTv.setText((CharSequence) String.valueOf(taskAmount.getExecuteOverdue()));
                return;
            case 1:
                TextView taskUndoneTv2 = (TextView) findView(R.id.taskUndoneTv);
                Intrinsics.checkNotNullExpressionValue(taskUndoneTv2, "taskUndoneTv");
                taskUndoneTv2.setText((CharSequence) String.valueOf(taskAmount.getRelativeUndone()));
                TextView taskCompletedTv2 = (TextView) findView(R.id.taskCompletedTv);
                Intrinsics.checkNotNullExpressionValue(taskCompletedTv2, "taskCompletedTv");
                taskCompletedTv2.setText((CharSequence) String.valueOf(taskAmount.getRelativeDone()));
                TextView taskOverdueTv2 = (TextView) findView(R.id.taskOverdueTv);
                Intrinsics.checkNotNullExpressionValue(taskOverdueTv2, "taskOverdueTv");
                taskOverdueTv2.setText((CharSequence) String.valueOf(taskAmount.getRelativeOverdue()));
                return;
            case 2:
                TextView taskUndoneTv3 = (TextView) findView(R.id.taskUndoneTv);
                Intrinsics.checkNotNullExpressionValue(taskUndoneTv3, "taskUndoneTv");
                taskUndoneTv3.setText((CharSequence) String.valueOf(taskAmount.getResponsibleUndone()));
                TextView taskCompletedTv3 = (TextView) findView(R.id.taskCompletedTv);
                Intrinsics.checkNotNullExpressionValue(taskCompletedTv3, "taskCompletedTv");
                taskCompletedTv3.setText((CharSequence) String.valueOf(taskAmount.getResponsibleDone()));
                TextView taskOverdueTv3 = (TextView) findView(R.id.taskOverdueTv);
                Intrinsics.checkNotNullExpressionValue(taskOverdueTv3, "taskOverdueTv");
                taskOverdueTv3.setText((CharSequence) String.valueOf(taskAmount.getResponsibleOverdue()));
                return;
            default:
                return;
        }
    }

    /**
     * The marquee row and any single marquee item both open the announcement list, and the clicked
     * item's index is not used to choose an announcement.
     */
    private final void setupClickListeners() {
        ((LinearLayout) findView(R.id.marqueeContainer)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BenchFragment benchFragment = BenchFragment.this;
                AnnouncementListActivity.Companion companion = AnnouncementListActivity.Companion;
                FragmentActivity requireActivity = BenchFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                benchFragment.startActivity(companion.newIntent((Context) requireActivity));
            }
        });
        ((MarqueeView) findView(R.id.marqueeView)).setOnItemClickListener((MarqueeView.OnItemClickListener) new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int index, TextView textView) {
                Intrinsics.checkNotNullParameter(textView, "textView");
                BenchFragment benchFragment = BenchFragment.this;
                AnnouncementListActivity.Companion companion = AnnouncementListActivity.Companion;
                FragmentActivity requireActivity = BenchFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                benchFragment.startActivity(companion.newIntent((Context) requireActivity));
            }
        });
    }

    /**
     * The label starts at the current month as yyyy-MM; a successful month statistic later
     * replaces it with the view model's year and month.
     */
    private final void setupDateSelector() {
        TextView dateSelectTv = (TextView) findView(R.id.dateSelectTv);
        Intrinsics.checkNotNullExpressionValue(dateSelectTv, "dateSelectTv");
        dateSelectTv.setText((CharSequence) String.valueOf(DateFormat.format("yyyy-MM", System.currentTimeMillis())));
        ((LinearLayout) findView(R.id.dateSelectLayout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An earlier picker is dismissed first, so dateDialog always refers to the newest
                // one.
                YearMonthPickerDialog yearMonthPickerDialog = BenchFragment.this.dateDialog;
                if (yearMonthPickerDialog != null) {
                    yearMonthPickerDialog.dismiss();
                }
                // This fragment is passed in, and it implements the picker's date listener.
                BenchFragment.this.dateDialog = YearMonthPickerDialog.Companion.newInstance(BenchFragment.this);
                YearMonthPickerDialog yearMonthPickerDialog2 = BenchFragment.this.dateDialog;
                if (yearMonthPickerDialog2 != null) {
                    // Shown as a child, so a dialog the system recreates finds this fragment again.
                    yearMonthPickerDialog2.show(BenchFragment.this.getChildFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Year and month are stored before the refresh is requested, so the month-record menu entry
     * then opens the picked month. The date label changes only when the month statistic reports
     * success.
     */
    @Override
    public void onDateSelected(int year, int month) {
        timber.log.Timber.d(year + "-" + month);
        getViewModel().setYear(year);
        getViewModel().setMonth(month);
        getViewModel().refreshStatistics();
    }

    /**
     * Wires the navigation entries. The month record receives the view model's year and month, the
     * team record receives only the context, and the three menu entries start their activities
     * with no extras.
     */
    private final void setupMenuClicks() {
        // Year and month are read at click time, so a month picked in the date dialog is carried
        // into the record screen.
        findView(R.id.attendanceLayout).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BenchFragment benchFragment = BenchFragment.this;
                AttendanceRecordActivity.Companion companion = AttendanceRecordActivity.Companion;
                FragmentActivity requireActivity = BenchFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                benchFragment.startActivity(companion.createMonthIntent((Context) requireActivity, Integer.valueOf(BenchFragment.this.getViewModel().getYear()), Integer.valueOf(BenchFragment.this.getViewModel().getMonth())));
            }
        });
        findView(R.id.teamAttendanceLayout).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BenchFragment benchFragment = BenchFragment.this;
                AttendanceRecordActivity.Companion companion = AttendanceRecordActivity.Companion;
                FragmentActivity requireActivity = BenchFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                benchFragment.startActivity(companion.createTeamIntent((Context) requireActivity));
            }
        });
        // These menu entries are looked up inside menuLayout directly, and the results are not
        // stored in the view cache.
        View findView2 = findView(R.id.menuLayout);
        Intrinsics.checkNotNullExpressionValue(findView2, "menuLayout");
        ((LinearLayout) findView2.findViewById(R.id.recordLayout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BenchFragment benchFragment = BenchFragment.this;
                Context requireContext = BenchFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                benchFragment.startActivity(IntentUtils.createIntent(requireContext, LogActivity.class, new Pair[0]));
            }
        });
        View findView3 = findView(R.id.menuLayout);
        Intrinsics.checkNotNullExpressionValue(findView3, "menuLayout");
        ((LinearLayout) findView3.findViewById(R.id.leaveLayout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BenchFragment benchFragment = BenchFragment.this;
                Context requireContext = BenchFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                benchFragment.startActivity(IntentUtils.createIntent(requireContext, LeaveActivity.class, new Pair[0]));
            }
        });
        // This attendanceLayout is searched inside menuLayout, while the earlier lookup searches
        // the whole layout and takes the first view with that id. A view keeps only its last click
        // listener, so if both lookups resolve to the same view, this listener applies.
        View findView4 = findView(R.id.menuLayout);
        Intrinsics.checkNotNullExpressionValue(findView4, "menuLayout");
        ((LinearLayout) findView4.findViewById(R.id.attendanceLayout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BenchFragment benchFragment = BenchFragment.this;
                Context requireContext = BenchFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                benchFragment.startActivity(IntentUtils.createIntent(requireContext, AttendanceActivity.class, new Pair[0]));
            }
        });
    }

    // Looks up a view of the fragment's layout by id, caching the result
    @Override
    public View findView(int i) {
        // The cache is created on first use; a miss falls through to findViewById on the current
        // view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before a view exists, or after it has been destroyed, there is nothing to search,
            // and null is returned without caching.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result is stored too, but get then returns null again, so that id is searched
            // anew on each call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Stores the new position and rebinds the counters, which all tabs share, from the current
     * home data.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.tabIndex = tab.getPosition();
        bindTaskStats();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    /**
     * Reselecting the current tab does nothing, because the counters already show that tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    /**
     * Emptying the cache makes the next findView search the recreated view, which keeps views of
     * the destroyed layout from being returned.
     */
    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container here; the fragment manager adds the returned
        // view itself.
        return inflater.inflate(R.layout.main_bench_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // The picker is dismissed before the view goes away. The cache is cleared last, so no
        // later lookup reaches the old views.
        YearMonthPickerDialog yearMonthPickerDialog = this.dateDialog;
        if (yearMonthPickerDialog != null) {
            yearMonthPickerDialog.dismiss();
        }
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Saved under the same key that onViewCreated reads back.
        outState.putInt("tabIndex", this.tabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewKt.setLightStatusBar(view);
        // Without saved state, or without the key, the first tab is used, since getInt returns 0
        // for a missing key.
        this.tabIndex = savedInstanceState != null ? savedInstanceState.getInt("tabIndex") : 0;
        // getTabAt returns null for a position the layout does not have; no tab is selected then,
        // but tabIndex keeps the saved value.
        TabLayout.Tab tabAt = ((TabLayout) findView(R.id.tabLayout)).getTabAt(this.tabIndex);
        if (tabAt != null) {
            tabAt.select();
        }
        // Each setup step uses findView, whose null check throws without a view, so they run here,
        // after the view exists.
        setupDateSelector();
        setupClickListeners();
        updateDate();
        setupScrollListener();
        setupMenuClicks();
        setupTabs();
        // Observers are bound to the fragment's view lifecycle. A null emission is ignored. The
        // dashboard and marquee are bound before the task stats, which read this same value again.
        LiveData<HomeData> observeOn = (LiveData) getViewModel().getHomeData();
        // Tying observers to the view lifecycle stops delivery once the view is destroyed and
        // avoids adding a second observer when the view is recreated.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        observeOn.observe(lifecycleOwner, (Observer) new Observer<HomeData>() {
            @Override
            public final void onChanged(HomeData homeData) {
                if (homeData == null) {
                    return;
                }
                BenchFragment.this.bindDashboard(homeData.getHomePage());
                BenchFragment.this.bindMarquee(homeData.getAnnouncements());
                BenchFragment.this.bindTaskStats();
            }
        });
        ((LiveData) getViewModel().getMonthStatistic()).observe(lifecycleOwner, (Observer) new Observer<Result<? extends AttendanceUserStatistic>>() {
            @Override
            public final void onChanged(Result<? extends AttendanceUserStatistic> result) {
                // A null emission is skipped. Loading shows the progress dialog, and success and
                // error both dismiss it before updating the screen.
                if (result != null) {
                    Result<? extends AttendanceUserStatistic> state = result;
                    if (state instanceof Result.Loading) {
                        BaseFragment.showProgressDialog$default(BenchFragment.this, null, 1, null);
                        return;
                    }
                    if (state instanceof Result.Success) {
                        BenchFragment.this.dismissProgressDialog();
                        TextView dateSelectTv = (TextView) BenchFragment.this.findView(R.id.dateSelectTv);
                        Intrinsics.checkNotNullExpressionValue(dateSelectTv, "dateSelectTv");
                        // The label joins the two integers with a hyphen, so a month below 10 has
                        // one digit here, unlike the zero-padded yyyy-MM text set at the start.
                        dateSelectTv.setText((CharSequence) (BenchFragment.this.getViewModel().getYear() + "-" + BenchFragment.this.getViewModel().getMonth()));
                        // Only the personal block changes; the team counts and task counts keep
                        // their home-data values.
                        BenchFragment.this.bindAttendance((AttendanceUserStatistic) ((Result.Success) state).getData());
                    } else if (state instanceof Result.Error) {
                        BenchFragment.this.dismissProgressDialog();
                        FragmentActivity requireActivity = BenchFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // The toast receives the error together with a fixed failure message.
                        ToastKt.showErrorToast$default((Context) requireActivity, ((Result.Error) state).getError(), "获取失败", 0, 4, (Object) null);
                    }
                }
            }
        });
    }

    /**
     * Has no members; its public constructor takes a marker argument and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
