/*
 * Shows search tips as rows in a RecyclerView. ListAdapter holds the current list and diffs each
 * submitted list with ItemDiffCallback, onCreateViewHolder builds one item layout, and binding
 * fills in the name, the district plus address line and a click handler. A click turns the tip's
 * point into a LatLng and passes it to the listener set through setOnSelectListener. If no
 * listener is set, clicks do nothing.
 */
package com.jallero.ui.attendance.settings.location.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends ListAdapter {
    /**
     * Selection callback. It is null until set and can be replaced at any time, because each click
     * reads it fresh.
     */
    private Function1<? super LatLng, Unit> onSelectListener;

    public SearchResultAdapter() {
        // submitList compares each new list with the current one through this callback, so only
        // the rows that changed are rebound.
        super((DiffUtil.ItemCallback) new ItemDiffCallback<Tip>());
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // All rows use the same layout, so viewType is ignored.
        return new BaseViewHolder(parent, R.layout.attendance_settings_location_search_item);
    }

    public final Function1<LatLng, Unit> getOnSelectListener() {
        return (Function1<LatLng, Unit>) onSelectListener;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Tip item = (Tip) getItem(position);
        TextView view = (TextView) holder.findView(R.id.address);
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.address");
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        view.setText((CharSequence) item.getName());
        TextView view1 = (TextView) holder.findView(R.id.addressDetail);
        Intrinsics.checkExpressionValueIsNotNull(view1, "holder.addressDetail");
        // District and address are joined with no separator, so district "A" and address "B" show
        // as "AB".
        view1.setText((CharSequence) (item.getDistrict() + item.getAddress()));
        // The handler captures the tip bound at this position. The listener itself is fetched at
        // click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                Function1<LatLng, Unit> listener = SearchResultAdapter.this.getOnSelectListener();
                if (listener != null) {
                    Tip tip = item;
                    Intrinsics.checkExpressionValueIsNotNull(tip, "item");
                    LatLonPoint point = tip.getPoint();
                    // A tip without a point fails this check, and the click throws instead of
                    // reporting a selection.
                    Intrinsics.checkExpressionValueIsNotNull(point, "item.point");
                    double latitude = point.getLatitude();
                    Tip tip1 = item;
                    Intrinsics.checkExpressionValueIsNotNull(tip1, "item");
                    LatLonPoint point1 = tip1.getPoint();
                    Intrinsics.checkExpressionValueIsNotNull(point1, "item.point");
                    double longitude = point1.getLongitude();
                    // The listener's Unit result is not used.
                    Unit unit = listener.invoke(new LatLng(latitude, longitude));
                }
            }
        });
    }

    public final void setOnSelectListener(Function1<? super LatLng, Unit> function1) {
        onSelectListener = function1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView's callbacks delegate to the typed helpers, which rely on every holder being
        // the BaseViewHolder that createItemHolder returns.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
