/*
 * Shows a two-button confirm dialog: onCreate sets the title, OK runs the required callback and
 * then dismisses, and Cancel only dismisses.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsTwoBinding

class TipsCenterTwoDialog(
    ctx: Context,
    val title: String,
    val run: () -> Unit
) : Dialog(ctx, R.style.DialogTheme) {

    /**
     * Inflated once, on first access; onCreate reads it first, so every later use sees the same
     * inflated views.
     */
    val binding: DialogTipsTwoBinding by lazy {
        DialogTipsTwoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvTitle.text = title

        binding.dialogOk.click {
            run()
            dismiss()
        }
        // Cancel never calls run, so only a press on OK reaches the caller.
        binding.dialogCancel.click {
            dismiss()
        }
    }
}
