/*
 * Full-screen help dialog that shows the record list's colour legend. The OK button or a tap on
 * the backdrop outside the content dismisses it, and it hands nothing back to the caller.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogPlaybackHelpBinding

/**
 * 列表颜色图例确认
 */
class RecordColorHelpDialog(private val activity: Activity) :
    Dialog(activity, R.style.FullDialogStyleNoAnim) {

    val binding: DialogPlaybackHelpBinding by lazy {
        DialogPlaybackHelpBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Exposes the constructor's Activity as context; onCreate passes it to ImmersionBar through
     * this getter.
     */
    val context: Activity
        get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the status bar is set up before setContentView, unlike the order in the other
        // dialogs.
        ImmersionBar.with(context, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        binding.root.click {
            dismiss()

        }

        // Swallow clicks on the content so they don't reach the root and dismiss
        binding.content.click {

        }

        binding.tvOk.click {
            dismiss()

        }
    }
}
