// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.amap.api.do_.do_.am;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

class MapDelegateImpl implements IAMapDelegate {
    MapDelegateImpl(MapGLSurfaceView view, Context context, AttributeSet attrs) {
    }

    @Override
    public am getGLShaderManager() {
        return null;
    }

    @Override
    public boolean isMyLocationEnabled() {
        return false;
    }

    @Override
    public void showMyLocationOverlay(Location location) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setRunLowFrame(boolean runLowFrame) {
    }
}
