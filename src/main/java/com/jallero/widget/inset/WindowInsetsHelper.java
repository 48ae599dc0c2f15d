package com.jallero.widget.inset;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.byte_.for__2;
import androidx.core.case_.catch_;
import androidx.core.case_.final_;
import androidx.core.case_.native_;

/**
 * Reports the bottom inset to its view group and dispatches insets to qualifying children.
 */
public final class WindowInsetsHelper {
    private final ViewGroup viewGroup;

    private native_ lastInsets;

    private catch_ insetsListener;

    public WindowInsetsHelper(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        // Called from the constructor, so the view group must be constructed first.
        installInsetsListener();
    }

    private final native_ applyInsets(native_ windowInsetsCompat) {
        // The callback, child dispatch and relayout are skipped when for__2.do__6 holds for the
        // stored and incoming insets; try__4() is returned either way.
        if (!for__2.do__6(this.lastInsets, windowInsetsCompat)) {
            boolean hasBottomInset = windowInsetsCompat.int__4() > 0;
            if (this.viewGroup instanceof BottomInsetListener) {
                ((BottomInsetListener) this.viewGroup).onInsetBottomChanged(windowInsetsCompat.int__4());
            }
            // Once this is set, requestApplyInsets stops asking for insets.
            this.lastInsets = windowInsetsCompat;
            dispatchToChildren(hasBottomInset, windowInsetsCompat);
            this.viewGroup.requestLayout();
        }
        native_ consumed = windowInsetsCompat.try__4();
        return consumed;
    }

    private final void dispatchToChildren(boolean hasBottomInset, native_ windowInsetsCompat) {
        if (!windowInsetsCompat.new__4()) {
            int childCount = this.viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.viewGroup.getChildAt(i);
                // A non-zero bottom inset is not passed on to the children.
                if (!shouldSkipChild(childAt) && final_.class__2(childAt)) {
                    // A bottom inset of 840 reaches the children as 0, and a bottom inset of 0
                    // stays 0.
                    final_.do__7(childAt, windowInsetsCompat.do__9(new Rect(windowInsetsCompat.do__7(), windowInsetsCompat.if__4(), windowInsetsCompat.for__4(), hasBottomInset ? 0 : windowInsetsCompat.int__4())));
                }
            }
        }
    }

    private final boolean isInsetConsumer(View view) {
        if (view instanceof BottomInsetListener) {
            return true;
        }
        return view instanceof CoordinatorLayout;
    }

    private final boolean shouldSkipChild(View view) {
        // True only for views that fail final_.class__2 and are neither a BottomInsetListener nor
        // a CoordinatorLayout.
        if (!final_.class__2(view) && !isInsetConsumer(view)) {
            return true;
        }
        return false;
    }

    public final void requestApplyInsets() {
        if (this.lastInsets == null && final_.class__2(this.viewGroup)) {
            final_.catch__2(this.viewGroup);
        }
    }

    private final void installInsetsListener() {
        if (Build.VERSION.SDK_INT >= 21) {
            // If final_.class__2 is false, the listener is cleared and the flags are not set;
            // below API 21 nothing happens.
            if (final_.class__2(this.viewGroup)) {
                if (this.insetsListener == null) {
                    this.insetsListener = new catch_() {
                        @Override
                        public final native_ do__5(View view, native_ windowInsetsCompat) {
                            return applyInsets(windowInsetsCompat);
                        }
                    };
                }
                final_.do__16(this.viewGroup, this.insetsListener);
                // Layout stable and fullscreen flags: draw behind the system bars.
                this.viewGroup.setSystemUiVisibility(1280);
                return;
            }
            final_.do__16(this.viewGroup, (catch_) null);
        }
    }
}
