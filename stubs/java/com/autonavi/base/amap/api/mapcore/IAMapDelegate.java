// Signature-only stand-in for an AMap SDK type of the same name, written from the calls of the
// SDK internals in com.amap.api.cache / com.amap.api.do_.do_ / com.db.orm (nothing runs them).
package com.autonavi.base.amap.api.mapcore;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.do_.do_.am;

public interface IAMapDelegate {
    am getGLShaderManager();

    boolean isMyLocationEnabled();

    void showMyLocationOverlay(Location location);

    boolean onTouchEvent(MotionEvent event);

    void setRunLowFrame(boolean runLowFrame);
}
