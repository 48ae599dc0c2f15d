// Replacement for the calendar library's common base of MonthView and WeekView, written from what
// the app's CustomMonthView and CustomWeekView read: the cell size, the text baseline and the
// paints. It keeps the days to draw and turns taps and flings into calls on its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /** Cell size in pixels; the width is a seventh of the view's width. */
    protected int mItemWidth;
    protected int mItemHeight;
    /** Offset from a cell's top to the baseline that centres the day text vertically. */
    protected float mTextBaseLine;

    protected final Paint mCurMonthTextPaint;
    protected final Paint mOtherMonthTextPaint;
    protected final Paint mCurMonthLunarTextPaint;
    protected final Paint mCurDayTextPaint;
    protected final Paint mCurDayLunarTextPaint;
    protected final Paint mSelectTextPaint;
    protected final Paint mSelectedLunarTextPaint;
    protected final Paint mSchemePaint;
    protected final Paint mSelectedPaint;

    /** Days shown, row by row, seven a row. */
    final List<Calendar> mItems = new ArrayList<>();
    Calendar mSelected;
    CalendarView mParent;

    private final int mRows;
    private final GestureDetector mGestures;

    BaseView(Context context, int rows) {
        super(context);
        mRows = rows;
        // Text and fill colours and sizes are fixed here, derived from the theme's colorPrimary.
        // The library reads them from CalendarView layout attributes.
        int primary = CalendarView.themeColor(context, android.R.attr.colorPrimary, 0xFF1E88E5);
        float daySize = sp(16);
        float lunarSize = sp(10);
        mCurMonthTextPaint = textPaint(0xFF333333, daySize);
        mOtherMonthTextPaint = textPaint(0xFFBBBBBB, daySize);
        mCurMonthLunarTextPaint = textPaint(0xFF999999, lunarSize);
        mCurDayTextPaint = textPaint(primary, daySize);
        mCurDayLunarTextPaint = textPaint(primary, lunarSize);
        mSelectTextPaint = textPaint(Color.WHITE, daySize);
        mSelectedLunarTextPaint = textPaint(Color.WHITE, lunarSize);
        mSchemePaint = fillPaint((primary & 0x00FFFFFF) | 0x33000000);
        mSelectedPaint = fillPaint(primary);

        // The cell height is fixed at 56dp in this stub, whereas the library reads it from the
        // calendar_height layout attribute.
        mItemHeight = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2f;

        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null && mParent != null) {
                    mParent.onDayTapped(day);
                }
                return true;
            }

            // Flings do two jobs in this stub: a mostly horizontal one pages, and a mostly
            // vertical one switches between month and week display, each only beyond half a cell
            // height. In the library, paging is a ViewPager scroll and the month/week switch
            // belongs to CalendarLayout.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (mParent == null || e1 == null || e2 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                float min = mItemHeight / 2f;
                if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) > min) {
                    mParent.page(dx < 0 ? 1 : -1);          // swipe left: next month / week
                    return true;
                } else if (Math.abs(dy) > min) {
                    mParent.setWeekMode(dy < 0);            // swipe up: week row; down: month
                    return true;
                }
                return false;
            }
        });
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    private static Paint textPaint(int color, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(size);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    Calendar dayAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) return null;
        int col = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight);
        if (col > 6 || row >= mRows) return null;
        int index = row * 7 + col;
        return index < mItems.size() ? mItems.get(index) : null;
    }

    void setDays(List<Calendar> days, Calendar selected) {
        mItems.clear();
        mItems.addAll(days);
        mSelected = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        setMeasuredDimension(width, resolveSize(mRows * mItemHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestures.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return handled || super.onTouchEvent(event);
    }
}
