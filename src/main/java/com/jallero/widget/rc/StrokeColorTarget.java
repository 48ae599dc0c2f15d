/*
 * Single-method contract for objects whose stroke color is set as an int.
 */
package com.jallero.widget.rc;

public interface StrokeColorTarget {
    void setStrokeColor(int i);
}
