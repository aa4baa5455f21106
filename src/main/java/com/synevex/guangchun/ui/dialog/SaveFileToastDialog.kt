/*
 * Shows a full-width popup with a transparent background whose text is a message from a string
 * resource, followed by a comma and a view-algorithm link text. The link text is coloured with the
 * theme colour and, when tapped, invokes run.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.synevex.guangchun.R
import com.synevex.guangchun.databinding.DialogToastBinding
import com.synevex.guangchun.utils.URLSpanNoUnderline
import android.widget.PopupWindow

class SaveFileToastDialog(
    val context: Activity,
    resId:Int,
    val run:()->Unit
): PopupWindow(context) {
    init {
        val binding = DialogToastBinding.inflate(context.layoutInflater)
        width = context.resources.displayMetrics.widthPixels
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(0x00000000))
        // The comma separates the message from the link text; both spans below cover the link text
        // from index to index plus its length.
        val str = context.getString(resId) + ","
        val viewAlgorithm = context.getString(R.string.view_algorithm)
        val sp = SpannableString(str + viewAlgorithm)
        val index =  sp.indexOf(viewAlgorithm)
        sp.setSpan(URLSpanNoUnderline(URLSpanNoUnderline.OnLinkClickListener { _, _, _ ->
            run.invoke()
        }), index, index + viewAlgorithm.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.theme_color)
            ), index, index + viewAlgorithm.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTitle.setText(sp)
        // LinkMovementMethod lets taps on the link span reach its listener; without it the link
        // text would not respond to clicks.
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance())
    }
}
