/*
 * Shows a full-screen picker of five wheels, each built from one Data entry: a
 * CurWheelPopupAdapter turns the entry's Value range into labels, and on submit the callback
 * receives every wheel's current position. Tapping outside the content or pressing cancel closes
 * the dialog without calling back.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.StringRes
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogWheelBinding
import com.synevex.guangchun.ui.views.wheelview.NumericWheelAdapter
import com.synevex.guangchun.ui.views.wheelview.WheelView
import com.synevex.guangchun.utils.ScreenUtils
import java.text.DecimalFormat

/**
 * data must hold at least five entries, one per wheel from wv1 to wv5 in order; the callback gets
 * positions counted from each Value's min, not the values themselves.
 */
class WheelDialog(
    val ctx: Activity,
    val data: List<Data>,
    @StringRes val title:Int = R.string.start_time,
    val callback: (List<Int>) -> Unit
) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    val binding = DialogWheelBinding.inflate(layoutInflater)

    /**
     * Called with the changed wheel's type on every scroll; it starts as a no-op.
     */
    private var changeCallback: (String)->Unit = {

    }
    class Data(val type:String,val value: Value)

    class CurWheelPopupAdapter(private val label:String,private val value: Value):
        NumericWheelAdapter() {
        override fun getItem(index: Int): String {
            return if(index >= 0){
                // Wraps the index by the item count so cyclic wheels repeat; with min 0 and max
                // 59, index 61 shows as 01 followed by the label.
                value.getFormat(value.min+index%itemsCount,label)
            }else ""
        }

        override fun getItemsCount(): Int {
            // The range includes both ends, so min 1 and max 12 gives 12 items.
            return value.max - value.min + 1
        }

        override fun getMaximumLength(): Int {
            return 10
        }
    }
    open class Value(val min:Int,val max:Int,val weight:Float=1.0f,val default:Int = 0,val cyclic:Boolean=true) {
        open fun getFormat(count: Int, label: String): String {
            // Pads to at least two digits: 5 becomes 05, while 123 stays 123.
            val format = DecimalFormat("00")
            return "${format.format(count)}$label"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        binding.root.click { dismiss() }
        // Swallows taps on the content so they don't reach the root's dismiss handler.
        binding.content.click {  }
        binding.dialogTitle.setText(title)

        binding.root.click { dismiss() }
        binding.llContent.click { }

        val list = arrayListOf(binding.wv1,binding.wv2,binding.wv3,binding.wv4,binding.wv5)
        list.forEachIndexed { index, wheelView ->
            wheelView.valueColor = Color.parseColor("#121214")
            wheelView.setVisibleItems(6)
            wheelView.adapter = data[index].let {
                CurWheelPopupAdapter(it.type,it.value)
            }
            wheelView.isCyclic = data[index].value.cyclic
            wheelView.currentItem = data[index].value.run {
                // Wheel positions are offsets from min, so default 3 with min 1 selects position
                // 2.
                default - min
            }
            wheelView.valueTextSize = ScreenUtils.sp2px(context,14f)
            wheelView.addChangingListener { wheel, oldValue, newValue ->
                changeCallback(data[index].type)
            }
        }

        binding.tvCancel.click {
            dismiss()
        }
        binding.tvSubmit.click {
            callback(list.map {
                it.currentItem
            })
            dismiss()
        }
    }
}
