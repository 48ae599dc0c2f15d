/*
 * Records one check-in or check-out for the type passed in the intent. onCreate wires the views
 * and the add-result observer, then calls requestLocation. The location service's callback feeds
 * onLocation, which stores the fix and searches nearby places, and showPlaces fills the adapter.
 * submit needs both the stored fix and a valid selected row; it reads the attendance setting from
 * preferences, works out in-range and on-time through the companion helpers, and passes everything
 * to the view model with the remark and optional photo path. The photo comes back through
 * onActivityResult under request code 1, and onDestroy stops the location service if it was ever
 * created.
 */
package com.jallero.ui.attendance.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.app.new_.Address;
import com.app.new_.Attendance;
import com.app.new_.AttendanceRule;
import com.app.new_.Response;
import com.jallero.construction.assistant.R;
import com.jallero.image_case.CameraCapture;
import com.jallero.location.LocationService;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.repository.Result;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.ImageViewKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.PermissionRequester;
import com.jallero.util.ToastKt;
import com.jallero.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Check-in (type 0) or check-out (type 1): takes one location fix, lists the places around it to
 * pick from, and sends the record with an optional remark and photo. The record counts as in range
 * when the fix lies within one stored place's range, and as on time when a check-in comes no later
 * than the on-work time or a check-out no earlier than the off-work time.
 */
public final class AttendanceLocationActivity extends BaseActivity {
    /**
     * Static helpers: the intent factory and the two pure checks that submit uses.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * All three lazies resolve through Koin on the first getValue: the view model is scoped to
     * this activity, and the preferences and location service come from Koin's root scope.
     */
    private final Lazy viewModelLazy;
    private final Lazy appPreferencesLazy;
    private final Lazy locationServiceLazy;
    /**
     * Holds the listed places and the selected row that submit reads.
     */
    private final AttendanceLocationAdapter adapter;
    private CameraCapture cameraCapture;
    /**
     * Read from the intent in onCreate; 0 means check-in, and any other value is treated as
     * check-out by the labels and by isOnTime.
     */
    private int checkType;
    // The device fix; null until locating succeeds.
    private AMapLocation location;
    // Path of the taken photo; null when none was taken.
    private String imagePath;

    public AttendanceLocationActivity() {
        this.viewModelLazy = LazyKt.lazy(new Function0<ViewModel>() {
            @Override
            public ViewModel invoke() {
                return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(AttendanceLocationActivity.this, Reflection.getOrCreateKotlinClass(AddAttendanceViewModel.class), null, null);
            }
        });
        this.appPreferencesLazy = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(AttendanceLocationActivity.this).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            }
        });
        this.locationServiceLazy = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(AttendanceLocationActivity.this).getRootScope().get(Reflection.getOrCreateKotlinClass(LocationService.class), null, null);
            }
        });
        this.adapter = new AttendanceLocationAdapter();
    }

    private final AddAttendanceViewModel getViewModel() {
        return (AddAttendanceViewModel) this.viewModelLazy.getValue();
    }

    private final AppPreferences getAppPreferences() {
        return (AppPreferences) this.appPreferencesLazy.getValue();
    }

    private final LocationService getLocationService() {
        return (LocationService) this.locationServiceLazy.getValue();
    }

    /**
     * Registers the location request as the requester's callback, then asks for fine location
     * permission.
     */
    private final void requestLocation() {
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.requestWithCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AttendanceLocationActivity.this.getLocationService().requestLocation(new Function1<AMapLocation, Unit>() {
                    @Override
                    public Unit invoke(AMapLocation fix) {
                        AttendanceLocationActivity.this.onLocation(fix);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        permissionRequester.requestPermissions(ArraysKt.toList(new String[]{"android.permission.ACCESS_FINE_LOCATION"}));
    }

    /**
     * Error code 0 is a good fix; the places within 200 m of it are then listed, first one
     * preselected.
     */
    private final void onLocation(AMapLocation fix) {
        // A null fix or a non-zero error code stops here with a toast and leaves this.location
        // unchanged, so submit keeps refusing until a fix succeeds.
        if (fix == null || fix.getErrorCode() != 0) {
            ToastKt.showToast$default(this, "定位失败", 0, 2, null);
            return;
        }
        this.location = fix;
        // The hasMore flag of the result is not used; only the places delivered in this one
        // callback are listed.
        getLocationService().searchPoi(fix.getLatitude(), fix.getLongitude(), 0, new Function2<List<? extends PoiItem>, Boolean, Unit>() {
            @Override
            public Unit invoke(List<? extends PoiItem> pois, Boolean hasMore) {
                AttendanceLocationActivity.this.showPlaces(pois);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same address form as the place search: the POI title, and city, district and snippet joined.
     * With no POI the fix's own address is the one place offered.
     */
    private final void showPlaces(List<? extends PoiItem> pois) {
        List<Address> addresses = new ArrayList<>();
        if (pois != null) {
            for (PoiItem poi : pois) {
                addresses.add(new Address(poi.getTitle(), poi.getCityName() + poi.getAdName() + poi.getSnippet(), poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
            }
        }
        AMapLocation fix = this.location;
        // The fix's address is added only when the search gave no places and the fix has an
        // address, so it becomes the single row; without either, the list stays empty.
        if (addresses.isEmpty() && fix != null && fix.getAddress() != null) {
            addresses.add(new Address(fix.getAddress(), fix.getAddress(), fix.getLatitude(), fix.getLongitude()));
        }
        // Selecting row 0 before setting the items means a non-empty list starts with its first
        // row chosen; in an empty list row 0 is out of range, and submit rejects it.
        this.adapter.setSelectedPosition(0);
        this.adapter.setItems(addresses, true);
    }

    private final void submit() {
        AMapLocation fix = this.location;
        List<Address> items = this.adapter.getItems();
        int selected = this.adapter.getSelectedPosition();
        // Guards against both a missing fix and a selection outside the list, for example selected
        // 0 with 0 items when no place was found; both show the same wait-for-location toast.
        if (fix == null || selected < 0 || selected >= items.size()) {
            ToastKt.showToast$default(this, "请等待定位完成", 0, 2, null);
            return;
        }
        Address address = items.get(selected);
        // The setting may be null; positions are then null, making inRange false, and both times
        // are null, making onTime true.
        AttendanceSetting setting = getAppPreferences().getAttendanceSetting();
        List<AttendanceRule.Position> positions = setting != null ? setting.getPositions() : null;
        // One timestamp serves both as the record time and for the on-time check, so the two
        // agree.
        long now = System.currentTimeMillis();
        boolean inRange = Companion.isInRange(fix.getLatitude(), fix.getLongitude(), positions);
        boolean onTime = Companion.isOnTime(this.checkType, now, setting != null ? setting.getOnworkTime() : null, setting != null ? setting.getOffworkTime() : null);
        String remark = ((EditText) findView(R.id.remarkEt)).getText().toString();
        // imagePath is null when no photo was taken and is passed on as it is.
        getViewModel().addAttendance(this.checkType, now, remark, fix.getLongitude(), fix.getLatitude(), address.getDetail(), address.getAddress(), inRange, onTime, this.imagePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_location_activity);
        // Defaults to 0, a check-in, when the extra is absent.
        this.checkType = getIntent().getIntExtra("checkType", 0);
        final String action = this.checkType == 0 ? "签到" : "签退";
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        setupTitleBar(titleBar);
        titleBar.setTitle(action);
        this.cameraCapture = new CameraCapture(this);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        ((ImageView) findView(R.id.photoIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 must match the one that onActivityResult checks.
                AttendanceLocationActivity.this.cameraCapture.requestCameraPermission(1);
            }
        });
        Button checkBtn = (Button) findView(R.id.checkBtn);
        checkBtn.setText(action);
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttendanceLocationActivity.this.submit();
            }
        });
        // A response with a failure code arrives as Success too, so its code decides. The
        // attendance screen reloads its records when it resumes.
        getViewModel().getAddResult().observe((LifecycleOwner) this, new Observer<Result<Response<Attendance>>>() {
            @Override
            public void onChanged(Result<Response<Attendance>> result) {
                if (result instanceof Result.Loading) {
                    BaseActivity.showProgressDialog$default(AttendanceLocationActivity.this, null, 1, null);
                } else if (result instanceof Result.Success) {
                    AttendanceLocationActivity.this.dismissProgressDialog();
                    Response<Attendance> response = ((Result.Success<Response<Attendance>>) result).getData();
                    if (response.isSuccess()) {
                        ToastKt.showToast$default(AttendanceLocationActivity.this, action + "成功", 0, 2, null);
                        AttendanceLocationActivity.this.finish();
                    } else {
                        String message = response.getErrorMessage();
                        ToastKt.showToast$default(AttendanceLocationActivity.this, message != null ? message : action + "失败", 0, 2, null);
                    }
                } else if (result instanceof Result.Error) {
                    AttendanceLocationActivity.this.dismissProgressDialog();
                    ToastKt.showErrorToast$default(AttendanceLocationActivity.this, ((Result.Error) result).getError(), action + "失败", 0, 4, null);
                }
            }
        });
        // This is the only place locating starts, so after a failed fix the screen has no second
        // attempt.
        requestLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request code is handled; a null path from onCaptureResult keeps any
        // earlier photo and its preview.
        if (requestCode == 1) {
            String path = this.cameraCapture.onCaptureResult(resultCode);
            if (path != null) {
                this.imagePath = path;
                ImageViewKt.loadImage((ImageView) findView(R.id.photoIv), path, 0, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking isInitialized avoids creating the location service through Koin just to stop
        // it, as when the location callback never ran.
        if (this.locationServiceLazy.isInitialized()) {
            getLocationService().stop();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkType 0 checks in, 1 checks out.
         */
        public final Intent createIntent(Context context, int checkType) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The check type travels as the "checkType" extra that onCreate reads.
            return IntentUtils.createIntent(context, AttendanceLocationActivity.class, new Pair[]{TuplesKt.to("checkType", checkType)});
        }

        /**
         * True when the point lies within the range (in metres) of at least one place; false with
         * no place stored.
         */
        public final boolean isInRange(double latitude, double longitude, List<AttendanceRule.Position> positions) {
            if (positions == null) {
                return false;
            }
            // distanceBetween writes the metres into element 0, so one array is reused for every
            // place.
            float[] distance = new float[1];
            for (AttendanceRule.Position position : positions) {
                Location.distanceBetween(latitude, longitude, position.getLatitude(), position.getLongitude(), distance);
                // The comparison is inclusive: with range 300, a distance of 250 m or 300 m is in
                // range and 301 m is not. The first match returns, and an empty list falls through
                // to false.
                if (distance[0] <= position.getRange()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The stored times are "HH:mm:ss" on the day of now. A check-in is on time up to the
         * on-work time, a check-out from the off-work time on. A missing or unreadable time sets no
         * limit.
         */
        public final boolean isOnTime(int checkType, long now, String onworkTime, String offworkTime) {
            // A check-in is tested against the on-work time; any other type is tested against the
            // off-work time.
            String time = checkType == 0 ? onworkTime : offworkTime;
            if (time == null) {
                return true;
            }
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            Calendar limit = Calendar.getInstance();
            try {
                // Parsing gives that clock time on the epoch day in the default time zone, with
                // seconds and zero milliseconds, so only the time-of-day fields matter afterwards.
                Date date = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).parse(time);
                limit.setTime(date);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                return true;
            }
            // Only the date fields are replaced. With onworkTime 09:00:00, a check-in at 08:55
            // today is on time and one at 09:01 is late; a check-out against 18:00:00 is on time
            // at exactly 18:00.
            limit.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            return checkType == 0 ? now <= limit.getTimeInMillis() : now >= limit.getTimeInMillis();
        }
    }
}
