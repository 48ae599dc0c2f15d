/*
 * Fills its whole bounds with a single anti-aliased paint colour, light grey by default.
 * setVisible switches between VISIBLE and GONE, so hiding the view also frees its layout space.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class SolidColorView extends View {
    public static final int lightGray = Color.argb(255, 235, 235, 235);
    public static final int darkGray = Color.argb(255, 21, 21, 21);
    private Paint paint = new Paint();

    public SolidColorView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(lightGray);
    }

    /**
     * The new colour shows on the next draw; this method does not invalidate the view.
     */
    public void setPaintColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
    }

    public void setVisible(boolean b) {
        this.setVisibility(b ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
