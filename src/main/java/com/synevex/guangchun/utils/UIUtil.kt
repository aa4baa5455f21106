/*
 * Holds small view helpers: visibility toggles with extension forms, a password show/hide switch,
 * a bitrate label, a button that tracks whether its fields are filled, and account masking.
 */
package com.synevex.guangchun.utils

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.synevex.guangchun.base.isChangeEmpty
import java.text.DecimalFormat

object UIUtil {

    fun setVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVisibilityIn(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmName("setVisible")
    fun View.setVisibility(visible: Boolean) = setVisibility(this, visible)

    @JvmName("setVisibleIn")
    fun View.setVisibilityIn(visible: Boolean) = setVisibilityIn(this, visible)

    fun setEye(editText: EditText, iv: ImageView) {
        // The ImageView's selected state holds the visible/hidden toggle, and the input type
        // follows it.
        iv.isSelected = !iv.isSelected
        if (iv.isSelected) {
            editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // Moves the cursor back to the end after the input type change.
        editText.setSelection(editText.text.length)
    }


    /**
     * Values are in Kbps. For example, 1000 gives "1000Kbps" and 1536 gives "1.50Mbps", and
     * DecimalFormat uses the default locale's decimal separator.
     */
    fun getCodeRateStr(codeRate: Int): String {
        return if (codeRate < 1024)
            "${codeRate}Kbps"
        else
            DecimalFormat("######0.00").format(codeRate.toDouble() / 1024) + "Mbps"
    }


    fun setEnable(tvBtn: TextView, vararg ets: EditText) {
        // The button starts disabled and is only re-evaluated when the isChangeEmpty callback for
        // some field passes true.
        tvBtn.isEnabled = false
        for (et in ets) {
            et.isChangeEmpty {
                if (it) {
                    tvBtn.isEnabled = isEnable(*ets)
                }
            }
        }
    }

    private fun isEnable(vararg ets: EditText): Boolean {
        var flag = true
        for (et in ets) {
            // True only if every field has text, and an empty vararg gives true.
            if (et.text.toString().isEmpty()) flag = false
        }
        return flag
    }

    /**
     * 账号隐藏一部分
     */
    fun getAccountAfterHideSome(account: String?): String? {

        if (account == null) return null
        var str = account

        try {
            if (account.contains("@")) {
                val start = account.split("@")[0]
                str = "${start.substring(0, 3)}****@${account.split("@")[1]}"
            } else if (account.length >= 7) {
                val start = account.substring(0, 3)
                val end = account.substring(7, account.length)
                str = "$start****$end"
            }
        } catch (e: Exception) {
        }
        return str

    }


}
