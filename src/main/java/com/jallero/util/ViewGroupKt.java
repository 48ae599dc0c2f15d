package com.jallero.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupKt {
    private ViewGroupKt() {
    }

    /** Inflates {@code layoutRes} with this parent's layout params, not attached. */
    public static final View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
