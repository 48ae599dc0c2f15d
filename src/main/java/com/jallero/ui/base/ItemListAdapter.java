/*
 * Adapter base that owns a mutable item list and sends the matching RecyclerView notification for
 * each add, bulk set, remove and clear; subclasses supply the view holders and binding.
 */
package com.jallero.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<T> items = new ArrayList<>();

    public static void setItems$default(ItemListAdapter adapter, List list, boolean z, int i, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setItems");
        }
        // Bit 2 marks isNew as omitted, which then defaults to true and replaces the list.
        if ((i & 2) != 0) {
            z = true;
        }
        adapter.setItems(list, z);
    }

    public final void addItem(T item) {
        this.items.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    public final void setItems(List<? extends T> items, boolean isNew) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Taken before clearing so an append reports the right range: 10 existing plus 5 new gives
        // an insert of 5 items at 10.
        int size = this.items.size();
        if (isNew) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (isNew) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, items.size());
        }
    }

    public final ArrayList<T> getItems() {
        // Returns the live list; changes made through it send no notification.
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void removeItem(T item) {
        // The index is taken before removal because notifyItemRemoved needs the old position; an
        // absent item changes nothing.
        int index = this.items.indexOf(item);
        if (index < 0) {
            return;
        }
        this.items.remove(item);
        notifyItemRemoved(index);
    }

    public final void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
