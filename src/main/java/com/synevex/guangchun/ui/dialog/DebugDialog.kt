/*
 * Lists the LogBean entries in a full-screen dialog. Tapping the title cycles the filter through
 * all, CMD, HTTP and APP, then back to all. Each filter resets the adapter's data. The nested
 * adapter colours each row by its title and fades it by its level.
 */
package com.synevex.guangchun.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogListBinding
import com.velleno.cmd902lib.util.TimeUtils

@SuppressLint("ClickableViewAccessibility")
class DebugDialog(
    private val ctx: Activity,
    private val list: MutableList<LogBean>
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    /**
     * The filter index: 0 is all, 1 is CMD, 2 is HTTP and 3 is APP. It wraps to 0 when it reaches
     * 4.
     */
    var type:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx,this).statusBarColor(R.color.theme40).init()
        val binding = DialogListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.click { dismiss() }
        binding.content.click {  }

        binding.tvTitle.text = "All Debug"
        binding.rv.layoutManager = GridLayoutManager(context, 1)
        val adapter = DebugAdapter(list)
        binding.rv.adapter = adapter

        binding.tvTitle.click {
            type++
            if(type==4) type = 0
            when(type){
                0->{
                    binding.tvTitle.text = "All Debug"
                    // This resets to the dialog's own list object, not a filtered copy.
                    val elementList = list
                    adapter.setNewData(elementList)
                }
                1->{
                    binding.tvTitle.text = "CMD"
                    // The filter makes a new list, so entries added to list afterwards show only
                    // after the filter runs again.
                    val elementList = list.filter { it.title == "CMD" }.toMutableList()
                    adapter.setNewData(elementList)
                }
                2->{
                    binding.tvTitle.text = "HTTP"
                    val elementList = list.filter { it.title == "HTTP" }.toMutableList()
                    adapter.setNewData(elementList)
                }
                3->{
                    binding.tvTitle.text = "APP"
                    val elementList = list.filter { it.title == "APP" }.toMutableList()
                    adapter.setNewData(elementList)
                }
            }
        }

    }

    /**
     * Renders one log entry per row as tag, formatted time and content, in a single text view.
     */
    class DebugAdapter(list: MutableList<LogBean>) :
        BaseQuickAdapter<LogBean, BaseViewHolder>(R.layout.item_debug, list) {

        override fun convert(helper: BaseViewHolder, item: LogBean) {
            val tvText = helper.itemView.findViewById<View>(R.id.tv_text) as TextView

            tvText.text = "${item.tag} ${TimeUtils.formatP6SToStringTime(item.time)} ${item.content}"

            // A title other than HTTP, CMD or APP falls back to gray.
            val colorId = when(item.title){
                "HTTP"->R.color.theme_color
                "CMD"->R.color.theme_black_text
                "APP"->R.color.red_FF6059
                else->R.color.gray_47474B
            }
            tvText.setTextColor(tvText.context.getColor(colorId))
            // Level 2 is fully opaque and level 1 is 0.8. Any other level, including 0, is 0.6.
            tvText.alpha = when(item.level){
                1-> 0.8f
                2-> 1f
                else-> 0.6f
            }
        }
    }
}
