package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import com.synevex.guangchun.R
import com.synevex.guangchun.databinding.LayoutToastCenterBinding

/**
 * A toast-like message in the middle of the screen; it stays until the caller dismisses it.
 */
class ToastDialog(ctx: Activity, @StringRes private val resId: Int) : Dialog(ctx, R.style.LoginDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutToastCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setText(resId)
    }
}
