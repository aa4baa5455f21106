/*
 * Shows the account-cancellation screen. On setup it fills two text views once: the current time
 * with a coloured span, and an agreement sentence whose title is a coloured clickable link. The
 * apply button asks for confirmation in a TipsDialog, and only a true result from the dialog's
 * Boolean callback opens LogoffAccountActivity. Other screens open this one through jump, which
 * starts it with a plain Intent.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityLogoffBinding
import com.synevex.guangchun.ui.dialog.TipsDialog
import com.synevex.guangchun.ui.module.web.WebActivity
import com.synevex.guangchun.utils.URLSpanNoUnderline
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 注销账户
 */
class LogoffActivity : BaseKtActivity() {

    /**
     * Inflated on first access; getLayoutView hands its root to the base class, so every later use
     * of binding refers to those same views.
     */
    val binding: ActivityLogoffBinding by lazy {
        ActivityLogoffBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }

        binding.tvApply.click {
            TipsDialog(
                this,
                getString(R.string.account_logoff),
                getString(R.string.format_logoff_tips_again)
            ) {
                // it is the dialog's Boolean result; false leaves the user on this screen.
                if (it) {
                    LogoffAccountActivity.jump(this)
                }
            }.show()
        }
    }

    override fun setUpView() {
        showLogoffTime()
        showPrivacy()
    }

    /**
     * 拼接时间
     */
    private fun showLogoffTime() {
        // Uses the device locale and the current time. The time is read once per setUpView, so it
        // does not refresh while the screen stays open.
        val dataTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        val text = String.format(getString(R.string.format_tips_logoff, dataTime))

        //需要的字符串的索引
        val timeStart = text.indexOf(dataTime)
        // If the formatted resource text does not contain dataTime, timeStart is -1 and timeEnd
        // becomes dataTime.length - 1. setSpan then throws on the negative start, and the catch
        // below shows the text without styling.
        val timeEnd = timeStart + dataTime.length
        log("dataTime $dataTime    timeStart $timeStart  timeEnd $timeEnd")
        try {
            val spannableStr = SpannableString(text)
            val colorSpan1 = ForegroundColorSpan(getColor(R.color.theme_color))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the time.
            spannableStr.setSpan(colorSpan1, timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvLogoffTime.text = spannableStr
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvLogoffTime.text = text
        }
    }

    /**
     * 拼接注销协议 超链接
     */
    private fun showPrivacy() {
        val agreementTxt = getString(R.string.logoff_agreement)
        // The title is put into the sentence and then searched for again to find its range; for
        // example, a 6-character title found at index 10 is styled from 10 to 16.
        val txt = String.format(getString(R.string.format_logoff_agreement), agreementTxt)
        //找到需要颜色的文本的起始索引
        val guardStart = txt.indexOf(agreementTxt)
        val guardEnd = guardStart + agreementTxt.length

        // A tap opens WebActivity with the url, title and link type carried by the span.
        val listener = URLSpanNoUnderline.OnLinkClickListener { linkType, url, title ->
            WebActivity.jump(this, url, title, linkType)
        }
        // If the title is not found, neither span is applied and the plain sentence is shown, so
        // setSpan never gets a negative start.
        if (guardStart > -1) {
            val spannableStr = SpannableString(txt)
            val guardUrl = "http://docs.example/cn/account_cancel.html"
            val guardSpan = URLSpanNoUnderline(
                guardUrl,
                "账户注销",
                3, listener
            )
            spannableStr.setSpan(guardSpan, guardStart, guardEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorSpan1 = ForegroundColorSpan(getColor(R.color.theme_color))
            spannableStr.setSpan(colorSpan1, guardStart, guardEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvLogoffAgreement.text = spannableStr
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
            binding.tvLogoffAgreement.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.tvLogoffAgreement.text = txt
        }
    }

    companion object {
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, LogoffActivity::class.java))
        }
    }
}
