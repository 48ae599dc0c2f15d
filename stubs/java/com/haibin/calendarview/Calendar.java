// Replacement for com.haibin.calendarview.Calendar (one day shown by the calendar view), written
// from the app's calls (TaskScheduleFragment, CustomMonthView, CustomWeekView). Months are 1-based.
package com.haibin.calendarview;

public final class Calendar {
    private int year;
    private int month;
    private int day;
    private String lunar = "";
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Chinese lunar date text: the month name on the month's first day ("正月"), else the day ("初五"). */
    public String getLunar() {
        return lunar;
    }

    void setLunar(String lunar) {
        this.lunar = lunar == null ? "" : lunar;
    }

    /** True when the day belongs to the month the calendar view is showing. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** True when the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** True when the day was marked through CalendarView.setSchemeDate. */
    public boolean hasScheme() {
        return scheme != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, e.g. "20240305"; the key setSchemeDate expects. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
