/*
 * A FrameLayout that keeps a width-to-height ratio, set from XML or through setAspectRatio.
 * onMeasure passes the parent's specs through AspectMeasureHelper, which may replace the height or
 * width spec with an exact size. The normal frame measurement then runs on the result.
 */
package com.jallero.widget.aspect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jallero.construction.assistant.R;

public final class AspectRatioFrameLayout extends FrameLayout {
    private final AspectMeasureHelper.MeasureSpecHolder measureSpec = new AspectMeasureHelper.MeasureSpecHolder();
    private float aspectRatio;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout);
        // Reads the styleable's first value. The default 0 leaves the ratio off, and because the
        // field already holds 0, no layout is requested.
        setAspectRatio(typedArray.getFloat(0, 0f));
        typedArray.recycle();
    }

    public final float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSpec.setWidth(widthMeasureSpec);
        measureSpec.setHeight(heightMeasureSpec);
        AspectMeasureHelper.INSTANCE.applyAspectRatio(measureSpec, aspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        // Children are measured against the possibly adjusted specs.
        super.onMeasure(measureSpec.getWidth(), measureSpec.getHeight());
    }

    public final void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio == aspectRatio) return;
        this.aspectRatio = aspectRatio;
        // A new ratio only takes effect on the next measure pass.
        requestLayout();
    }
}
