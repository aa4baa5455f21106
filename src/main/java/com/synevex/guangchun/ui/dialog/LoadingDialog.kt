/*
 * Shows a loading indicator. show() waits 500 ms on the main-looper handler and appears only if no
 * dismiss() has cleared the request in between. showNow() appears at once. Either way, a 15 s
 * timer makes the dialog cancelable if it is still visible.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.databinding.DialogLoadingBinding

class LoadingDialog constructor(context: Context, private val isShowText: String? = null) : Dialog(context, R.style.LoginDialog) {

    /**
     * Stays true from a show request until a dismiss() that arrives before the dialog is visible.
     * The delayed runnable reads it to decide whether to appear.
     */
    private var isShow: Boolean = false
    private val binding: DialogLoadingBinding by lazy { DialogLoadingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // When the text is null, tvDev keeps the visibility set in its layout.
        if (isShowText != null) {
            binding.tvDev.visibility = View.VISIBLE
            binding.tvDev.text = isShowText
        }
    }

    override fun dismiss() {
        if (isShowing) {
            // Clears pending runnables so the 15 s cancelable timer cannot fire later. Example: if
            // dismiss() comes 200 ms after show(), isShowing is false, so isShow becomes false and
            // the 500 ms runnable skips display.
            handler.removeCallbacksAndMessages(null)
            super.dismiss()
        } else {
            isShow = false
        }
    }

    // shows only if still requested after 500 ms; becomes cancelable after 15 s
    override fun show() {
        isShow = true
        val t = this
        handler.postDelayed({
            if (isShow)
            {
                handler.postDelayed({
                    try {
                        if (t.isShowing)
                            t.setCancelable(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 15 * 1000L)
                t.showBase()
            }
        }, 500)
    }

    fun showNow() {
        isShow = true
        super.show()
        val t = this
        handler.postDelayed({
            try {
                if (t.isShowing)
                    t.setCancelable(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }, 15 * 1000L)
    }

    private fun showBase() {
        super.show()
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
}
