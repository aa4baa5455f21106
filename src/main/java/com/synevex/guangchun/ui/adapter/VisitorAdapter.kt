/*
 * Lists visitors by account and update time and hands a tapped visitor to the callback given at
 * construction; the list starts empty since no data is passed to the base adapter.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ItemShareBinding
import com.synevex.guangchun.net.data.VisitorInfo

class VisitorAdapter(private val callback: (VisitorInfo) -> Unit
) : BaseQuickAdapter<VisitorInfo, VisitorAdapter.ViewHolder>(R.layout.item_share) {

    /**
     * Returns that same constructor callback, so others can reuse it.
     */
    fun getCallback() = callback

    override fun convert(holder: ViewHolder, item: VisitorInfo) {
        holder.binding.tvName.text = item.account
        holder.binding.tvTime.text = item.update_time
        holder.binding.root.jumpClick{
            callback(item)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemShareBinding by lazy { ItemShareBinding.bind(itemView) }
    }
}
