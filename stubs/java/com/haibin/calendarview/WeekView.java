// Replacement for the calendar library's WeekView, written from what the app's CustomWeekView
// overrides: one row of seven days (Sunday first), drawn like MonthView's cells but with no y
// argument (the row starts at 0). x is the cell's left edge.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context, 1);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
            boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
            boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar day = mItems.get(i);
            int x = i * mItemWidth;
            boolean selected = day.equals(mSelected);
            boolean scheme = day.hasScheme();
            boolean selectionDrawn = selected && onDrawSelected(canvas, day, x, scheme);
            if (scheme && !selectionDrawn) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, scheme, selected);
        }
    }
}
