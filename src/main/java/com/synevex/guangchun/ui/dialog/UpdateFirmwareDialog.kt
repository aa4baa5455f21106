package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogUpdateFirmwareBinding

/**
 * Firmware upgrading: a turning icon until the caller dismisses it; close only hides the dialog,
 * the upgrade goes on. Back and outside taps do nothing.
 */
class UpdateFirmwareDialog(private val ctx: Activity) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding: DialogUpdateFirmwareBinding by lazy {
        DialogUpdateFirmwareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        setCancelable(false)
        binding.animUpdate.startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
        )
        binding.tvClose.click {
            dismiss()
        }
    }
}
