/*
 * Asks the user to confirm a delete. Cancel, or a tap outside the panel, closes the dialog without
 * calling back. The delete button closes it and passes the checkbox state to callback.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogDelObsBinding

class ObsDelDialog(private val ctx: Activity,private val callback: (Boolean) -> Unit) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding: DialogDelObsBinding by lazy {
        DialogDelObsBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()

        setContentView(binding.root)
        binding.content.click {

        }
        binding.root.click {
            dismiss()
        }
        binding.tvCancel.click {
            dismiss()
        }

        binding.tvDel.click {
            // Because the dialog is dismissed first, callback runs after it has closed and gets
            // the checkbox state read at tap time.
            dismiss()
            callback(binding.cb.isChecked)
        }
    }
}
