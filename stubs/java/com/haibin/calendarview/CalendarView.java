// Replacement for the calendar library's CalendarView, written from the app's calls
// (TaskScheduleFragment: setOnCalendarSelectListener, setSelectSingleMode, getSelectedCalendar;
// CustomMonthView / CustomWeekView as the cell painters). A vertical view: a weekday header, then
// either a month (six rows) or a week (one row), Sunday first. Today is selected at start and one
// day is always selected. A tap selects a day; a horizontal swipe moves to the next or previous
// month (selecting its first day, or today) or week (same weekday); swiping up shows the week row
// of the selected day, down the whole month. Painters come from the layout attributes
// app:month_view / app:week_view (class names; they need <attr name="month_view" format="string"/>
// and the same for week_view in the app's resources), else plain built-in ones.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /** Listener for day selection. */
    public interface OnCalendarSelectListener {
        /** A day outside 1900-01-01 .. 2099-12-31 was tapped or paged to; nothing changes. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is true for a tap, false when paging selected it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String TAG = "CalendarView";
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    /**
     * The year range is fixed in this stub, whereas the library takes it from the min_year and
     * max_year layout attributes.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final Map<Integer, String> mLunarCache = new HashMap<>();
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;
    private Calendar mSelected;
    private boolean mWeekMode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        String weekClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "week_view");
        MonthView month = create(context, monthClass, MonthView.class);
        WeekView week = create(context, weekClass, WeekView.class);
        mMonthView = month != null ? month : new PlainMonthView(context);
        mWeekView = week != null ? week : new PlainWeekView(context);
        mMonthView.mParent = this;
        mWeekView.mParent = this;

        // The weekday header always starts on Sunday here. The library can start the week on
        // Sunday, Monday or Saturday through week_start_with.
        addView(new WeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekView.setVisibility(GONE);

        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** One day at a time is selected (the only mode this replacement has). */
    public void setSelectSingleMode() {
        refresh();
    }

    /** The selected day; never null (today until another day is chosen). */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Marks the given days (keys: Calendar.toString(), i.e. yyyyMMdd); null clears the marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : new HashMap<>(schemes);
        mSelected = day(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        refresh();
    }

    // ---- called by the cell views ----

    void onDayTapped(Calendar tapped) {
        if (outOfRange(tapped.getYear())) {
            if (mListener != null) mListener.onCalendarOutOfRange(tapped);
            return;
        }
        select(tapped.getYear(), tapped.getMonth(), tapped.getDay(), true);
    }

    /** +1: next month (week), -1: previous. */
    void page(int step) {
        GregorianCalendar g = gregorian(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        if (mWeekMode) {
            g.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            g.set(java.util.Calendar.DAY_OF_MONTH, 1);
            g.add(java.util.Calendar.MONTH, step);
            java.util.Calendar now = java.util.Calendar.getInstance();
            if (now.get(java.util.Calendar.YEAR) == g.get(java.util.Calendar.YEAR)
                    && now.get(java.util.Calendar.MONTH) == g.get(java.util.Calendar.MONTH)) {
                g.set(java.util.Calendar.DAY_OF_MONTH, now.get(java.util.Calendar.DAY_OF_MONTH));
            }
        }
        int y = g.get(java.util.Calendar.YEAR);
        int m = g.get(java.util.Calendar.MONTH) + 1;
        int d = g.get(java.util.Calendar.DAY_OF_MONTH);
        if (outOfRange(y)) {
            if (mListener != null) mListener.onCalendarOutOfRange(new Calendar(y, m, d));
            return;
        }
        select(y, m, d, false);
    }

    /**
     * Switching display here only swaps the visibility of the month and week views. In the
     * library, CalendarLayout shrinks and expands the calendar instead.
     */
    void setWeekMode(boolean weekMode) {
        if (mWeekMode == weekMode) return;
        mWeekMode = weekMode;
        mMonthView.setVisibility(weekMode ? GONE : VISIBLE);
        mWeekView.setVisibility(weekMode ? VISIBLE : GONE);
        refresh();
    }

    // ---- internals ----

    private void select(int y, int m, int d, boolean isClick) {
        mSelected = day(y, m, d);
        refresh();
        if (mListener != null) mListener.onCalendarSelect(mSelected, isClick);
    }

    private static boolean outOfRange(int year) {
        return year < MIN_YEAR || year > MAX_YEAR;
    }

    /** Rebuilds the month grid and the week row around the selected day. */
    private void refresh() {
        int y = mSelected.getYear();
        int m = mSelected.getMonth();
        GregorianCalendar g = gregorian(y, m, 1);
        g.add(java.util.Calendar.DAY_OF_MONTH, -(g.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        mMonthView.setDays(days(g, MonthView.ROWS * 7, m), mSelected);

        g = gregorian(y, m, mSelected.getDay());
        g.add(java.util.Calendar.DAY_OF_MONTH, -(g.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        mWeekView.setDays(days(g, 7, m), mSelected);
    }

    private List<Calendar> days(GregorianCalendar start, int count, int shownMonth) {
        List<Calendar> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar c = day(start.get(java.util.Calendar.YEAR),
                    start.get(java.util.Calendar.MONTH) + 1,
                    start.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getMonth() == shownMonth);
            list.add(c);
            start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar(y, m, d);
        java.util.Calendar now = java.util.Calendar.getInstance();
        c.setCurrentDay(now.get(java.util.Calendar.YEAR) == y
                && now.get(java.util.Calendar.MONTH) + 1 == m
                && now.get(java.util.Calendar.DAY_OF_MONTH) == d);
        c.setCurrentMonth(true);
        c.setLunar(lunar(y, m, d));
        Calendar marked = mSchemes.get(c.toString());
        if (marked != null) {
            c.setScheme(marked.getScheme() != null ? marked.getScheme() : "");
        }
        return c;
    }

    private static GregorianCalendar gregorian(int y, int m, int d) {
        return new GregorianCalendar(y, m - 1, d, 12, 0, 0);
    }

    private String lunar(int y, int m, int d) {
        Integer key = (y * 100 + m) * 100 + d;
        String text = mLunarCache.get(key);
        if (text == null) {
            text = "";
            // Below API 24, or when ICU throws, the lunar text stays empty in this stub. The
            // library computes lunar dates itself on every API level.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    text = Lunar.text(gregorian(y, m, d).getTime());
                } catch (Throwable t) {
                    Log.w(TAG, "lunar date unavailable", t);
                }
            }
            mLunarCache.put(key, text);
        }
        return text;
    }

    private static <T extends BaseView> T create(Context context, String className, Class<T> type) {
        if (className == null || className.isEmpty()) return null;
        try {
            Class<?> cls = Class.forName(className, true, context.getClassLoader());
            return type.cast(cls.getConstructor(Context.class).newInstance(context));
        } catch (Exception e) {
            Log.w(TAG, "cannot create " + className + ", using the plain painter", e);
            return null;
        }
    }

    static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme() != null && context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return fallback;
    }

    /** Chinese lunar date text through the platform's ICU (API 24+). */
    private static final class Lunar {
        private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
                "七月", "八月", "九月", "十月", "冬月", "腊月"};
        private static final String[] TENS = {"初", "十", "廿", "三"};
        private static final String[] UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

        static String text(java.util.Date date) {
            android.icu.util.ChineseCalendar cc = new android.icu.util.ChineseCalendar(date);
            int month = cc.get(android.icu.util.ChineseCalendar.MONTH);          // 0-based
            int day = cc.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);     // 1..30
            boolean leap = cc.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            if (day == 1) {
                return (leap ? "闰" : "") + MONTHS[month];
            }
            if (day == 10) return "初十";
            if (day == 20) return "二十";
            if (day == 30) return "三十";
            return TENS[day / 10] + UNITS[day % 10 - 1];
        }
    }

    /** Weekday names above the days, Sunday first. */
    private static final class WeekBar extends View {
        private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mHeight;

        WeekBar(Context context) {
            super(context);
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
            mHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    resolveSize(mHeight, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            for (int i = 0; i < 7; i++) {
                canvas.drawText(NAMES[i], cell * i + cell / 2f, baseline, mPaint);
            }
        }
    }

    /** Painter used when the layout names no month_view. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2.5f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f,
                    y + mTextBaseLine, paint);
        }
    }

    /** Painter used when the layout names no week_view. */
    private static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
                boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2.5f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f,
                    mTextBaseLine, paint);
        }
    }
}
