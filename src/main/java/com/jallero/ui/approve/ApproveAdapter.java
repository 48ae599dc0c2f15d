/*
 * Shows leave records as rows of an approval list. The list adapter diffs each submitted list with
 * DIFF_CALLBACK, and onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItemHolder. Each bound row passes taps to the onItemClick function when one is set. The
 * owning screen assigns that function through setOnItemClick, and rows read it only when tapped,
 * so it can be set before or after binding.
 */
package com.jallero.ui.approve;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.app.new_.Leave;
import com.jallero.ui.base.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApproveAdapter extends ListAdapter {
    /**
     * Both callbacks compare with equals, so two rows count as the same item only when their
     * records are equal, and matched items are then always reported as having equal contents.
     */
    private static final DiffUtil.ItemCallback<Leave> DIFF_CALLBACK = new DiffUtil.ItemCallback<Leave>() {
        @Override
        public boolean areItemsTheSame(Leave leave, Leave leave2) {
            Intrinsics.checkParameterIsNotNull(leave, "oldItem");
            Intrinsics.checkParameterIsNotNull(leave2, "newItem");
            return Intrinsics.areEqual(leave, leave2);
        }

        @Override
        public boolean areContentsTheSame(Leave leave, Leave leave2) {
            Intrinsics.checkParameterIsNotNull(leave, "oldItem");
            Intrinsics.checkParameterIsNotNull(leave2, "newItem");
            return Intrinsics.areEqual(leave, leave2);
        }
    };
    public static final Companion Companion = new Companion(null);
    private Function1<? super Leave, Unit> onItemClick;

    public ApproveAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * The view type is ignored, so every row is built from the same approve_item layout.
     */
    public BaseViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new BaseViewHolder(viewGroup, R.layout.approve_item);
    }

    public final Function1<Leave, Unit> getOnItemClick() {
        return (Function1<Leave, Unit>) this.onItemClick;
    }

    /**
     * Fills four text views from the record at position i: the title, the holiday type name, the
     * request date as year.month.day, and a start-to-end range that includes hours and minutes.
     * The listener captures the record when the row is bound, so a tap reports the record this row
     * was last bound to.
     */
    public void bindItemHolder(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        final Leave leave = (Leave) getItem(i);
        TextView textView = (TextView) baseViewHolder.findView(R.id.approveTitleTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.approveTitleTv");
        // The title is the value from getWaitReviewName followed by a fixed text suffix.
        textView.setText(leave.getWaitReviewName() + "的请假");
        TextView textView2 = (TextView) baseViewHolder.findView(R.id.approveTypeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.approveTypeTv");
        textView2.setText(leave.getHolidayTypeName());
        TextView textView3 = (TextView) baseViewHolder.findView(R.id.approveTimeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.approveTimeTv");
        textView3.setText(DateFormat.format((CharSequence) "yyyy.MM.dd", leave.getRequestTime()));
        TextView textView4 = (TextView) baseViewHolder.findView(R.id.approveRangeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.approveRangeTv");
        StringBuilder sb = new StringBuilder();
        // The range text is the start and end formatted with the same pattern and joined by a
        // single hyphen.
        sb.append(DateFormat.format((CharSequence) "yyyy.MM.dd HH:mm", leave.getStartTime()));
        sb.append('-');
        sb.append(DateFormat.format((CharSequence) "yyyy.MM.dd HH:mm", leave.getEndTime()));
        textView4.setText(sb.toString());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The function is read on each tap rather than at bind time, so one assigned after
                // binding still receives taps. When none is set, the tap does nothing.
                Function1<Leave, Unit> listener = ApproveAdapter.this.getOnItemClick();
                if (listener != null) {
                    listener.invoke(leave);
                }
            }
        });
    }

    public final void setOnItemClick(Function1<? super Leave, Unit> function1) {
        this.onItemClick = function1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns the BaseViewHolder built by
        // createItemHolder.
        bindItemHolder((BaseViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
