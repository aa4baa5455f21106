/*
 * Shows a full-screen dialog while recordings download. It has a tips line built from the given
 * size and a progress number that the caller updates through setProgress. Back cannot close it and
 * background taps are swallowed, so only the caller's own dismiss() removes it.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogDownloadRecordBinding

class DownloadRecordDialog(private val ctx: BaseKtActivity, private val size: String) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding by lazy { DialogDownloadRecordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        // swallow clicks on the background
        binding.root.click { }
        setCancelable(false)
        // The format string gets two arguments in this order: the size text, then the fixed number
        // 30.
        binding.tvTips.text = String.format(ctx.getString(R.string.format_record_download_tips),size, 30)
    }

    fun setProgress(progress: Int) {
        // Only the bare integer is written, with no unit or suffix added here.
        binding.tvProgress.text = "$progress"
    }

}
