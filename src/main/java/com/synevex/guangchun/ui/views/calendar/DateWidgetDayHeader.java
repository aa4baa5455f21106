/*
 * A fixed-size, centered, gray weekday header cell; setData takes a string resource id, such as
 * one from DayStyle.getWeekDay.
 */
package com.synevex.guangchun.ui.views.calendar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日历的星期标题格
 */
public class DateWidgetDayHeader extends TextView {
    public DateWidgetDayHeader(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        setGravity(Gravity.CENTER);
        setTextColor(0xFF8A8A95);
    }

    public void setData(int weekDayRes) {
        setText(weekDayRes);
    }
}
