/*
 * Full-screen dialog for choosing a day on a month calendar plus an hour, minute and second on
 * three wheels, then returning the combined record time. The dialog does not load recordings
 * itself. When it opens, and each time the shown month changes, it calls the callback with 0 as
 * the time, so the caller can supply that month's record days through updateCalendarView.
 * Confirming passes the computed time only when the selected day is in that list. Months are
 * 1-based in this dialog's fields and 0-based in Calendar.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.DialogDateTimeBinding
import com.synevex.guangchun.ui.adapter.PlaybackWheelAdapter
import com.synevex.guangchun.ui.views.calendar.UpdateReturnCalendarInterface
import com.synevex.guangchun.utils.ScreenUtils
import com.velleno.cmd902lib.util.TimeUtils
import java.util.Calendar

/**
 * The callback receives this dialog, a record time (0 when only the month's record days are
 * wanted), and the shown year and 1-based month.
 */
class SelectDateTimeDialog(
    private val ctx: BaseKtActivity, private val callback: (SelectDateTimeDialog, Long, Int, Int) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    val binding: DialogDateTimeBinding by lazy { DialogDateTimeBinding.inflate(layoutInflater) }
    val dp18 by lazy { ScreenUtils.dip2px(context, 16F) }
    /**
     * Shown year and 1-based month, and the selected day of month; the day is kept when the month
     * changes.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0
    /**
     * Date when the dialog opened; it limits forward navigation and future-day taps, and it is not
     * refreshed while the dialog stays open.
     */
    private var todayYear = 0
    private var todayMonth = 0
    private var todayDay = 0
    /**
     * Wheel values, starting at the current time of day and updated by the wheel listeners.
     */
    private var hour = 0
    private var minute = 0
    private var seconds = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        initTime()
        showTitle()
        initWheel()
        initListener()
        // Requests record days for the opening month before any user interaction.
        callback.invoke(this, 0, currentYear, currentMonth)
        updateNextMonth()
    }

    /**
     * The next-month arrow is disabled only while today's month is shown, so the calendar cannot
     * be moved past the current month.
     */
    private fun updateNextMonth() = if (currentYear == todayYear && currentMonth == todayMonth) {
        binding.ivNextMonth.isSelected = false
        binding.ivNextMonth.isClickable = false
    } else {
        binding.ivNextMonth.isSelected = true
        binding.ivNextMonth.isClickable = true
    }

    private fun initListener() {
        binding.ivClose click { dismiss() }
        binding.ivPreviousMonth click {
            binding.calendarView.setPrevViewMonthItem()
        }
        binding.ivNextMonth click {
            binding.calendarView.setNextViewMonthItem()
        }
        binding.tvOk click {
            // nDayBits holds the day numbers of the shown month that have recordings, as filled by
            // updateCalendarView, so a day kept from another month is checked against the current
            // month's list.
            if (currentDay == 0 || !binding.calendarView.mRecordTimeInfo.nDayBits.contains(currentDay)) {
                ctx.showCenterToast(R.string.no_data_record)
                return@click
            }
            dismiss()
            callback.invoke(this, result, currentYear, currentMonth)
        }
        binding.calendarView.setUpdateCalendarInterface(updateCalendarInterface)
    }

    /**
     * The calendar view calls this when its shown month changes and when a day is tapped.
     */
    private val updateCalendarInterface = object : UpdateReturnCalendarInterface {
        override fun updateCalendar(nYear: Int, nMonth: Int) {
            currentYear = nYear
            currentMonth = nMonth
            // Redraws, retitles and re-evaluates the arrow before asking the caller for the new
            // month's record days.
            binding.calendarView.updateCalendar()
            showTitle()
            updateNextMonth()
            callback.invoke(this@SelectDateTimeDialog, 0, nYear, nMonth)
        }

        // The return value says whether the tap is accepted; only days the calendar flags as
        // recorded become the selection.
        override fun selectDay(nYear: Int, nMonth: Int, nDay: Int, bRecord: Boolean): Boolean {
            if (bRecord) {
                currentDay = nDay
                return true
            } else {
                // Days after today are rejected silently; past days without records show a hint
                if (nYear > todayYear || (nYear == todayYear && nMonth > todayMonth) || (nYear == todayYear && nMonth == todayMonth && nDay > todayDay)) {
                    return false
                } else {
                    ctx.showCenterToast(R.string.no_data_record)
                    return false
                }
            }
        }
    }

    /**
     * Recomputed on each read from the selected date and the current wheel values.
     */
    private val result
        get() = TimeUtils.getRecordTime(currentYear, currentMonth, currentDay, hour, minute, seconds)

    /**
     * Hour runs 0–23 and minute and second run 0–59, all cyclic with three visible rows; each
     * listener writes into its field so result follows the wheels.
     */
    private fun initWheel() {
        binding.hour.setDrawable(R.drawable.m_wheel_left_val)
        binding.hour.setAdapter(PlaybackWheelAdapter(0, 23, context.resources.getString(R.string.dev_timing_hour)))
        binding.hour.setCyclic(true)
        binding.hour.setVisibleItems(3)
        binding.hour.setCurrentItem(hour, false)
        binding.hour.addChangingListener { _, _, newValue -> hour = newValue }
        binding.minute.setAdapter(PlaybackWheelAdapter(0, 59, context.resources.getString(R.string.dev_timing_minute)))
        binding.minute.setVisibleItems(3)
        binding.minute.setCyclic(true)
        binding.minute.setCurrentItem(minute, false)

        binding.minute.addChangingListener { _, _, newValue -> minute = newValue }
        binding.seconds.setDrawable(R.drawable.m_wheel_right_val)
        binding.seconds.setAdapter(PlaybackWheelAdapter(0, 59, context.resources.getString(R.string.dev_timing_sec)))
        binding.seconds.setVisibleItems(3)
        binding.seconds.setCyclic(true)
        binding.seconds.setCurrentItem(seconds, false)
        binding.seconds.addChangingListener { _, _, newValue -> seconds = newValue }

        // One 15 sp size, converted to pixels, is shared by all three wheels.
        val size = ScreenUtils.sp2px(context, 15F)
        binding.hour.valueTextSize = size
        binding.minute.valueTextSize = size
        binding.seconds.valueTextSize = size
    }

    /**
     * Zero-pads single-digit months, so month 3 shows as "-03" after the year and month 11 as
     * "-11".
     */
    private fun showTitle() {
        if (currentMonth < 10) {
            binding.tvCurrentTime.text = "$currentYear-0$currentMonth"
        } else {
            binding.tvCurrentTime.text = "$currentYear-$currentMonth"
        }
    }

    private fun initTime() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so 1 is added to get the 1-based month used throughout the
        // dialog.
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar.get(Calendar.DATE)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        seconds = calendar.get(Calendar.SECOND)
        calendar.timeInMillis = System.currentTimeMillis()
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DATE)
    }


    /**
     * Moves the calendar at most one month step and one year step toward the given month. For
     * example, with month 5 shown and month 4 given, it steps back once. It then stores the year,
     * month and record days, redraws, and reselects the current day.
     */
    fun updateCalendarView(year: Int, month: Int, list: List<Int>) {
        val calendarView = binding.calendarView
        if (month > currentMonth) {
            calendarView.setNextViewMonthItem()
        }
        if (month < currentMonth) {
            calendarView.setPrevViewMonthItem()
        }
        if (year < currentYear) {
            calendarView.setPrevViewYearItem()
        }
        if (year > currentYear) {
            calendarView.setNextViewYearItem()
        }
        currentYear = year
        currentMonth = month
        calendarView.mRecordTimeInfo.nYear = currentYear
        calendarView.mRecordTimeInfo.nMonth = currentMonth
        calendarView.mRecordTimeInfo.nDayBits.clear()
        calendarView.mRecordTimeInfo.nDayBits.addAll(list)
        calendarView.updateCalendar()
        // Subtracts 1 to turn the 1-based month back into the 0-based month used by Calendar.
        calendarView.setInitSelectedCalender(year, month - 1, currentDay)
    }
}
