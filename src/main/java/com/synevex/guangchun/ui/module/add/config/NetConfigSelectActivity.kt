/*
 * Shows the choice between adding a device by hand and configuring it over Wi-Fi. setUpListeners
 * wires the back arrow to finish, the manual row to ManualAddDeviceActivity and the Wi-Fi row to
 * NetConfigWifiTipsActivity, while the companion jump opens this screen from any Activity.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ActivityNetConfigSelectBinding
import com.synevex.guangchun.ui.module.add.ManualAddDeviceActivity

/**
 * @description 设备配网方式选择页面
 */
class NetConfigSelectActivity : BaseKtActivity() {
    /**
     * Inflated on first access, which happens when the base class asks getLayoutView for the root
     * view.
     */
    private val binding: ActivityNetConfigSelectBinding by lazy {
        ActivityNetConfigSelectBinding.inflate(layoutInflater)
    }

    override fun getLayoutView() = binding.root

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.clManual.jumpClick { ManualAddDeviceActivity.jump(this) }
        binding.clWifi.jumpClick { NetConfigWifiTipsActivity.jump(this) }
    }

    companion object {
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, NetConfigSelectActivity::class.java))
        }
    }
}
