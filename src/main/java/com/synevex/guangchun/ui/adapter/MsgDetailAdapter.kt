package com.synevex.guangchun.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ItemMsgDetailBinding
import com.synevex.guangchun.room.push.PushBean
import com.torbemex.ReceiverMessageThread
import java.io.File

/**
 * 一台设备的消息列表：点一行播放该消息，点图片看大图（事件名、时间、图片路径）；未读有红点，正在播放的标“播放中”。
 */
class MsgDetailAdapter(
    private val itemClick: (PushBean) -> Unit,
    private val imageClick: (type: String, time: String, path: String) -> Unit
) : BaseQuickAdapter<PushBean, MsgDetailAdapter.ViewHolder>(R.layout.item_msg_detail) {
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemMsgDetailBinding by lazy { ItemMsgDetailBinding.bind(itemView) }
    }

    private var playId = -1L

    @JvmName("setNewList")
    fun setNewData(list: List<PushBean>) = setList(list)

    fun setAllRead() {
        data.forEach { it.isRead = true }
        notifyDataSetChanged()
    }

    fun setPlayId(id: Long) {
        playId = id
    }

    override fun convert(holder: ViewHolder, item: PushBean) {
        val binding = holder.binding
        val title = ReceiverMessageThread.getEventName(context, item.event)
        binding.tvTitle.text = title
        binding.tvTime.text = item.time
        binding.viewRead.isVisible = !item.isRead
        binding.tvPlaying.isVisible = item.id == playId
        // 已下载到本地的图片优先，否则用消息里的地址
        val file = File(FileManager.getAlarmImageDirFile(context, item.did, item.id ?: -1))
        val path = if (file.exists()) file.absolutePath else item.url
        Glide.with(context).load(path).error(R.mipmap.default_img).into(binding.ivImg)
        holder.itemView.click { itemClick(item) }
        binding.ivImg.click {
            if (!path.isNullOrEmpty()) imageClick(title, item.time, path)
        }
    }
}
