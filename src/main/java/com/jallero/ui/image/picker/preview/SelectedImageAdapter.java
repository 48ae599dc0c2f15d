/*
 * Shows the picked image paths as thumbnails, draws a stroke around the one at selectedPosition,
 * and reports thumbnail taps to a settable callback. Rows come from ItemListAdapter's item list.
 * RecyclerView's create and bind calls hand off to createHolder and bindHolder.
 */
package com.jallero.ui.image.picker.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ImageViewKt;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemListAdapter;
import com.jallero.widget.rc.RCImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedImageAdapter extends ItemListAdapter {

    /**
     * Index of the highlighted thumbnail, where -1 highlights none. It starts at 0, so the first
     * thumbnail is highlighted until a position is set.
     */
    private int selectedPosition;

    private Function1<? super String, Unit> onItemClickListener;

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new BaseViewHolder(parent, R.layout.image_picker_preview_item);
    }

    public final Function1<String, Unit> getOnItemClickListener() {
        return (Function1<String, Unit>) this.onItemClickListener;
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn. This also reports a
     * full change to registered observers.
     */
    public final void setSelectedPosition(int index) {
        this.selectedPosition = index;
        notifyDataSetChanged();
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = this.getItems().get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "items[position]");
        RCImageView imageView = (RCImageView) holder.findView(R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.imageView");
        ImageViewKt.loadImage$default(imageView, (String) item, 0, 0, 6, null);
        int width;
        RCImageView rCImageView = (RCImageView) holder.findView(R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(rCImageView, "holder.imageView");
        // The stroke is set on every bind, including 0 for rows that are not selected, because
        // holders are reused and would otherwise keep a stroke from an earlier row.
        if (this.selectedPosition == position) {
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            width = itemView.getResources().getDimensionPixelOffset(R.dimen.line_2dp);
        } else {
            width = 0;
        }

        rCImageView.setStrokeWidth(width);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read at tap time, and the path passed is the one captured when
                // this row was bound.
                Function1<String, Unit> listener = SelectedImageAdapter.this.getOnItemClickListener();
                if (listener != null) {
                    Unit unit = listener.invoke((String) item);
                }
            }
        });
    }

    public final void setOnItemClickListener(
            Function1<? super String, Unit> function1) {
        this.onItemClickListener = function1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
