/*
 * Shows album entries as date headers (type 0), images (1) and videos (2), each type with its own
 * layout. Outside edit mode, tapping a media cell passes its bean to run. In edit mode, a tap
 * toggles the cell's check mark and records it by adapter position in editSelect. allSelect fills
 * editSelect and selectList reads it back. Changing isEdit or calling allSelect does not rebind
 * any cells, so the caller must refresh the list for marks and click modes to show.
 */
package com.synevex.guangchun.ui.adapter

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.utils.ScreenUtils
import com.synevex.guangchun.utils.image.AlbumBean
import com.velleno.cmd902lib.util.TimeUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.properties.Delegates

class PhotoListAdapter(data: MutableList<MultiItemEntity>, val run: (AlbumBean) -> Unit) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private val dp8 by lazy { ScreenUtils.dip2px(context, 8f) }
    private val dp20 by lazy { ScreenUtils.dip2px(context, 20f) }
    private val dp24 by lazy { ScreenUtils.dip2px(context, 24f) }
    /**
     * For example, a 1080px screen at density 3 gives dp20=60 and dp24=72, so width is
     * (1080-60-72)/3 = 316px per cell.
     */
    val width by lazy { (ScreenUtils.getScreenWidth(context) - dp20 - dp24) / 3f }
    private val height by lazy { width / 9 * 16 }
    /**
     * Counts the entries whose itemType equals type, for example all videos when type is 2.
     */
    fun getDataSize(type: Int) = data.filter { it.itemType == type }.size
    fun allSelect() {
        for (nextInt in 0 until itemCount) {
            // Date headers are never marked, so selectList can only return media items.
            if (data[nextInt].itemType != 0) editSelect.put(nextInt, true)
        }
    }

    /**
     * Setting this to false wipes every mark. Setting it to true keeps any marks left from before.
     */
    var isEdit: Boolean by Delegates.observable(false) { _, _, newValue -> if (!newValue) editSelect.clear() }
    /**
     * Marks are keyed by adapter position, so inserting or removing items shifts which bean each
     * mark refers to.
     */
    internal val editSelect = SparseBooleanArray()

    init {
        addItemType(2, R.layout.item_photo_video)
        addItemType(1, R.layout.item_photo_image)
        addItemType(0, R.layout.item_date)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Every entry, including date headers, is assumed to be an AlbumBean.
        val bean = item as AlbumBean
        when (holder.itemViewType) {
            0 -> {
                val layoutParams = holder.itemView.layoutParams
                // Headers span the full row, while media cells take the computed third-of-screen
                // width.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.itemView.layoutParams = layoutParams
                holder.getView<TextView>(R.id.tv_date).text = bean.timeStr
            }
            1, 2 -> {
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = width.toInt()
                holder.itemView.layoutParams = layoutParams
                // Videos load from videoUri and images from imageUri, both with 8dp rounded
                // corners.
                holder.getView<ImageView>(R.id.iv_img).let { view ->
                    Glide.with(context).load(if (bean.isVideo) bean.videoUri else bean.imageUri)
                            .transform(RoundedCornersTransformation(dp8, 0))
                            .into(view)
                }
                val view = holder.getView<ImageView>(R.id.iv_check).apply {
                    if (bean.isVideo) {
                        holder.getView<TextView>(R.id.tv_time).apply {
                            visibility = View.VISIBLE
                            text = TimeUtils.formatDualTime(bean.time)
                        }
                    }
                }
                if (isEdit) {
                    view.visibility = View.VISIBLE
                    // Positions never marked read as false, so their check marks show unselected.
                    view.isSelected = editSelect[holder.absoluteAdapterPosition]
                    // The click listener is replaced on every bind, so a tap follows the mode
                    // active at the last bind. The position is read when the tap happens, not when
                    // the cell is bound.
                    holder.itemView.tabClick {
                        view.isSelected = !view.isSelected
                        editSelect.put(holder.absoluteAdapterPosition, view.isSelected)
                    }
                } else {
                    view.visibility = View.GONE
                    holder.itemView.click { run.invoke(bean) }
                }
            }
        }
    }

    /**
     * Returns the marked beans in adapter order. It is empty when nothing is marked, or after
     * isEdit was set to false.
     */
    fun selectList(): ArrayList<AlbumBean> {
        return ArrayList<AlbumBean>().apply {
            for (nextInt in 0 until itemCount) {
                if (editSelect[nextInt]) add(data[nextInt] as AlbumBean)
            }
        }
    }
}
