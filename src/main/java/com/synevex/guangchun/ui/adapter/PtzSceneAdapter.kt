/*
 * Draws scene tiles where a null entry is an add tile and each non-null entry is a rounded scene
 * image with a numbered label. Outside edit mode, a tap either asks the host to add at that
 * position or hands the scene to useClick. Turning edit on switches to selection mode: taps toggle
 * positions in a shared selection set, selectAll fills it, and getSelItem reads it back as scenes.
 */
package com.synevex.guangchun.ui.adapter

import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.databinding.ItemScreenBinding
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.utils.UIUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.properties.Delegates

class PtzSceneAdapter(
    data: MutableList<SceneBean?>,
    val addClick: (position: Int) -> Unit,
    val useClick: (scene: SceneBean) -> Unit
) :
    BaseQuickAdapter<SceneBean?, PtzSceneAdapter.PtzPresetViewHolder>(
        R.layout.item_screen,
        data
    ) {

    /**
     * Holds the selected adapter positions. A key is present only while its tile is checked, and
     * every value stored is true.
     */
    private val selectItem = SparseBooleanArray()

    /**
     * Any change of mode drops the old selection and redraws every tile, so the check marks appear
     * or vanish together.
     */
    var edit: Boolean by Delegates.observable(false) { _, _, _ ->
        selectItem.clear()
        notifyDataSetChanged()
    }

    class PtzPresetViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemScreenBinding.bind(itemView)
    }

    val dp8 by lazy { context.dp2px(6f) }

    override fun convert(holder: PtzPresetViewHolder, item: SceneBean?) {
        // A null slot is the add tile. It shows no check mark and a tap never puts it into the
        // selection.
        if (item == null) {
            holder.binding.ivImg.scaleType = ImageView.ScaleType.CENTER
            holder.binding.ivImg.setImageResource(R.mipmap.ico_img_add)
            holder.binding.ivCheck.visibility = View.GONE

            holder.binding.ivImg.tabClick {
                // Adding is ignored in edit mode, so taps there only affect the selection.
                if(edit) return@tabClick
                addClick(holder.absoluteAdapterPosition)
            }
        } else {
            holder.binding.ivImg.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(context).load(item.imageData)
                .transform(RoundedCornersTransformation(dp8, 0))
                .into(holder.binding.ivImg)
            UIUtil.setVisibility(holder.binding.ivCheck, edit)
            holder.binding.ivCheck.isSelected = selectItem.indexOfKey(holder.absoluteAdapterPosition) >= 0

            holder.binding.ivImg.tabClick {
                if (edit) {
                    // Toggles this position, then redraws all rows so the isSelected state set in
                    // convert matches the set.
                    if (selectItem.indexOfKey(holder.absoluteAdapterPosition) >= 0) {
                        selectItem.delete(holder.absoluteAdapterPosition)
                    } else
                        selectItem.put(holder.absoluteAdapterPosition, true)
                    notifyDataSetChanged()
                } else {
                    useClick(item)
                }
            }
        }

        // The label is the local string resource followed by the one-based position, so position 0
        // shows that text plus 1.
        holder.binding.tvPoint.setText(R.string.local)
        holder.binding.tvPoint.append(
            (holder.absoluteAdapterPosition + 1).toString()
        )
    }

    fun selectAll() {
        if (data.isNotEmpty()) {
            for (i in 0 until data.size) {
                // Skipping the null add slots keeps the non-null assertion in getSelItem holding
                // for the positions chosen here.
                if (data[i] == null) continue
                selectItem.put(i, true)
            }
            notifyDataSetChanged()
        }
    }

    fun getSelItem(): List<SceneBean> {
        val list = arrayListOf<SceneBean>()
        for (i in 0 until selectItem.size()) {
            val index = selectItem.keyAt(i)
            // Results follow the ascending key order of the sparse array, so scenes come back in
            // list order.
            if (!selectItem.valueAt(i)) continue
            list.add(data[index]!!)
        }
        return list
    }
}
