/*
 * Full-screen prompt dialog whose right button dismisses it and then runs the callback passed in.
 * The close icon and any tap on the backdrop outside the content only dismiss it, without running
 * the callback.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogOpenPushBinding

class PushOpenDialog(private val ctx: Activity, private val run: () -> Unit) :
    Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    /**
     * Inflated lazily on first access; onCreate then installs this same instance as the content
     * view.
     */
    val binding: DialogOpenPushBinding by lazy { DialogOpenPushBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        binding.ivClose.click {
            dismiss()
        }
        binding.tvRightBtn.click {
            dismiss()
            // Runs after dismiss, so the callback fires only from the right button, once per tap.
            run.invoke()
        }

        // Swallow clicks on the content so they don't reach the root and dismiss
        binding.content.click { }

        binding.root.click {
            dismiss()
        }
    }
}
