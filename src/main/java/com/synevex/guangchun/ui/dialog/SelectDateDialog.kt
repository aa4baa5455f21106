/*
 * Shows a month calendar for picking a date, starting from a "year-month-day" string, and returns
 * the chosen year, month and day through the callback before closing. The calendar view reports
 * month changes and day taps through updateCalendarInterface, which keeps the title and the
 * next-month arrow in step.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogDateBinding
import com.synevex.guangchun.ui.views.calendar.UpdateReturnCalendarInterface
import com.velleno.cmd902lib.util.TimeUtils

import java.util.Calendar

class SelectDateDialog(
    private val ctx: BaseKtActivity,
    private val time: String,
    private val callback: (year: Int, month: Int, day: Int) -> Unit,
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    /**
     * Month fields are 1-based; currentDay is 0 while no day is chosen in the shown month.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0
    private var todayYear = 0
    private var todayMonth = 0
    val binding by lazy { DialogDateBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this)
            .statusBarColor(R.color.theme40)
            .init()
        setContentView(binding.root)
        initTime()
        showTitle()
        initListener()
        // Must follow initTime, since the arrow state compares the parsed month with today's.
        updateNextMonth()
    }

    private fun initListener() {
        binding.ivClose.click { dismiss() }
        binding.ivPreviousMonth.click { binding.calendarView.setPrevViewMonthItem() }
        binding.ivNextMonth.click { binding.calendarView.setNextViewMonthItem() }
        binding.tvDefault.click {
            // A dash-separated year-month-day string is expected here, parsed the same way as in
            // initTime.
            val time = TimeUtils.getCurDay()
            time.split("-").let {
                currentYear = it[0].toInt()
                currentMonth = it[1].toInt()
                currentDay = it[2].toInt()
            }
            callback.invoke(currentYear, currentMonth, currentDay)
            dismiss()
        }
        binding.calendarView.setUpdateCalendarInterface(updateCalendarInterface)
    }

    private fun initTime() {
        time.split("-").let {
            currentYear = it[0].toInt()
            currentMonth = it[1].toInt()
            currentDay = it[2].toInt()
        }
        Calendar.getInstance().let {
            it.timeInMillis = System.currentTimeMillis()
            todayYear = it.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 matches the 1-based month parsed from the
            // time string.
            todayMonth = it.get(Calendar.MONTH) + 1
        }
    }

    private fun showTitle() {
        // The month is zero-padded, so month 3 shows as the year followed by "-03".
        if (currentMonth < 10) {
            binding.tvCurrentTime.text = "$currentYear-0$currentMonth"
        } else {
            binding.tvCurrentTime.text = "$currentYear-$currentMonth"
        }
    }

    private val updateCalendarInterface = object : UpdateReturnCalendarInterface {
        override fun updateCalendar(nYear: Int, nMonth: Int) {
            currentYear = nYear
            currentMonth = nMonth
            // A newly shown month has no selected day yet.
            currentDay = 0
            binding.calendarView.updateCalendar()
            showTitle()
            updateNextMonth()
        }

        override fun selectDay(nYear: Int, nMonth: Int, nDay: Int, bRecord: Boolean): Boolean {
            callback.invoke(nYear, nMonth, nDay)
            dismiss()
            return true
        }
    }

    private fun updateNextMonth() {
        // The next-month arrow is turned off only while the shown month is today's month, so
        // paging forward stops there.
        if (currentYear == todayYear && currentMonth == todayMonth) {
            binding.ivNextMonth.isSelected = false
            binding.ivNextMonth.isClickable = false
        } else {
            binding.ivNextMonth.isSelected = true
            binding.ivNextMonth.isClickable = true
        }
    }
}
