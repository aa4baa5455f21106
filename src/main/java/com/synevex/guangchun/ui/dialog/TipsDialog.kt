/*
 * Shows a full-screen confirm dialog with a title, optional body text and two buttons whose labels
 * come from string resources. onCreate tints the status bar, hides the body when content is null,
 * and reports the choice through run(true) for OK and run(false) for Cancel.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsBinding

class TipsDialog(
    val context: Activity,
    private val title: String,
    private val content: String?,
    @StringRes
    private val okResId: Int = R.string.ok,
    @StringRes
    private val cancelResId: Int = R.string.cancel,
    private val cancelable: Boolean = true,
    private val run: (Boolean) -> Unit = {}
) : Dialog(context, R.style.FullDialogStyleNoAnim) {
    val binding: DialogTipsBinding by lazy {
        DialogTipsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is tinted for both the activity and this dialog, so the full-screen style
        // does not leave the default bar colour above the backdrop.
        ImmersionBar.with(context, this)
            .statusBarColor(R.color.theme40)
            .init()

        setContentView(binding.root)
        // A tap on the backdrop closes the dialog only when cancelable is true, and run is not
        // called. The back key is not affected by this flag.
        binding.root.click {
            if (cancelable) {
                dismiss()
            }
        }
        // Swallow clicks on the content so they don't reach the root
        binding.content.click {
        }
        binding.tvTitle.text = title
        // When content is null, the text view is hidden with GONE, so it takes up no space and the
        // title sits directly above the buttons.
        if (content == null) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.text = content
        }
        binding.tvOk.setText(okResId)
        binding.tvCancel.setText(cancelResId)
        // The dialog is dismissed before run, so the callback runs after dismiss has been
        // requested.
        binding.tvOk.click {
            dismiss()
            run(true)
        }
        binding.tvCancel.click {
            dismiss()
            run(false)
        }
    }
}
