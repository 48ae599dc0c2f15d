/*
 * Shows the places held in the stored attendance setting and handles deleting them. loadPositions
 * copies the setting from preferences into the adapter, on every resume and after each successful
 * delete. A row's delete action goes through the adapter's listener to a confirmation dialog, and
 * only its positive button calls the view model. The view model's delete result stream then drives
 * the progress dialog, the local removal and the toasts. Adding a place is left to the map screen
 * opened from the title bar.
 */
package com.jallero.ui.attendance.settings.location;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.new_.AttendanceRule;
import com.jallero.construction.assistant.R;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.repository.Result;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemListAdapter;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the stored attendance places. Each row can be deleted; the title bar action opens the map
 * screen to add one. The list is read again from the stored setting on every resume, so a place
 * added on the map screen shows up on return.
 */
public final class AttendanceSettingsLocationListActivity extends BaseActivity {
    /**
     * Preferences come from Koin's root scope and the view model is scoped to this activity; both
     * resolve on first use.
     */
    private final Lazy appPreferencesLazy;
    private final Lazy viewModelLazy;
    private final PositionAdapter adapter;

    public AttendanceSettingsLocationListActivity() {
        this.appPreferencesLazy = LazyKt.lazy(new Function0<AppPreferences>() {
            @Override
            public AppPreferences invoke() {
                return (AppPreferences) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(AttendanceSettingsLocationListActivity.this).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            }
        });
        this.viewModelLazy = LazyKt.lazy(new Function0<ViewModel>() {
            @Override
            public ViewModel invoke() {
                return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(AttendanceSettingsLocationListActivity.this, Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationListViewModel.class), null, null);
            }
        });
        this.adapter = new PositionAdapter();
    }

    private final AppPreferences getAppPreferences() {
        return (AppPreferences) this.appPreferencesLazy.getValue();
    }

    private final AttendanceSettingsLocationListViewModel getViewModel() {
        return (AttendanceSettingsLocationListViewModel) this.viewModelLazy.getValue();
    }

    /**
     * An empty list when no setting or no place is stored.
     */
    private final void loadPositions() {
        AttendanceSetting setting = getAppPreferences().getAttendanceSetting();
        // A null setting and a null list both end as an empty list, so the adapter is never given
        // null.
        List<AttendanceRule.Position> positions = setting != null ? setting.getPositions() : null;
        this.adapter.setItems(positions != null ? positions : Collections.<AttendanceRule.Position>emptyList(), true);
    }

    /**
     * The tapped position is captured as final, so the dialog's button deletes exactly that row's
     * place.
     */
    private final void confirmDelete(final AttendanceRule.Position position) {
        new AlertDialog.Builder(this)
                .setMessage("删除考勤地点“" + position.getLocationShortName() + "”？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button starts a delete; the negative button has no listener
                        // and just closes the dialog without any request.
                        AttendanceSettingsLocationListActivity.this.getViewModel().deleteLocation(position);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_settings_location_list_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        setupTitleBar(titleBar);
        titleBar.addEndText("添加", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The map screen is opened without asking for a result; a newly added place shows
                // up through the reload in onResume.
                AttendanceSettingsLocationListActivity.this.startActivity(IntentUtils.createIntent(AttendanceSettingsLocationListActivity.this, AttendanceSettingsLocationActivity.class, new Pair[0]));
                return Unit.INSTANCE;
            }
        });
        // The adapter reads this listener at click time, so a row's delete action always leads to
        // the confirmation dialog.
        this.adapter.setOnDeleteClick(new Function1<AttendanceRule.Position, Unit>() {
            @Override
            public Unit invoke(AttendanceRule.Position position) {
                AttendanceSettingsLocationListActivity.this.confirmDelete(position);
                return Unit.INSTANCE;
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        // The spacing resource's offset is passed as two of the decoration's four arguments, and
        // the other two are 0.
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, spacing, 0, spacing));
        // Loading shows progress. Success drops the place from the stored setting as well, so the
        // check-in screen no longer offers it, and redraws the list. Error keeps the place.
        getViewModel().getDeleteResult().observe((LifecycleOwner) this, new Observer<Result<AttendanceRule.Position>>() {
            @Override
            public void onChanged(Result<AttendanceRule.Position> result) {
                if (result instanceof Result.Loading) {
                    BaseActivity.showProgressDialog$default(AttendanceSettingsLocationListActivity.this, null, 1, null);
                } else if (result instanceof Result.Success) {
                    AttendanceSettingsLocationListActivity.this.dismissProgressDialog();
                    AttendanceSetting setting = AttendanceSettingsLocationListActivity.this.getAppPreferences().getAttendanceSetting();
                    if (setting != null) {
                        // removePosition gets the Position carried by the result, not the one
                        // captured in the dialog; with no stored setting nothing is removed, but
                        // the list is still reloaded.
                        setting.removePosition(((Result.Success<AttendanceRule.Position>) result).getData());
                    }
                    // Reloads from the setting just changed, so the deleted row disappears without
                    // another request.
                    AttendanceSettingsLocationListActivity.this.loadPositions();
                    ToastKt.showToast$default(AttendanceSettingsLocationListActivity.this, "删除成功", 0, 2, null);
                } else if (result instanceof Result.Error) {
                    AttendanceSettingsLocationListActivity.this.dismissProgressDialog();
                    ToastKt.showErrorToast$default(AttendanceSettingsLocationListActivity.this, ((Result.Error) result).getError(), "删除失败", 0, 4, null);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate covers both the first display and every return
        // from the map screen.
        loadPositions();
    }

    /**
     * One row per stored place: its name, its full address and a delete action.
     */
    static final class PositionAdapter extends ItemListAdapter<AttendanceRule.Position, BaseViewHolder> {
        /**
         * Null until the activity sets it; until then, delete clicks do nothing.
         */
        private Function1<? super AttendanceRule.Position, Unit> onDeleteClick;

        final void setOnDeleteClick(Function1<? super AttendanceRule.Position, Unit> listener) {
            this.onDeleteClick = listener;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(parent, R.layout.attendance_settings_location_list_item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The item is captured on each bind, and each bind replaces the click listener, so a
            // recycled row view always deletes the item it currently shows.
            final AttendanceRule.Position item = getItems().get(position);
            ((TextView) holder.findView(R.id.address)).setText(item.getLocationShortName());
            ((TextView) holder.findView(R.id.addressDetail)).setText(item.getLocationName());
            holder.findView(R.id.deleteTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the row is clicked, so one set after binding still
                    // takes effect.
                    Function1<? super AttendanceRule.Position, Unit> listener = PositionAdapter.this.onDeleteClick;
                    if (listener != null) {
                        listener.invoke(item);
                    }
                }
            });
        }
    }
}
