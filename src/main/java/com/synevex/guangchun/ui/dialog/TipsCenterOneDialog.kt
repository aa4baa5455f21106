/*
 * Shows a one-button tip dialog: onCreate puts the given title into the title view, and the OK
 * button runs the callback and then closes the dialog.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsOneBinding

class TipsCenterOneDialog(
    ctx: Context,
    val title: String,
    val run: () -> Unit = {}
) : Dialog(ctx, R.style.DialogTheme) {

    // Inflated once, on first access; onCreate is the first reader, and later reads return the
    // same views.
    val binding: DialogTipsOneBinding by lazy {
        DialogTipsOneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvTitle.text = title

        // run defaults to an empty lambda, so if the caller passes none, OK simply closes the
        // dialog.
        binding.dialogOk.click {
            run()
            dismiss()
        }
    }
}
