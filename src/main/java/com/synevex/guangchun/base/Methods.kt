/*
 * Extension helpers that wire common widgets to Kotlin lambdas. They cover debounced clicks
 * through OnClickValidListener and ClickUtil, SmartRefreshLayout load and refresh switches, and
 * listeners for text, checkboxes, switches and seek bars. They also set compound drawables on a
 * TextView and show a two-button alert dialog. Each @JvmName function is a plain top-level twin of
 * an extension, giving Java callers a method with its own name.
 */
package com.synevex.guangchun.base

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.synevex.guangchun.R
import com.velleno.cmd902lib.util.Base64Util

fun Context.dp2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * The extension and this twin compile to the same JVM signature, so the separate JVM name avoids a
 * clash.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dpValue: Float): Int = context.dp2px(dpValue)

infix fun View.click(run: (View) -> Unit) {
    this.setOnClickListener(OnClickValidListener(run, ClickUtil.TYPE_INTERVAL))
}

@JvmName("clickOf")
fun click(view: View, run: (View) -> Unit) = view.click(run)

/**
 * Tab clicks use the 100 ms gap and jump clicks the 1000 ms gap. All of them share ClickUtil's
 * single timestamp, so a recent click of any kind can block them.
 */
fun View.tabClick(run: (View) -> Unit) {
    this.setOnClickListener(OnClickValidListener(run, ClickUtil.TYPE_HOME))
}

fun View.jumpClick(run: (View) -> Unit) {
    this.setOnClickListener(OnClickValidListener(run, ClickUtil.TYPE_JUMP))
}

@JvmName("jumpClickOf")
fun jumpClick(view: View, run: (View) -> Unit) = view.jumpClick(run)

fun SmartRefreshLayout.openLoad(listener: OnLoadMoreListener) {
    // Clears any earlier no-more-data state so that the load-more listener can fire again.
    resetNoMoreData()
    setEnableLoadMore(true)
    setOnLoadMoreListener(listener)
    setEnableAutoLoadMore(true)
    setEnableOverScrollBounce(true)
    setEnableScrollContentWhenLoaded(false)
}

fun SmartRefreshLayout.closeLoad() {
    setEnableLoadMore(false)
}

fun SmartRefreshLayout.openRefresh(listener: OnRefreshListener) {
    setEnableRefresh(true)
    setOnRefreshListener(listener)
}

@JvmName("openRefreshOf")
fun openRefresh(layout: SmartRefreshLayout, listener: OnRefreshListener) = layout.openRefresh(listener)

fun SmartRefreshLayout.closeRefresh(){
    setEnableRefresh(false)
}

fun EditText.isChangeEmpty(run: (Boolean) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The callback receives true when the text has at least one character and false when
            // it is empty.
            val empty = s != null && s.isNotEmpty()
            run.invoke(empty)
        }
    })
}

fun EditText.textChange(run: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is passed on as an empty string, so run never receives null.
            val msg = s?.toString() ?: ""
            run.invoke(msg)
        }
    })
}

fun TextView.setLeftImage(imageRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0)
}

fun TextView.setLeftRightImage(imageRes: Int, imageRes2: Int) {
    setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, imageRes2, 0)
}

@JvmName("setLeftRightImageOf")
fun setLeftRightImage(tv: TextView, imageRes: Int, imageRes2: Int) = tv.setLeftRightImage(imageRes, imageRes2)

fun TextView.setRightImage(imageRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, imageRes, 0)
}

fun TextView.setTopImage(imageRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0)
}

fun CheckBox.checkedChange(run: (Boolean) -> Unit) {
    setOnCheckedChangeListener(CheckBoxOnCheckChangedValidListener(run))
}

fun SwitchCompat.checkedChange(run: (Boolean) -> Unit) {
    setOnCheckedChangeListener(CheckBoxOnCheckChangedValidListener(run))
}

@JvmName("checkedChangeOf")
fun checkedChange(sc: SwitchCompat, run: (Boolean) -> Unit) = sc.checkedChange(run)

/**
 * The listener is attached after this assignment, so the initial value does not reach run.
 */
fun SwitchCompat.checkedChange(checked: Boolean,run: (Boolean) -> Unit) {
    isChecked = checked
    checkedChange(run)
}

fun Context.showTipsDialog(
    title: String,
    msg: String,
    btn: String,
    cancel: Boolean,
    callback: (Boolean) -> Unit
) {
    // The negative button reports false and the positive button reports true, and both dismiss the
    // dialog. Cancelling with back when cancel is true calls no callback.
    AlertDialog
        .Builder(this)
        .setTitle(title)
        .setMessage(msg)
        .setCancelable(cancel)
        .setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
            callback.invoke(false)
        }
        .setPositiveButton(btn) { dialog, _ ->
            dialog.dismiss()
            callback.invoke(true)
        }
        .show()
}

fun Context.showTipsDialog(title: String, msg: String, btn: String, callback: (Boolean) -> Unit) {
    showTipsDialog(title, msg, btn, true, callback)
}

fun Context.showTipsDialog(title: String, msg: String, callback: (Boolean) -> Unit) {
    val ok = getString(R.string.ok)
    showTipsDialog(title, msg, ok, callback)
}

@JvmName("showTipsDialogOf")
fun showTipsDialog(context: Context, title: String, msg: String, callback: (Boolean) -> Unit) =
    context.showTipsDialog(title, msg, callback)

fun SeekBar.seekChange(run: (isUser: Boolean, progress: Int, isStop: Boolean) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Remembers whether the latest progress change came from the user. It is reset to false
        // when a touch starts, so a touch without movement reports false when it stops.
        var user = false
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            user = fromUser
            run.invoke(fromUser, progress, false)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            user = false
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // progress here is the SeekBar's current value, reported with isStop set to true.
            run.invoke(user, progress, true)
        }

    })
}

fun getHttpStr(): String? {
    return try {
        // Decodes a fixed Base64 constant and turns it into text with the platform default
        // charset; any decoding error is printed and yields null.
        val b = "aHR0cDovLw=="
        String(Base64Util.decode(b.toByteArray()))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
