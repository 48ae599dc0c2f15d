/*
 * Binds image paths to a grid of thumbnails with checkboxes and keeps the checked paths in its own
 * list. The activity reads and replaces that list through getSelectedImages. Checking a box adds
 * the path only while fewer than five are selected, otherwise the box is reverted. Each successful
 * add or remove calls onSelectionChanged. A tap on a cell passes its path to onItemClick.
 */
package com.jallero.ui.image.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ImageViewKt;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImagePickerAdapter extends ItemListAdapter {
    /**
     * Called after each add or remove in the selection list; it may be null, and every call site
     * checks for that.
     */
    private Function0<Unit> onSelectionChanged;

    /**
     * Receives the path of a tapped cell; it may be null.
     */
    private Function1<? super String, Unit> onItemClick;
    /**
     * Holds paths in the order they were checked. The activity mutates this same instance
     * directly.
     */
    private final ArrayList<String> selectedImages;

    public ImagePickerAdapter() {
        ArrayList list = new ArrayList();
        this.selectedImages = list;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseViewHolder holder = new BaseViewHolder(parent, R.layout.image_picker_item);
        return holder;
    }

    public final Function0<Unit> getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    public void unbindHolder(final BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Since onViewRecycled delegates here, this call goes to ItemListAdapter's version and
        // does not loop back.
        super.onViewRecycled((RecyclerView.ViewHolder) holder);
        ((AppCompatCheckBox) holder.findView(R.id.checkbox)).setOnCheckedChangeListener(null);
    }

    public void bindHolder(final BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final String image = (String) ((List) getItems()).get(position);
        // The checked state comes only from the selection list, so a recycled holder never carries
        // over an older state.
        final boolean isSelect = this.selectedImages.contains(image);
        FrameLayout view = (FrameLayout) holder.findView(R.id.checkStateView);
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.checkStateView");
        view.setSelected(isSelect);
        ImageView view2 = (ImageView) holder.findView(R.id.imageView);
        Intrinsics.checkExpressionValueIsNotNull(view2, "holder.imageView");
        ImageViewKt.loadImage$default(view2, image, 0, 0, 6, null);
        AppCompatCheckBox compatCheckBox = (AppCompatCheckBox) holder.findView(R.id.checkbox);
        Intrinsics.checkExpressionValueIsNotNull(compatCheckBox, "holder.checkbox");
        // The old listener is removed before setChecked, otherwise restoring the state would fire
        // it and change the selection of another path.
        compatCheckBox.setOnCheckedChangeListener(null);
        compatCheckBox.setChecked(isSelect);
        ((AppCompatCheckBox) holder.findView(R.id.checkbox)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FrameLayout view = (FrameLayout) holder.findView(R.id.checkStateView);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.checkStateView");
                view.setSelected(isChecked);
                if (isChecked) {
                    // at most five images can be selected
                    if (ImagePickerAdapter.this.getSelectedImages().size() < 5) {
                        ImagePickerAdapter.this.getSelectedImages().add(image);
                        Function0 onSelectionChanged = ImagePickerAdapter.this.getOnSelectionChanged();
                        if (onSelectionChanged != null) {
                            onSelectionChanged.invoke();
                        }
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(buttonView, "buttonView");
                        buttonView.setChecked(false);
                    }
                } else {
                    ImagePickerAdapter.this.getSelectedImages().remove(image);
                    Function0 onSelectionChanged2 = ImagePickerAdapter.this.getOnSelectionChanged();
                    if (onSelectionChanged2 != null) {
                        onSelectionChanged2.invoke();
                    }
                }
            }
        });
        // The whole cell forwards its own path, captured at bind time, so taps open the preview
        // even when the checkbox is left alone.
        holder.itemView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1 onItemClick = ImagePickerAdapter.this.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(image);
                }
            }
        });
    }

    public final void setOnSelectionChanged(Function0<Unit> function0) {
        this.onSelectionChanged = function0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Bridges the RecyclerView callback to bindHolder, assuming every holder is a
        // BaseViewHolder from createHolder.
        bindHolder((BaseViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public final void setOnItemClick(Function1<? super String, Unit> function1) {
        this.onItemClick = function1;
    }

    public final Function1<String, Unit> getOnItemClick() {
        return (Function1<String, Unit>) this.onItemClick;
    }

    public final ArrayList<String> getSelectedImages() {
        return this.selectedImages;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Routes recycling to unbindHolder, which clears the checkbox listener and then calls the
        // base recycling.
        unbindHolder((BaseViewHolder) viewHolder);
    }
}
