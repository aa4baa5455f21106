/*
 * Opens a WebView screen built on Base4GWebActivity, started with iccid and did extras and a flag
 * that shows a TipsCenterOneDialog with the tips_rechearge text on creation. It also catches
 * JavaScript alerts on payment pages and answers them with its own dialog.
 */
package com.synevex.guangchun.ui.module.web

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.WebView
import com.synevex.guangchun.R
import com.synevex.guangchun.ui.dialog.TipsCenterOneDialog

class WebViewShangWenActivity : Base4GWebActivity() {

    companion object {
        private const val AD = "addDevice"
        /**
         * With a null activity nothing starts, and addDevice defaults to false.
         */
        fun jump(activity: Activity?, did: String, iccid: String, addDevice: Boolean = false) {
            if (activity != null) {
                activity.startActivity(
                    Intent(
                        activity,
                        WebViewShangWenActivity::class.java
                    ).putExtra("iccid", iccid).putExtra("did", did).putExtra(AD, addDevice)

                )
            }
        }
    }

    val isAdd: Boolean by lazy {
        intent.getBooleanExtra(AD, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAdd) {
            TipsCenterOneDialog(this, getString(R.string.tips_rechearge)).show()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class runs its own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onMyJsAlert(view: WebView,url: String,message: String,result: JsResult): Boolean {
        val url1 = view.url
        // Only pages whose current URL contains payController.do get the custom dialog. It cannot
        // be cancelled, and its single button confirms the JsResult, so the page script resumes
        // only after the tap. Other pages return false.
        if (url1!!.contains("payController.do")) {
            val payAlertDialog = AlertDialog.Builder(this)
                .setTitle("请选择套餐")
                .setPositiveButton("确定",
                    DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                        result.confirm()
                    }).create()
            payAlertDialog.setCancelable(false)
            payAlertDialog.show()
            return true
        }
        return false
    }
}
