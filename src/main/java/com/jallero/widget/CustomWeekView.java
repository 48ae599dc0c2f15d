/*
 * Draws week-row cells for the calendar library in the same way as the month cells. Only the x of
 * the cell's left edge is passed, so vertical positions are measured from the top of the row.
 * Scheme and selection marks are circles centred in the cell, and each day number has its lunar
 * text below it.
 */
package com.jallero.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomWeekView extends WeekView {
    public CustomWeekView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int i) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(calendar, "calendar");
        // The radius is min(width, height) divided by 2.5 and the centre y is half the item
        // height, so a 100 by 80 cell gives a radius of 32 centred at (i+50, 40).
        float radius = ((float) Math.min(this.mItemWidth, this.mItemHeight)) / 2.5f;
        canvas.drawCircle(((float) i) + (((float) this.mItemWidth) / 2.0f), ((float) this.mItemHeight) / 2.0f, radius, this.mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int i, boolean z) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(calendar, "calendar");
        float radius = ((float) Math.min(this.mItemWidth, this.mItemHeight)) / 2.5f;
        canvas.drawCircle(((float) i) + (((float) this.mItemWidth) / 2.0f), ((float) this.mItemHeight) / 2.0f, radius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int i, boolean z, boolean z2) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(calendar, "calendar");
        int i2 = i + (this.mItemWidth / 2);
        // The number rises an eighth of the height above mTextBaseLine and the lunar text drops a
        // tenth below it, so a height of 80 gives offsets of -10 and +8.
        int i3 = -(this.mItemHeight / 8);
        if (z2) {
            canvas.drawText(String.valueOf(calendar.getDay()), (float) i2, ((float) i3) + this.mTextBaseLine, this.mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), (float) i2, (((float) this.mItemHeight) / 10.0f) + this.mTextBaseLine, this.mSelectedLunarTextPaint);
            return;
        }
        // Unselected days use the current-day paint for today and the current-month paint for
        // every other day.
        Paint dayTextPaint;
        if (calendar.isCurrentDay()) {
            dayTextPaint = this.mCurDayTextPaint;
        } else {
            calendar.isCurrentMonth();
            dayTextPaint = this.mCurMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), (float) i2, ((float) i3) + this.mTextBaseLine, dayTextPaint);
        canvas.drawText(calendar.getLunar(), (float) i2, (((float) this.mItemHeight) / 10.0f) + this.mTextBaseLine, calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : this.mCurMonthLunarTextPaint);
    }
}
