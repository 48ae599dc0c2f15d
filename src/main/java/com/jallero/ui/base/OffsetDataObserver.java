/*
 * Adapts change events from one adapter into positions of a larger list by adding a fixed offset
 * before passing them on. Item counts and payloads pass through unchanged.
 */
package com.jallero.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Forwards every change to the wrapped observer with positions shifted by offset
public final class OffsetDataObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView.AdapterDataObserver delegate;
    private final int offset;

    public OffsetDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver, int offset) {
        Intrinsics.checkNotNullParameter(adapterDataObserver, "adapterDataObserver");
        this.delegate = adapterDataObserver;
        this.offset = offset;
    }

    @Override
    public void onChanged() {
        // A full-change event carries no positions, so nothing is shifted.
        this.delegate.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.delegate.onItemRangeChanged(this.offset + positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of a move are shifted: with offset 2, a move from 0 to 3 reaches the delegate
        // as 2 to 5.
        this.delegate.onItemRangeMoved(this.offset + fromPosition, this.offset + toPosition, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.delegate.onItemRangeChanged(this.offset + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.delegate.onItemRangeRemoved(this.offset + positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // With offset 1, inserting 3 items at 0 is reported as 3 items at 1.
        this.delegate.onItemRangeInserted(this.offset + positionStart, itemCount);
    }
}
