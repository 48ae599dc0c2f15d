/*
 * Shows a list of addresses with a check mark on one row and reports taps to an optional callback.
 * The selection is a single index: binding marks the row whose position matches it, and a tap
 * marks the tapped row at once, asks the adapter to rebind the old selected row, then records the
 * new index.
 */
package com.jallero.ui.attendance.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;
import com.app.new_.Address;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AttendanceLocationAdapter extends ItemListAdapter<Address, BaseViewHolder> {

    private Function1<? super Address, Unit> onItemClick;
    /**
     * Starts at 0, so the first row shows the check until a tap or setSelectedPosition changes it.
     */
    private int selectedPosition;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public BaseViewHolder createItemView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(parent, R.layout.attendance_location_item);
    }

    public void bindItemView(final BaseViewHolder holder, final int position) {
        java.lang.Object obj = getItems().get(position);
        final Address address = (Address) obj;
        TextView address2 = (TextView) holder.findView(R.id.address);
        TextView textView = address2;
        textView.setText(address.getAddress());
        TextView addressDetail = (TextView) holder.findView(R.id.addressDetail);
        TextView textView2 = addressDetail;
        textView2.setText(address.getDetail());
        if (this.selectedPosition == position) {
            ImageView checkIv = (ImageView) holder.findView(R.id.checkIv);
            ViewKt.setVisible(checkIv);
        } else {
            ImageView checkIv2 = (ImageView) holder.findView(R.id.checkIv);
            ViewKt.setInvisible(checkIv2);
        }
        TextView addressDetail2 = (TextView) holder.findView(R.id.addressDetail);
        // A blank detail hides the detail line entirely, so it takes no space in the row.
        ViewKt.setVisibleOrGone(addressDetail2, !StringsKt.isBlank(address.getDetail()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The callback may be unset; the check mark and selection still update without it.
                Function1<Address, Unit> onItemClick = AttendanceLocationAdapter.this.getOnItemClick();
                if (onItemClick != null) {
                    Unit unit = onItemClick.invoke(address);
                }
                ImageView checkIv3 = (ImageView) holder.findView(R.id.checkIv);
                ViewKt.setVisible(checkIv3);
                AttendanceLocationAdapter attendanceLocationAdapter = AttendanceLocationAdapter.this;
                // The old index is read before setSelectedPosition overwrites it, so the rebind
                // goes to the previously checked row and not the tapped one.
                attendanceLocationAdapter.notifyItemChanged(attendanceLocationAdapter.getSelectedPosition(), new Object());
                AttendanceLocationAdapter.this.setSelectedPosition(position);
            }
        });
    }

    public final void setOnItemClick(Function1<? super Address, Unit> function1) {
        this.onItemClick = function1;
    }

    public final Function1<Address, Unit> getOnItemClick() {
        return (Function1<Address, Unit>) this.onItemClick;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each bind redraws the whole row from its item and the current selection and installs a
        // new click listener.
        bindItemView(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createItemView(group, viewType);
    }
}
