/*
 * Callback implemented by layouts that WindowInsetsHelper notifies with each changed bottom
 * system-window inset.
 */
package com.jallero.widget.inset;

public interface BottomInsetListener {
    void onInsetBottomChanged(int i);
}
