/*
 * Builds the consent text by putting the user-agreement and privacy-policy phrases into a format
 * string. Each phrase is then made a colored link, and the user's choice is reported. Because the
 * dialog can't be cancelled by back or outside taps, it ends only through its two buttons, which
 * dismiss it and pass false or true to agree. Link taps go to the given listener with a title and
 * an id of 1 or 2.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogPrivacyBinding
import com.synevex.guangchun.utils.URLSpanNoUnderline

class PrivacyDialog(
    context: Context, private val listener: URLSpanNoUnderline.OnLinkClickListener,
    private val agree: (Boolean) -> Unit
) : Dialog(context, R.style.DialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
        // LinkMovementMethod replaces this further down, and it also scrolls.
        binding.dialogPrivacy.movementMethod = ScrollingMovementMethod.getInstance()
        val privacyAgreement = context.resources
            .getString(R.string.privacy_agreement_dialog_content)
        val readUserAgreement = context.resources
            .getString(R.string.read_user_agreement)
        val readPrivacyAgreement = context.resources
            .getString(R.string.read_privacy_policy)

        val privacyAgreementStr = String.format(
            privacyAgreement, readUserAgreement,
            readPrivacyAgreement
        )

        // indexOf finds only the first occurrence. If a phrase isn't found in the formatted text,
        // the index is -1 and setSpan throws.
        val userAgreementIndex = privacyAgreementStr.indexOf(readUserAgreement)
        val userAgreementIndexEnd = userAgreementIndex + readUserAgreement.length

        val privacyPolicyIndex = privacyAgreementStr.indexOf(readPrivacyAgreement)
        val privacyPolicyIndexEnd = privacyPolicyIndex + readPrivacyAgreement.length

        val spannableString = SpannableString(privacyAgreementStr)

        // Each link passes its own title constant and id (1 for the user agreement, 2 for the
        // privacy policy), so the listener can tell the two apart.
        spannableString.setSpan(
            URLSpanNoUnderline(
                "http://docs.example/cn/user_agreement.html",
                read_user_agreement_title, 1, listener
            ), userAgreementIndex, userAgreementIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.theme_color)
            ),
            userAgreementIndex, userAgreementIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            URLSpanNoUnderline(
                "http://docs.example/cn/privacy.html",
                read_privacy_policy_title, 2, listener
            ), privacyPolicyIndex, privacyPolicyIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.theme_color)
            ),
            privacyPolicyIndex, privacyPolicyIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.dialogPrivacy.text = spannableString
        // Link spans only receive taps with this movement method set; without it the text shows
        // but tapping a link does nothing.
        binding.dialogPrivacy.movementMethod = LinkMovementMethod.getInstance()

        binding.dialogCancel.click {
            // The dialog is dismissed before agree runs, so the callback sees it already closed.
            dismiss()
            agree(false)
        }
        binding.dialogOk.click {
            dismiss()
            agree(true)
        }
    }

    /**
     * These are the titles handed to the listener with each link.
     */
    companion object {
        const val read_user_agreement_title = "用户协议"
        const val read_privacy_policy_title = "隐私政策"
        const val logoff_agreement_title = "账户注销"

    }


}
