/*
 * Clips everything the layout draws to a rounded rectangle. The radius comes from rcRadius, or is
 * half the shorter side when rcRoundAsCircle is set. The path is rebuilt from the current size on
 * each draw, so it follows resizes.
 */
package com.jallero.widget.rc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jallero.construction.assistant.R;

/**
 * RelativeLayout whose background and children are clipped to rounded corners (or a circle).
 */
public final class RCRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;
    private final boolean roundAsCircle;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        radius = typedArray.getDimension(R.styleable.RCRelativeLayout_rcRadius, 0f);
        roundAsCircle = typedArray.getBoolean(R.styleable.RCRelativeLayout_rcRoundAsCircle, false);
        typedArray.recycle();
    }

    /**
     * draw() is the outermost drawing step, so a clip set here covers every step after it.
     * restoreToCount then removes the clip so the parent's later drawing is not cut.
     */
    @Override
    public void draw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        float r = roundAsCircle ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clipPath.reset();
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
