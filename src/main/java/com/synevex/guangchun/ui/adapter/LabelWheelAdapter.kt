package com.synevex.guangchun.ui.adapter

import com.synevex.guangchun.ui.views.wheelview.NumericWheelAdapter

/**
 * Shows each value v as label[v], e.g. 8 as "08:00".
 */
class LabelWheelAdapter(minValue: Int, maxValue: Int) : NumericWheelAdapter(minValue, maxValue) {
    companion object {
        // 整点时间 "00:00".."23:00"，另有 "24:00"：全天 "00:00-24:00" 的结束时间
        val label = (0..24).map { String.format("%02d:00", it) }
    }

    override fun getItem(index: Int): String? = super.getItem(index)?.let { label[it.toInt()] }

    override fun getMaximumLength(): Int = 5
}
