/*
 * Shows an offline help panel full screen with a themed status bar. The OK button, the close icon
 * and taps outside the panel all close it.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogOfflineHelpBinding

/**
 * 离线帮助弹窗
 */
class OfflineHelpDialog(private val ctx: Activity) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    val binding: DialogOfflineHelpBinding by lazy {
        DialogOfflineHelpBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        binding.tvOk.click {
            dismiss()
        }
        binding.ivClose.click {
            dismiss()
        }

        // The empty handler keeps taps inside the panel from counting as outside taps, which would
        // close the dialog.
        binding.content.click { }
        binding.root.click {
            dismiss()
        }
    }


}
