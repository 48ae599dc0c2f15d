/*
 * Abstract base for overlays that draw on each GL10 frame, ordered by a z-index that subclasses
 * supply.
 */
package com.amap.api.cache;

import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import javax.microedition.khronos.opengles.GL10;

public abstract class MapOverlay {
    private IAMapDelegate map;

    public abstract int getZIndex();

    public abstract void onDrawFrame(GL10 gl10);

    public void destroy() {
        IAMapDelegate map = this.map;
    }
}
