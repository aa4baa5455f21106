/*
 * Shows a service phone number. Tapping the number opens the dialer with it filled in and closes
 * the dialog. If no activity can handle the dial intent, startActivity throws, a centered error
 * toast is shown and the dialog stays open.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.synevex.guangchun.R
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.DialogObsServerBinding

class ObsServerDialog(private val activity: Activity) : Dialog(activity, R.style.DialogTheme) {
    val binding: DialogObsServerBinding by lazy {
        DialogObsServerBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.tvServerNum.text = "400-000-0000"
        binding.tvServerNum.jumpClick {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = "400-000-0000"
                // ACTION_DIAL only fills in the dialer and places no call, so it needs no call
                // permission.
                intent.data = Uri.parse("tel:$data")
                activity.startActivity(intent)
                dismiss()
            } catch (e: Exception) {
                showCenterToast(activity, R.string.call_error)
                e.printStackTrace()
            }
        }
    }
}
