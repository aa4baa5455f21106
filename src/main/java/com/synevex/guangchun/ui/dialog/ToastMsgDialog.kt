package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.synevex.guangchun.R
import com.synevex.guangchun.databinding.LayoutToastCenterBinding

/**
 * A toast-like message whose text can change while it shows, e.g. a countdown; it stays until
 * dismissed and cannot be cancelled.
 */
class ToastMsgDialog(ctx: Activity) : Dialog(ctx, R.style.LoginDialog) {

    private val binding: LayoutToastCenterBinding by lazy {
        LayoutToastCenterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
    }

    fun setMsg(msg: String) {
        binding.root.text = msg
    }
}
