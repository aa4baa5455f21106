package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogUpdateBinding
import com.synevex.guangchun.net.data.VersionBean

/**
 * New app version found: the right button runs run (start the download), the left one only closes.
 */
class UpdateDialog(
    private val ctx: Activity,
    private val versionBean: VersionBean,
    private val run: () -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding: DialogUpdateBinding by lazy {
        DialogUpdateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        binding.tvVersion.text = versionBean.appVersion
        binding.tvLeftBtn.click {
            dismiss()
        }
        binding.tvRightBtn.click {
            dismiss()
            run()
        }
    }
}
