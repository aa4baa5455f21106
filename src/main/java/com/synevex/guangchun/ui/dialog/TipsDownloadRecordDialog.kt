/*
 * Shows a full-screen prompt that displays a time string and offers three actions. Playback
 * reports false, the right button reports true, and the left button or a tap on the backdrop only
 * closes the dialog without calling callback. onCreate tints the status bar, sets the layout and
 * wires every click.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsDownloadRecordBinding

class TipsDownloadRecordDialog(
    private val ctx: BaseKtActivity,
    private val time: String,
    val callback: (Boolean) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    val binding: DialogTipsDownloadRecordBinding by lazy {
        DialogTipsDownloadRecordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this)
            .statusBarColor(R.color.theme40)
            .init()

        setContentView(binding.root)
        // A tap on the backdrop always closes the dialog here, because there is no cancelable
        // flag, and it never calls callback.
        binding.root.click {
            dismiss()
        }
        // Swallow clicks on the content so they don't reach the root
        binding.content.click {
        }
        binding.tvTime.text = time
        binding.tvPlayback.click {
            dismiss()
            callback(false)
        }
        binding.tvRightBtn.click {
            dismiss()
            callback(true)
        }
        // The left button only dismisses, so callback receives neither true nor false.
        binding.tvLeftBtn.click {
            dismiss()
        }

    }
}
