package com.synevex.guangchun.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.config.MsgManager.PushCountBean
import com.synevex.guangchun.databinding.ItemMsgCountBinding

/**
 * 每台设备一行消息数；编辑模式下点击是勾选（delList 收集所选 did），否则打开该设备的消息。
 */
class MsgCountAdapter(
    private val itemClick: (String) -> Unit,
    private val allSelect: (Boolean) -> Unit
) : BaseQuickAdapter<PushCountBean, MsgCountAdapter.ViewHolder>(R.layout.item_msg_count) {
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemMsgCountBinding by lazy { ItemMsgCountBinding.bind(itemView) }
    }

    private var isEdit = false
    var delList = mutableListOf<String>()
        private set

    @JvmName("setNewList")
    fun setNewData(list: List<PushCountBean>) = setList(list)

    /**
     * Entering or leaving edit mode starts a new selection; the old list stays with whoever took it
     * (MsgFragment leaves edit mode before deleting the list it took).
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
        delList = mutableListOf()
        allSelect(false)
        notifyDataSetChanged()
    }

    fun selectAll() {
        delList.clear()
        delList.addAll(data.map { it.did })
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: PushCountBean) {
        val binding = holder.binding
        binding.tvName.text = CameraManager.getCameraInfo(item.did)?.alias ?: item.did
        binding.tvTime.text = item.time
        binding.tvMsgCount.text = item.unRead.toString()
        binding.tvMsgCount.isVisible = item.unRead > 0
        Glide.with(context).load(FileManager.getImagePath(context, item.did))
            .error(R.mipmap.camera_default).into(binding.ivImg)
        binding.ivSel.isVisible = isEdit
        binding.ivSel.isSelected = item.did in delList
        holder.itemView.click {
            if (!isEdit) {
                itemClick(item.did)
                return@click
            }
            if (!delList.remove(item.did)) delList.add(item.did)
            notifyItemChanged(holder.absoluteAdapterPosition)
            allSelect(delList.size == data.size)
        }
    }
}
