// Stand-in for the AMap map SDK's AMap controller, written from the app's calls. It keeps the
// camera, markers, UI settings and listeners; camera moves apply at once and post the
// camera-change callbacks to the main looper. No GL and no native code. Not the SDK's code.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    /** The camera a new map starts with. */
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923d, 116.397428d), 10.0f, 0.0f, 0.0f);

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition cameraPosition = DEFAULT_CAMERA;
    private boolean myLocationEnabled;
    private OnMapLoadedListener onMapLoadedListener;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    /** Sets the camera at once, then posts onCameraChange and onCameraChangeFinish. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Sets the camera at once, then posts onCameraChange and onCameraChangeFinish. */
    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        CameraPosition current = cameraPosition;
        CameraPosition wanted = update.position;
        final CameraPosition next = new CameraPosition(
                wanted.target != null ? wanted.target : current.target,
                Float.isNaN(wanted.zoom) ? current.zoom : Math.max(3.0f, Math.min(20.0f, wanted.zoom)),
                Float.isNaN(wanted.tilt) ? current.tilt : wanted.tilt,
                Float.isNaN(wanted.bearing) ? current.bearing : wanted.bearing);
        cameraPosition = next;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = onCameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(next);
                    listener.onCameraChangeFinish(next);
                }
            }
        });
    }

    /** Called by MapView.onCreate: posts onMapLoaded to the listener set by then. */
    void postMapLoaded() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedListener listener = onMapLoadedListener;
                if (listener != null) {
                    listener.onMapLoaded();
                }
            }
        });
    }

    int viewWidth() {
        return mapView.getWidth();
    }

    int viewHeight() {
        return mapView.getHeight();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Signature-only: used by the SDK internals' multi-point overlay code. */
    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }
}
