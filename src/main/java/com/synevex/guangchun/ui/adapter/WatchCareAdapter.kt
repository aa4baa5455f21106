/*
 * Shows a grid of scene thumbnails in which null entries act as empty placeholders and one scene
 * at a time can be marked. The marked slot is stored as an adapter position in isSelected; a tap
 * updates it, redraws every row so only that slot shows its check, then passes the scene to
 * useClick.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.databinding.ItemWatchCareBinding
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.utils.UIUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class WatchCareAdapter(data: MutableList<SceneBean?>, private val useClick: (SceneBean) -> Unit) : BaseQuickAdapter<SceneBean?, WatchCareAdapter.WatchCareViewHolder>(R.layout.item_watch_care, data) {
    val dp8 by lazy { dp2px(context, 8f) }
    /**
     * -1 means nothing marked; since it holds a position, not a scene, inserting or removing items
     * shifts the mark.
     */
    var isSelected = -1

    override fun convert(holder: WatchCareViewHolder, item: SceneBean?) {
        if (item == null) {
            holder.binding.ivImg.scaleType = ImageView.ScaleType.CENTER
            holder.binding.ivImg.setImageResource(R.mipmap.default_img)
            holder.binding.ivCheck.visibility = View.GONE

            // Replaces any tap handler left from a real scene when this holder is recycled.
            holder.binding.ivImg.click{}
        } else {
            UIUtil.setVisibility(
                holder.binding.ivCheck,
                holder.absoluteAdapterPosition == isSelected
            )

            holder.binding.ivImg.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(context).load(item.imageData)
                .transform(RoundedCornersTransformation(dp8, 0))
                .into(holder.binding.ivImg)

            holder.binding.ivImg.tabClick{
                isSelected = holder.absoluteAdapterPosition
                notifyDataSetChanged()

                useClick(item)
            }
        }
        holder.binding.tvPoint.setText(R.string.item_scene)
        // Label is the scene string plus the 1-based position, e.g. position 0 shows 1;
        // placeholders are numbered too.
        holder.binding.tvPoint.append((holder.absoluteAdapterPosition + 1).toString())
    }

    class WatchCareViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemWatchCareBinding = ItemWatchCareBinding.bind(itemView)
    }
}
