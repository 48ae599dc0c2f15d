/*
 * Hooks a ViewGroup's window-insets callback so that changed system-window insets are reported to
 * the group and then forwarded to its children with the bottom inset zeroed. The group is notified
 * only if it implements BottomInsetListener. The constructor installs the listener, but only on
 * API 21 and above and only when the group already fits system windows, since that flag is read
 * once at construction. Each callback runs applyInsets, which compares against lastInsets, then
 * notifies, dispatches and requests layout. requestApplyInsets asks the framework for a first pass
 * and does so only while lastInsets is null.
 */
package com.jallero.widget.inset;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsHelper {
    private final ViewGroup viewGroup;

    /**
     * Null until the first insets arrive and never reset afterwards. It both filters repeated
     * callbacks and stops requestApplyInsets from asking again.
     */
    private WindowInsetsCompat lastInsets;

    private OnApplyWindowInsetsListener insetsListener;

    public WindowInsetsHelper(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        installInsetsListener();
    }

    private final WindowInsetsCompat applyInsets(WindowInsetsCompat windowInsetsCompat) {
        // The callback, child dispatch and relayout are skipped when ObjectsCompat.equals holds for the
        // stored and incoming insets; consumeSystemWindowInsets() is returned either way.
        if (!ObjectsCompat.equals(this.lastInsets, windowInsetsCompat)) {
            // Example: insets of left 0, top 63, right 0 and bottom 840 make this true. The group
            // is told 840, and each fitting child receives left 0, top 63, right 0 and bottom 0.
            boolean hasBottomInset = windowInsetsCompat.getSystemWindowInsetBottom() > 0;
            if (this.viewGroup instanceof BottomInsetListener) {
                ((BottomInsetListener) this.viewGroup).onInsetBottomChanged(windowInsetsCompat.getSystemWindowInsetBottom());
            }
            // Stored before the children are updated, so later identical insets skip this whole
            // block.
            this.lastInsets = windowInsetsCompat;
            dispatchToChildren(hasBottomInset, windowInsetsCompat);
            // The group is laid out again once its children have received the new insets.
            this.viewGroup.requestLayout();
        }
        // Returning the consumed copy tells the framework that this group handled the
        // system-window insets.
        WindowInsetsCompat consumed = windowInsetsCompat.consumeSystemWindowInsets();
        return consumed;
    }

    private final void dispatchToChildren(boolean hasBottomInset, WindowInsetsCompat windowInsetsCompat) {
        // Insets that arrive already consumed are not forwarded, although the group callback above
        // has still run.
        if (!windowInsetsCompat.isConsumed()) {
            int childCount = this.viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.viewGroup.getChildAt(i);
                // A non-zero bottom inset is not passed on to the children.
                if (!shouldSkipChild(childAt) && ViewCompat.getFitsSystemWindows(childAt)) {
                    // replaceSystemWindowInsets yields a new object for each child, and left, top
                    // and right pass through unchanged.
                    ViewCompat.dispatchApplyWindowInsets(childAt, windowInsetsCompat.replaceSystemWindowInsets(new Rect(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), hasBottomInset ? 0 : windowInsetsCompat.getSystemWindowInsetBottom())));
                }
            }
        }
    }

    /**
     * True for a BottomInsetListener or a CoordinatorLayout, whatever its fitsSystemWindows flag.
     */
    private final boolean isInsetConsumer(View view) {
        if (view instanceof BottomInsetListener) {
            return true;
        }
        return view instanceof CoordinatorLayout;
    }

    private final boolean shouldSkipChild(View view) {
        // True only for views that fail ViewCompat.getFitsSystemWindows and are neither a BottomInsetListener nor
        // a CoordinatorLayout.
        if (!ViewCompat.getFitsSystemWindows(view) && !isInsetConsumer(view)) {
            return true;
        }
        return false;
    }

    public final void requestApplyInsets() {
        // Only an attach that happens before any insets are stored makes a request, so once insets
        // are stored, later attaches request nothing.
        if (this.lastInsets == null && ViewCompat.getFitsSystemWindows(this.viewGroup)) {
            ViewCompat.requestApplyInsets(this.viewGroup);
        }
    }

    private final void installInsetsListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // If ViewCompat.getFitsSystemWindows is false, the listener is cleared and the flags are not set;
            // below API 21 nothing happens.
            if (ViewCompat.getFitsSystemWindows(this.viewGroup)) {
                // Built once and reused if this method runs again on the same helper.
                if (this.insetsListener == null) {
                    this.insetsListener = new OnApplyWindowInsetsListener() {
                        @Override
                        public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                            return applyInsets(windowInsetsCompat);
                        }
                    };
                }
                ViewCompat.setOnApplyWindowInsetsListener(this.viewGroup, this.insetsListener);
                // Layout stable and fullscreen flags: draw behind the system bars.
                this.viewGroup.setSystemUiVisibility(1280);
                return;
            }
            ViewCompat.setOnApplyWindowInsetsListener(this.viewGroup, (OnApplyWindowInsetsListener) null);
        }
    }
}
