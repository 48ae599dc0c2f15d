/*
 * Draws the image through a rounded-rectangle clip, rebuilt on every draw from the current size,
 * and then strokes the outline on top. Corner radius, circle mode, stroke width and stroke colour
 * come from rc* attributes. Width and colour can be changed later, and each of those setters
 * redraws.
 */
package com.jallero.widget.rc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jallero.construction.assistant.R;

/**
 * ImageView clipped to rounded corners (or a circle), with an optional stroke along the edge.
 */
public final class RCImageView extends AppCompatImageView implements StrokeColorTarget {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final boolean roundAsCircle;
    private int strokeWidth;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCImageView);
        radius = typedArray.getDimension(R.styleable.RCImageView_rcRadius, 0f);
        roundAsCircle = typedArray.getBoolean(R.styleable.RCImageView_rcRoundAsCircle, false);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RCImageView_rcStrokeWidth, 0);
        strokePaint.setColor(typedArray.getColor(R.styleable.RCImageView_rcStrokeColor, 0xFFFFFFFF));
        typedArray.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public final void setStrokeWidth(int width) {
        this.strokeWidth = width;
        invalidate();
    }

    @Override
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // bounds is reused and inset further down, so it is reset to the full size at the start of
        // each draw.
        bounds.set(0, 0, getWidth(), getHeight());
        // Circle mode uses half the shorter side: a 120x80 view gets r = 40, giving round ends on
        // a view that is not square.
        float r = roundAsCircle ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clipPath.reset();
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
        // The stroke is drawn after restoreToCount, so the clip does not cut it. For example,
        // width 4 on r = 40 is drawn inset by 2 with radius 38; max(0, ...) keeps a small radius
        // from going negative.
        if (strokeWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half its width.
            float half = strokeWidth / 2f;
            bounds.inset(half, half);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(bounds, Math.max(0, r - half), Math.max(0, r - half), strokePaint);
        }
    }
}
