/*
 * Shows a dialog that cannot be cancelled and tells the user about a firmware download of the
 * given size. Close reports false and dismisses the dialog. Background reports true but leaves the
 * dialog open for the caller to handle. setProgress writes a number into the progress text while
 * the dialog is shown.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogDownloadFirmwareBinding

class DownloadFirmwareDialog(
    private val ctx: BaseKtActivity,
    private val size: Int,
    private val callback: (Boolean) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    /**
     * The binding is created lazily, so onCreate and setProgress share one binding and setProgress
     * updates the views that are on screen.
     */
    val binding:DialogDownloadFirmwareBinding by lazy {
        DialogDownloadFirmwareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx,this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)

        binding.root.click {  }
        // Back presses and outside taps do not close the dialog, so it closes only through Close
        // or through the caller.
        setCancelable(false)

        binding.tvTips.text = String.format(ctx.getString(R.string.format_update_download_tips),size,3)

        binding.btnClose.click {
            callback.invoke(false)
            dismiss()
        }
        binding.btnBackground.click {
            callback.invoke(true)
        }
    }

    fun setProgress(progress:Int){
        binding.tvProgress.text = progress.toString()
    }
}
