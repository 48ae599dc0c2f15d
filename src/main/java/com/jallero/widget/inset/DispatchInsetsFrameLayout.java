package com.jallero.widget.inset;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.case_.catch_;
import androidx.core.case_.final_;
import androidx.core.case_.native_;

/**
 * Passes the same insets to every child for which final_.class__2 is true, without changing or
 * consuming them.
 */
public final class DispatchInsetsFrameLayout extends FrameLayout {

    private catch_ insetsListener;

    public DispatchInsetsFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DispatchInsetsFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Below API 21 the listener is cleared by passing null instead.
        if (Build.VERSION.SDK_INT >= 21) {
            if (this.insetsListener == null) {
                this.insetsListener = new catch_() {
                    @Override
                    public final native_ do__5(View view, native_ windowInsetsCompat) {
                        return dispatchChildInsets(windowInsetsCompat);
                    }
                };
            }
            final_.do__16(this, insetsListener);
        } else {
            final_.do__16(this, null);
        }
    }

    private final native_ dispatchChildInsets(native_ windowInsetsCompat) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (final_.class__2(childAt)) {
                final_.do__7(childAt, windowInsetsCompat);
            }
        }
        // The incoming object is returned as is, so this view consumes nothing.
        return windowInsetsCompat;
    }
}
