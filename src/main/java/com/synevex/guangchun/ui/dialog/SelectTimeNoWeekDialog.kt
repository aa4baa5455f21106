/*
 * Dialog for choosing a start hour and an end hour on two cyclic 0–23 wheels, reusing a layout
 * whose weekday row is hidden. The wheels start at the given hours and write each change back into
 * start and end. On submit, the pair 0 and 0 is passed on as is, equal nonzero hours show a toast
 * and close without calling back, and any other pair goes to the callback. Cancel and taps outside
 * the content close the dialog without calling back.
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
import com.synevex.guangchun.databinding.DialogTimeWeekBinding
import com.synevex.guangchun.ui.adapter.LabelWheelAdapter
import com.synevex.guangchun.ui.views.wheelview.WheelView
import com.synevex.guangchun.utils.ScreenUtils

class SelectTimeNoWeekDialog(
    private val ctx: Activity,
    private val startTime: Int,
    private val endTime: Int,
    private val dialogTitleRes: Int = R.string.custom_setting,
    private val callback: (Int, Int) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    val binding by lazy { DialogTimeWeekBinding.inflate(layoutInflater) }
    val size by lazy { ScreenUtils.sp2px(context, 15F) }
    private var start = 0
    private var end = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        // Tapping the dimmed area around the content closes the dialog.
        binding.root click { dismiss() }
        // Consume clicks on the content so they don't reach the dismissing root
        binding.llContent click { }
        // Copied before initWheel so the wheels open at the given hours.
        start = startTime
        end = endTime
        setContentView(binding.root)
        initWheel()
        binding.dialogTitle.setText(dialogTitleRes)
        binding.llWeek.visibility = View.GONE
        binding.tvCancel click { dismiss() }
        binding.tvSubmit click {
            // Both 0 is accepted here before the equality check below, which would otherwise
            // reject it.
            if (start == 0 && end == 0) {
                callback.invoke(0, 0)
                dismiss()
                return@click
            }
            // Equal hours, such as 8 and 8, show a toast and close without invoking the callback.
            if (start == end) {
                context.showCenterToast(R.string.end_too_start)
                dismiss()
                return@click
            }
            callback.invoke(start, end)
            dismiss()
        }
    }

    private fun initWheel() {
        binding.wvStart.setWheel(23, start) {
            start = it
        }

        binding.wvEnd.setWheel(23, end) {
            end = it
        }
        binding.wvStart.setDrawable(R.drawable.m_wheel_round)
        binding.wvEnd.setDrawable(R.drawable.m_wheel_round)
    }

    /**
     * Applies the shared wheel setup: values from 0 to max, cyclic, three visible rows, starting
     * at num, with each change forwarded to run.
     */
    private fun WheelView.setWheel(max: Int, num: Int, run: (Int) -> Unit) {
        setAdapter(LabelWheelAdapter(0, max))
        setCyclic(true)
        setVisibleItems(3)
        setCurrentItem(num, false)
        addChangingListener { _, _, newValue -> run.invoke(newValue) }
        this.valueTextSize = size
        this.valueColor = Color.parseColor("#1365FF")
        this.leftOffset = -15
    }
}
