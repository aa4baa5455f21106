/*
 * Shows a list of strings and marks the row whose position equals default with a selected state
 * and a right-hand check image. Tapping a row passes its position to run. The adapter never
 * changes default itself, so the caller must update it and refresh the list for the mark to move.
 */
package com.synevex.guangchun.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.setRightImage

/**
 *变更列表
 */
class ChangeListAdapter(
    data: MutableList<String>,
    var default: Int,
    private val run: (Int) -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvText = holder.getView<TextView>(R.id.tv_text)
        val line = holder.getView<View>(R.id.line)
        tvText.text = item
        tvText.click {
            run(holder.absoluteAdapterPosition)
        }
        tvText.isSelected = holder.absoluteAdapterPosition == default
        tvText.setRightImage(
            if (tvText.isSelected) {
                R.mipmap.dialog_check
            } else {
                0
            }
        )
        // Hides the divider only below the last row; with 3 items, position 2 shows no line.
        if (holder.absoluteAdapterPosition == data.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
    }

}
