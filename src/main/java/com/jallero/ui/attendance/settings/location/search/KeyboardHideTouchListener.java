/*
 * Touch listener that hides the soft keyboard from whichever view is touched. It holds no state,
 * so the search list shares the single INSTANCE.
 */
package com.jallero.ui.attendance.settings.location.search;

import android.view.MotionEvent;
import android.view.View;

import com.jallero.util.ContextKt;

import kotlin.jvm.internal.Intrinsics;

final class KeyboardHideTouchListener implements View.OnTouchListener {
    public static final KeyboardHideTouchListener INSTANCE = new KeyboardHideTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        ContextKt.hideKeyboard(view);
        // Returning false leaves the touch unconsumed, so the view still scrolls and handles
        // clicks.
        return false;
    }
}
