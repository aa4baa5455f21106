/*
 * Binds ObsFile records into rows that show a time range, a duration and a size in megabytes.
 * Tapping a row's download button hands that item to callback. The adapter starts with no data, so
 * items are supplied later through the base adapter.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ItemRecordBinding
import com.synevex.guangchun.net.data.ObsFile
import com.velleno.cmd902lib.util.TimeUtils
import java.text.DecimalFormat

/**
 *下载记录
 */
class DownloadRecordAdapter(
    val callback: (ObsFile) -> Unit
) : BaseQuickAdapter<ObsFile, DownloadRecordAdapter.ViewHolder>(R.layout.item_record, null) {
    private val decimalFormat = DecimalFormat("0.00") //构造方法的字符格式这里如果小数不足2位,会以0补足.

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemRecordBinding = ItemRecordBinding.bind(itemView)
    }

    override fun convert(holder: ViewHolder, item: ObsFile) {
        try {
            val beginTime = TimeUtils.long2String(item.beginTime)
            val endtime = TimeUtils.long2String(item.endtime)
            // Each formatted time is split on spaces into a date part and a time part. Only the
            // begin date is kept, so a range that ends on a later day still shows just the begin
            // date. A string with no space throws an index error, which the catch below turns into
            // the unknown label.
            val eDateStr = beginTime.split(" ")[0]
            val timeStr = beginTime.split(" ")[1]
            val eTimeStr = endtime.split(" ")[1]

            val time = "$eDateStr $timeStr-$eTimeStr"
            holder.binding.tvTime.text = time
        } catch (e: Exception) {
            holder.binding.tvTime.setText(R.string.unknown)
        }
        val videoDurtion = TimeUtils.formatTotalTimeToString2(item.duration)
        holder.binding.tvDuration.setText(R.string.cloud_duration)
        holder.binding.tvDuration.append(videoDurtion.toString())
        try {
            // Converts bytes to MB; for example, 1572864 bytes / 1048576 = 1.5, which is shown as
            // 1.50M after the size label. If this fails, the catch leaves the size text as it was.
            val sizeBt = item.size.toDouble() / (1024 * 1024)
            holder.binding.tvSize.setText(R.string.cloud_size)
            holder.binding.tvSize.append("${decimalFormat.format(sizeBt)}")
            holder.binding.tvSize.append("M")
        } catch (e: Exception) {

        }
        holder.binding.tvDownload.click {
            callback(item)
        }

    }


}
