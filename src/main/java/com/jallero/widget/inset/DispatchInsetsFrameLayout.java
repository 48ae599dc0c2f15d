/*
 * On API 21 and above, the constructor registers a listener that hands each incoming insets object
 * to dispatchChildInsets. That method forwards the object to the children and returns it unchanged
 * to the framework. Below API 21 the listener is cleared and FrameLayout's default handling stays
 * in place.
 */
package com.jallero.widget.inset;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Passes the same insets to every child for which ViewCompat.getFitsSystemWindows is true, without changing or
 * consuming them.
 */
public final class DispatchInsetsFrameLayout extends FrameLayout {

    /**
     * Set at most once per instance and stays null below API 21.
     */
    private androidx.core.view.OnApplyWindowInsetsListener insetsListener;

    public DispatchInsetsFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DispatchInsetsFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.insetsListener == null) {
                this.insetsListener = new androidx.core.view.OnApplyWindowInsetsListener() {
                    @Override
                    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                        return dispatchChildInsets(windowInsetsCompat);
                    }
                };
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
        } else {
            // Below API 21 no custom listener is set, so insets go through FrameLayout's default
            // handling.
            ViewCompat.setOnApplyWindowInsetsListener(this, null);
        }
    }

    /**
     * Children are visited in index order, and a child whose fitsSystemWindows flag is false gets
     * nothing from this layout. For example, with three children where only the second fits, only
     * index 1 receives the insets.
     */
    private final WindowInsetsCompat dispatchChildInsets(WindowInsetsCompat windowInsetsCompat) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (ViewCompat.getFitsSystemWindows(childAt)) {
                ViewCompat.dispatchApplyWindowInsets(childAt, windowInsetsCompat);
            }
        }
        // The original object is returned, so the framework does not see the insets as consumed by
        // this layout.
        return windowInsetsCompat;
    }
}
