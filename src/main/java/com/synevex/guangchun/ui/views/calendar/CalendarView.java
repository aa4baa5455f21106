/*
 * Shows a month grid of day cells under a weekday header and refills the same cells whenever the
 * shown month changes; the number of rows is fixed when the view is built.
 * FirstDateOfMonthCalendar holds the date of the top-left cell. Each navigation method resets it
 * to the 1st of the target month. UpdateStartDateForMonth then moves it back to the first day of
 * that week and syncs the tracked month and year. updateCalendar walks forward one day per cell,
 * setting each cell's date and its today, weekend and record flags. Day clicks go through the
 * UpdateReturnCalendarInterface callback, which can refuse a selection.
 */
package com.synevex.guangchun.ui.views.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends LinearLayout {
    // calendar
    private ArrayList<DateWidgetDayCell> days = new ArrayList<>();
    /**
     * After UpdateStartDateForMonth this can be a day of the previous month, so navigation
     * rebuilds it from the tracked month and year instead of adding to it.
     */
    private Calendar FirstDateOfMonthCalendar = Calendar.getInstance();//当前日历显示的第一天的日期
    /**
     * Only getCalendarStartDate and setTodayViewItem refresh this, so moving between months keeps
     * the same today mark.
     */
    private Calendar ToadyCalendar = Calendar.getInstance();//当前日期
    private Calendar MainCalendar = Calendar.getInstance();//临时用在更新日历界面上
    private Calendar SelectedCalendar = Calendar.getInstance();//选择的日期用在通知回调上和其他需要选择的日期上

    /**
     * Vertical container holding the header row and the week rows; updateCalendar invalidates it
     * after refilling the cells.
     */
    private LinearLayout layContent = null;
    /**
     * Only SUNDAY and MONDAY change the grid offset in UpdateStartDateForMonth; any other value
     * makes the grid start on the 1st itself.
     */
    private int iFirstDayOfWeek = Calendar.SUNDAY;//首日

    /**
     * Zero-based like Calendar.MONTH (0 = January); getCurrentMonth and the callbacks add 1.
     */
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;//当前显示的月日历
    private int iDayCellSize = 110; // size in pixels of the Day cells on the
    // calendar
    public RecordTimeInfo mRecordTimeInfo = new RecordTimeInfo();
    private Context mContext;
    private UpdateReturnCalendarInterface mUpdateCalendar;

    /*
     * CalendarView的构造函数
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, including mOnDayCellClick, have already run here, so the cells built
        // in loadViews get a non-null click listener.
        loadViews(context);
    }

    public CalendarView(Context context) {
        super(context);
        loadViews(context);
    }

    /*
     * 创建CalendarView的入口函数
     */
    private void loadViews(Context context) {
        // initialization
        mContext = context;
        // Seven equal columns across the screen, e.g. a width of 1080 px gives square 154 px
        // cells; this replaces the default of 110.
        iDayCellSize = mContext.getResources().getDisplayMetrics().widthPixels / 7;
        iFirstDayOfWeek = Calendar.SUNDAY;
        // The grid is built while FirstDateOfMonthCalendar still holds the current time, so the
        // row count comes from the current month; the cells get their dates only in updateCalendar
        // below.
        addView(generateContentView());
        //set calendar first date and update calendar view
        FirstDateOfMonthCalendar = getCalendarStartDate();
        // getCalendarStartDate mutated and returned the same object, so the field now holds the
        // top-left date and the cells can be filled.
        updateCalendar();
    }

    /*
     * Linearlayout 工具
     */
    private LinearLayout createLayout(int iOrientation) {
        LinearLayout lay = new LinearLayout(mContext);
        lay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lay.setOrientation(iOrientation);
        return lay;
    }

    /*
     * 创建CalendarView主体：
     */
    private View generateContentView() {
        // Main content layout
        layContent = createLayout(LinearLayout.VERTICAL);
        // Calendar header and rows
        generateCalendar(layContent);
        return layContent;
    }

    /*
     * 创建日历视图：
     */
    private void generateCalendar(LinearLayout layContent) {
        layContent.addView(generateCalendarHeader());
        // days must list exactly the cells of the rows added below, in order, because
        // updateCalendar dates them by index.
        days.clear();
        // The calendar
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(FirstDateOfMonthCalendar.getTimeInMillis());
        // Number of days in the month, e.g. 31 for March.
        int maxDate = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Weekday of the 1st, from 1 (Sunday) to 7 (Saturday).
        int startDay = tempCalendar.get(Calendar.DAY_OF_WEEK);
        int iTotalDateCellCount;
        iTotalDateCellCount = maxDate + startDay;
        // E.g. a 31-day month whose 1st is a Sunday gives 31 + 1 = 32 and (32 + 7) / 7 = 5, so the
        // loop adds 6 rows (42 cells); a 30-day month starting on a Saturday gives (37 + 7) / 7 =
        // 6 and 7 rows.
        int WeedRows =  (iTotalDateCellCount +7)/7;
        // Later month changes refill these cells and never add or remove rows.
        for (int week = 0; week < WeedRows + 1; week++) {
            layContent.addView(generateCalendarRow());
        }
    }

    /*
     * 生成星期标题行 (row containing 7 week day names)
     */
    private View generateCalendarHeader() {
        LinearLayout layRow = createLayout(LinearLayout.HORIZONTAL);
        for (int day = 0; day < 7; day++) {
            DateWidgetDayHeader week;
            week = new DateWidgetDayHeader(mContext, iDayCellSize, iDayCellSize);
            week.setData(DayStyle.getWeekDay(day, iFirstDayOfWeek));
            layRow.addView(week);
        }

        return layRow;
    }

    /*
     * 生成 the row containing the day cells. (row containing 7 days)
     */
    private View generateCalendarRow() {
        // create layout for the row
        LinearLayout layRow = createLayout(LinearLayout.HORIZONTAL);
        DateWidgetDayCell day;
        for (int i = 0; i < 7; i++) {
            day = new DateWidgetDayCell(mContext, iDayCellSize, iDayCellSize);
            // Every cell shares the single mOnDayCellClick listener, which identifies the clicked
            // cell by its argument.
            day.setItemClick(mOnDayCellClick);
            // Cells are appended row by row, so a cell's index in days is row * 7 + column.
            days.add(day);
            layRow.addView(day);
        }
        return layRow;
    }

    /*
     * 获取当前日期的月历开始时间：以首日为开始 获取到显示的日历的第一天
     */

    private Calendar getCalendarStartDate() {
        // Sets which cell updateCalendar will flag as today.
        ToadyCalendar.setTimeInMillis(System.currentTimeMillis());
        ToadyCalendar.setFirstDayOfWeek(iFirstDayOfWeek);
        FirstDateOfMonthCalendar.setTimeInMillis(System.currentTimeMillis());
        // Starting from the 1st lets UpdateStartDateForMonth derive the weekday offset of the
        // month's first day.
        FirstDateOfMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        FirstDateOfMonthCalendar.setFirstDayOfWeek(iFirstDayOfWeek);
        UpdateStartDateForMonth();
        return FirstDateOfMonthCalendar;
    }

    /*
     * 获取当前显示月
     */
    public int getCurrentMonth() {
        // Converts to 1 to 12, e.g. 0 becomes 1 for January.
        return iMonthViewCurrentMonth + 1;
    }

    /*
     * 获取当前显示年
     */
    public int getCurrentYear() {
        return iMonthViewCurrentYear;
    }

    /*
     * 更新日历，显示日历 DAY CELL
     */
    public void updateCalendar() {
        boolean hasEvent = false;
        int startYear = 0;
        int startMonth = 0;
        int startDay = 0;
        int startDayOfWeek = 0;
        boolean isToday = false;
        boolean isWeekend = false;
        // - get calendar for entire month and starting day
        MainCalendar.setTimeInMillis(FirstDateOfMonthCalendar.getTimeInMillis());
        // - loop through cells and fill in their dates
        DateWidgetDayCell cell;
        // MainCalendar is a scratch copy, so stepping it one day per cell leaves
        // FirstDateOfMonthCalendar unchanged; leading and trailing cells get dates from the
        // neighbouring months.
        for (int i = 0; i < days.size(); i++) {
            cell = days.get(i);
            // - check date
            startYear = MainCalendar.get(Calendar.YEAR);
            startMonth = MainCalendar.get(Calendar.MONTH);
            startDay = MainCalendar.get(Calendar.DAY_OF_MONTH);
            startDayOfWeek = MainCalendar.get(Calendar.DAY_OF_WEEK);
            // - reset flags
            isToday = false;
            isWeekend = false;
            // Year, month and day are compared separately, so the time of day held by either
            // calendar does not matter.
            if (ToadyCalendar.get(Calendar.YEAR) == startYear
                    && ToadyCalendar.get(Calendar.MONTH) == startMonth
                    && ToadyCalendar.get(Calendar.DAY_OF_MONTH) == startDay) {
                isToday = true;
            }
            // - set day of week (using this method - ensures correct order
            if (startMonth == Calendar.JANUARY && startDay == 1) {
                // January 1 is flagged as a weekend day whatever its weekday.
                isWeekend = true;
            } else if (startDayOfWeek == Calendar.SATURDAY || startDayOfWeek == Calendar.SUNDAY) {
                isWeekend = true;
            }
            // - check if day has a record
            hasEvent = false;

            // nMonth is 1-based, hence startMonth + 1; any grid cell in the recorded year and
            // month can be marked, including leading or trailing cells.
            if ((startYear == mRecordTimeInfo.nYear) && ((startMonth + 1)
                    == mRecordTimeInfo.nMonth)) {
                if (mRecordTimeInfo.nDayBits.contains(startDay)) {
                    hasEvent = true;
                }
            }

            if (hasEvent) {
                cell.setRecordDay(true);
            } else {
                cell.setRecordDay(false);
            }

            // The last argument is the shown month, not the cell's own month; the two differ for
            // leading and trailing cells.
            cell.setData(startYear, startMonth, startDay, isToday, isWeekend, iMonthViewCurrentMonth);

            // Calendar.add rolls over month and year ends, e.g. March 31 becomes April 1.
            MainCalendar.add(Calendar.DATE, 1);
        }
        // - refresh UI
        layContent.invalidate();
    }

    /*
     * This method is used to set the calendar for either the current month or
     * the month that is about to be viewed.it also calls a method to update the
     * calendar display
     */
    private String UpdateStartDateForMonth() {
        // Month and year are read before the shift below, which can move the calendar into the
        // previous month.
        iMonthViewCurrentMonth = FirstDateOfMonthCalendar.get(Calendar.MONTH);
        iMonthViewCurrentYear = FirstDateOfMonthCalendar.get(Calendar.YEAR);
        FirstDateOfMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Label in year/month form with a 1-based month, taken while the calendar is still on the
        // 1st.
        String sTemp = UpdateCurrentMonthDisplay();

        int iDay = 0;
        int iStartDay = iFirstDayOfWeek;

        if (iStartDay == Calendar.MONDAY) {
            // With Monday first, a 1st on Sunday gives 1 - 2 = -1, which becomes 6, so the row
            // starts on the Monday six days earlier.
            iDay = FirstDateOfMonthCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
            if (iDay < 0) {
                iDay = 6;
            }
        } else if (iStartDay == Calendar.SUNDAY) {
            // With Sunday first the difference is always 0 to 6, e.g. a 1st on Wednesday (4) gives
            // 3, so the negative branch never fires.
            iDay = FirstDateOfMonthCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            if (iDay < 0) {
                iDay = 6;
            }
        } else {
            iDay = 0;
        }
        // Steps back iDay days, e.g. 3 days from a Wednesday 1st to the Sunday before, so the
        // top-left cell starts the week that holds the 1st.
        FirstDateOfMonthCalendar.add(Calendar.DAY_OF_WEEK, -iDay);

        return sTemp;
    }

    /**
     * The month is shown 1-based, e.g. 0 appears as 1.
     */
    private String UpdateCurrentMonthDisplay() {
        return FirstDateOfMonthCalendar.get(Calendar.YEAR) + "/" +
                (FirstDateOfMonthCalendar.get(Calendar.MONTH) + 1);
    }

    /*
     * This method is used to move the calendar to the previous year. The method
     * UpdateStartDateForMonth will update the calendar, this method will refresh
     * the display with calling updateCalendar method
     */
    public String setPrevViewYearItem() {
        // The month stays the same; only the tracked year changes.
        iMonthViewCurrentYear = iMonthViewCurrentYear - 1;
        // The calendar holds the top-left date, which can lie in the previous month, so all three
        // fields are reset from the tracked values; day 1 keeps a day such as 31 from rolling into
        // the next month.
        FirstDateOfMonthCalendar.set(Calendar.DATE, 1);
        FirstDateOfMonthCalendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
        FirstDateOfMonthCalendar.set(Calendar.YEAR, iMonthViewCurrentYear);
        // Clears the previous month's marks, so no cell shows a record until new records are set.
        mRecordTimeInfo.init();
        String sTemp = UpdateStartDateForMonth();
        updateCalendar();
        // updateCalendar has already run, so records the callback writes into mRecordTimeInfo
        // appear only after updateCalendar is called again.
        if (null != mUpdateCalendar) {
            mUpdateCalendar.updateCalendar(iMonthViewCurrentYear, iMonthViewCurrentMonth + 1);
        }
        return sTemp;
    }

    /*
     * This method is used to move the calendar to the previous month. The method
     * UpdateStartDateForMonth will update the calendar, this method will refresh
     * the display with calling updateCalendar method
     */
    public String setPrevViewMonthItem() {
        iMonthViewCurrentMonth = iMonthViewCurrentMonth - 1;
        // January (0) wraps to December (11) of the previous year.
        if (iMonthViewCurrentMonth == -1) {
            iMonthViewCurrentMonth = 11;
            iMonthViewCurrentYear = iMonthViewCurrentYear - 1;
        }
        FirstDateOfMonthCalendar.set(Calendar.DATE, 1);
        FirstDateOfMonthCalendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
        FirstDateOfMonthCalendar.set(Calendar.YEAR, iMonthViewCurrentYear);
        mRecordTimeInfo.init();
        String sTemp = UpdateStartDateForMonth();
        updateCalendar();
        if (null != mUpdateCalendar) {
            mUpdateCalendar.updateCalendar(iMonthViewCurrentYear, iMonthViewCurrentMonth + 1);
        }
        return sTemp;
    }

    /*
     * This method is used to move the calendar to the next month.
     */
    public String setNextViewMonthItem() {
        iMonthViewCurrentMonth = iMonthViewCurrentMonth + 1;
        // December (11) wraps to January (0) of the next year.
        if (iMonthViewCurrentMonth == 12) {
            iMonthViewCurrentMonth = 0;
            iMonthViewCurrentYear = iMonthViewCurrentYear + 1;
        }
        FirstDateOfMonthCalendar.set(Calendar.DATE, 1);
        FirstDateOfMonthCalendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
        FirstDateOfMonthCalendar.set(Calendar.YEAR, iMonthViewCurrentYear);
        mRecordTimeInfo.init();
        String sTemp = UpdateStartDateForMonth();
        updateCalendar();
        if (null != mUpdateCalendar) {
            mUpdateCalendar.updateCalendar(iMonthViewCurrentYear, iMonthViewCurrentMonth + 1);
        }
        return sTemp;
    }

    /**
     * Moves one year ahead and keeps the month, with the same reset, refresh and callback order as
     * setPrevViewYearItem.
     */
    public String setNextViewYearItem() {
        iMonthViewCurrentYear = iMonthViewCurrentYear + 1;
        FirstDateOfMonthCalendar.set(Calendar.DATE, 1);
        FirstDateOfMonthCalendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
        FirstDateOfMonthCalendar.set(Calendar.YEAR, iMonthViewCurrentYear);
        mRecordTimeInfo.init();
        String sTemp = UpdateStartDateForMonth();
        updateCalendar();
        if (null != mUpdateCalendar) {
            mUpdateCalendar.updateCalendar(iMonthViewCurrentYear, iMonthViewCurrentMonth + 1);
        }
        return sTemp;
    }

    /**
     * Unlike the navigation methods, this keeps mRecordTimeInfo and calls the callback before
     * updateCalendar, so records set in the callback show in this refresh.
     */
    public void setTodayViewItem() {
        // Moves the today mark if the date changed after the view was built.
        ToadyCalendar.setTimeInMillis(System.currentTimeMillis());
        ToadyCalendar.setFirstDayOfWeek(iFirstDayOfWeek);
        FirstDateOfMonthCalendar.setTimeInMillis(ToadyCalendar.getTimeInMillis());
        FirstDateOfMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        FirstDateOfMonthCalendar.setFirstDayOfWeek(iFirstDayOfWeek);
        UpdateStartDateForMonth();
        if (null != mUpdateCalendar) {
            mUpdateCalendar.updateCalendar(iMonthViewCurrentYear, iMonthViewCurrentMonth + 1);
        }
        updateCalendar();
    }

    /*
     *
     * calendar 每一天的点击监听
     */
    private DateWidgetDayCell.OnItemClick mOnDayCellClick = new DateWidgetDayCell.OnItemClick() {

        @Override
        public void OnClick(DateWidgetDayCell item) {
            // Copied before the callback runs, so SelectedCalendar holds the clicked date even
            // when the selection is refused.
            SelectedCalendar.setTimeInMillis(item.getDate().getTimeInMillis());

            if (null != mUpdateCalendar) {
                // The callback gets a 1-based month and the cell's record flag; returning false
                // leaves the current selection as it was.
                boolean b = mUpdateCalendar.selectDay(SelectedCalendar.get(Calendar.YEAR), SelectedCalendar.get(Calendar.MONTH) + 1,
                        SelectedCalendar.get(Calendar.DATE), item.getRecord());
                if (!b) {
                    return;
                }
            }
            // Without a callback every click selects; after this loop only the clicked cell is
            // selected.
            for (DateWidgetDayCell cell : days) {
                if (cell.equals(item)) {
                    continue;
                }
                cell.setSelected(false);
            }

            item.setSelected(true);
        }
    };

    /**
     * Replaces any earlier listener; with null, callbacks stop and every click selects.
     */
    public void setUpdateCalendarInterface(UpdateReturnCalendarInterface mURCI) {
        mUpdateCalendar = mURCI;
    }

    /*
     * 选中与给定年月日相同的日期格，并通知回调
     */
    public void setInitSelectedCalender(int year, int month, int day) {
        DateWidgetDayCell SelectedCell = null;
        int SelectY;
        int SelectM;
        int SelectD;
        // The grid holds consecutive days, so at most one cell matches; if the date is outside the
        // grid, nothing is selected and no callback is made.
        for (DateWidgetDayCell cell : days) {
            SelectY = cell.iDateYear;
            SelectM = cell.iDateMonth;
            SelectD = cell.iDateDay;
            if (SelectY == year && SelectM == month && SelectD == day) {
                SelectedCell = cell;
                break;
            }
        }
        if (SelectedCell != null) {
            SelectedCalendar.setTimeInMillis(SelectedCell.getDate().getTimeInMillis());
            for (DateWidgetDayCell cell : days) {
                if (cell.equals(SelectedCell)) {
                    continue;
                }
                cell.setSelected(false);
            }
            SelectedCell.setSelected(true);
            // The selection is applied before this call and the callback's return value is
            // ignored.
            if (mUpdateCalendar != null) {
                mUpdateCalendar.selectDay(SelectedCalendar.get(Calendar.YEAR), SelectedCalendar.get(Calendar.MONTH) + 1,
                        SelectedCalendar.get(Calendar.DATE), SelectedCell.getRecord());
            }
        }
    }

    /**
     * Records for one year and month: nMonth is 1 to 12 and nDayBits holds day-of-month numbers
     * checked with contains, so their order and any duplicates do not matter.
     */
    public class RecordTimeInfo {
        public int nYear;
        public int nMonth;
        public List<Integer> nDayBits = new ArrayList<>();

        /**
         * After init nMonth is 0, which never equals startMonth + 1, so updateCalendar marks no
         * cell until records are set again.
         */
        public void init() {
            nYear = 0;
            nMonth = 0;
            nDayBits.clear();
        }
    }
}
