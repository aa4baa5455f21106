/*
 * Shows the caller's strings as a one-column list in a full-screen dialog. When the user taps an
 * item, its string goes back through run and the dialog closes. The adapter also receives default.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogListBinding
import com.synevex.guangchun.ui.adapter.MsgEventAdapter
import com.synevex.guangchun.utils.ScreenUtils

/**
 * 消息事件列表dialog
 */
class MsgEventSelectDialog(
    private val ctx: Activity,
    private val list: List<String>,
    private val default: String,
    private val run: (String) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        val binding: DialogListBinding = DialogListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.click { dismiss() }
        // Giving the panel its own empty handler makes it take its own taps, so only taps outside
        // it reach the root's dismiss.
        binding.content.click { }
        binding.tvTitle.text=ctx.getString(R.string.event_filtering)
        val data  = binding.content.layoutParams
        // A list of six or fewer items sets the panel height to 55dp per row plus 80dp. For
        // example, 4 items give 300dp, converted to pixels. Longer lists keep the layout's own
        // height.
        if(list.size<=6){
            data.height=ScreenUtils.dip2px(ctx,(list.size*55).toFloat()+80);
            binding.content.layoutParams=data
        }

        binding.rv.layoutManager = GridLayoutManager(context, 1)
        binding.rv.adapter = MsgEventAdapter(list, default) {
            run(it)
            dismiss()
        }
    }
}
