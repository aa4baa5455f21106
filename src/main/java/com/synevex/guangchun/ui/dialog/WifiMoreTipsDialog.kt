/*
 * Shows a full-screen tip that closes when its acknowledge button or the area outside the content
 * is tapped. The empty content handler takes taps inside the card so they don't fall through to
 * the root's dismiss.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogWifiMoreBinding

class WifiMoreTipsDialog(private val ctx: Activity) :
        Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    val binding by lazy { DialogWifiMoreBinding.inflate(layoutInflater)}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        binding.tvKnow.click {
            dismiss()
        }
        binding.content.click {  }
        binding.root.click {
            dismiss()
        }
    }
}
