/*
 * Time helpers for cloud-storage records. All of them use the device's default time zone and
 * calendar.
 */
package com.welteren.gcd10000.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils2 {
    // 云存储时间 "yyyyMMdd HHmmss" -> 毫秒时间戳，解析失败返回 0
    public static long toTimestamp(String time) {
        try {
            // A malformed string or a null string both give 0, so callers see 0 rather than an
            // exception.
            return new SimpleDateFormat("yyyyMMdd HHmmss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    // 当天 23:59:59.000 的时间戳
    public static long getDayEndTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Milliseconds are set to 0, so the result falls 999 ms short of the true end of the day.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static int getDaysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // month is 1-based and is shifted to Calendar's 0-based month. getDaysOfMonth(y, 2) gives
        // 28 or 29 depending on the year.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
