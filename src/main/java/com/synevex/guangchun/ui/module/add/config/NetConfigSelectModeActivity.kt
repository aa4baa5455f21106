/*
 * Lets the user pick a pairing mode (scan, AP or Bluetooth) and go on. The observable mode
 * property drives the UI: each change updates the three selection marks and the Next button.
 * setUpData selects Bluetooth as the default. Next asks for the permission that the mode needs and
 * opens the matching screen.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityNetConfigSelectModeBinding
import com.synevex.guangchun.permissions.BluetoothPermission
import com.synevex.guangchun.permissions.LocalPermission
import kotlin.properties.Delegates

/**
 * @description 配网模式选择页面
 */
class NetConfigSelectModeActivity : BaseKtActivity() {
    private val binding: ActivityNetConfigSelectModeBinding by lazy {
        ActivityNetConfigSelectModeBinding.inflate(layoutInflater)
    }

    override fun getLayoutView() = binding.root

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.clAp.click { mode = MODE_AP }
        binding.clBlue.click { mode = MODE_BLUETOOTH }
        binding.clScan.click { mode = MODE_SCAN }
        binding.tvNext.click {
            // Only Bluetooth takes this branch; both MODE_SCAN and MODE_AP fall through to the
            // location request.
            if (mode == MODE_BLUETOOTH) {
                requestBluetooth()
            } else {
                requestWifi()
            }
        }
    }

    override fun setUpData() {
        mode = MODE_BLUETOOTH
    }

    /**
     * 请求定位权限
     */
    private fun requestWifi() {
        LocalPermission(this).requestLocal {
            // Navigation happens only when the callback reports true; on false the user stays
            // here. The current mode value is handed on.
            if (it) NetConfigWifiPwdActivity.jump(this, mode)
        }
    }

    /**
     * 请求蓝牙权限
     */
    private fun requestBluetooth() {
        BluetoothPermission(this).requestBluetooth {
            if (it) {
                NetConfigBluetoothSearchActivity.jump(this)
            }
        }
    }

    /**
     * Starts at 0, so the MODE_BLUETOOTH assignment in setUpData differs from it and runs the UI
     * update. Tapping the already selected row is skipped by the equality check.
     */
    var mode: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            binding.ivSelBlue.isSelected = newValue == MODE_BLUETOOTH
            binding.ivSelScan.isSelected = newValue == MODE_SCAN
            binding.ivSelAp.isSelected = newValue == MODE_AP

            // 0 is the only value treated as "nothing chosen", so any of the three constants
            // enables Next.
            binding.tvNext.isEnabled = newValue != 0
        }
    }

    companion object {
        const val MODE_SCAN = 1
        const val MODE_AP = 2
        const val MODE_BLUETOOTH = 3

        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, NetConfigSelectModeActivity::class.java))
        }
    }
}
