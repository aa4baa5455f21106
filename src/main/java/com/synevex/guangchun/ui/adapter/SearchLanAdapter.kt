/*
 * Lists devices found by a search. Each row shows the device's did and firmVersion, and a tap
 * anywhere on the row hands that row's SearchBean to callback.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ItemSearchBinding
import com.synevex.guangchun.net.data.SearchBean

class SearchLanAdapter(data: MutableList<SearchBean>?,val callback:(SearchBean)->Unit) :
    BaseQuickAdapter<SearchBean, SearchLanAdapter.SearchViewHolder>(
        R.layout.item_search,
        data
    ) {
    class SearchViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is made once per holder, so convert on a reused row only resets the texts
         * and the click handler.
         */
        val binding = ItemSearchBinding.bind(itemView)
    }

    override fun convert(holder: SearchViewHolder, item: SearchBean) {
        holder.binding.tvDid.text = item.did
        holder.binding.tvType.text = item.firmVersion
        holder.binding.root.click {
            callback(item)
        }
    }
}
