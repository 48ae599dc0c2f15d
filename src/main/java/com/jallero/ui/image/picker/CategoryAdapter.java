/*
 * Shows image categories as list rows and reports row taps to a settable callback. Each row shows
 * the last path segment of the category name, a thumbnail of the category's first image and its
 * image count. RecyclerView's onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. Rows are read from the ListAdapter's submitted list through getItem.
 */
package com.jallero.ui.image.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.new_.model.ImageCategory;
import com.jallero.util.ImageViewKt;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CategoryAdapter extends ListAdapter {

    /**
     * Null until set, and while it is null, row taps do nothing.
     */
    private Function1<? super ImageCategory, Unit> onItemClickListener;

    public CategoryAdapter() {
        super(new ItemDiffCallback<>());
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new BaseViewHolder(parent, R.layout.image_picker_category_item);
    }

    public final Function1<ImageCategory, Unit> getOnItemClickListener() {
        return (Function1<ImageCategory, Unit>) this.onItemClickListener;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ImageCategory category = (ImageCategory) getItem(position);
        TextView categoryNameTv = (TextView) holder.findView(R.id.categoryNameTv);
        Intrinsics.checkExpressionValueIsNotNull(categoryNameTv, "holder.categoryNameTv");
        // Splits the name on "/" and shows the last piece. For example, "a/b/c" shows "c", a name
        // with no slash shows in full, and "a/b/" shows an empty label because Kotlin's split
        // keeps the trailing empty piece.
        categoryNameTv.setText((CharSequence)
                CollectionsKt.lastOrNull(StringsKt.split((CharSequence) category.getName(),
                        new String[]{"/"}, false, 0)));
        ImageView categoryImageView = (ImageView) holder.findView(R.id.categoryImage);
        Intrinsics.checkExpressionValueIsNotNull(categoryImageView, "holder.categoryImage");
        // Loads the category's first image, and an empty image list passes null as the path.
        ImageViewKt.loadImage$default(categoryImageView, (String) CollectionsKt.firstOrNull(category.getImages()), 0,
                0, 6, null);
        TextView categorySizeTv = (TextView) holder.findView(R.id.categorySizeTv);
        Intrinsics.checkExpressionValueIsNotNull(categorySizeTv, "holder.categorySizeTv");
        // The text is the image count followed by a fixed suffix, so 12 images shows "12" with
        // that suffix.
        categorySizeTv.setText(category.getImages().size() + "张");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read at tap time, not at bind time, so a listener set after rows
                // are bound still receives taps.
                Function1<ImageCategory, Unit> listener = CategoryAdapter.this.getOnItemClickListener();
                if (listener != null) {
                    Intrinsics.checkExpressionValueIsNotNull(category, "category");
                    Unit unit = listener.invoke(category);
                }
            }
        });
    }

    public final void setOnItemClickListener(Function1<? super ImageCategory, Unit> function1) {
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
