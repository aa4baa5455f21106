/*
 * Shows a full-screen confirmation dialog. Only the right button calls callback, and it then
 * dismisses. The left button and taps on the background outside the content dismiss without
 * calling it.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogFormatBinding

class FormatDialog(private val ctx: Activity, private val callback: () -> Unit) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding by lazy { DialogFormatBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()

        binding.tvLeftBtn.click { dismiss() }
        binding.tvRightBtn.click {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            callback()
            dismiss()
        }
        // clicks on the content must not reach the root, which dismisses
        binding.content.click { }
        // Background taps act as a cancel and never invoke the callback.
        binding.root.click { dismiss() }
    }

}
