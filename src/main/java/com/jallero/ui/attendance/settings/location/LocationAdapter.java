/*
 * Binds the paged nearby places into rows and keeps one selected index across rebinding. A tap
 * first goes to the outside listener with the tapped place, then moves the selection. A new list
 * never resets the index, so it points at the same row number in whatever list is current.
 */
package com.jallero.ui.attendance.settings.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;

import com.app.new_.Address;
import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.PagingAdapter;
import com.jallero.util.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Paged single-choice list of the places around the map centre. selectedPosition marks the one row
 * that shows the check icon, and getSelectedItem is the place that confirming saves.
 */
public final class LocationAdapter extends PagingAdapter<Address, BaseViewHolder> {
    private Function1<? super Address, Unit> onItemClickListener;
    /**
     * Starts at 0, so the first row is checked before any tap.
     */
    private int selectedPosition;

    public final void setOnItemClickListener(Function1<? super Address, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A null list clears the rows.
     */
    public final void setResults(PagedList<Address> results) {
        // selectedPosition is kept, so after a new search the same row number stays checked, now
        // for a different place.
        submitList(results);
    }

    /**
     * Every row is rebound, so the check icon moves to the new row.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Null when the list is empty, or when the selected row is not loaded yet.
     */
    public final Address getSelectedItem() {
        PagedList<Address> list = getCurrentList();
        // Example: with 3 places in the list and selectedPosition 5, this check returns null
        // instead of letting get throw.
        if (list == null || this.selectedPosition < 0 || this.selectedPosition >= list.size()) {
            return null;
        }
        return list.get(this.selectedPosition);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new BaseViewHolder(parent, R.layout.attendance_location_item);
    }

    @Override
    public void onBindItem(final BaseViewHolder holder, final int position) {
        final Address address = getItem(position);
        // A row not loaded yet: the text, check icon and click listener left from a recycled
        // holder are cleared, so the row shows nothing and cannot be tapped.
        if (address == null) {
            ((TextView) holder.findView(R.id.address)).setText(null);
            ViewKt.setVisibleOrGone((TextView) holder.findView(R.id.addressDetail), false);
            ViewKt.setInvisible((ImageView) holder.findView(R.id.checkIv));
            holder.itemView.setOnClickListener(null);
            return;
        }
        ((TextView) holder.findView(R.id.address)).setText(address.getAddress());
        TextView addressDetail = (TextView) holder.findView(R.id.addressDetail);
        addressDetail.setText(address.getDetail());
        // The detail line is GONE when null or blank, so one-line rows take no extra height.
        ViewKt.setVisibleOrGone(addressDetail, address.getDetail() != null && !StringsKt.isBlank(address.getDetail()));
        ImageView checkIv = (ImageView) holder.findView(R.id.checkIv);
        if (this.selectedPosition == position) {
            ViewKt.setVisible(checkIv);
        } else {
            // Invisible rather than gone, so the row keeps the icon's space and does not shift
            // when the check moves.
            ViewKt.setInvisible(checkIv);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // position is the index captured at this bind. The listener hears the place before
                // the selection moves, and then every row is rebound.
                Function1<? super Address, Unit> listener = LocationAdapter.this.onItemClickListener;
                if (listener != null) {
                    listener.invoke(address);
                }
                LocationAdapter.this.setSelectedPosition(position);
            }
        });
    }
}
