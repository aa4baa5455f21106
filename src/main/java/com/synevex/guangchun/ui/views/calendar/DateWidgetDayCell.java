/*
 * One fixed-size day cell of the calendar grid. setRecordDay must come before setData, because
 * setData reads record when it picks the text color. The View's selected state drives both the
 * white text from the ColorStateList and the theme circle that onDraw paints behind the text. A
 * click hands the cell itself to the registered OnItemClick.
 */
package com.synevex.guangchun.ui.views.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synevex.guangchun.R;

import java.util.Calendar;

/**
 * 日历的一天：有录像的日子用主题色，不在当前显示月的灰色，选中的画主题色圆底。
 */
public class DateWidgetDayCell extends TextView {

    public interface OnItemClick {
        void OnClick(DateWidgetDayCell item);
    }

    // iDateMonth 与 Calendar.MONTH 一样从 0 起
    public int iDateYear, iDateMonth, iDateDay;
    /**
     * Read only by setData and getRecord; changing it later does not recolor the text until
     * setData runs again.
     */
    private boolean record;
    private OnItemClick itemClick;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DateWidgetDayCell(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        setGravity(Gravity.CENTER);
        paint.setColor(context.getColor(R.color.theme_color));
        setOnClickListener(v -> {
            // Passes the cell so the receiver can read its date fields and selection state.
            if (itemClick != null) itemClick.OnClick(this);
        });
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setRecordDay(boolean record) {
        this.record = record;
    }

    public boolean getRecord() {
        return record;
    }

    public void setData(int year, int month, int day, boolean isToday, boolean isWeekend, int currentMonth) {
        iDateYear = year;
        iDateMonth = month;
        iDateDay = day;
        setText(String.valueOf(day));
        setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
        // Out-of-month gray wins over the record color, so a record day belonging to a neighboring
        // month still shows gray.
        int color = month != currentMonth ? 0xFFB0B0B0 : record ? getContext().getColor(R.color.theme_color) : 0xFF121214;
        // 选中时白字
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, color}));
    }

    /**
     * Calendar.getInstance holds the current moment, and set(y, m, d) leaves the hour, minute and
     * second fields at that moment.
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(iDateYear, iDateMonth, iDateDay);
        return calendar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of the shorter side / 2.5 gives a circle 80% of the cell. It is drawn before
        // super.onDraw so the text lies on top.
        if (isSelected()) canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2.5f, paint);
        super.onDraw(canvas);
    }
}
