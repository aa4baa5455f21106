/*
 * Builds the agreement sentence for a TextView and turns the user-agreement and privacy-policy
 * phrases in it into coloured, tappable spans that open WebActivity.
 */
package com.synevex.guangchun.ui.module.login

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.synevex.guangchun.R
import com.synevex.guangchun.ui.module.web.WebActivity
import com.synevex.guangchun.utils.URLSpanNoUnderline

/**
 * <pre>
 *     desc   :显示隐私协议
 * </pre>
 */
class PrivacyDisplay(val context: Activity, private val tvText: TextView) {

    private fun getString(id: Int) = context.getString(id)

    /**
     * Both phrases are formatted into the template and then found with indexOf, which returns the
     * first match. For example, if strUser has 6 characters and first appears at index 4, its span
     * covers 4 to 10.
     */
    fun show() {
        val strUser = getString(R.string.read_user_agreement)
        val strPrivacy = getString(R.string.read_privacy_policy)
        val allText = String.format(
            getString(R.string.read_and_accept_privacy),
            strUser,
            strPrivacy
        )
        val startUser = allText.indexOf(strUser)
        val endUser = startUser + strUser.length
        val startPri: Int = allText.indexOf(strPrivacy)
        val endPri = startPri + strPrivacy.length
        // One listener serves both spans and passes the type, URL and title it receives on to
        // WebActivity.
        val listener = URLSpanNoUnderline.OnLinkClickListener { type, url, title ->
            WebActivity.jump(context, url, title, type)
        }
        // If either phrase is missing from the formatted text, the TextView is left unchanged.
        if (startUser > -1 && startPri > -1) {
            val text = SpannableString(allText)
            // 用户协议
            text.setSpan(URLSpanNoUnderline("http://agreement-host.example/cn/user_agreement.html", "用户协议", 1, listener), startUser, endUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Colours the same range that the link span covers.
            text.setSpan(ForegroundColorSpan(context.getColor(R.color.theme_color)), startUser, endUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 隐私政策
            text.setSpan(URLSpanNoUnderline("http://agreement-host.example/cn/privacy.html", "隐私政策", 2, listener), startPri, endPri, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(context.getColor(R.color.theme_color)), startPri, endPri, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvText.text = text
            // LinkMovementMethod is what lets taps reach the clickable spans.
            tvText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
