/*
 * Fills each item_no_recharge row with the bean's did and name, and passes that bean to the given
 * callback when the row's recharge button is clicked.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ItemNoRechargeBinding
import com.synevex.guangchun.net.data.RechargeFlowBean

/**
 * The data is copied with toMutableList, so later changes to the caller's list do not reach the
 * adapter.
 */
class NoRechargeListAdapter(data: List<RechargeFlowBean>, private val run: (RechargeFlowBean) -> Unit) : BaseQuickAdapter<RechargeFlowBean, NoRechargeListAdapter.ViewHolder>(R.layout.item_no_recharge, data.toMutableList()) {
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created on first use and reused each time the holder is rebound.
         */
        val binding: ItemNoRechargeBinding by lazy { ItemNoRechargeBinding.bind(itemView) }
    }

    override fun convert(holder: ViewHolder, item: RechargeFlowBean) {
        holder.binding.tvDid.text = item.did
        holder.binding.tvDeviceName.text = item.name
        holder.binding.tvRecharge.click { run.invoke(item) }
    }
}
