package com.synevex.guangchun.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.setRightImage
import com.synevex.guangchun.databinding.ItemListBinding
import com.torbemex.ReceiverMessageThread

/**
 * 消息事件筛选列表；"" 为全部事件，当前所选（default）打勾。
 */
class MsgEventAdapter(
    list: List<String>,
    private val default: String,
    private val run: (String) -> Unit
) : BaseQuickAdapter<String, MsgEventAdapter.ViewHolder>(R.layout.item_list, list.toMutableList()) {
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemListBinding by lazy { ItemListBinding.bind(itemView) }
    }

    override fun convert(holder: ViewHolder, item: String) {
        val tvText = holder.binding.tvText
        tvText.text = if (item == "") context.getString(R.string.all_event) else ReceiverMessageThread.getEventName(context, item)
        tvText.isSelected = item == default
        tvText.setRightImage(if (tvText.isSelected) R.mipmap.dialog_check else 0)
        holder.binding.line.isVisible = holder.absoluteAdapterPosition != data.size - 1
        tvText.click { run(item) }
    }
}
