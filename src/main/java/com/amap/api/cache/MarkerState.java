/*
 * Holds the per-marker drawing attributes (icon, index, offsets, scale, visibility, rotation,
 * alpha and anchor) together with a manual reference count. The id is taken once from IdGenerator
 * in the constructor and has no setter. Every other attribute is read and written through plain
 * accessors that do no checks.
 */
package com.amap.api.cache;

import com.amap.api.maps.model.BitmapDescriptor;

public class MarkerState {
    private BitmapDescriptor icon;
    private int index;
    private String markerId;
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * A new state starts hidden with alpha 0 and offsets, rotation and anchor at 0, while both
     * scales start at 1 so size is unchanged until set.
     */
    private boolean visible = false;
    private float rotation = 0.0f;
    private float alpha = 0.0f;
    private float anchorX = 0.0f;
    private float anchorY = 0.0f;
    /**
     * retain and release only add or subtract one, with no bound or check, so callers must pair
     * them; for example, two retains and one release leave getRefCount at 1.
     */
    private int refCount = 0;

    public void retain() {
        this.refCount++;
    }

    public void release() {
        this.refCount--;
    }

    public int getRefCount() {
        return this.refCount;
    }

    public BitmapDescriptor getIcon() {
        return this.icon;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * The index passed here can be replaced later through setIndex, but the generated id stays
     * fixed for the life of the object.
     */
    public MarkerState(BitmapDescriptor bitmapDescriptor, int i) {
        this.icon = bitmapDescriptor;
        this.index = i;
        this.markerId = IdGenerator.generateId();
    }

    public String getId() {
        return this.markerId;
    }

    public void setAlpha(float f) {
        this.alpha = f;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setOffsetX(float f) {
        this.offsetX = f;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetY(float f) {
        this.offsetY = f;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setScaleX(float f) {
        this.scaleX = f;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setScaleY(float f) {
        this.scaleY = f;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setAnchorX(float f) {
        this.anchorX = f;
    }

    public float getAnchorX() {
        return this.anchorX;
    }

    public void setAnchorY(float f) {
        this.anchorY = f;
    }

    public float getAnchorY() {
        return this.anchorY;
    }

    public void setRotation(float f) {
        this.rotation = f;
    }

    public float getRotation() {
        return this.rotation;
    }
}
