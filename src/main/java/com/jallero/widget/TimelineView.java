package com.jallero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jallero.construction.assistant.R;

/**
 * One step of a vertical timeline: a dot in the middle, with the line above it unless the item
 * is first and below it unless it is last.
 */
public final class TimelineView extends View {
    /** Between two others: line above and below. */
    private static final int POSITION_MIDDLE = 0;
    private static final int POSITION_FIRST = 1;
    private static final int POSITION_LAST = 2;
    /** The only item: dot alone. */
    private static final int POSITION_SINGLE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineWidth;
    private int linePosition = POSITION_MIDDLE;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        lineWidth = getResources().getDimensionPixelOffset(R.dimen.line_2dp);
    }

    public final void setLinePosition(int position) {
        this.linePosition = position;
        invalidate();
    }

    private boolean hasLineAbove() {
        return linePosition == POSITION_MIDDLE || linePosition == POSITION_LAST;
    }

    private boolean hasLineBelow() {
        return linePosition == POSITION_MIDDLE || linePosition == POSITION_FIRST;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float half = lineWidth / 2f;
        if (hasLineAbove()) {
            canvas.drawRect(cx - half, 0, cx + half, cy, paint);
        }
        if (hasLineBelow()) {
            canvas.drawRect(cx - half, cy, cx + half, getHeight(), paint);
        }
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
