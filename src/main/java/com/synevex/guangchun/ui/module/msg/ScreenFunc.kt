/*
 * Switches the message detail layout between portrait and landscape through the isLand property.
 * Setting it to a new value calls land or portrait, and setting the same value does nothing. Both
 * methods rewrite the monitor view's vertical constraints and set the same six views to opposite
 * visibility.
 */
package com.synevex.guangchun.ui.module.msg

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.synevex.guangchun.R
import com.synevex.guangchun.databinding.ActivityMsgDetailBinding
import kotlin.properties.Delegates

class ScreenFunc(val binding: ActivityMsgDetailBinding) {

    var isLand by Delegates.observable(false) { prop, old, new ->
        if (old == new) return@observable
        if (new) land() else portrait()
    }

    internal fun portrait() {
        val layoutParams = binding.monitorView.layoutParams as ConstraintLayout.LayoutParams
        // Portrait pins the monitor below the title bar at a fixed 200dp height and clears the
        // parent top and bottom anchors.
        layoutParams.height = SmartUtil.dp2px(200f)
        layoutParams.topToBottom = R.id.rl_title
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        binding.monitorView.layoutParams = layoutParams
        binding.llData.visibility = View.VISIBLE
        binding.rlTitle.visibility = View.VISIBLE
        binding.clPanel.visibility = View.VISIBLE
        binding.ivLandBack.visibility = View.GONE
        binding.ivLiveBg.visibility = View.VISIBLE
        binding.ivLandscape.visibility = View.VISIBLE
    }

    internal fun land() {
        val layoutParams = binding.monitorView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // A height of 0 with top and bottom tied to the parent makes the monitor stretch to fill
        // the whole screen height.
        layoutParams.height = 0
        binding.monitorView.layoutParams = layoutParams
        binding.llData.visibility = View.GONE
        binding.rlTitle.visibility = View.GONE
        binding.clPanel.visibility = View.GONE
        binding.ivLandBack.visibility = View.VISIBLE
        binding.ivLiveBg.visibility = View.GONE
        binding.ivLandscape.visibility = View.GONE
    }

}
