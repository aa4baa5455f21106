/*
 * Produces numeric wheel entries padded to at least two digits, each followed by an optional
 * label.
 */
package com.synevex.guangchun.ui.adapter

import android.text.TextUtils
import com.synevex.guangchun.ui.views.wheelview.NumericWheelAdapter

open class PlaybackWheelAdapter(minValue: Int, maxValue: Int, private val label: String?) : NumericWheelAdapter(minValue, maxValue) {
    override fun getItem(index: Int): String {
        val item = super.getItem(index)
        val temp = item ?: ""
        // With label "h", item "5" becomes "05h" and "12" stays "12h". A null item becomes "0h".
        return if (temp.length < 2) "0$temp${label ?: ""}" else "$temp${label ?: ""}"
    }

    override fun getMaximumLength(): Int {
        // The reported maximum width grows by three per label character, so "h" adds 3.
        return if (!TextUtils.isEmpty(label)) super.getMaximumLength() + 3 * label!!.length else super.getMaximumLength()
    }
}
