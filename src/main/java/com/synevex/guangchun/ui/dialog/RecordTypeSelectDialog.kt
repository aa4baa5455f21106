/*
 * Shows a full-screen dialog where the user picks record types by toggling four selectable views:
 * one for all and three for individual types. The initial toggles come from the default string,
 * and each toggle keeps the all view in step with the other three. Confirming turns the selection
 * into a string passed to the callback. Confirming with nothing selected shows a toast and keeps
 * the dialog open, while the left button dismisses without calling back.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.DialogRecordTypeBinding

class RecordTypeSelectDialog(
    private val context: Activity,
    private val default: String,
    private val callback: ((recordType: String) -> Unit)
) : Dialog(context, R.style.FullDialogStyleNoAnim) {

    /**
     * Inflated lazily on first access, which happens in onCreate, so the views exist before any
     * click handler or setSelected touches them.
     */
    val binding: DialogRecordTypeBinding by lazy {
        DialogRecordTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(context, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        binding.root.click {
           //暂无用处，为防止点击穿透
        }
        binding.tvRightBtn.click {
            // This guard requires at least one selected view before going on, which also keeps the
            // buffer below non-empty so deleting its last character is valid.
            if (!binding.tvTypeAll.isSelected && !binding.tvTypeNormal.isSelected && !binding.tvTypeMotion.isSelected && !binding.tvTypePeople.isSelected) {
                context.showCenterToast(R.string.hint_select_type)
                return@click
            }
            // The dialog is dismissed before the callback runs, in both branches.
            dismiss()

            // When all is selected the result is the single word all rather than the joined list,
            // even though the three type views are then also selected.
            if (binding.tvTypeAll.isSelected) {
                callback.invoke("all")
            } else {
                // Builds a comma-separated list in the fixed order normal, motion, people; for
                // example, normal and people selected gives "normal,people," and after trimming
                // "normal,people".
                val buffer = StringBuffer()
                if (binding.tvTypeNormal.isSelected) buffer.append("normal,")
                if (binding.tvTypeMotion.isSelected) buffer.append("motion,")
                if (binding.tvTypePeople.isSelected) buffer.append("people,")
                buffer.deleteCharAt(buffer.length - 1) // 删除最后一个逗号
                callback.invoke(buffer.toString())
            }

        }
        binding.tvLeftBtn.click {
            dismiss()
        }

        //初始化选择状态
        setSelected()

        // Toggling all copies its new state onto every type, selecting or clearing the three
        // together.
        binding.tvTypeAll.click {
            binding.tvTypeAll.isSelected = !binding.tvTypeAll.isSelected
            binding.tvTypeNormal.isSelected = binding.tvTypeAll.isSelected
            binding.tvTypeMotion.isSelected = binding.tvTypeAll.isSelected
            binding.tvTypePeople.isSelected = binding.tvTypeAll.isSelected
        }
        binding.tvTypeNormal.click {
            binding.tvTypeNormal.isSelected = !binding.tvTypeNormal.isSelected
            // All is shown selected only when all three types are selected, so deselecting any one
            // type clears it and selecting the last missing one sets it.
            binding.tvTypeAll.isSelected = binding.tvTypeNormal.isSelected
                    && binding.tvTypeMotion.isSelected && binding.tvTypePeople.isSelected
        }
        binding.tvTypeMotion.click {
            binding.tvTypeMotion.isSelected = !binding.tvTypeMotion.isSelected
            binding.tvTypeAll.isSelected = binding.tvTypeNormal.isSelected
                    && binding.tvTypeMotion.isSelected && binding.tvTypePeople.isSelected
        }
        binding.tvTypePeople.click {
            binding.tvTypePeople.isSelected = !binding.tvTypePeople.isSelected
            binding.tvTypeAll.isSelected = binding.tvTypeNormal.isSelected
                    && binding.tvTypeMotion.isSelected && binding.tvTypePeople.isSelected
        }
    }

    private fun setSelected() {
        // Only the exact string all selects everything; otherwise each type is picked by substring
        // match, so "motion,people" selects those two and leaves all cleared, and an empty string
        // leaves nothing selected.
        if (default == "all") {
            binding.tvTypeAll.isSelected = true
            binding.tvTypeNormal.isSelected = true
            binding.tvTypeMotion.isSelected = true
            binding.tvTypePeople.isSelected = true
        } else {
            binding.tvTypeAll.isSelected = false
            binding.tvTypeNormal.isSelected = false
            binding.tvTypeMotion.isSelected = false
            binding.tvTypePeople.isSelected = false
            if (default.contains("normal"))
                binding.tvTypeNormal.isSelected = true
            if (default.contains("motion"))
                binding.tvTypeMotion.isSelected = true
            if (default.contains("people"))
                binding.tvTypePeople.isSelected = true
        }
    }
}
