/*
 * Lists the history filter options and marks the selected one. The visible rows are recomputed
 * from the fixed options list on every count and bind, leaving out the pending-acceptance option
 * unless showPending is set. selectedIndex is a position in that visible list. Tapping a row
 * updates selectedIndex, redraws every row, and passes the tapped option to the click listener.
 */
package com.jallero.ui.main.task.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The history filter choices. "Not accepted" is offered only when showPending is set; the selected
 * row is drawn in the accent colour.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The fixed order of the options; getVisibleItems copies and filters this list and never
     * changes it.
     */
    private final List<FilterOption> options = Arrays.asList(AllFilter.INSTANCE, CreatedByMeFilter.INSTANCE,
            ExecutedByMeFilter.INSTANCE, PendingAcceptanceFilter.INSTANCE, AcceptedFilter.INSTANCE);
    private boolean showPending;
    /**
     * A position in the visible list, not in options; it starts at 0, the first visible row.
     */
    private int selectedIndex;
    private Function1<? super FilterOption, Unit> itemClickListener;

    public final void setShowPending(boolean showPending) {
        this.showPending = showPending;
        // Rebinds every row so the row count and colours follow the new value.
        notifyDataSetChanged();
    }

    public final List<FilterOption> getVisibleItems() {
        // Built as a new copy on each call, with the pending option removed by instance. Example:
        // with showPending false the rows are All, CreatedByMe, ExecutedByMe and Accepted, so
        // position 3 is Accepted; with it true, position 3 is PendingAcceptance.
        List<FilterOption> visible = new ArrayList<>(this.options);
        if (!this.showPending) {
            visible.remove(PendingAcceptanceFilter.INSTANCE);
        }
        return visible;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws every row so the old selection loses the accent colour.
        notifyDataSetChanged();
    }

    public final void setItemClickListener(Function1<? super FilterOption, Unit> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getVisibleItems().size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(parent, R.layout.main_task_history_selection_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final FilterOption option = getVisibleItems().get(position);
        TextView selectionTv = (TextView) holder.findView(R.id.selectionTv);
        selectionTv.setText(option.getTitle());
        selectionTv.setTextColor(ContextCompat.getColor(selectionTv.getContext(),
                position == this.selectedIndex ? R.color.colorAccent : R.color.colorTextPrimary));
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the row's current position, while option was captured when
            // the row was bound.
            setSelectedIndex(holder.getAdapterPosition());
            if (this.itemClickListener != null) {
                this.itemClickListener.invoke(option);
            }
        });
    }
}
