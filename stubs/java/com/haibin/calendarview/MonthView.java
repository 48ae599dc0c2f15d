// Replacement for the calendar library's MonthView, written from what the app's CustomMonthView
// overrides: six rows of seven days (Sunday first); for each cell it calls onDrawSelected (if the
// day is selected; true = the selection background is drawn, so no scheme mark under it),
// onDrawScheme (if the day is marked) and onDrawText. x and y are the cell's top-left corner.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    static final int ROWS = 6;

    public MonthView(Context context) {
        super(context, ROWS);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
            boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
            boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = day.equals(mSelected);
            boolean scheme = day.hasScheme();
            boolean selectionDrawn = selected && onDrawSelected(canvas, day, x, y, scheme);
            if (scheme && !selectionDrawn) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, scheme, selected);
        }
    }
}
