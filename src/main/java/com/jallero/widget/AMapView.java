/*
 * Map view that owns a one-shot, high-accuracy location client. The constructor configures the
 * client with this view as its listener. startLocating asks for a fix, onLocationChanged forwards
 * it to the function set with setOnLocationChangedListener, and releaseLocation detaches and
 * destroys the client. configureMap sets gestures and controls, and once the map has loaded it
 * adds a pin marker at the screen point of the camera target.
 */
package com.jallero.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jallero.construction.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AMapView extends MapView implements AMapLocationListener {
    /**
     * Created once for each view; after releaseLocation destroys it, startLocating does not create
     * a new one.
     */
    private final AMapLocationClient locationClient;
    /**
     * Null until it is set, and any fix that arrives before then is dropped.
     */
    private Function1<? super AMapLocation, Unit> locationListener;

    /**
     * Inflation constructor: mask 4 keeps the attributes and uses style 0.
     */
    public AMapView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public AMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.locationClient = new AMapLocationClient(context);
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        // In once mode each startLocation delivers a single fix.
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.locationClient.setLocationOption(aMapLocationClientOption);
        this.locationClient.setLocationListener(this);
    }

    /**
     * Bit 2 replaces attributeSet with null and bit 4 replaces i with 0; the marker argument is
     * ignored.
     */
    public AMapView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The 0.5 anchor centres the marker on the pin image, and it is placed by pixels at the camera
     * target's screen point, so it stays at that point on screen as the map moves. A z-index of 1
     * raises it above markers with lower indexes.
     */
    private final void addLocationMarker() {
        AMap map = getMap();
        Intrinsics.checkExpressionValueIsNotNull(map, "aMap");
        LatLng latLng = map.getCameraPosition().target;
        Point screenLocation = map.getProjection().toScreenLocation(latLng);
        MarkerOptions anchor = new MarkerOptions().anchor(0.5f, 0.5f);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_location_pin);
        // Mask 7 keeps the defaults: intrinsic width, intrinsic height and no explicit config.
        Marker addMarker = map.addMarker(anchor.icon(BitmapDescriptorFactory.fromBitmap(drawable != null
                ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null)));
        addMarker.setPositionByPixels(screenLocation.x, screenLocation.y);
        Intrinsics.checkExpressionValueIsNotNull(addMarker, "locationMarker");
        addMarker.setZIndex(1.0f);
    }

    /**
     * Default-argument bridge: bit 1 of i means z was left out, so z becomes true; obj is ignored.
     */
    public static void configureMapDefault$default(AMapView aMapView, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        aMapView.configureMap(z);
    }

    /**
     * z turns all gestures on or off, the zoom and my-location buttons are hidden, the scale bar
     * is shown and the location layer is off.
     */
    public final void configureMap(boolean z) {
        AMap map = getMap();
        Intrinsics.checkExpressionValueIsNotNull(map, "aMap");
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(z);
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "uiSettings");
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        map.setMyLocationEnabled(false);
        // Each time this load callback runs it adds another marker.
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public final void onMapLoaded() {
                addLocationMarker();
            }
        });
    }

    /**
     * The listener is cleared first, so no fix reaches locationListener while the client stops and
     * is destroyed.
     */
    public final void releaseLocation() {
        this.locationClient.setLocationListener((AMapLocationListener) null);
        this.locationClient.stopLocation();
        this.locationClient.onDestroy();
    }

    public final void startLocating() {
        this.locationClient.startLocation();
    }

    /**
     * Passes each result on unchanged, including failed fixes that carry an error code.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Function1<? super AMapLocation, Unit> function1 = this.locationListener;
        if (function1 != null) {
            function1.invoke(aMapLocation);
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public final void setOnLocationChangedListener(Function1<? super AMapLocation, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "listener");
        this.locationListener = function1;
    }
}
