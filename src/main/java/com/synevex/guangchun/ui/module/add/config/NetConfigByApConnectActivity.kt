/*
 * Runs while the phone is joined to a device hotspot whose name begins with "ZWAP_", taking the
 * rest of that name as the device id. It chains asynchronous steps: wait for the device,
 * authenticate, read its wireless config for a MAC, fetch a random value, then send the home Wi-Fi
 * name and password. Any failed step releases both helpers and retries the whole chain after 5
 * seconds. A one-second Timer counts to 120 meanwhile; past that it opens the failure screen.
 * Success cancels the timer and opens the next screen, and onDestroy cancels the timer and pending
 * retries.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityNetConfigByApConnectBinding
import com.synevex.guangchun.ui.module.add.AddDeviceFailedActivity
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.NetworkUtils
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.add_device.AddDeviceHelper
import com.velleno.cmd902lib.helper.net.NetHelper
import java.util.Timer
import java.util.TimerTask

/**
 * AP 连接
 */
class NetConfigByApConnectActivity : BaseKtActivity() {
    companion object {
        /**
         * Both extras are later read with a non-null assertion, so callers must pass the same keys
         * and non-null values.
         */
        fun jump(activity: Activity, wifiName: String, wifiPwd: String) {
            activity.startActivity(
                Intent(activity, NetConfigByApConnectActivity::class.java)
                    .putExtra("wifi_name", wifiName)
                    .putExtra("wifi_pwd", wifiPwd)
            )
        }
    }

    val binding: ActivityNetConfigByApConnectBinding by lazy {
        ActivityNetConfigByApConnectBinding.inflate(layoutInflater)
    }

    private val wifiName: String by lazy {
        // Read lazily and only on the success path at setWifi, so a missing extra throws there
        // rather than at launch.
        intent.getStringExtra("wifi_name")!!
    }

    private val wifiPwd: String by lazy {
        intent.getStringExtra("wifi_pwd")!!
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        // The countdown starts here, so the timeout runs even when setUpData finds no matching
        // hotspot.
        startCountDown()
    }

    override fun setUpData() {
        val ssidByNetWorkId = NetworkUtils.getSSIDByNetWorkId(applicationContext)
        // With any other SSID nothing is attempted, and the screen only ends when the countdown
        // reaches the failure screen.
        if (ssidByNetWorkId.startsWith("ZWAP_")) {
            binding.tvAp.text = ssidByNetWorkId
            // Example: "ZWAP_ABC123" gives index 0 + 5 = 5, so did is "ABC123".
            val isApStartWith = ssidByNetWorkId.indexOf("ZWAP_") + 5
            val did = ssidByNetWorkId.substring(isApStartWith)
            connectAp(did)
        }
    }

    private fun connectAp(did: String) {
        AppLog.log("netConfig","connectAp :开始连接")
        //连接前，初始化网络帮助类
        val addHelper = AddDeviceHelper(this, did)
        // Each attempt builds new helpers, which reConnectAp releases before scheduling the next
        // attempt.
        val netHelper = NetHelper(this, did)
        //检查连接
        addHelper.checkDeviceAtDelayTime(10 * 2, 6000L) { b ->
            AppLog.log("netConfig","connectAp checkDeviceAtDelayTime :$b")
            // A false result skips authentication and goes straight to the retry path.
            if (b) {
                //认证
                addHelper.authV1(did, "") { authBean ->
                    AppLog.log("netConfig","connectAp authV1")
                    if (authBean != null) {
                        netHelper.getNetConfig("wireless") { error, vo ->
                            //获得MAC, 如获取失败，重新连接
                            AppLog.log("netConfig","connectAp getNetConfig")
                            val mac = vo?.mac
                            if (mac != null) {
                                AppLog.log("netConfig","connectAp mac:$mac")
                                //下发
                                netHelper.getWifiInfo(mac) { r ->
                                    AppLog.log("netConfig","connectAp getWifiInfo")
                                    if (r != null) {
                                        AppLog.log("netConfig","connectAp 下发 $wifiName ${r.random}")
                                        netHelper.setWifi(mac, wifiName, wifiPwd, r.random) {
                                            AppLog.log("netConfig","connectAp setWifi $it")
                                            // Only SUCCESS moves on; any other result restarts the
                                            // full chain from the device check.
                                            if (it == CmdConstant.Result.SUCCESS) {
                                                AppLog.log("netConfig","connectAp 下发成功")
                                                //下发成功，跳转相机连接界面
                                                NetConfigAddDeviceByApActivity.jump(this, did)
                                                // The timer is cancelled before finishing so it
                                                // cannot later open the failure screen over the next
                                                // one.
                                                cancelTimer()
                                                finish()
                                            }
                                            else {
                                                reConnectAp(netHelper, addHelper, did)
                                            }
                                        }
                                    }
                                    else {
                                        reConnectAp(netHelper, addHelper, did)
                                    }
                                }
                            }
                            else {
                                reConnectAp(netHelper, addHelper, did)
                            }
                        }
                    } else {
                        reConnectAp(netHelper, addHelper, did)
                    }
                }
            } else {
                reConnectAp(netHelper, addHelper, did)
            }
        }
    }

    private fun reConnectAp(netHelper: NetHelper, addHelper: AddDeviceHelper, did: String) {
        netHelper.release()
        addHelper.release()
        // Helpers are released first, but no retry is posted once the activity is destroyed.
        if (isDestroyed) return
        retryHandler.postDelayed(
            { connectAp(did) },
            5000
        )
    }

    /**
     * Bound to the main looper, so retried connectAp calls run on the UI thread; onDestroy clears
     * its queue.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private var mProgress = 0
    private var mTimer: Timer? = null
    /**
     * At a 1000 ms period this gives about 120 seconds before timing out.
     */
    private val mMaxProgress = 120
    private fun startCountDown() {
        mProgress = 0
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, so UI changes go through runOnUiThread.
                mProgress++
                if (mProgress > mMaxProgress) {
                    //因为这里是异步方法 需要刷新UI
                    mTimer?.cancel()
                    runOnUiThread {
                        AddDeviceFailedActivity.jump(this@NetConfigByApConnectActivity, true)
                        finish()
                    }
                    return
                }
                setTimeProgress(mProgress)
            }
        }, 0, 1000)
        setTimeProgress(mProgress)
    }

    private fun setTimeProgress(progress: Int) {
        runOnUiThread {
            binding.apScanProgressView.setProgress(mProgress)
            // The text shows seconds left, for example progress 30 shows "90".
            binding.apScanProgressText.text = (mMaxProgress - progress).toString()
        }
    }

    private fun cancelTimer() {
        mTimer?.cancel()
    }

    override fun onDestroy() {
        // Stops the countdown and drops queued retries so neither fires after the activity is
        // gone.
        cancelTimer()
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
