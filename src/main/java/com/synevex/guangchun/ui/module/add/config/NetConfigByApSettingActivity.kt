/*
 * Polls the phone's current Wi-Fi name until it joins a network whose name starts with "ZWAP_",
 * then lets the user move on to NetConfigByApConnectActivity with the home Wi-Fi name and password
 * that jump received. setUpView shows the not-connected texts and starts a Timer that checks the
 * name 500 ms after start and every 2000 ms after that. A match sets apIsConn, switches the texts
 * and cancels the timer. The Next button reads apIsConn: when it is set it moves on, otherwise a
 * dialog offers the system Wi-Fi settings.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityNetConfigByApSettingBinding
import com.synevex.guangchun.ui.dialog.TipsCenterOneDialog
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.NetworkUtils
import java.util.Timer
import java.util.TimerTask

/*
*   Description :设置连接wifi
*/

class NetConfigByApSettingActivity : BaseKtActivity() {

    companion object {
        /**
         * The extra keys "wifi_name" and "wifi_pwd" must match the ones read by the lazy fields
         * below.
         */
        fun jump(activity: Activity, wifiName: String, wifiPwd: String) {
            activity.startActivity(
                Intent(activity, NetConfigByApSettingActivity::class.java)
                    .putExtra("wifi_name", wifiName)
                    .putExtra("wifi_pwd", wifiPwd)
            )
        }
    }

    /**
     * Read on first use, and the !! throws if the extra is absent, so callers are expected to
     * start this screen through jump.
     */
    private val wifiName: String by lazy {
        intent.getStringExtra("wifi_name")!!
    }
    private val wifiPwd: String by lazy {
        intent.getStringExtra("wifi_pwd")!!
    }
    val binding by lazy {
        ActivityNetConfigByApSettingBinding.inflate(layoutInflater)
    }
    /**
     * Created once by openTimer. It is cancelled on a match, in startNextActivity and in
     * onDestroy.
     */
    private var checkTimer: Timer? = null
    /**
     * Written on the timer thread when a match is found and on the UI thread when it is lost. The
     * Next button reads it.
     */
    private var apIsConn = false
    private var curApWifi = ""

    override fun getLayoutView(): View = binding.root

    override fun setUpListeners() {
        binding.tvNext.click {
            if (apIsConn) {
                startNextActivity()
            } else {
                // The dialog's callback opens the system Wi-Fi list. The timer keeps polling while
                // the user is there, so switching to the hotspot is picked up without another tap.
                TipsCenterOneDialog(this, getString(R.string.ap_wifi_conn_tip)) {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }.show()
            }
        }
        binding.ivBack.click { finish() }
    }

    /**
     * 打开下一个界面
     */
    private fun startNextActivity() {
        NetConfigByApConnectActivity.jump(this, wifiName, wifiPwd)
        finish()
        // The timer has usually been cancelled already on the match; Timer.cancel may be called
        // again without effect.
        checkTimer!!.cancel()
    }

    private fun viewsWhenNotConn() {
        binding.tvTitle.setText(R.string.get_device_hotspot)
        binding.tvContent1.setText(R.string.ap_connect_tips_1)
        binding.tvContent2.setText(R.string.ap_connect_tips_2)
        binding.tvNext.text = getString(R.string.phone_setting_interface)
        binding.tvNoConnect.setText(R.string.wifi_disconnect_tips)
    }

    private fun viewsWhenConn(apWifiName: String) {
        binding.tvTitle.setText(R.string.ap_type_title)
        binding.tvContent1.text = getString(R.string.ap_connect_tips_3)
        binding.tvContent2.text = ""
        binding.tvNext.text = getString(R.string.next)
        // For example, hotspot "ZWAP_01" is shown as the wifi_connect_tips text, then ":ZWAP_01".
        binding.tvNoConnect.text = getString(R.string.wifi_connect_tips) + ":" + apWifiName
    }

    override fun setUpView() {
        viewsWhenNotConn()
        openTimer()
    }

    private fun openTimer() {
        // The null check keeps a second call from starting a second polling Timer.
        if (checkTimer == null) {
            checkTimer = Timer()
            checkTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread, so every view change is posted with
                    // runOnUiThread.
                    val curWifi = NetworkUtils.getSSIDByNetWorkId(applicationContext)
                    if (curWifi.startsWith("ZWAP_")) {
                        AppLog.log("netConfig", "thread curWifi:$curWifi")
                        curApWifi = curWifi
                        apIsConn = true
                        runOnUiThread {
                            viewsWhenConn(curWifi)
                            // Cancelling here ends polling once the hotspot is found.
                            checkTimer?.cancel()
                        }
                    } else if (apIsConn) {
                        runOnUiThread {
                            curApWifi = ""
                            apIsConn = false
                            viewsWhenNotConn()
                        }
                    }
                }
            }, 500, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        checkTimer?.cancel()
    }
}
