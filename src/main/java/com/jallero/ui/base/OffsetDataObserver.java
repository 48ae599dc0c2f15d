package com.jallero.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Forwards every change to the wrapped observer with positions shifted by offset
public final class OffsetDataObserver extends RecyclerView.for__2 {

    private final RecyclerView.for__2 delegate;
    private final int offset;

    /**
     * The offset is not checked; with 0, positions pass through unchanged.
     */
    public OffsetDataObserver(RecyclerView.for__2 adapterDataObserver, int offset) {
        Intrinsics.checkNotNullParameter(adapterDataObserver, "adapterDataObserver");
        this.delegate = adapterDataObserver;
        this.offset = offset;
    }

    @Override
    public void do__6() {
        // This call carries no positions, so it is forwarded as is.
        this.delegate.do__6();
    }

    @Override
    public void do__5(int positionStart, int itemCount) {
        // Only start positions are shifted, never counts. For example, with offset 2, a change at
        // 0 with count 3 reaches the delegate as positions 2 to 4.
        this.delegate.do__5(this.offset + positionStart, itemCount);
    }

    @Override
    public void do__7(int fromPosition, int toPosition, int itemCount) {
        // Both the source and the target position are shifted by the same offset.
        this.delegate.do__7(this.offset + fromPosition, this.offset + toPosition, itemCount);
    }

    @Override
    public void do__8(int positionStart, int itemCount, Object payload) {
        this.delegate.do__8(this.offset + positionStart, itemCount, payload);
    }

    @Override
    public void for__4(int positionStart, int itemCount) {
        this.delegate.for__4(this.offset + positionStart, itemCount);
    }

    @Override
    public void if__4(int positionStart, int itemCount) {
        this.delegate.if__4(this.offset + positionStart, itemCount);
    }
}
