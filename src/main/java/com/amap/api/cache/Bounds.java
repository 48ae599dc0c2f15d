/*
 * Represents an axis-aligned integer rectangle with a cached center, and answers point and overlap
 * tests. The point tests count the edges as inside, while the overlap tests do not.
 */
package com.amap.api.cache;

import com.autonavi.amap.mapcore.IPoint;

public class Bounds {
    public int bottom;
    public int centerX;
    public int centerY;
    public int left;
    public int right;
    public int top;

    public Bounds(int left, int right, int top, int bottom) {
        set(left, right, top, bottom);
    }

    public void set(int left, int right, int top, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Centers use integer division, so left 0 and right 5 give centerX 2. They are recomputed
        // only here, so writing the public fields directly leaves them stale.
        this.centerX = (left + right) / 2;
        this.centerY = (top + bottom) / 2;
    }

    public boolean contains(int x, int y) {
        return this.left <= x && x <= this.right && this.top <= y && y <= this.bottom;
    }

    public boolean intersectsBounds(Bounds other) {
        if (other == null) {
            return false;
        }
        return intersects(other.left, other.right, other.top, other.bottom);
    }

    public boolean containsPoint(IPoint point) {
        if (point == null) {
            return false;
        }
        return contains(point.x, point.y);
    }

    /**
     * The comparisons are strict, so rectangles that only share an edge, such as right 10 against
     * otherLeft 10, do not count as intersecting.
     */
    public boolean intersects(int otherLeft, int otherRight, int otherTop, int otherBottom) {
        if (otherLeft < this.right && this.left < otherRight && otherTop < this.bottom && this.top < otherBottom) {
            return true;
        }
        return false;
    }
}
