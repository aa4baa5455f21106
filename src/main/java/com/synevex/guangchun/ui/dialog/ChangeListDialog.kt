/*
 * Shows a full-screen dialog with a title and a single-column list of strings. Tapping outside the
 * content panel dismisses it. Choosing an item passes its Int to run and then closes the dialog.
 * position is handed to ChangeListAdapter along with the list.
 */
package com.synevex.guangchun.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogListBinding
import com.synevex.guangchun.ui.adapter.ChangeListAdapter
import com.synevex.guangchun.utils.ScreenUtils

@SuppressLint("ClickableViewAccessibility")
class ChangeListDialog(
    private val ctx: Activity,
    private val list: MutableList<String>,
    private val title: String,
    private val position: Int,
    private val run: (Int) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx,this).statusBarColor(R.color.theme40).init()
        val binding = DialogListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.click { dismiss() }
        // This empty handler takes taps on the panel, so they do not reach the root's dismiss
        // handler.
        binding.content.click {  }

        binding.tvTitle.text = title

        val params = binding.content.layoutParams
        // Short lists shrink the panel to 80dp plus 55dp per item, so 4 items give 300dp. With
        // more than 6 items the panel keeps its layout height.
        if (list.size <= 6) {
            params.height = ScreenUtils.dip2px(ctx, (80 + (list.size) * 55f))
            binding.content.layoutParams = params
        }
        binding.rv.layoutManager = GridLayoutManager(context, 1)
        binding.rv.adapter = ChangeListAdapter(list, position) {
            run.invoke(it)
            dismiss()
        }
    }
}
