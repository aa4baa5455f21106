/*
 * Runs the AP-mode add: it reads the did from the intent and waits for the phone's network check,
 * then starts the add when the network is usable. Otherwise a dialog offers Wi-Fi settings or
 * cancelling. Coming back from settings restarts the checker with 10 tries, and cancelling shows a
 * toast and finishes.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.ui.dialog.TipsDialog
import com.synevex.guangchun.utils.NetValidChecker

/**
 * AP连接设备添加流程页面
 * 1. 检查网络状态
 * 2. 添加设备
 * 3. 成功失败跳转对应页面
 */
class NetConfigAddDeviceByApActivity : NetConfigAddDeviceActivity() {
    private val mNetValidChecker by lazy { NetValidChecker(this) }

    /**
     * 开始搜索
     */
    override fun onStartSearch() {
        // The !! throws if the intent carries no did extra, which the jump helper below always
        // sets.
        did = intent.getStringExtra("did")!!
        // 检测手机网络状态
        mNetValidChecker.setOnValidListener {
            // The result is handled on the UI thread because both branches touch the UI.
            runOnUiThread {
                if (it) {
                    addDevice(did)
                } else {
                    TipsDialog(this@NetConfigAddDeviceByApActivity,
                        getString(R.string.tips),
                        getString(R.string.no_internet_tips),
                        R.string.change_network,
                        R.string.cancel
                    ) { isSure: Boolean ->
                        if (isSure) {
                            // 跳转网络设置页面
                            val i = Intent(Settings.ACTION_WIFI_SETTINGS)
                            // The settings result is not read; returning to this screen triggers
                            // the launcher callback, which restarts the check.
                            launcher.launch(i)

                        } else {
                            this@NetConfigAddDeviceByApActivity.showCenterToast(R.string.tips_local_open)
                            finish()
                        }
                    }.show()
                }
            }
        }

    }

    /**
     * Registered during property initialisation, before the activity starts, as the Activity
     * Result API requires.
     */
    internal val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mNetValidChecker.initTimer()
            // Caps the restarted check at 10 tries.
            mNetValidChecker.setMAX_TRY_TIMES(10)
        }

    override fun onDestroy() {
        // Unregistered before super.onDestroy.
        launcher.unregister()
        super.onDestroy()
    }
    companion object {
        fun jump(activity: Activity, did: String) {
            val intent = Intent(activity, NetConfigAddDeviceByApActivity::class.java)
                .putExtra("did", did)
            activity.startActivity(intent)
        }
    }
}
