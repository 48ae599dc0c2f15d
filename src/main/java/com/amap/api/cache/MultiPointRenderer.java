/*
 * Extends the multi-point overlay interface with a render call that takes the map configuration
 * plus matrix and projection arrays.
 */
package com.amap.api.cache;

import com.autonavi.amap.mapcore.interfaces.IMultiPointOverlay;
import com.autonavi.base.amap.mapcore.MapConfig;

public interface MultiPointRenderer extends IMultiPointOverlay {
    void render(MapConfig mapConfig, float[] matrix, float[] projection);
}
