/*
 * Maps a header column to a weekday string; e.g. MONDAY (2) as first day and column 6 give (1+6)%7
 * = 0, which is Sun.
 */
package com.synevex.guangchun.ui.views.calendar;

import com.synevex.guangchun.R;

public class DayStyle {
    private static final int[] WEEK_DAYS = {R.string.Sun, R.string.Mon, R.string.Tue, R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat};

    /**
     * 第 index 列（从 0 起）的星期名字符串；firstDayOfWeek 为 Calendar.SUNDAY..SATURDAY
     */
    public static int getWeekDay(int index, int firstDayOfWeek) {
        return WEEK_DAYS[(firstDayOfWeek - 1 + index) % 7];
    }
}
