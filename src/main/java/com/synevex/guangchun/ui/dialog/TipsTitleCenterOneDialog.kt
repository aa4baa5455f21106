package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsTitleTwoBinding

/**
 * A notice with title and content and only the OK button (the two-button layout with Cancel
 * hidden).
 */
class TipsTitleCenterOneDialog(
    ctx: Context,
    val title: String,
    val content: String
) : Dialog(ctx, R.style.DialogTheme) {

    val binding: DialogTipsTitleTwoBinding by lazy {
        DialogTipsTitleTwoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.dialogCancel.visibility = View.GONE
        binding.view.visibility = View.GONE
        binding.dialogOk.click {
            dismiss()
        }
    }
}
