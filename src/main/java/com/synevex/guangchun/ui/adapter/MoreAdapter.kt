/*
 * Builds a menu from a list of integer codes and maps each code from 0 to 4 to a label and a top
 * icon. The tapped code is reported back through run. The list decides which entries appear and in
 * what order, while the meaning of each code is fixed here in convert.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.setTopImage
import com.synevex.guangchun.databinding.ItemMoreBinding

/**
 *更多菜单adapter
 */
class MoreAdapter(val list: MutableList<Int>, val run: (Int) -> Unit) :
    BaseQuickAdapter<Int, MoreAdapter.ViewHolder>(R.layout.item_more, list) {
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemMoreBinding by lazy {
            ItemMoreBinding.bind(itemView)
        }
    }

    override fun convert(holder: ViewHolder, item: Int) {
        // Codes outside 0 to 4 match no branch, so a recycled holder keeps whatever text and icon
        // it showed last.
        when (item) {
            0 -> {
                holder.binding.tvItem.setText(R.string.playback)
                holder.binding.tvItem.setTopImage(R.mipmap.more_playback)
            }

            1 -> {
                holder.binding.tvItem.setText(R.string.share)
                holder.binding.tvItem.setTopImage(R.mipmap.more_share)
            }

            2 -> {
                holder.binding.tvItem.setText(R.string.setting)
                holder.binding.tvItem.setTopImage(R.mipmap.more_setting)
            }

            3 -> {
                holder.binding.tvItem.setText(R.string.dev_album)
                holder.binding.tvItem.setTopImage(R.mipmap.more_album)
            }

            4 -> {
                holder.binding.tvItem.setText(R.string.delete)
                holder.binding.tvItem.setTopImage(R.mipmap.more_del)
            }
        }
        // Passes the code itself rather than the position, so the handler does not depend on list
        // order.
        holder.binding.tvItem.click {
            run(item)
        }
    }

}
