/*
 * Shows share and transfer records as rows with agree and reject actions, plus an edit mode for
 * multi-selection. Selection lives in a SparseBooleanArray keyed by each bean's id, read by
 * convert to draw checkmarks and by selectedBean to collect the chosen rows. Every toggle, clear
 * or select-all redraws the whole list and reports through allCallback whether all rows are
 * selected.
 */
package com.synevex.guangchun.ui.adapter

import android.util.SparseBooleanArray
import android.view.View
import androidx.core.util.set
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ItemShareMsgBinding
import com.synevex.guangchun.net.data.ShareInfoBean
import com.synevex.guangchun.utils.UIUtil

class ShareTransferAdapter(
    list: MutableList<ShareInfoBean>, private val callback: (ShareInfoBean, Boolean) -> Unit
) : BaseQuickAdapter<ShareInfoBean, ShareTransferAdapter.ViewHolder>(R.layout.item_share_msg, list) {
    companion object {
        const val SHARE = 1
        const val TRANSFER = 2
    }

    /**
     * When true, checkmarks show and all three click targets toggle selection instead of acting;
     * changing it does not redraw rows by itself.
     */
    var edit = false
    private val selected = SparseBooleanArray()

    var allCallback: (Boolean) -> Unit = {}


    /**
     * Keeps adapter order; ids never toggled read as false, so unselected by default. Built fresh
     * on each read.
     */
    val selectedBean: MutableList<ShareInfoBean> get() = data.filter { selected[it.id] }.toMutableList()



    override fun convert(holder: ViewHolder, item: ShareInfoBean) {
        UIUtil.setVisibility(holder.binding.ivCheck, edit)
        holder.binding.ivCheck.isSelected = selected[item.id]
        holder.binding.tvAlias.text = context.getString(R.string.dev_info_name) + ":" + item.alias
        holder.binding.tvId.text = "ID:" + item.id
        holder.binding.tvHost.text =
            context.getString(R.string.device_share_account) + ":" + item.host
        // Only SHARE uses the share label; TRANSFER or any other type falls back to the transfer
        // label.
        val createTimeStr = if (item.type == SHARE) {
            context.getString(R.string.device_share_create_time)
        } else {
            context.getString(R.string.device_transfer_create_time)
        }
        holder.binding.tvCreateTime.text = createTimeStr + ":" + item.create_time
        holder.binding.tvExpireTime.text =
            context.getString(R.string.device_share_end_time) + ":" + item.expire_time

        holder.binding.root.click{
            if (edit) {
                selected[item.id] = !selected[item.id]
                isAllCallback()
            }
        }

        holder.binding.tvAgree.click{
            if (edit) {
                selected[item.id] = !selected[item.id]
                isAllCallback()
            } else {
                // Outside edit mode, agree reports true and reject below reports false.
                callback(item, true)
            }
        }

        holder.binding.tvReject.click{
            if (edit) {
                selected[item.id] = !selected[item.id]
                isAllCallback()
            } else {
                callback(item, false)
            }
        }
    }

    /**
     * Any row whose id is not set true clears the flag; an empty list reports true.
     */
    private fun isAllCallback() {
        var isAll = true
        data.forEach {
            if (!selected[it.id]) {
                isAll = false
            }
        }
        allCallback(isAll)
        notifyDataSetChanged()
    }

    fun clearSelected() {
        selected.clear()
        notifyDataSetChanged()
        allCallback(false)
    }

    fun allSelected() {
        selected.clear()
        data.forEach {
            selected.put(it.id, true)
        }
        notifyDataSetChanged()
        allCallback(true)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemShareMsgBinding by lazy { ItemShareMsgBinding.bind(itemView) }
    }
}
