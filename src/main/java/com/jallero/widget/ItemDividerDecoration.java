/*
 * Draws a thin horizontal line at the bottom of RecyclerView rows whose view holder is exactly one
 * given class. It leaves out activated rows and rows directly above an activated one. onDraw
 * gathers one four-float segment per qualifying child into a single array and paints them all with
 * one drawLines call. The Paint is built once in the constructor from the stroke width and colour.
 * The start and end offsets inset each line from the child's decorated edges.
 */
package com.jallero.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private final Class<?> itemClass;
    private final int strokeWidth;
    private final int offsetStart;
    private final int offsetEnd;
    private final Paint paint;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // With fewer than two children nothing is drawn, so a single row never gets a line.
        if (childCount < 2) {
            return;
        }

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager != null) {
            // Slot i*4 holds startX, startY, endX, endY for child i; slots of skipped children
            // stay zero.
            float[] lines = new float[childCount * 4];
            boolean draw = false;

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Exact class comparison: holders of a subclass of itemClass get no line.
                if (parent.getChildViewHolder(child).getClass() == this.itemClass) {
                    if (!child.isActivated()) {
                        int j = i + 1;
                        // No divider above an activated item.
                        if (j >= childCount || !parent.getChildAt(i + 1).isActivated()) {
                            lines[i * 4] = (float)this.offsetStart + (float)manager.getDecoratedLeft(child);
                            lines[i * 4 + 2] = (float)manager.getDecoratedRight(child) - (float)this.offsetEnd;
                            // Both y values follow the child's translation, truncated to whole
                            // pixels, and sit strokeWidth above the decorated bottom; e.g. bottom
                            // 200, translationY 10.6 and stroke 2 give y = 208.
                            lines[i * 4 + 1] = (float)manager.getDecoratedBottom(child) + (float)((int)child.getTranslationY()) - (float)this.strokeWidth;
                            lines[i * 4 + 3] = (float)manager.getDecoratedBottom(child) + (float)((int)child.getTranslationY()) - (float)this.strokeWidth;
                            draw = true;
                        }
                    }
                }
            }

            if (draw) {
                canvas.drawLines(lines, this.paint);
            }
        }

    }

    public ItemDividerDecoration(Class dividedClass, int strokeWidth, int offsetStart, int offsetEnd, int color) {
        super();
        this.itemClass = dividedClass;
        this.strokeWidth = strokeWidth;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
    }

    // Fills in the default arguments selected by the mask bits.
    public ItemDividerDecoration(Class dividedClass, int strokeWidth, int offsetStart, int offsetEnd, int color, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 6 sets bits 2 and 4, so the stroke width becomes 1 and offsetStart becomes 0,
        // while the given offsetEnd and color are kept.
        this(dividedClass,
                (mask & 2) != 0 ? 1 : strokeWidth,
                (mask & 4) != 0 ? 0 : offsetStart,
                (mask & 8) != 0 ? 0 : offsetEnd,
                (mask & 16) != 0 ? -7829368 : color);
    }
}
