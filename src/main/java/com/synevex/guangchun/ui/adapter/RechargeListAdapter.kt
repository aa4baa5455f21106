/*
 * Lists devices with their remaining data and a recharge button that passes the row's item to run.
 * Unlimited plans show the infinite text instead of an amount.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ItemRechargeBinding
import com.synevex.guangchun.net.data.RechargeFlowBean
import java.text.DecimalFormat

class RechargeListAdapter(data: MutableList<RechargeFlowBean>, private val run: (RechargeFlowBean) -> Unit) :
    BaseQuickAdapter<RechargeFlowBean, RechargeListAdapter.ViewHolder>(R.layout.item_recharge, data) {
    class ViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        val binding by lazy { ItemRechargeBinding.bind(itemView) }
    }

    /**
     * Formats with exactly one decimal place, such as 1.5 or 512.0.
     */
    private val decimalFormat = DecimalFormat("0.0")

    override fun convert(holder: ViewHolder, item: RechargeFlowBean) {
        holder.binding.tvDid.text = item.did
        holder.binding.tvDeviceName.text = item.name
        if (item.isInfinite)
            holder.binding.tvFlow.setText(R.string.infinite)
        else {
            // Flow is divided by 1024 twice. For example, 1572864 gives 1536.0 and then 1.5, shown
            // as 1.5GB, while 524288 gives 0.5 and falls back to 512.0MB. Exactly 1048576 gives
            // 1.0, which is not above 1, so it shows 1024.0MB.
            val tmp = item.flow / 1024.0
            val tmp1 = tmp / 1024.0
            val unit = if (tmp1 > 1) {
                decimalFormat.format(tmp1) + "GB"
            } else
                decimalFormat.format(tmp) + "MB"
            holder.binding.tvFlow.setText(R.string.surplus_flow)
            holder.binding.tvFlow.append(unit)
        }

        holder.binding.tvRecharge.click { run(item) }
    }
}
