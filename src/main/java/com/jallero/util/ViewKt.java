/*
 * Static one-line setters for a view's visibility, plus one that turns on dark status-bar icons by
 * adding a flag to the view's existing system UI visibility.
 */
package com.jallero.util;

import android.os.Build;
import android.view.View;

/**
 * View visibility helpers.
 */
public final class ViewKt {
    private ViewKt() {
    }

    public static final void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Dark status bar icons over a light background (API 23+). */
    public static final void setLightStatusBar(View view) {
        // The light-status-bar flag only exists from API 23; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
