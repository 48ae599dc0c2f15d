/*
 * DiffUtil callback that treats two items as the same, and as unchanged, exactly when they are
 * equal by equals, with two nulls counting as equal.
 */
package com.jallero.ui.base;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<T> extends androidx.recyclerview.widget.DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    @SuppressLint({"DiffUtilEquals"})
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
