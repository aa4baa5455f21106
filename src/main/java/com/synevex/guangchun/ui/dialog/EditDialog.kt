/*
 * Asks for one line of text under a given title, with the field prefilled from pwd. OK hands the
 * text to run and then closes the dialog. Cancel closes it without calling run.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogEditBinding

class EditDialog(
    ctx: Context,
    val title: String,
    val pwd: String = "",
    val run: (String) -> Unit
) : Dialog(ctx, R.style.DialogTheme) {

    val binding by lazy { DialogEditBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        binding.et.setText(pwd)
        binding.tvTitle.setText(title)
        binding.dialogOk.click {
            // The text is passed exactly as typed, untrimmed and possibly empty.
            run.invoke(binding.et.text.toString())
            dismiss()
        }
        binding.dialogCancel.click {
            dismiss()
        }
    }

}
