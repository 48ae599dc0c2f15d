/*
 * Scrolls a RecyclerView, jumping straight to a position without animation.
 */
package com.jallero.util;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewKt {
    private RecyclerViewKt() {
    }

    /** Jumps to {@code position} (the top, 0, by default). */
    public static final void scrollToTop(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Bit 1 resets position to 0, the top.
     */
    public static void scrollToTop$default(RecyclerView recyclerView, int position, int mask, Object marker) {
        if ((mask & 1) != 0) {
            position = 0;
        }
        scrollToTop(recyclerView, position);
    }
}
