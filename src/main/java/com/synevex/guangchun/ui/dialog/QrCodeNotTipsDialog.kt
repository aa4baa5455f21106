/*
 * Full-screen notice dialog that takes no callback and returns no result. The right button, the
 * close icon and a tap on the backdrop around the content all simply dismiss it, so the caller
 * only has to show it.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogQrcodeNotTipsBinding

class QrCodeNotTipsDialog(private val ctx: Activity) :
    Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding: DialogQrcodeNotTipsBinding by lazy { DialogQrcodeNotTipsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tints the status bar with the owning activity as ImmersionBar's host, after the content
        // view is set.
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()

        binding.tvRightBtn.click {
            dismiss()
        }

        // Swallow clicks on the content so they don't reach the root and dismiss
        binding.content.click { }
        binding.root.click {
            dismiss()
        }
        binding.ivClose.click { dismiss() }
    }
}
