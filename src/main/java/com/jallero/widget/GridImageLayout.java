/*
 * Lays out image cells in a square grid of four columns and keeps the list of image strings that
 * drives them. Every change to the list or to the enabled state calls rebuild(), which removes all
 * children and creates them again from the list, so no child holds state beyond its tag. Clicks go
 * out through two Kotlin function listeners set by the screen, while deletes are handled inside
 * and rebuild at once. onMeasure gives every child one square cell size from the width, and
 * onLayout places children by index.
 */
package com.jallero.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.jallero.construction.assistant.R;
import com.jallero.util.ImageViewKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Square thumbnails, four to a row. While enabled (editable) each image has a delete button and,
 * below the limit of 5 (the picker's cap), an "add" tile follows the images. Disabled shows the
 * images only. Each image view carries its URL as tag and transition name, so a screen can find
 * it again for the viewer's shared-element return.
 */
public final class GridImageLayout extends ViewGroup {
    public static final int MAX_IMAGES = 5;
    private static final int COLUMNS = 4;

    /**
     * The list that drives what is shown; children are derived from it and are never read back.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final int spacing;
    private Function0<Unit> onAddImageClick;
    private Function2<? super View, ? super String, Unit> onImageClick;

    public GridImageLayout(Context context) {
        this(context, null);
    }

    public GridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        rebuild();
    }

    /** Default-argument bridge: bit 1 of mask means clear was omitted (default true). */
    public static void setImages$default(GridImageLayout layout, List<String> list, boolean clear, int mask, Object marker) {
        // clear is the second parameter, hence bit 1 (value 2). Mask 2 makes clear true whatever
        // was passed.
        if ((mask & 2) != 0) {
            clear = true;
        }
        layout.setImages(list, clear);
    }

    /** A copy of the shown paths or URLs, in order. */
    public final ArrayList<String> getImages() {
        return new ArrayList<>(images);
    }

    /** Shows {@code list}, replacing the current images when {@code clear}, else after them. */
    public final void setImages(List<String> list, boolean clear) {
        // Only addImage checks MAX_IMAGES, so a list passed here is shown whole; once the count
        // reaches the limit, the add tile is left out. A null list with clear true empties the
        // grid.
        if (clear) {
            images.clear();
        }
        if (list != null) {
            images.addAll(list);
        }
        rebuild();
    }

    /** Appends one image; null (a cancelled camera) or a full grid adds nothing. */
    public final void addImage(String image) {
        if (image == null || images.size() >= MAX_IMAGES) {
            return;
        }
        images.add(image);
        rebuild();
    }

    public final View findImageView(String url) {
        // Matches the tag set in rebuild() using equals, so this returns the first view carrying
        // that exact string, or null if none does.
        return findViewWithTag(url);
    }

    public final void setOnAddImageClick(Function0<Unit> listener) {
        this.onAddImageClick = listener;
    }

    public final void setOnImageClick(Function2<? super View, ? super String, Unit> listener) {
        this.onImageClick = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Edit mode is built into the children, so toggling it must rebuild to add or drop the
        // delete buttons and the add tile.
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (final String url : images) {
            FrameLayout cell = new FrameLayout(getContext());
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorDivider));
            imageView.setTag(url);
            // The string doubles as tag and transition name, so two equal strings in the grid
            // share both.
            ViewCompat.setTransitionName(imageView, url);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClick != null) {
                        onImageClick.invoke(imageView, url);
                    }
                }
            });
            ImageViewKt.loadImage(imageView, url, 0, 0);
            cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (isEnabled()) {
                ImageView deleteView = new ImageView(getContext());
                deleteView.setImageResource(R.drawable.ic_delete_image);
                deleteView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first equal string in the list, which with duplicates may
                        // not be this cell's position.
                        images.remove(url);
                        rebuild();
                    }
                });
                int size = getResources().getDimensionPixelOffset(R.dimen.icon_20dp);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                params.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
                cell.addView(deleteView, params);
            }
            addView(cell);
        }
        // With the grid enabled, 3 images give 4 children (3 cells plus the add tile) in one full
        // row. With 5 images there is no add tile and 5 children.
        if (isEnabled() && images.size() < MAX_IMAGES) {
            ImageView addView = new ImageView(getContext());
            addView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView.setImageResource(R.drawable.ic_add_image);
            addView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorDivider));
            addView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddImageClick != null) {
                        onAddImageClick.invoke();
                    }
                }
            });
            addView(addView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The size from the spec is used whatever its mode. For example, 720px wide with no
        // padding and 16px spacing gives (720 - 3*16) / 4 = 168px per cell. max(0, ...) keeps a
        // narrow or zero width from giving a negative size.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int count = getChildCount();
        // Ceiling division: 6 children give (6 + 3) / 4 = 2 rows, so the height is 2*168 + 16 =
        // 352px at the sizes above. No children give zero height plus padding.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Uses the size set in onMeasure, so every child is the same square. For example,
            // index 5 sits in column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
