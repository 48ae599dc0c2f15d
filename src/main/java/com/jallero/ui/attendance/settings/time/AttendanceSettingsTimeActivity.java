/*
 * Screen for choosing the on-work and off-work times of the attendance rule and saving them. Both
 * items are filled from the stored AttendanceSetting, and each opens a TimePickerDialogFragment
 * whose chosen string becomes that item's description. The title bar action reads both
 * descriptions back and hands them to the view model. The view model's result LiveData then drives
 * a progress dialog, a toast and, on success, closing the screen. The view model and preferences
 * are resolved through Koin lazily, on first use after construction.
 */
package com.jallero.ui.attendance.settings.time;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.ToastKt;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.ui.base.BaseActivity;
import com.jallero.widget.ItemView;
import com.jallero.widget.TitleBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;

public final class AttendanceSettingsTimeActivity extends BaseActivity {
    private final Lazy viewModelLazy;
    private final Lazy appPreferencesLazy;
    /**
     * Maps view ids to found views so repeated findView calls skip findViewById; created on first
     * use and kept for the activity's life.
     */
    private HashMap viewIdCache;
    /**
     * Property metadata for the two lazy delegates, index 0 for the view model and 1 for
     * preferences, matching the getters below.
     */
    static final KProperty[] properties = (KProperty[])(new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceSettingsTimeActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/attendance/settings/time/AttendanceSettingsTimeViewModel;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceSettingsTimeActivity.class), "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;"))});

    public AttendanceSettingsTimeActivity() {
        Qualifier qualifier = null;
        Function0 parameters = null;
        // Both providers get a null qualifier and null parameters, so Koin returns its default
        // definitions; nothing is resolved until a getter first reads the Lazy.
        this.viewModelLazy = LazyKt.lazy((Function0)(new AttendanceViewModelProvider(this, qualifier, parameters)));
        this.appPreferencesLazy = LazyKt.lazy((Function0)(new AppPreferencesProvider(this, qualifier, parameters)));
    }

    private final AttendanceSettingsTimeViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = properties[0];
        return (AttendanceSettingsTimeViewModel)lazy.getValue();
    }

    private final AppPreferences getAppPreferences() {
        Lazy lazy = this.appPreferencesLazy;
        KProperty property = properties[1];
        return (AppPreferences)lazy.getValue();
    }

    private final void initTimeViews() {
        // Null when no setting has been stored; both items then get a null description, and the
        // user must pick times before saving.
        AttendanceSetting setting = this.getAppPreferences().getAttendanceSetting();
        ((ItemView)this.findView(R.id.onworkView)).setDesc(setting != null?setting.getOnworkTime():null);
        ((ItemView)this.findView(R.id.offworkView)).setDesc(setting != null?setting.getOffworkTime():null);
        ((ItemView)this.findView(R.id.onworkView)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OnworkTimeCallback extends Lambda implements Function1 {
                    OnworkTimeCallback() {
                        super(1);
                    }      
                    @Override
                    public Object invoke(Object value) {
                        this.onTimeChosen((String)value);               
                        return Unit.INSTANCE;
                    }
                    public final void onTimeChosen(String time) {
                        Intrinsics.checkNotNullParameter(time, "it");                   
                        ((ItemView)AttendanceSettingsTimeActivity.this.findView(R.id.onworkView)).setDesc((CharSequence)time);
                    }
                }

                // The picker is created with the callback already set. Its result string, for
                // example 15:05:00, replaces the on-work description, which is where
                // submitTimeRange reads it.
                TimePickerDialogFragment.Companion.create((Function1)(new OnworkTimeCallback())).show(AttendanceSettingsTimeActivity.this.getSupportFragmentManager(), "");
            }
        }));
        ((ItemView)this.findView(R.id.offworkView)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OffworkTimeCallback extends Lambda implements Function1 {
                    OffworkTimeCallback() {
                        super(1);
                    }            
                    @Override
                    public Object invoke(Object value) {
                        this.onTimeChosen((String)value);                
                        return Unit.INSTANCE;
                    }
                    
                    public final void onTimeChosen(String time) {
                        Intrinsics.checkNotNullParameter(time, "it");                   
                        ((ItemView)AttendanceSettingsTimeActivity.this.findView(R.id.offworkView)).setDesc((CharSequence)time);
                    }
                }
                // Same flow for the off-work item; choosing a time only updates the view, and
                // nothing is saved until the title bar action runs.
                TimePickerDialogFragment.Companion.create((Function1)(new OffworkTimeCallback())).show(AttendanceSettingsTimeActivity.this.getSupportFragmentManager(), "");
            }
        }));
    }

    private final void submitTimeRange() {
        String onworkTime = ((ItemView)this.findView(R.id.onworkView)).getDesc();
        String offworkTime = ((ItemView)this.findView(R.id.offworkView)).getDesc();
        // Both descriptions must be non-blank before the request is made; only blankness is
        // checked, so the two times are not compared with each other. Otherwise a toast is shown
        // and nothing is sent.
        if(!StringsKt.isBlank((CharSequence)onworkTime) && !StringsKt.isBlank((CharSequence)offworkTime)) {
            this.getViewModel().saveAttendanceTime(onworkTime, offworkTime);
        } else {
            ToastKt.showToast$default(this, (CharSequence)"请选择合适的时间范围", 0, 2, null);
        }

    }

    @Override
    public View findView(int id) {
        // Cache lookup by id. A view that is not found is stored as null, and because null counts
        // as a miss it is looked up again on the next call.
        if(this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }

        View view = (View)this.viewIdCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewIdCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findView call, since every looked-up view comes from
        // it.
        this.setContentView(R.layout.attendance_settings_time_activity);
        TitleBar titleBar = (TitleBar)this.findView(R.id.titleBar);
        Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar");
        this.setupTitleBar(titleBar);
        // Action for the title bar end text; it runs the same validation and save as
        // submitTimeRange.
        final class SaveAction extends Lambda implements Function0 {
            SaveAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.submit();
                return Unit.INSTANCE;
            }

            public final void submit() {
                AttendanceSettingsTimeActivity.onSaveClick(AttendanceSettingsTimeActivity.this);
            }
        }
        ((TitleBar)this.findView(R.id.titleBar)).addEndText("确定", (Function0)(new SaveAction()));
        // Views are set up before observing, so the initial descriptions come from preferences and
        // not from a result.
        this.initTimeViews();
        ((LiveData)this.getViewModel().getResult()).observe((LifecycleOwner)this, (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {

                // A null value is ignored; otherwise one of the three Result states is handled,
                // and any other subtype does nothing.
                Result result = value != null?(Result)value:null;
                if (result != null){
                    if(result instanceof Result.Loading) {
                        // Loading shows the progress dialog with its default argument; Success and
                        // Error both dismiss it first.
                        BaseActivity.showProgressDialog$default(AttendanceSettingsTimeActivity.this, null, 1, null);
                    } else if(result instanceof Result.Success) {
                        AttendanceSettingsTimeActivity.this.dismissProgressDialog();
                        // The Success data is the message string shown to the user, after which
                        // the screen closes.
                        ToastKt.showToast$default(AttendanceSettingsTimeActivity.this, (CharSequence)((Result.Success)result).getData(), 0, 2, null);
                        AttendanceSettingsTimeActivity.this.finish();
                    } else if(result instanceof Result.Error) {
                        AttendanceSettingsTimeActivity.this.dismissProgressDialog();
                        // The error toast gets the Error's throwable together with a fixed message
                        // text; the screen stays open so the user can try again.
                        ToastKt.showErrorToast$default(AttendanceSettingsTimeActivity.this, ((Result.Error)result).getError(), (CharSequence)"设置失败", 0, 4, null);
                    }
                    
                }

            }
        }));
    }

    /**
     * Static entry used by SaveAction; it validates and saves the currently shown times.
     */
    public static final void onSaveClick(AttendanceSettingsTimeActivity activity) {
        activity.submitTimeRange();
    }
}
