/*
 * Corrects a timestamp that lies more than a year from a reference time. It keeps the timestamp's
 * time of day and moves it onto the reference's calendar day, using Calendar in the default time
 * zone. If the result lands near midnight and almost a day away from the reference, it is shifted
 * by one day.
 */
package com.amap.api.cache;

import java.util.Calendar;
import java.util.Date;

/**
 * TimeUtil - 时间戳日期校正工具类
 */
public final class TimeUtil {

    /**
     * 若时间戳与参考时间相差超过一年，则保留其当天时刻并移到参考时间所在的日期
     */
    public static long fixDstDrift(long timestamp, long currentTime) {
        // Any failure inside leaves the timestamp unchanged.
        try {
            long drift = Math.abs(timestamp - currentTime);
            if (drift > 365L * 24 * 3600 * 1000) { // more than 1 year
                timestamp = alignToDayBoundary(timestamp, currentTime);
            }
        } catch (Throwable t) {
            // ignore
        }
        return timestamp;
    }

    private static long msSinceMidnight(long timestamp) {
        long dayStart = getStartOfDay(timestamp);
        return timestamp - dayStart;
    }

    private static long getStartOfDay(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static long alignToDayBoundary(long timestamp, long reference) {
        long msInDay = msSinceMidnight(timestamp);
        long adjusted = getStartOfDay(reference) + msInDay;

        long diff = Math.abs(adjusted - reference);

        // Try adding/subtracting 1 day
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(adjusted));
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        // Example: a reference at 00:30 and a time of day of 23:45 give 23:45 on the same day,
        // 23h15m away, so a day is subtracted, landing 45 minutes before the reference.
        if (hour == 23 && diff >= 23L * 3600 * 1000) {
            adjusted -= 24L * 3600 * 1000;
        } else if (hour == 0 && diff >= 23L * 3600 * 1000) {
            adjusted += 24L * 3600 * 1000;
        }

        return adjusted;
    }
}
