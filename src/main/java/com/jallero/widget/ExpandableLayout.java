package com.jallero.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that is either expanded (shown) or collapsed (gone); it starts collapsed. Used as a
 * drop-down over a list: the screen collapses it when its background is touched.
 */
public final class ExpandableLayout extends FrameLayout {
    private static final long ANIM_DURATION = 200;
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public final void toggle(boolean animate) {
        if (expanded) {
            collapse(animate, false);
        } else {
            setExpanded(true, animate);
        }
    }

    /**
     * Hides the panel. Already collapsed, nothing happens unless {@code force}, which applies the
     * collapsed state again.
     */
    public final void collapse(boolean animate, boolean force) {
        if (!expanded && !force) {
            return;
        }
        setExpanded(false, animate);
    }

    private void setExpanded(final boolean expand, boolean animate) {
        expanded = expand;
        animate().cancel();
        if (!animate) {
            setAlpha(1f);
            setVisibility(expand ? VISIBLE : GONE);
            return;
        }
        if (expand) {
            setAlpha(0f);
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(ANIM_DURATION);
        } else {
            animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                    setAlpha(1f);
                }
            });
        }
    }
}
