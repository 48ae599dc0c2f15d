/*
 * Gives every RecyclerView item the same fixed pixel insets on all four sides; the one-argument
 * constructor uses a single spacing for each side.
 */
package com.jallero.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets of neighbours add up: spacing 8 leaves 16 pixels between two adjacent items.
        outRect.set(this.left, this.top, this.right, this.bottom);
    }

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, spacing, spacing);
    }
}
