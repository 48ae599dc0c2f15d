/*
 * Draws month cells for the calendar library: scheme and selection marks as circles, and each
 * day's number with its lunar text below. The callbacks receive the cell's top-left corner as (i,
 * i2). The circles are centred in the cell, and all paints come from the base class.
 */
package com.jallero.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomMonthView extends MonthView {
    public CustomMonthView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(calendar, "calendar");
        // The radius is the smaller cell side divided by 2.5, so a 100 by 80 cell gives a radius
        // of 32, centred at (i+50, i2+40).
        float radius = ((float) Math.min(this.mItemWidth, this.mItemHeight)) / 2.5f;
        canvas.drawCircle(((float) i) + (((float) this.mItemWidth) / 2.0f), ((float) i2) + (((float) this.mItemHeight) / 2.0f), radius, this.mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int i, int i2, boolean z) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(calendar, "calendar");
        float radius = ((float) Math.min(this.mItemWidth, this.mItemHeight)) / 2.5f;
        canvas.drawCircle(((float) i) + (((float) this.mItemWidth) / 2.0f), ((float) i2) + (((float) this.mItemHeight) / 2.0f), radius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int i, int i2, boolean z, boolean z2) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(calendar, "calendar");
        // The number sits an eighth of the height above the base line and the lunar text a tenth
        // below it; for a height of 80 and i2 of 0 that is mTextBaseLine-10 and mTextBaseLine+8.
        int i3 = i + (this.mItemWidth / 2);
        int i4 = i2 - (this.mItemHeight / 8);
        if (z2) {
            canvas.drawText(String.valueOf(calendar.getDay()), (float) i3, ((float) i4) + this.mTextBaseLine, this.mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), (float) i3, (((float) i2) + this.mTextBaseLine) + (((float) this.mItemHeight) / 10.0f), this.mSelectedLunarTextPaint);
            return;
        }
        // When z2 is false, today, the other days of the month and the days outside it each get
        // their own number paint, but the lunar text has only today's paint and one paint for all
        // other days.
        canvas.drawText(String.valueOf(calendar.getDay()), (float) i3, ((float) i4) + this.mTextBaseLine, calendar.isCurrentDay() ? this.mCurDayTextPaint : calendar.isCurrentMonth() ? this.mCurMonthTextPaint : this.mOtherMonthTextPaint);
        canvas.drawText(calendar.getLunar(), (float) i3, (((float) i2) + this.mTextBaseLine) + (((float) this.mItemHeight) / 10.0f), calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : this.mCurMonthLunarTextPaint);
    }
}
