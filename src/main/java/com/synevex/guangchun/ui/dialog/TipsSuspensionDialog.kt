/*
 * Shows a dialog built from two string resource ids: the title's text is inserted into the
 * R.string.format_per template, and the content resource is shown below it.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.synevex.guangchun.R
import com.synevex.guangchun.databinding.DialogTipsSuspensionBinding

class TipsSuspensionDialog(
    ctx: Context,
    val title: Int,
    val content: Int
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding: DialogTipsSuspensionBinding by lazy {
        DialogTipsSuspensionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A zero id means no resource. onCreate then returns before setContentView, so the dialog
        // has no layout and the binding is never inflated.
        if (title == 0 || content == 0) {
            return
        }
        setContentView(binding.root)
        // String.format uses the default locale, and the title resource's text fills the
        // template's placeholder.
        binding.tvPerName.text =
            String.format(context.getString(R.string.format_per), context.getString(title))
        binding.tvPerContent.setText(content)
    }
}
