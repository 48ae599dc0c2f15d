/*
 * Lists attendance records either for one calendar month or, in team mode, for a single day with a
 * keyword search. onCreate reads the intent extras, gives the view model its time range (and team
 * mode), and wires the search box, pull-to-refresh, item clicks and an observer on the view
 * model's attendance live data. Every reload goes through the view model's loadAttendance after
 * the range or keyword has been set. The observer drives the refresh spinner and hands successful
 * lists to the adapter. In team mode a date header in the title bar opens a date picker that moves
 * the range to the picked day.
 */
package com.jallero.ui.attendance.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.app.new_.AttendanceRecord;
import com.jallero.ui.attendance.record.detail.AttendanceRecordDetailActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.datepicker.DatePickerDialog;
import com.jallero.util.ContextKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.ViewKt;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;
import com.jallero.widget.ZSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class AttendanceRecordActivity extends BaseActivity {
    /**
     * Property reference for the lazily created view model; getViewModel reads the entry, but the
     * value itself comes only from viewModelLazy.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceRecordActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/attendance/record/AttendanceRecordViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * View cache keyed by resource id, created on the first findView call.
     */
    private HashMap findViewCache;
    /**
     * Set only in team mode by initTitleBar and null otherwise, which is why the date picker
     * callback checks it for null before use.
     */
    private View dateHeaderView;
    /**
     * The view model is resolved through ViewModelInitializer on the first getViewModel call, with
     * no qualifier and no parameters.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    @Override
    public View findView(int i) {
        // A view that findViewById cannot find is stored as null, and HashMap.get then returns
        // null for it, so later lookups of that id call findViewById again.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private final AttendanceRecordViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty kProperty = delegatedProperties[0];
        return (AttendanceRecordViewModel) lazy.getValue();
    }

    /**
     * i2 is a zero-based Calendar month. The day is set to the minimum of DAY_OF_MONTH (field 5),
     * which is 1, at 00:00:00, and MILLISECOND (field 14) is cleared because getInstance keeps the
     * current time's milliseconds.
     */
    private final long getMonthStartMillis(int i, int i2) {
        Calendar instance = Calendar.getInstance();
        instance.set(i, i2, instance.getMinimum(5), 0, 0, 0);
        instance.set(14, 0);
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        return instance.getTimeInMillis();
    }

    /**
     * Keeps the date's year, month and day in the default time zone and moves the time to
     * 00:00:00.000, the start of the range for a single day.
     */
    private final long toDayStartMillis(Date date) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        instance.setTime(date);
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    private final long getMonthEndMillis(int i, int i2) {
        Calendar instance = Calendar.getInstance();
        // The last day depends on the chosen month, so it is read after year and month are set
        instance.set(i, i2, 1, 23, 59, 59);
        // Day 1 is set first so that a current day past the target month's length, such as day 31,
        // cannot roll the month forward before getActualMaximum reads it. For month index 1 this
        // gives 28 or 29.
        instance.set(5, instance.getActualMaximum(5));
        instance.set(14, 0);
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        return instance.getTimeInMillis();
    }

    /**
     * Same day as toDayStartMillis, but at 23:59:59.000, so the range ends one second before the
     * next midnight.
     */
    private final long toDayEndMillis(Date date) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        instance.setTime(date);
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * z is the team flag. The title bar always gets the base setup, and only in team mode is a
     * date header inflated, showing today's date and added as a clickable end view that opens the
     * date picker.
     */
    private final void initTitleBar(boolean z) {
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        setupTitleBar(titleBar);
        if (z) {
            this.dateHeaderView = LayoutInflater.from(this).inflate(R.layout.attendance_record_titlebar_date, (TitleBar) findView(R.id.titleBar), false);
            View view = this.dateHeaderView;
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.dateTv);
                if (textView != null) {
                    textView.setText(DateFormat.format("yyyy/MM/dd", new Date()));
                }
            }
            TitleBar titleBar2 = (TitleBar) findView(R.id.titleBar);
            if (this.dateHeaderView != null) {
                titleBar2.addClickableEndView(this.dateHeaderView, (Function0) new initTitleBar1(this));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Click action for the date header. Each click shows a new date picker dialog.
     */
    static final class initTitleBar1 extends Lambda implements Function0 {
        final AttendanceRecordActivity this$0;

        initTitleBar1(AttendanceRecordActivity attendanceRecordActivity) {
            super(0);
            this.this$0 = attendanceRecordActivity;
        }

        @Override
        public Object invoke() {
            showDatePicker();
            return Unit.INSTANCE;
        }

        public final void showDatePicker() {
            DatePickerDialog.Companion.newInstance(new initTitleBar11(this)).show(this.this$0.getSupportFragmentManager(), "");
        }

        /**
         * Receives the picked date, updates the header text, sets the view model's range to that
         * whole day and reloads. It does not change the search keyword.
         */
        static final class initTitleBar11 extends Lambda implements Function1 {
            final initTitleBar1 this$0;

            initTitleBar11(initTitleBar1 titleBarLambda) {
                super(1);
                this.this$0 = titleBarLambda;
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Date) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Date date) {
                Intrinsics.checkParameterIsNotNull(date, "it");
                View view = this.this$0.this$0.dateHeaderView;
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.dateTv);
                    if (textView != null) {
                        textView.setText(DateFormat.format("yyyy/MM/dd", date));
                    }
                }
                this.this$0.this$0.getViewModel().setBeginTime(this.this$0.this$0.toDayStartMillis(date));
                this.this$0.this$0.getViewModel().setEndTime(this.this$0.this$0.toDayEndMillis(date));
                this.this$0.this$0.getViewModel().loadAttendance();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.attendance_record_activity);
        // isTeam defaults to false, so an intent without extras opens the month view.
        boolean booleanExtra = getIntent().getBooleanExtra("isTeam", false);
        initTitleBar(booleanExtra);
        FrameLayout frameLayout = (FrameLayout) findView(R.id.searchLayout);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "searchLayout");
        // The search box is shown only in team mode and is gone otherwise.
        ViewKt.setVisibleOrGone((View) frameLayout, booleanExtra);
        AttendanceRecordAdapter attendanceRecordAdapter = new AttendanceRecordAdapter();
        attendanceRecordAdapter.setOnItemClickListener(new onCreate1(this));
        ((EditText) findView(R.id.searchEt)).setOnEditorActionListener(new onCreate2(this, attendanceRecordAdapter));
        // Team mode starts with today's range and no user filter; month mode uses the year and
        // month extras, falling back to the current ones.
        if (booleanExtra) {
            getViewModel().setTeamMode(booleanExtra);
            Date date = new Date();
            getViewModel().setBeginTime(toDayStartMillis(date));
            getViewModel().setEndTime(toDayEndMillis(date));
        } else {
            Calendar instance = Calendar.getInstance();
            int intExtra = getIntent().getIntExtra("year", instance.get(Calendar.YEAR));
            // The month extra is one-based, matching the default of Calendar.MONTH + 1, and is
            // converted back to Calendar's zero-based index. For example, 3 becomes index 2.
            int intExtra2 = getIntent().getIntExtra("month", instance.get(Calendar.MONTH) + 1) - 1;
            getViewModel().setBeginTime(getMonthStartMillis(intExtra, intExtra2));
            getViewModel().setEndTime(getMonthEndMillis(intExtra, intExtra2));
        }
        ((ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout)).setOnRefreshListener(new onCreate3(this));
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) findView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(attendanceRecordAdapter);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        ((RecyclerView) findView(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(0, dimensionPixelOffset, 0, dimensionPixelOffset));
        ((LiveData) getViewModel().getAttendance()).observe(this, new onCreate4(this, attendanceRecordAdapter));
        // Loads on a fresh start and, in team mode, after recreation, since the range is reset to
        // today; in month mode the retained view model's live data redelivers its last result to
        // the new observer, unless it holds none yet.
        if (bundle == null || booleanExtra || getViewModel().getAttendance().getValue() == null) {
            getViewModel().loadAttendance();
        }
    }

    /**
     * Item click handler that opens the detail screen for the clicked record's id.
     */
    static final class onCreate1 extends Lambda implements Function1 {
        final AttendanceRecordActivity this$0;

        onCreate1(AttendanceRecordActivity attendanceRecordActivity) {
            super(1);
            this.this$0 = attendanceRecordActivity;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((AttendanceRecord) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(AttendanceRecord attendanceRecord) {
            Intrinsics.checkParameterIsNotNull(attendanceRecord, "it");
            this.this$0.startActivity(AttendanceRecordDetailActivity.Companion.createIntent(this.this$0, attendanceRecord.getId()));
        }
    }

    static final class onCreate2 implements TextView.OnEditorActionListener {
        final AttendanceRecordAdapter $adapter;
        final AttendanceRecordActivity this$0;

        onCreate2(AttendanceRecordActivity attendanceRecordActivity, AttendanceRecordAdapter attendanceRecordAdapter) {
            this.this$0 = attendanceRecordActivity;
            this.$adapter = attendanceRecordAdapter;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Action id 3 is EditorInfo.IME_ACTION_SEARCH. The method returns true for every
            // action, so other editor actions are consumed without doing anything.
            if (i == 3) {
                Intrinsics.checkExpressionValueIsNotNull(textView, "v");
                ContextKt.hideKeyboard(textView);
                textView.clearFocus();
                EditText editText = (EditText) this.this$0.findView(R.id.searchEt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "searchEt");
                CharSequence charSequence = (CharSequence) editText.getText();
                // Blank text is ignored, so searching with an empty box does not reload. Otherwise
                // the list is cleared first, so old rows do not stay on screen while the new
                // keyword loads.
                if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                    this.$adapter.submitList(null);
                    this.this$0.getViewModel().setKeyword(textView.getText().toString());
                    this.this$0.getViewModel().loadAttendance();
                }
            }
            return true;
        }
    }

    static final class onCreate3 implements SwipeRefreshLayout.OnRefreshListener {
        final AttendanceRecordActivity this$0;

        onCreate3(AttendanceRecordActivity attendanceRecordActivity) {
            this.this$0 = attendanceRecordActivity;
        }

        @Override
        public final void onRefresh() {
            this.this$0.getViewModel().loadAttendance();
        }
    }

    /**
     * Null values are ignored. Loading shows the spinner, while Success and Error both hide it.
     * Only Success replaces the list, so after an error the previous rows stay, or none after a
     * search has cleared them.
     */
    static final class onCreate4 implements Observer {
        final AttendanceRecordAdapter $adapter;
        final AttendanceRecordActivity this$0;

        onCreate4(AttendanceRecordActivity attendanceRecordActivity, AttendanceRecordAdapter attendanceRecordAdapter) {
            this.this$0 = attendanceRecordActivity;
            this.$adapter = attendanceRecordAdapter;
        }

        @Override
        public final void onChanged(Object obj) {
            if (obj != null) {
                Result result = (Result) obj;
                if (result instanceof Result.Loading) {
                    ((ZSwipeRefreshLayout) this.this$0.findView(R.id.swipeRefreshLayout)).setRefreshing(true);
                } else if (result instanceof Result.Success) {
                    ((ZSwipeRefreshLayout) this.this$0.findView(R.id.swipeRefreshLayout)).setRefreshing(false);
                    this.$adapter.submitList((List) ((Result.Success) result).getData());
                } else if (result instanceof Result.Error) {
                    ((ZSwipeRefreshLayout) this.this$0.findView(R.id.swipeRefreshLayout)).setRefreshing(false);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The team intent carries only isTeam set to true.
         */
        public final Intent createTeamIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return IntentUtils.createIntent(context, AttendanceRecordActivity.class, new Pair[]{TuplesKt.to("isTeam", true)});
        }

        /**
         * month is one-based, matching the minus one in onCreate. year and month are boxed and may
         * be passed as null.
         */
        public final Intent createMonthIntent(Context context, Integer year, Integer month) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return IntentUtils.createIntent(context, AttendanceRecordActivity.class, new Pair[]{TuplesKt.to("isTeam", false), TuplesKt.to("year", year), TuplesKt.to("month", month)});
        }
    }
}
