/*
 * Shows a full-screen dialog for choosing a start hour, an end hour and a set of week days, and
 * passes them to callback on submit. Two cyclic wheels write their values into start and end, and
 * the day views keep their choice as their selected state. Submit reads both, checks them, and
 * reports end one lower than it is stored.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.databinding.DialogTimeWeekBinding
import com.synevex.guangchun.ui.adapter.LabelWheelAdapter
import com.synevex.guangchun.ui.views.wheelview.OnWheelChangedListener
import com.synevex.guangchun.ui.views.wheelview.WheelView
import com.synevex.guangchun.utils.ScreenUtils

class SelectTimeWeekDialog(
    private val ctx: Activity,
    private val startTime: Int,
    private val endTime: Int,
    private val week: List<Boolean>,
    private val dialogTitle: Int = R.string.custom_setting,
    private val weekTitle: Int = R.string.please_select_detection_week,
    private val callback: (start: Int, end: Int, week: List<Boolean>) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    /**
     * Current start value, seeded from startTime in onCreate and then updated by the start wheel's
     * listener.
     */
    private var start = 0

    /**
     * Held one above the caller's endTime, and submit subtracts one again. For example, endTime 17
     * is stored as 18 and returned as 17.
     */
    private var end = 0

    val binding by lazy { DialogTimeWeekBinding.inflate(layoutInflater) }

    /**
     * Index i of week maps to tvList[i], so week[0] drives tv7 and week[1..6] drive tv1..tv6. A
     * week list with more than seven entries would throw when it is applied.
     */
    private val tvList by lazy { arrayListOf(binding.tv7, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6) }

    /**
     * Wheel text size of 15sp, converted to pixels.
     */
    val size: Int by lazy { ScreenUtils.sp2px(context, 15f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        // Tapping outside the content dismisses the dialog. The empty handler on llContent stops
        // taps inside the content from reaching the root.
        binding.root.click { dismiss() }
        binding.llContent.click { }
        binding.dialogTitle.setText(dialogTitle)
        binding.tvWeekTitle.setText(weekTitle)
        // These must be set before initWheel, which seeds both wheels from them.
        start = startTime
        end = endTime + 1
        setContentView(binding.root)
        initWheel()

        val viewRun = { view: View -> view.isSelected = !view.isSelected }
        binding.tvAll.tabClick(viewRun)
        tvList.forEach { it.tabClick(viewRun) }

        // When every day is true, only tvAll is marked and the single-day views stay unselected.
        if (week.all { it }) binding.tvAll.isSelected = true
        else {
            week.forEachIndexed { index, b ->
                tvList[index].isSelected = b
            }
        }

        binding.tvCancel.click { dismiss() }
        binding.tvSubmit.click {
            // Rejects an end at or before the start, but end 0 passes. So start 22 with end 0 is
            // accepted.
            if (start >= end && end != 0) {
                showCenterToast(ctx, ctx.getString(R.string.end_large_start))
                return@click
            }
            // tvAll overrides the single days, and seven trues are returned whatever the day views
            // show.
            if (binding.tvAll.isSelected) {
                dismiss()
                callback.invoke(start, end - 1, arrayListOf(true, true, true, true, true, true, true))
            } else {
                // The order follows tvList, so the result lists tv7 first, just like the week
                // input.
                val mutableList = tvList.map { it.isSelected }
                if (mutableList.all { !it }) {
                    showCenterToast(ctx, ctx.getString(R.string.please_select_detection_week))
                    return@click
                }
                dismiss()
                callback.invoke(start, end - 1, mutableList)
            }
        }

    }

    private fun initWheel() {
        setWheel(binding.wvStart, 23, start) { start = it }
        setWheel(binding.wvEnd, 23, end) { end = it }
        binding.wvStart.setDrawable(R.drawable.m_wheel_round)
        binding.wvEnd.setDrawable(R.drawable.m_wheel_round)
    }

    private fun setWheel(wheel: WheelView, max: Int, num: Int, run: (Int) -> Unit) {
        wheel.adapter = LabelWheelAdapter(0, max)
        wheel.isCyclic = true
        wheel.visibleItems = 3
        // The wheel is seeded before its listener is attached, so this initial value never
        // triggers run.
        wheel.setCurrentItem(num, false)
        wheel.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                run.invoke(newValue)
            }
        })
        wheel.valueTextSize = size
        wheel.valueColor = Color.parseColor("#4E7D96")
        wheel.leftOffset = -15
    }
}
