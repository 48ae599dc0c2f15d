/*
 * Lets the user pick an attendance location on an AMap map and saves the chosen address through
 * the view model. After location permission is granted, each successful fix centres the map and
 * marks the user's position. Every camera move that settles asks the view model for nearby places
 * around the map centre, and those places fill a paged list. Tapping an address moves the camera
 * without starting a new search. Confirming saves the adapter's selected item, and the save result
 * drives a progress dialog, a toast and, on success, closing the screen. A search screen can also
 * return a point that the camera then moves to.
 */
package com.jallero.ui.attendance.settings.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.paging.PagedList;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.holiday.paging.NetworkState;
import com.app.new_.Address;
import com.jallero.ui.attendance.settings.location.search.AttendanceSettingsLocationSearchActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.util.PermissionRequester;
import com.jallero.util.RecyclerViewKt;
import com.jallero.util.ToastKt;
import com.jallero.widget.AMapView;
import com.jallero.widget.ItemDividerDecoration;
import com.jallero.widget.TitleBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class AttendanceSettingsLocationActivity extends BaseActivity {
    static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/attendance/settings/location/AttendanceSettingsLocationListViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Created in the constructor, so the listeners and observers wired in onCreate always find it.
     */
    private final LocationAdapter adapter;
    // Set while the camera moves to a picked address, so that move does not start a new search.
    private boolean locationFixed;
    /**
     * Lazily created on the first fix and then only moved; null until a location has been
     * received.
     */
    private Marker myLocationMarker;
    private final Lazy viewModelLazy;
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Ids with no view store null, which is treated as a miss and looked up again.
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public AttendanceSettingsLocationActivity() {
        final AttendanceSettingsLocationActivity attendanceSettingsLocationActivity = this;
        // Defers view model creation to the first getViewModel call, with no Koin qualifier or
        // parameters.
        this.viewModelLazy = LazyKt.lazy((Function0)new ViewModelLazy(attendanceSettingsLocationActivity, null, null));
        this.adapter = new LocationAdapter();
    }

    private final AttendanceSettingsLocationViewModel getViewModel() {
        return (AttendanceSettingsLocationViewModel)this.viewModelLazy.getValue();
    }

    private final void initMap(Bundle bundle) {
        ((AMapView)findView(R.id.mapView)).onCreate(bundle);
        AMapView.configureMapDefault$default((AMapView)findView(R.id.mapView), false, 1, null);
        AMapView aMapView = (AMapView)findView(R.id.mapView);
        Intrinsics.checkNotNullExpressionValue(aMapView, "mapView");
        aMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Searches around the settled centre only when the move was not caused by picking
                // an address. For example, tapping an address sets the flag, and the animation it
                // starts finishes here without a new search. The user's next drag then does
                // search.
                if (!AttendanceSettingsLocationActivity.this.locationFixed && cameraPosition != null) {
                    AttendanceSettingsLocationActivity.getViewModelOf(AttendanceSettingsLocationActivity.this).selectLocation(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
                // Cleared on every finish, so the flag suppresses exactly one settled move.
                AttendanceSettingsLocationActivity.setLocationFixed(AttendanceSettingsLocationActivity.this, false);
            }
        });
        ((AMapView)findView(R.id.mapView)).setOnLocationChangedListener(new LocationCallback());
        // Requested last, so the camera and location listeners are in place before the first fix
        // can arrive.
        requestLocationPermission();
    }

    private final void moveToLocation(AMapLocation aMapLocation) {
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        AMapView aMapView = (AMapView)findView(R.id.mapView);
        Intrinsics.checkNotNullExpressionValue(aMapView, "mapView");
        // Zoom 17 is used for every camera jump in this screen. The flag is not set here, so
        // settling on the user's position also starts a nearby search there.
        aMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
        updateMarker(latLng);
    }

    private final void updateMarker(LatLng latLng) {
        if (this.myLocationMarker == null) {
            AMapView aMapView = (AMapView)findView(R.id.mapView);
            Intrinsics.checkNotNullExpressionValue(aMapView, "mapView");
            AMap map = aMapView.getMap();
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_my_location);
            // Anchoring at (0.5, 0.5) puts the icon's centre on the coordinate. The drawable is
            // drawn to a bitmap at its intrinsic size.
            this.myLocationMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null)).draggable(true));
        }
        Marker marker = this.myLocationMarker;
        if (marker != null) {
            marker.setPosition(latLng);
        }
        ((AMapView)findView(R.id.mapView)).invalidate();
    }

    private final void saveSelectedLocation() {
        // The list selects position 0 after each completed load, so confirming without tapping an
        // item saves the first nearby result.
        Address selectedItem = this.adapter.getSelectedItem();
        if (selectedItem != null) {
            // Does nothing when there is no selection; otherwise the outcome arrives later through
            // the save result observer.
            getViewModel().addLocation(selectedItem.getLat(), selectedItem.getLng(), selectedItem.getDetail(), selectedItem.getAddress());
        }
    }

    private final void requestLocationPermission() {
        timber.log.Timber.d("askPermissions");
        final String[] strArr = {"android.permission.ACCESS_FINE_LOCATION"};
        PermissionRequester permissionRequester = new PermissionRequester(this);
        // The callback is registered before the request, so a grant starts locating. A new
        // requester is built on each call, including each tap on the my-location button.
        permissionRequester.requestWithCallback(new StartLocatingAction());
        permissionRequester.requestPermissions(ArraysKt.toList(strArr));
    }

    private final void setupRecyclerView() {
        this.adapter.setOnItemClickListener(new AddressSelectedAction());
        RecyclerView recyclerView = (RecyclerView)findView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        AttendanceSettingsLocationActivity attendanceSettingsLocationActivity = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(attendanceSettingsLocationActivity));
        RecyclerView recyclerView2 = (RecyclerView)findView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.adapter);
        // One 16dp offset is passed twice to the divider decoration along with the divider colour.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.spacing_16dp);
        ((RecyclerView)findView(R.id.recyclerView)).addItemDecoration(new ItemDividerDecoration(BaseViewHolder.class, 0, dimensionPixelOffset, dimensionPixelOffset, ContextCompat.getColor(attendanceSettingsLocationActivity, R.color.colorDivider), 2, null));
    }

    // Accessors used by the listeners and callbacks of this activity.
    public static final void saveSelectedLocationOf(AttendanceSettingsLocationActivity activity) {
        activity.saveSelectedLocation();
    }

    public static final void onLocationReceived(AttendanceSettingsLocationActivity activity, AMapLocation location) {
        activity.moveToLocation(location);
    }

    public static final void setLocationFixed(AttendanceSettingsLocationActivity activity, boolean locationFixed) {
        activity.locationFixed = locationFixed;
    }

    public static final LocationAdapter getAdapter(AttendanceSettingsLocationActivity activity) {
        return activity.adapter;
    }

    public static final void requestLocationPermissionOf(AttendanceSettingsLocationActivity activity) {
        activity.requestLocationPermission();
    }

    public static final boolean isLocationFixed(AttendanceSettingsLocationActivity activity) {
        return activity.locationFixed;
    }

    public static final AttendanceSettingsLocationViewModel getViewModelOf(AttendanceSettingsLocationActivity activity) {
        return activity.getViewModel();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        LatLng latLng;
        super.onActivityResult(i, i2, intent);
        // Request code 1 matches the search launch, and -1 is Activity.RESULT_OK. The returned
        // point is moved to with the flag clear, so settling there starts a nearby search.
        if (i == 1 && i2 == -1 && intent != null && (latLng = (LatLng)intent.getParcelableExtra("latlng")) != null) {
            AMapView aMapView = (AMapView)findView(R.id.mapView);
            Intrinsics.checkNotNullExpressionValue(aMapView, "mapView");
            aMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.attendance_settings_location_activity);
        TitleBar titleBar = (TitleBar)findView(R.id.titleBar);
        Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar");
        setupTitleBar(titleBar);
        ((TitleBar)findView(R.id.titleBar)).addEndText("确定", new ConfirmAction());
        findView(R.id.search_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opened for a result so onActivityResult can centre the map on the point the user
                // searched.
                AttendanceSettingsLocationActivity.this.startActivityForResult(AttendanceSettingsLocationSearchActivity.Companion.createIntent((Context) AttendanceSettingsLocationActivity.this), 1);
            }
        });
        // The map is set up before the list. A fix that moves the camera can then start a search,
        // and its results are shown in the list.
        initMap(bundle);
        setupRecyclerView();
        ((ImageView)findView(R.id.myLocationIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AttendanceSettingsLocationActivity.this.requestLocationPermission();
            }
        });
        getViewModel().getLoadingState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                if (t != null) {
                    // A new search clears the old results and paging state and blocks the screen
                    // with a progress dialog.
                    if (((NetworkState)t) == NetworkState.LOADING) {
                        AttendanceSettingsLocationActivity.getAdapter(AttendanceSettingsLocationActivity.this).setResults(null);
                        AttendanceSettingsLocationActivity.getAdapter(AttendanceSettingsLocationActivity.this).setState(NetworkState.NONE);
                        BaseActivity.showProgressDialog$default(AttendanceSettingsLocationActivity.this, null, 1, null);
                        return;
                    }
                    AttendanceSettingsLocationActivity.this.dismissProgressDialog();
                    RecyclerView recyclerView = (RecyclerView)AttendanceSettingsLocationActivity.this.findView(R.id.recyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    // Any other state ends the load, so the list returns to the top and the first
                    // item becomes the default selection.
                    RecyclerViewKt.scrollToTop(recyclerView, 0);
                    AttendanceSettingsLocationActivity.getAdapter(AttendanceSettingsLocationActivity.this).setSelectedPosition(0);
                }
            }
        });
        getViewModel().getPagingState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                if (t != null) {
                    // Paging state for later pages is passed on to the adapter separately from the
                    // initial loading state.
                    AttendanceSettingsLocationActivity.getAdapter(AttendanceSettingsLocationActivity.this).setState((NetworkState)t);
                }
            }
        });
        getViewModel().getNearbyPlaces().observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                if (t != null) {
                    AttendanceSettingsLocationActivity.getAdapter(AttendanceSettingsLocationActivity.this).setResults((PagedList)t);
                }
            }
        });
        getViewModel().getSaveResult().observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                if (t != null) {
                    Result result = (Result)t;
                    // Loading shows the dialog, Success toasts and closes the screen, and Error
                    // toasts the error with a fallback message; any other Result is ignored.
                    if (result instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default(AttendanceSettingsLocationActivity.this, null, 1, null);
                    }
                    else if (result instanceof Result.Success) {
                        AttendanceSettingsLocationActivity.this.dismissProgressDialog();
                        ToastKt.showToast$default(AttendanceSettingsLocationActivity.this, "添加考勤位置成功", 0, 2, null);
                        AttendanceSettingsLocationActivity.this.finish();
                    }
                    else if (result instanceof Result.Error) {
                        AttendanceSettingsLocationActivity.this.dismissProgressDialog();
                        ToastKt.showErrorToast$default(AttendanceSettingsLocationActivity.this, ((Result.Error)result).getError(), "设置失败", 0, 4, null);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((AMapView)findView(R.id.mapView)).releaseLocation();
        ((AMapView)findView(R.id.mapView)).onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((AMapView)findView(R.id.mapView)).onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((AMapView)findView(R.id.mapView)).onResume();
    }

    /**
     * List item click handler; it moves the map to the tapped address while keeping the current
     * results.
     */
    final class AddressSelectedAction extends Lambda implements Function1 {
        AddressSelectedAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            selectAddress((Address)obj);
            return Unit.INSTANCE;
        }

        public final void selectAddress(Address address) {
            Intrinsics.checkNotNullParameter(address, "it");
            // Must be set before the camera moves, so the move's finish callback skips the search
            // that would replace this list.
            AttendanceSettingsLocationActivity.setLocationFixed(AttendanceSettingsLocationActivity.this, true);
            LatLng latLng = new LatLng(address.getLat(), address.getLng());
            AMapView aMapView = (AMapView)AttendanceSettingsLocationActivity.this.findView(R.id.mapView);
            Intrinsics.checkNotNullExpressionValue(aMapView, "mapView");
            AMap map = aMapView.getMap();
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
        }
    }

    /**
     * Title bar confirm action.
     */
    final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        ConfirmAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            confirm();
            return Unit.INSTANCE;
        }

        public final void confirm() {
            AttendanceSettingsLocationActivity.saveSelectedLocationOf(AttendanceSettingsLocationActivity.this);
        }
    }

    /**
     * Run by the permission requester once location permission is granted.
     */
    final class StartLocatingAction extends Lambda<Unit> implements Function0<Unit> {
        StartLocatingAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            startLocating();
            return Unit.INSTANCE;
        }

        public final void startLocating() {
            ((AMapView)AttendanceSettingsLocationActivity.this.findView(R.id.mapView)).startLocating();
        }
    }

    /**
     * Receives each location update from the map view.
     */
    final class LocationCallback extends Lambda implements Function1 {
        LocationCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleLocation((AMapLocation)obj);
            return Unit.INSTANCE;
        }

        public final void handleLocation(AMapLocation aMapLocation) {
            // Only a non-null fix with error code 0 moves the map. Any other update, including a
            // null one, shows the failure toast.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                AttendanceSettingsLocationActivity.onLocationReceived(AttendanceSettingsLocationActivity.this, aMapLocation);
            } else {
                ToastKt.showToast$default(AttendanceSettingsLocationActivity.this, (CharSequence)"定位失败", 0, 2, null);
            }
        }
    }
}
