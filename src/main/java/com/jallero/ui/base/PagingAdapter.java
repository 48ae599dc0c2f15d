/*
 * Paged list adapter that appends one footer row reflecting a NetworkState: loading, error or no
 * more items. The footer's view type is its layout resource id, which onCreateViewHolder maps to
 * the matching holder, so item view types from getBaseItemViewType must not equal those ids.
 * setState sends the insert, remove or change notice for the footer, and tapping an error footer
 * runs the retry listener.
 */
package com.jallero.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.holiday.paging.NetworkState;
import com.jallero.construction.assistant.R;
import com.jallero.util.ViewGroupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// While the state is not NONE, one extra footer row is shown after the items
public abstract class PagingAdapter<T, VH extends RecyclerView.ViewHolder>
        extends androidx.paging.PagedListAdapter<T, RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    private Function0<Unit> retryListener;
    private NetworkState state;

    public abstract void onBindItem(VH item, int position);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public PagingAdapter() {
        // Items are diffed by equals alone, so an item whose content changes is replaced rather
        // than updated in place.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) new ItemDiffCallback());
        this.state = NetworkState.NONE;
    }

    private final boolean isFooterPosition(int position) {
        // Only the last position can be the footer, and only while the state is not NONE.
        return this.state != NetworkState.NONE && position == getItemCount() - 1;
    }

    public final void setState(NetworkState value) {
        // A null or repeated state sends no notification.
        if (value == null || this.state == value) {
            return;
        }
        NetworkState preState = this.state;
        this.state = value;
        if (preState == NetworkState.NONE) {
            // The new count already includes the footer, so its index is the last one: 20 items
            // give an insert at 20.
            notifyItemInserted(getItemCount() - 1);
        } else if (value == NetworkState.NONE) {
            // After the switch to NONE the count drops by one, so getItemCount() equals the old
            // footer index: with 20 items, position 20 is removed.
            notifyItemRemoved(getItemCount());
        } else {
            // Between two non-NONE states the footer row stays and is reported changed, so its new
            // view type is applied.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public final void setRetryListener(Function0<Unit> listener) {
        this.retryListener = listener;
    }

    public int getBaseItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.state == NetworkState.NONE ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (!isFooterPosition(position)) {
            return getBaseItemViewType(position);
        }
        int layoutId = 0;
        switch (this.state) {
            case LOADING:
                layoutId = R.layout.paging_item_loading;
                break;
            case ERROR:
                layoutId = R.layout.paging_item_error;
                break;
            case EMPTY:
                layoutId = R.layout.paging_item_no_more;
                break;
        }
        return layoutId;
    }

    public final Function0<Unit> getRetryListener() {
        return this.retryListener;
    }

    /**
     * The footer is removed first. Then submitList is called with null.
     */
    public final void reset() {
        // The footer removal notice goes out while the old list's count still holds.
        setState(NetworkState.NONE);
        submitList(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Footer rows skip onBindItem, so subclasses only see item positions.
        if (!isFooterPosition(position)) {
            onBindItem((VH) holder, position);
        }
        if (getItemViewType(position) == R.layout.paging_item_error) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is read on each tap, so one set after binding still takes
                    // effect; a null listener makes the tap do nothing.
                    Function0<Unit> listener = getRetryListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case R.layout.paging_item_error:
                holder = new ErrorHolder(parent, R.layout.paging_item_error);
                break;
            case R.layout.paging_item_loading:
                holder = new LoadingHolder(parent, R.layout.paging_item_loading);
                break;
            case R.layout.paging_item_no_more:
                holder = new EmptyHolder(parent, R.layout.paging_item_no_more);
                break;
            default:
                // Any other type is an item type and goes to the subclass.
                return onCreateItemViewHolder(parent, viewType);
        }
        return holder;
    }

    public static abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(ViewGroup parent, int layoutId) {
            super(ViewGroupKt.inflate(parent, layoutId));
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
    }

    public static final class LoadingHolder extends BaseHolder {
        public LoadingHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
    }

    public static final class ErrorHolder extends BaseHolder {
        public ErrorHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
    }

    public static final class EmptyHolder extends BaseHolder {
        public EmptyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
