package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsTitleTwoBinding

/**
 * Title, content and two buttons; run receives true for OK and false for Cancel, after dismiss.
 */
class TipsTitleCenterTwoDialog(
    ctx: Context,
    val title: String,
    val content: String,
    @StringRes private val okResId: Int = R.string.ok,
    @StringRes private val cancelResId: Int = R.string.cancel,
    val run: (Boolean) -> Unit
) : Dialog(ctx, R.style.DialogTheme) {

    val binding: DialogTipsTitleTwoBinding by lazy {
        DialogTipsTitleTwoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.dialogOk.setText(okResId)
        binding.dialogCancel.setText(cancelResId)
        binding.dialogOk.click {
            dismiss()
            run(true)
        }
        binding.dialogCancel.click {
            dismiss()
            run(false)
        }
    }
}
