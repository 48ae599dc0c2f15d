/*
 * Shows a place search screen. Text typed into the search field goes to LocationSearchViewModel,
 * the tips it publishes fill a RecyclerView through SearchResultAdapter, and tapping a tip returns
 * its coordinates to the calling activity under the "latlng" extra and closes the screen. The view
 * model and adapter are created lazily on first read, and onCreate wires the text watcher, adapter
 * listener and tips observer together. Blank input clears the list instead of sending a search.
 */
package com.jallero.ui.attendance.settings.location.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.util.ContextKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.TextWatcherAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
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

import java.util.HashMap;
import java.util.List;

public final class AttendanceSettingsLocationSearchActivity extends BaseActivity {
    /**
     * Maps layout ids to views already looked up; it is created on the first findView call.
     */
    private HashMap viewCache;

    /**
     * Metadata for the two lazy properties; the getters below read index 0 for viewModel and index
     * 1 for adapter.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationSearchActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/attendance/settings/location/search/AttendanceSettingsLocationSearchViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationSearchActivity.class), "adapter", "getAdapter()Lcom/jallero/ui/attendance/settings/location/search/AttendanceSettingsLocationSearchAdapter;"))};
    private final Lazy viewModel;
    private final Lazy adapter;

    public AttendanceSettingsLocationSearchActivity() {
        org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
        Function0 parameters = (Function0) null;
        // The view model is resolved through Koin with this activity as lifecycle owner, no
        // qualifier and no parameters, and only when it is first read.
        this.viewModel = LazyKt.lazy(new ViewModelInitializer(this, qualifier, parameters));
        // Later reads return this same adapter, so the select listener and the submitted lists set
        // in onCreate all land on one instance.
        this.adapter = LazyKt.lazy(AdapterInitializer.INSTANCE);
    }

    private final LocationSearchViewModel getViewModel() {
        Lazy viewModel = this.viewModel;
        KProperty property = AttendanceSettingsLocationSearchActivity.delegatedProperties[0];
        return (LocationSearchViewModel) viewModel.getValue();
    }

    /**
     * Static accessor that the listener classes declared inside onCreate use to reach the view
     * model.
     */
    public static final LocationSearchViewModel getViewModelOf(AttendanceSettingsLocationSearchActivity activity) {
        return activity.getViewModel();
    }

    private final SearchResultAdapter getAdapter() {
        Lazy adapter = this.adapter;
        KProperty property = AttendanceSettingsLocationSearchActivity.delegatedProperties[1];
        return (SearchResultAdapter) adapter.getValue();
    }

    /**
     * Static accessor that the text listener and tips observer in onCreate use to reach the
     * adapter.
     */
    public static final SearchResultAdapter getAdapterOf(AttendanceSettingsLocationSearchActivity activity) {
        return activity.getAdapter();
    }

    @Override
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed as the map key. On a miss the layout is searched and the result is
        // cached; a null result reads as absent next time, so it is searched again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the findView calls below, which look up ids in this layout.
        setContentView(R.layout.attendance_settings_location_search_activity);
        EditText text = (EditText) findView(R.id.searchEt);
        Intrinsics.checkExpressionValueIsNotNull(text, "searchEt");
        TextView view = (TextView) text;
        TextWatcherAdapter watcher = new TextWatcherAdapter();
        class SearchTextListener extends Lambda implements Function1 {
            SearchTextListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleText((Editable) o);
                return Unit.INSTANCE;
            }

            public final void handleText(Editable editable) {
                // Example: input of only spaces is blank, so the list is cleared; "park" calls
                // search("park"). Each text change starts a new search call.
                if (editable == null || StringsKt.isBlank((CharSequence) editable)) {
                    getAdapterOf(AttendanceSettingsLocationSearchActivity.this).submitList(null);
                } else {
                    getViewModelOf(AttendanceSettingsLocationSearchActivity.this).search(editable.toString());
                }
            }
        }
        watcher.setAfterTextChangedListener(new SearchTextListener());
        view.addTextChangedListener((TextWatcher) watcher);
        class ResultListener extends Lambda implements Function1 {
            ResultListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleResult((LatLng) o);
                return Unit.INSTANCE;
            }

            public final void handleResult(LatLng it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Intent intent = new Intent();
                // LatLng is Parcelable, so the coordinates travel in the result intent under the
                // "latlng" key, which the caller reads when the result comes back.
                intent.putExtra("latlng", (Parcelable) it);
                AttendanceSettingsLocationSearchActivity.this.setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult delivers RESULT_OK and this intent to the
                // activity that started this screen for a result.
                AttendanceSettingsLocationSearchActivity.this.finish();
            }
        }
        getAdapter().setOnSelectListener(new ResultListener());
        RecyclerView view1 = (RecyclerView) findView(R.id.recyclerView);
        view1.setAdapter(getAdapter());
        view1.setLayoutManager(new LinearLayoutManager(view1.getContext()));
        view1.addItemDecoration(ContextKt.makeInsetDivider$default(this, BaseViewHolder.class, 0, 0, 6, null));
        ((RecyclerView) findView(R.id.recyclerView)).setOnTouchListener(KeyboardHideTouchListener.INSTANCE);
        getViewModel().getTips().observe(this, new Observer() {
            @Override
            public final void onChanged(Object o) {
                // Null emissions are ignored and the list keeps its last contents; a non-null list
                // replaces the adapter's items through ListAdapter's diffing.
                if (o != null) {
                    List list = (List) o;
                    getAdapterOf(AttendanceSettingsLocationSearchActivity.this).submitList(list);
                }
            }
        });
    }

    /**
     * Builds the intent that opens this screen. The public constructor takes a marker only so that
     * Companion can be created.
     */
    public static final class IntentBuilder {
        private IntentBuilder() {
        }

        public IntentBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The empty Pair array means the launch intent carries no extras.
            return IntentUtils.createIntent(context, AttendanceSettingsLocationSearchActivity.class, new Pair[0]);
        }
    }

    public static final IntentBuilder Companion = new IntentBuilder(null);
}
