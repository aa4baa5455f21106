/*
 * Tells the user a device is already bound, picking the message from the optional "account" extra
 * set by jump. A null account gives a generic tip, and an account equal to the logged-in username
 * gives the same-account text. Any other account is passed through UIUtil.getAccountAfterHideSome
 * into a formatted string. Both the button and back call ActiveManager.finishAllWithoutMain.
 */
package com.synevex.guangchun.ui.module.add

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.databinding.ActivityAddDeviceHavHostBinding
import com.synevex.guangchun.utils.UIUtil
import com.velleno.httplib.LoginSpUtil

class AddDeviceHavHostActivity :BaseKtActivity(){
    val binding by lazy {
        ActivityAddDeviceHavHostBinding.inflate(layoutInflater)
    }
    val account: String? by lazy { intent.getStringExtra("account") }
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.tvRightBtn.click {
            ActiveManager.finishAllWithoutMain()
        }
    }

    override fun setUpView() {
        // The lazy account is read once, and each branch yields the string assigned to tvContent.
        binding.tvContent.text = if (account == null) {
            getString(R.string.qrcode_connect_tip8)
        } else {
            // Plain string equality, e.g. account "abc" with username "abc" shows
            // tips_have_add_device.
            if (account == LoginSpUtil.getUsername()) {//同一个账号登录
                getString(R.string.tips_have_add_device)
            } else {//其它账号登录
                // The format string receives the processed account as its only argument.
                String.format(
                    getString(R.string.device_has_bind_detail_android),
                    UIUtil.getAccountAfterHideSome(account)
                )

            }
        }
    }

    companion object {
        /**
         * account may be null; getStringExtra then returns null and the generic tip is shown.
         */
        fun jump(activity: Activity, account: String?) {
            activity.startActivity(Intent(activity, AddDeviceHavHostActivity::class.java).putExtra("account", account))
        }
    }

    override fun onBackPressed() {
        ActiveManager.finishAllWithoutMain()
    }


}
